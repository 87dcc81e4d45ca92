/*
 * Reads and writes an integer dev mode flag kept under KEY_DEV in the private MyAppPref shared
 * preferences; reads return 0 when nothing was saved. Used as a no-argument Kotlin function,
 * invoke runs onCallback and returns Unit, and onCallback only reads the stored mode field.
 */
package app.callbacks3;

import android.content.Context;

import com.nornenix.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DevPrefs implements Function0<Unit> {
    public final int mode;

    public DevPrefs(int mode) {
        this.mode = mode;
    }

    public static int getDevMode(MainActivity activity) {
        return activity
                .getSharedPreferences("MyAppPref", Context.MODE_PRIVATE)
                .getInt("KEY_DEV", 0);
    }

    /**
     * apply writes to disk in the background, but the in-memory preferences change at once, so a
     * getDevMode call right after already returns the new value.
     */
    public static void setDevMode(Context context, int mode) {
        context
                .getSharedPreferences("MyAppPref", Context.MODE_PRIVATE)
                .edit()
                .putInt("KEY_DEV", mode)
                .apply();
    }

    @Override
    public final Unit invoke() {
        onCallback();
        return Unit.INSTANCE;
    }

    public void onCallback() {
        int mode = this.mode;
    }
}
