/*
 * Stores a fixed long into a preferences edit under VALUE_KEY, as the edit callback passed to a
 * DataStore update.
 */
package app.support;

import kotlin.jvm.functions.Function1;
import androidx.datastore.preferences.core.MutablePreferences;

public final class LongValueAction implements Function1 {

    public final long value;

    public LongValueAction(final long value) {
        this.value = value;
    }

    /**
     * Expects a MutablePreferences argument, otherwise the cast throws; returns null because the
     * edit needs no result.
     */
    @Override
    public final Object invoke(final Object o) {
        ((MutablePreferences) o).set(PreferenceKeys.VALUE_KEY, this.value);
        return null;
    }
}
