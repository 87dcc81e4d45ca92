/*
 * Handles the system back press for an activity. When confirmExit is true it shows a confirmation
 * dialog and passes the answer to an ExitDialogCallback. Otherwise it finishes the activity at
 * once.
 */
package app.callbacks2;

import com.galvilix.activity.ParentActivity;

import app.report.DialogHelper;
import androidx.activity.OnBackPressedCallback;

public final class ExitConfirmCallback extends OnBackPressedCallback {
    public final boolean confirmExit;
    public final ParentActivity parentActivity;
    public final ParentActivity activity;

    /**
     * super(true) creates the callback already enabled, so it takes back presses from the start.
     * The second argument is stored as activity and the third as parentActivity.
     */
    public ExitConfirmCallback(boolean z, ParentActivity parentActivity, ParentActivity parentActivity2) {
        super(true);
        this.confirmExit = z;
        this.activity = parentActivity;
        this.parentActivity = parentActivity2;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.confirmExit) {
            DialogHelper.showConfirmDialog(this.activity, "😔 Wait! Before you go...\n\nWe're sad to see you leave.\nWould you like to stay and continue using the app?", true, new ExitDialogCallback(2, this.parentActivity, this.activity));
        } else {
            this.activity.finish();
        }
    }
}
