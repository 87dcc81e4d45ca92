/*
 * Opens a date picker on the wallet report when a date field is tapped, seeded from the report's
 * current* date for mode 0 or its to* date otherwise. The chosen date goes to a
 * WalletReportDateListener that receives the tapped view. Mode 0 passes it mode 1, and any other
 * mode passes it mode 0, so the numbering is inverted between the two classes.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPWalletReport;

public final class WalletDateClickListener implements View.OnClickListener {
    public final int mode;
    public final NPWalletReport report;
    public final TextView dateView;

    public WalletDateClickListener(NPWalletReport report, TextView textView, int i) {
        this.mode = i;
        this.report = report;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        TextView dateView = this.dateView;
        switch (n) {
            case 0: {
                int i = NPWalletReport.DEFAULT_STATUS;
                NPWalletReport report = this.report;
                WalletReportDateListener walletReportDateListener = new WalletReportDateListener(report, dateView, 1);
                int i2 = report.currentYear;
                // Stored months are one-based and the picker wants zero-based, so stored month 12
                // opens on index 11.
                int i3 = report.currentMonth - 1;
                int i4 = report.currentDay;
                // The report activity serves as the dialog's context.
                DatePickerDialog datePickerDialog = new DatePickerDialog(report, walletReportDateListener, i2, i3, i4);
                datePickerDialog.show();
                return;
            }
            default: {
                int i5 = NPWalletReport.DEFAULT_STATUS;
                NPWalletReport report = this.report;
                WalletReportDateListener walletReportDateListener2 = new WalletReportDateListener(report, dateView, 0);
                int i6 = report.toYear;
                int i7 = report.toMonth - 1;
                int i8 = report.toDay;
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(report, walletReportDateListener2, i6, i7, i8);
                datePickerDialog2.show();
                return;
            }
        }
    }
}
