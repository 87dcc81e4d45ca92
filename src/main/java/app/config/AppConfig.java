package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The galvilix half's preference store, held in app.prefs.AppPrefsHolder.config: login and
 * remember-me values, the device token, member session values, biometric flags and the recent
 * menu entries, in the app's private preferences.
 */
public final class AppConfig {
    public final SharedPreferences preferences;

    public AppConfig(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Records an opened menu item at the head of KEY_RECENTS, a comma-separated list of
     * "code-title" entries that ParentActivity.showRecents reads; an entry already listed moves
     * to the head.
     */
    public void logEvent(String code, String title) {
        String entry = code + "-" + title;
        String stored = preferences.getString("KEY_RECENTS", "");
        List<String> recents = new ArrayList<>();
        recents.add(entry);
        if (stored != null && !stored.isEmpty()) {
            for (String item : stored.split(",")) {
                if (!item.equals(entry)) {
                    recents.add(item);
                }
            }
        }
        putString("KEY_RECENTS", String.join(",", recents));
    }
}
