package app.data;

import android.app.Activity;
import android.app.Dialog;

/**
 * Closes what a screen left open while a request ran.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Dismisses the shared progress dialog, if one is showing and its screen is still alive. */
    public static void dismissAll(Activity activity) {
        Dialog dialog = ProgressDialogHelper.progressDialog;
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
        ProgressDialogHelper.progressDialog = null;
    }
}
