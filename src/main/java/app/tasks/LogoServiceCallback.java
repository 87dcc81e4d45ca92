package app.tasks;

import com.galvilix.nppDMR.activities.NPPBeneListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.report.DateSelectionListener;
import binding.TransactionDialogBinding;

/**
 * Run once the user has passed the PIN check. Kind 29: the transfer dialog of the NPP beneficiary
 * list was confirmed, and it closes. Where the remitter's transfers go through the split-payment
 * sheet (ISSPLT, which makes the reply handler report each step to the sheet), the sheet opens for
 * the amount stored on the screen, in parts of at most SPLITAMT (one part when the amount is no
 * larger), each part asking its charge and OTP and then sent in one batch, which the server opens
 * on the first part. Otherwise the charge for the amount and mode is requested, whose reply asks
 * to confirm and then opens the OTP dialog.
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
        if (this.activity.isPaymentFlow) {
            double amount = Double.parseDouble(this.activity.lastAmount);
            double split = this.activity.responseJson.optDouble("SPLITAMT", 0.0);
            this.activity.batchNumber = "";
            NPPBeneListActivity.showPaymentSheet(this.activity, amount, split > 0.0 && split < amount ? split : amount, "");
        } else {
            this.activity.requestTransactionCharge(this.activity.lastAmount, this.activity.lastCustomerId);
        }
    }
}
