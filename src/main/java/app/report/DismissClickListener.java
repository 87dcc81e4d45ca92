package app.report;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import app.data.OperatorDialogs;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Dialog dialog = OperatorDialogs.dialog;
        // Does nothing when there is no dialog or it is not showing, so only a visible dialog is
        // dismissed.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        AppCompatDialog alertDialogRef = OperatorDialogs.dialog;
        // The shared field is read again here. This throws if it was cleared after the check
        // above.
        Intrinsics.checkNotNull(alertDialogRef);
        alertDialogRef.dismiss();
    }
}
