package app.config;

import app.report.DateSelectionListener;

import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;

/**
 * Action run once the user has passed the PIN or biometric check. Kind 10: the money-transfer
 * dialog of the CMN beneficiary list was confirmed, so the charge for the amount and mode the
 * dialog stored on the screen is asked; its reply asks to confirm the transfer, which is then
 * sent with the quote's reference (BeneActionTask 3).
 */
public final class DeferredAction implements DateSelectionListener {
    public final int kind;
    public final Object target;
    public final Object dialogViews;

    public DeferredAction(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.dialogViews = extra;
    }

    @Override
    public void onDateSelected(String pin) {
        DMRCMNBeneListActivity activity = (DMRCMNBeneListActivity) target;
        activity.checkTransactionCharge(activity.transactionMode, activity.remarks);
    }
}
