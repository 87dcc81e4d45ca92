package alerts;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galvilix.activity.ParentActivity;

import app.callbacks2.ActivityCallback2;
import app.callbacks2.FuncTypeListener;
import app.callbacks2.ParentLoadTask;
import app.menu.ActionType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Told by the screen's response handler which request has just been answered; kind picks the
 * screen, so activity and views must match it.
 * 11: the customer-enrolment sheet of DMRCMNSendActivity. Once the state list has been fetched
 * and stored, the sheet's state spinner is filled again from the stored list.
 * 29: the same for the customer-registration sheet of NPPSendActivity.
 */
public final class LogoServiceCallback implements FuncTypeListener {
    public final int kind;
    public final ParentActivity activity;
    public final Object views;

    public LogoServiceCallback(int kind, ParentActivity activity, Object views) {
        this.kind = kind;
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void onFuncTypeSelected(ActionType actionType) {
        Intrinsics.checkNotNullParameter(actionType, "funcType");
        // Other request types are ignored.
        if (actionType == ActionType.STATE && kind == 29) {
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ParentLoadTask(activity, new ActivityCallback2(activity, views, 3), null, 1));
            return;
        }
        if (actionType == ActionType.STATE) {
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ParentLoadTask(activity, new ActivityCallback2(activity, views, 2), null, 1));
        }
    }
}
