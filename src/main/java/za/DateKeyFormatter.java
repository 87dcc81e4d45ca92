package za;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Daily usage counter kept in DataStore preferences: each set entry holds the day keys it was used
 * on, and countKey how many entries were used today.
 */
public final class DateKeyFormatter {
    public static final Preferences.Key countKey = PreferencesKeys.longKey("daily_count");

    /** The day key of the given time, for example "2024-05-07". */
    public final String formatDateKey(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }
}
