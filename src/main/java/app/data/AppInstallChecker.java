package app.data;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.report.DialogHelper;
import kotlin.Unit;

/**
 * Checks that an RD service app is installed before the capture is started from it.
 */
public final class AppInstallChecker {
    private AppInstallChecker() {
    }

    /**
     * True when packageName is installed. Otherwise it tells the user that appLabel is missing,
     * offers its Play Store page and returns false.
     */
    public static boolean checkApp(Activity activity, String packageName, String appLabel) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            DialogHelper.showConfirmDialog(activity, appLabel + " is not installed. Do you want to install it?", true, () -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                try {
                    activity.startActivity(intent);
                } catch (Exception ex) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                return Unit.INSTANCE;
            });
            return false;
        }
    }
}
