/*
 * On a click, opens a DatePickerDialog preset with one of the credit card report screen's stored
 * dates and hands the picked date to a CreditCardDateListener. Mode 0 reads and later writes day,
 * month and year. Any other mode uses savedDay, savedMonth and savedYear, and passes mode 1 on so
 * that reading and writing use the same triple. The report screen is also the dialog's context.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NP_IPCreditcardReport;

public final class CreditCardDatePickerClickListener implements View.OnClickListener {
    public final NP_IPCreditcardReport report;
    public final TextView dateView;
    public final int mode;

    public CreditCardDatePickerClickListener(NP_IPCreditcardReport report, TextView dateView, int mode) {
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View view) {
        int defaultStatus;
        NP_IPCreditcardReport report;
        CreditCardDateListener creditCardDateListener;
        DatePickerDialog datePickerDialog;
        int year;
        int month;
        int day;
        switch (mode) {
            case 0:
                defaultStatus = NP_IPCreditcardReport.DEFAULT_STATUS;
                report = this.report;
                creditCardDateListener = new CreditCardDateListener(report, this.dateView, 0);
                year = report.year;
                // The stored month is 1-based but the dialog expects a 0-based month, so a stored
                // 3 opens the picker at index 2, and CreditCardDateListener adds the one back.
                month = report.month - 1;
                day = report.day;
                datePickerDialog = new DatePickerDialog(report, creditCardDateListener, year, month, day);
                datePickerDialog.show();
                return;
            default:
                defaultStatus = NP_IPCreditcardReport.DEFAULT_STATUS;
                report = this.report;
                creditCardDateListener = new CreditCardDateListener(report, this.dateView, 1);
                year = report.savedYear;
                month = report.savedMonth - 1;
                day = report.savedDay;
                datePickerDialog = new DatePickerDialog(report, creditCardDateListener, year, month, day);
                datePickerDialog.show();
        }

    }
}
