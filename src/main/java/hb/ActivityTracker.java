package hb;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galvilix.MyApp;

/**
 * Keeps MyApp.currentActivity pointing at the activity in the foreground.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final MyApp app;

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
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
