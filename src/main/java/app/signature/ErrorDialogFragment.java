/*
 * Dialog fragment that shows a supplied dialog when one is set. Otherwise it lazily creates and
 * reuses an empty AlertDialog, and it forwards cancellation to an optional listener.
 */
package app.signature;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import common.Checks;

import fragment.BaseDialogFragment;

public class ErrorDialogFragment extends BaseDialogFragment {

    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;
    public AlertDialog alertDialog;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // With no supplied dialog, showsDialog is cleared and a blank alert dialog is built
            // from the fragment's context. That dialog is reused on later calls.
            this.showsDialog = false;
            if (this.alertDialog == null) {
                Context context = getContext();
                Checks.checkNotNull(context);
                this.alertDialog = new AlertDialog.Builder(context).create();
            }
            dialog = this.alertDialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        // Without a listener, cancellation is ignored.
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
