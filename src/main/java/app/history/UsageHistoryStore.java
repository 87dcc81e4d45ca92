package app.history;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.MutablePreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Recently used entries kept in DataStore preferences: each group is a string-set key, COUNT_KEY
 * holds how many entries are stored in all groups and LAST_KEY the entry recorded last.
 */
public final class UsageHistoryStore {
    public static final Preferences.Key COUNT_KEY = PreferencesKeys.longKey("history_count");
    public static final Preferences.Key LAST_KEY = PreferencesKeys.stringKey("history_last");

    /** The group key whose set holds value, or null when no group holds it. */
    public final Preferences.Key findKey(Preferences preferences, String value) {
        for (Map.Entry<Preferences.Key<?>, Object> entry : preferences.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Takes value out of the group that holds it; the stored set is replaced, not changed in place. */
    public final void removeValue(MutablePreferences preferences, String value) {
        Preferences.Key key = findKey(preferences, value);
        if (key == null) {
            return;
        }
        Set<String> remaining = new HashSet<>((Set<String>) preferences.get(key));
        remaining.remove(value);
        preferences.set(key, remaining);
    }
}
