package host;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Play Store's in-app updates (a program on the phone that Robolectric doesn't
 * have): the host registers this shadow of {@link AppUpdateManagerFactory}, which hands the app
 * the update manager of the Play library's own testing kit. The store holds no newer version
 * until the step "publish VERSION" puts one there; "accept-update" is the user accepting the
 * update dialog that the app asked Play to show, after which the download completes.
 */
@Implements(AppUpdateManagerFactory.class)
public class PlayStore {
    private static FakeAppUpdateManager store;

    @Implementation
    public static AppUpdateManager create(Context context) {
        if (store == null) {
            store = new FakeAppUpdateManager(context.getApplicationContext());
        }
        return store;
    }

    static void publish(int versionCode) {
        store.setUpdateAvailable(versionCode);
    }

    static void accept() {
        if (!store.isConfirmationDialogVisible()) {
            throw new IllegalStateException("the app has not asked Play to show an update");
        }
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        System.out.println("[play store] update downloaded; the app asked Play to install it: " + store.isInstallSplashScreenVisible());
    }
}
