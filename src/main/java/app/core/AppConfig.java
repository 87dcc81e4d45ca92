package app.core;

import android.app.Activity;

import app.menu.InstallStateHandler;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * The login screen's in-app update pair: the Play update manager (backing) and the install-state
 * listener registered on it (secondary), which the screen unregisters when it is destroyed.
 */
public final class AppConfig {
    public final Activity activity;
    public final Object backing;
    public final Object secondary;

    public AppConfig(Activity activity) {
        this.activity = activity;
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        InstallStateHandler listener = new InstallStateHandler(this);
        manager.registerListener(listener);
        this.backing = manager;
        this.secondary = listener;
    }
}
