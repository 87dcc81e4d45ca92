/*
 * Handles button clicks, chosen by kind. Kind 0 switches the target UpiCollectSheet to type 1.
 * Kind 1 tears down the current QR request and reloads today's report. Any other kind opens the
 * report activity's filter dialog, whose result returns through ReportCallback kind 0 to that same
 * activity. The target must be a UpiCollectSheet for kinds 0 and 1 and an UPIATMReportActivity
 * otherwise.
 */
package app.nav;

import android.view.View;

import com.galvilix.R;
import com.galvilix.upiCollectDialog.UPIATMReportActivity;

import app.data.ActiveTimerHolder;
import app.menu.ScreenType;

/** Field-sourced click listener for buttons in the upi report view. */
public final class ClickAction implements View.OnClickListener {
    /**
     * ReportCallback kind 0 reads this field back to reach the activity.
     */
    public final Object target;
    public final int kind;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ((UpiCollectSheet) target).setSheetType(1);
                return;
            }
            case 1: {
                // Clears the QR state and reloads today's report.
                ResponseHandler.instance.host = null;
                ActiveTimerHolder.cancel();
                UpiCollectSheet sheet = (UpiCollectSheet) target;
                sheet.qrData = "";
                sheet.expiryTime = "";
                sheet.expirySeconds = "";
                sheet.expiryDate = "";
                sheet.amountOverride = "";
                sheet.mobileNumberView.setText("");
                sheet.amountView.setText("");
                sheet.mobileInput.clear();
                sheet.amountInput.clear();
                sheet.qrCodeView.setImageDrawable(
                        sheet.requireActivity().getDrawable(R.drawable.ic_placeholder));
                // The sheet moves to type 3 before the report is requested, with both the start
                // and end dates set to the current date.
                sheet.setSheetType(3);
                UpiCollectSheet.requestTransactionReport(sheet,
                        sheet.getCurrentDate(),
                        sheet.getCurrentDate());
                return;
            }
            default: {
                // Shows the filter dialog for the UPI / ATM transaction report.
                UPIATMReportActivity activity =
                        (UPIATMReportActivity) target;
                // Passing this lets the callback reach the activity through the target field.
                ReportCallback cb = new ReportCallback(0, this);
                activity.showFilterDialog(ScreenType.TRN_REPORT, "", cb);
                return;
            }
        }
    }
}
