package hb;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.prefs.AppPrefsHolder;

import com.galvilix.MyApp;

/**
 * Keeps MyApp.currentActivity pointing at the activity in the foreground, and locks the app when
 * the user comes back to it: once every screen has been stopped (the app went to the background),
 * the next screen to start sets MyApp.readyFlag if the biometric app lock (key_bio_lock) is on;
 * the galvilix screens observe the flag and ask for the biometric before going on.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final MyApp app;
    /** Screens started and not yet stopped. */
    private int started;
    /** Every screen was stopped after one had started: the app is in the background. */
    private boolean away;

    public ActivityTracker(MyApp app) {
        this.app = app;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.app.currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is forgotten; another may already have taken its place.
        if (this.app.currentActivity == activity) {
            this.app.currentActivity = null;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        started++;
        if (started == 1 && away) {
            away = false;
            SharedPreferences preferences = AppPrefsHolder.config == null ? null : AppPrefsHolder.config.preferences;
            if (preferences != null && preferences.getBoolean("key_bio_lock", false)) {
                MyApp.readyFlag.setValue(Boolean.TRUE);
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
        // Going from one screen to the next, the next starts before the last stops, so the count
        // comes to 0 only when the app leaves the screen.
        if (started == 0 && !activity.isChangingConfigurations()) {
            away = true;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
