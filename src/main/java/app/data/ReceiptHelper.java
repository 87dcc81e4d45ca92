package app.data;

import android.app.Activity;

/**
 * Closes the progress dialog of a screen whose request failed.
 */
public final class ReceiptHelper {
    private ReceiptHelper() {
    }

    public static void dismiss(Activity activity) {
        ActivityUtils.dismissAll(activity);
    }
}
