package app.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.galvilix.R;

/**
 * The one "please wait" dialog of the galvilix screens. Screens show it before a request and,
 * when the reply comes, dismiss the dialog held in progressDialog and clear the field.
 */
public final class ProgressDialogHelper {
    public static Dialog progressDialog;

    private ProgressDialogHelper() {
    }

    /**
     * Shows the dialog over the given screen. A dialog that is still showing is kept, so two
     * requests in a row do not stack two dialogs. Nothing is shown over a finishing activity.
     */
    public static void showProgress(Context context) {
        Dialog current = progressDialog;
        if (current != null && current.isShowing()) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.npprogress_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        progressDialog = dialog;
        dialog.show();
    }
}
