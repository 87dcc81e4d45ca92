package app.tasks;

import com.galvilix.nppDMR.activities.NPPBeneListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.report.DateSelectionListener;
import binding.TransactionDialogBinding;

/**
 * Run once the user has passed the PIN check. Kind 29: the transfer dialog of the NPP beneficiary
 * list was confirmed; the dialog closes and the charge for the amount and mode it stored on the
 * screen is requested, whose reply opens the payment sheet.
 */
public final class LogoServiceCallback implements DateSelectionListener {
    public final int kind;
    public final NPPBeneListActivity activity;
    public final TransactionDialogBinding dialogViews;

    public LogoServiceCallback(int kind, NPPBeneListActivity activity, TransactionDialogBinding dialogViews) {
        this.kind = kind;
        this.activity = activity;
        this.dialogViews = dialogViews;
    }

    @Override
    public void onDateSelected(String pin) {
        BottomSheetDialog dialog = this.activity.pendingRequest;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        this.activity.requestTransactionCharge(this.activity.lastAmount, this.activity.lastCustomerId);
    }
}
