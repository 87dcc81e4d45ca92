package app.support;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Keys of the long value that LongValueAction stores in a preferences DataStore.
 */
public final class PreferenceKeys {
    public static final Preferences.Key VALUE_KEY = PreferencesKeys.longKey("value");

    private PreferenceKeys() {
    }
}
