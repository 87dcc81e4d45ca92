package app.menu;

import app.core.AppConfig;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Installs a flexible update as soon as Play reports it downloaded.
 */
public final class InstallStateHandler implements InstallStateUpdatedListener {
    public final AppConfig config;

    public InstallStateHandler(AppConfig config) {
        this.config = config;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            ((AppUpdateManager) this.config.backing).completeUpdate();
        }
    }
}
