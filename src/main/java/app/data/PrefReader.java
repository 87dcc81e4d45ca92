package app.data;

import androidx.datastore.preferences.core.Preferences;

/** Reads DataStore preferences with a fallback. */
public final class PrefReader {
    private PrefReader() {
    }

    /** The value stored under key, or defaultValue when the key is absent. */
    public static Object getOrDefault(Preferences preferences, Preferences.Key key, Object defaultValue) {
        Object value = preferences.get(key);
        return value == null ? defaultValue : value;
    }
}
