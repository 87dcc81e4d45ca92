/*
 * Runs a suspend edit over MutablePreferences. One helper marks the edited result through an
 * AtomicBoolean, and the other applies the edit to a fresh copy.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun updateFlag(delegate: suspend (MutablePreferences) -> Any?, preferences: MutablePreferences): MutablePreferences {
    // The delegate's result must be a MutablePreferences, otherwise the cast throws.
    val result = delegate(preferences) as MutablePreferences
    (result.b.Q as AtomicBoolean).set(true)
    return result
}

internal suspend fun wrapAndUpdate(delegate: suspend (MutablePreferences) -> MutablePreferences, preferences: MutablePreferences): MutablePreferences {
    // The entries are copied into a new map, so the delegate edits the copy and not the passed
    // preferences.
    val result = MutablePreferences(preferences.asMap().toMutableMap(), false)
    delegate(result)
    return result
}
