package app.callbacks2;

import com.galvilix.activity.ParentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm action of the exit question shown on back press (kind 2): the screen is closed.
 */
public final class ExitDialogCallback implements Function0 {
    public final int kind;
    public final ParentActivity parentActivity;
    public final ParentActivity activity;

    public ExitDialogCallback(int kind, ParentActivity parentActivity, ParentActivity activity) {
        this.kind = kind;
        this.parentActivity = parentActivity;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
