package app.holder;

import androidx.lifecycle.LifecycleOwnerKt;

import app.callbacks2.ActivityCallback2;
import app.callbacks2.FuncTypeListener;
import app.callbacks2.ParentLoadTask;
import app.menu.ActionType;

import binding.ProfileEditViews;

import com.galvilix.activity.ProfileActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Told by the profile screen's response handler which request has just been answered (kind 2):
 * once the state list has been fetched and stored, the state spinner of the open edit-profile
 * dialog is filled from the stored list.
 */
public final class ItemHolder implements FuncTypeListener {
    public final int kind;
    public final ProfileActivity activity;
    public final ProfileEditViews editViews;

    public ItemHolder(int kind, ProfileActivity activity, ProfileEditViews editViews) {
        this.kind = kind;
        this.activity = activity;
        this.editViews = editViews;
    }

    @Override
    public void onFuncTypeSelected(ActionType actionType) {
        if (actionType == ActionType.STATE) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ParentLoadTask(activity, new ActivityCallback2(activity, editViews, 1), null, 1));
        }
    }
}
