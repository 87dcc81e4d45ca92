/*
 * Takes over the back press while enabled; super(true) makes it enabled from the start. Instead of
 * leaving, it shows a confirmation dialog with the stored message. The onConfirm action is wrapped
 * in ActionTask code 1, which only invokes it, and is passed to DialogHelper as that dialog's
 * action.
 */
package app.callbacks2;

import com.galvilix.activity.ParentActivity;

import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function0;
import app.report.DialogHelper;

public final class RetryOnRefresh extends OnBackPressedCallback {
    public final ParentActivity activity;
    public final String message;
    public final Function0 onConfirm;

    public RetryOnRefresh(ParentActivity parentActivity, String str, Function0 function0) {
        super(true);
        this.activity = parentActivity;
        this.message = str;
        this.onConfirm = function0;
    }

    @Override
    public final void handleOnBackPressed() {
        ActionTask task = new ActionTask(1, this.onConfirm);
        DialogHelper.showConfirmDialog(this.activity, this.message, false, task);
    }
}
