package actions;

import android.app.Dialog;
import android.view.View;

/**
 * A button of a custom result dialog (kind 6, the AEPS Receipt button): runs the action, then
 * closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final Object action;

    public DialogClickListener(int kind, Dialog dialog, Object action) {
        this.kind = kind;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ((kotlin.jvm.functions.Function0) action).invoke();
        dialog.dismiss();
    }
}
