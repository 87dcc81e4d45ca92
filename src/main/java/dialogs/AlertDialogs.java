package dialogs;

import android.content.Context;

import app.report.DialogHelper;

import kotlin.jvm.functions.Function0;

/**
 * The shared status, icon and confirm dialogs of DialogHelper, as the registration screen calls
 * them.
 */
public final class AlertDialogs {
    private AlertDialogs() {
    }

    public static void showMessage(int type, Context context, String title, String message) {
        DialogHelper.showStatusDialog(type, context, title, message);
    }

    public static void showMessageWithAction(Context context, int type, String title, String message, boolean shouldFinish, Function0 onDismiss) {
        DialogHelper.showIconDialog(context, type, title, message, shouldFinish, onDismiss);
    }

    public static void showConfirmation(Context context, String message, boolean showTitle, Function0 onConfirm) {
        DialogHelper.showConfirmDialog(context, message, showTitle, onConfirm);
    }
}
