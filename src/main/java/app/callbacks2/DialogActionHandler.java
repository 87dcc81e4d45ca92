package app.callbacks2;

import com.galvilix.activity.TopTransMemDebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the success dialog of a member top-up transfer or debit is closed (kind 3): the form is
 * emptied for the next entry.
 */
public final class DialogActionHandler implements Function0 {
    public final int kind;
    public final TopTransMemDebActivity activity;

    public DialogActionHandler(int kind, TopTransMemDebActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.getBinding().spMember.clearSelection();
        activity.getBinding().etAmount.clear();
        activity.getBinding().etReason.clear();
        activity.getBinding().etRemarks.clear();
        activity.getBinding().llMemberDetails.setVisibility(android.view.View.GONE);
        return Unit.INSTANCE;
    }
}
