/*
 * Closes the given dialog when a view is clicked or when called as a one-argument function; every
 * mode ends in the same dismiss call.
 */
package app.callbacks3;

import android.app.Dialog;
import android.view.View;

import com.nornenix.NPAeps;
import com.nornenix.NPEditeProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogDismissListener implements View.OnClickListener, Function1 {
    /**
     * Chooses a branch in onClick, though each branch only dismisses the dialog.
     */
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        Dialog dialog = this.dialog;
        switch (n) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                int i = NPAeps.defaultZeroCode;
                dialog.dismiss();
                return;
            default:
                int i2 = NPEditeProfile.defaultFlag;
                dialog.dismiss();
                return;
        }
    }

    /**
     * The same dismissal when the listener is handed to ClickDispatcher as a click function.
     */
    @Override
    public final Object invoke(Object view) {
        // The argument must be a View, or the cast throws ClassCastException.
        onClick((View) view);
        return Unit.INSTANCE;
    }
}
