package app.menu;

import android.content.IntentSender;
import android.util.Log;

import app.core.AppConfig;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the AppUpdateInfo of the login screen: kind 0 (screen created) starts a flexible update
 * when Play offers one; kind 1 (screen resumed) installs an update that finished downloading while
 * the screen was away.
 */
public final class UpdateCheckCallback implements Function1 {
    public static final int REQUEST_CODE = 100;

    public final AppConfig config;
    public final int kind;

    public UpdateCheckCallback(AppConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo info = (AppUpdateInfo) obj;
        AppUpdateManager manager = (AppUpdateManager) this.config.backing;
        if (this.kind == 0) {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    manager.startUpdateFlowForResult(info, this.config.activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    Log.e("AppUpdateManager", "Unable to start the update flow", e);
                }
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            manager.completeUpdate();
        }
        return Unit.INSTANCE;
    }
}
