package f4;

import android.content.Context;

/**
 * Device details for the screen that creates it; it keeps the application context only, so it
 * never holds on to an activity.
 */
public final class DeviceHelper {
    public final Context context;

    public DeviceHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}
