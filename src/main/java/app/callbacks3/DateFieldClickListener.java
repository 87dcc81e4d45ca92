/*
 * Opens a date picker on the utility transaction report when a date field is tapped, seeded from
 * the report's current* date for mode 0 or its to* date otherwise. The chosen date comes back
 * through a DateChangeListener built with the matching mode, which writes the same triple back and
 * updates the tapped view. The two classes must therefore keep the same mode numbering.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPUtilitytransactionReport;

public final class DateFieldClickListener implements View.OnClickListener {
    public final int mode;
    public final NPUtilitytransactionReport report;
    public final TextView dateView;

    public DateFieldClickListener(NPUtilitytransactionReport report, TextView textView, int i) {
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
                int i = NPUtilitytransactionReport.DEFAULT_CODE;
                NPUtilitytransactionReport report = this.report;
                DateChangeListener dateChangeListener = new DateChangeListener(report, dateView, 0);
                int i2 = report.currentYear;
                // Stored months are one-based while the picker expects zero-based, so stored month
                // 1 opens on index 0.
                int i3 = report.currentMonth - 1;
                int i4 = report.currentDay;
                // The report activity serves as the dialog's context, and the picker opens on the
                // date last stored.
                DatePickerDialog datePickerDialog = new DatePickerDialog(report, dateChangeListener, i2, i3, i4);
                datePickerDialog.show();
                return;
            }
            default: {
                int i5 = NPUtilitytransactionReport.DEFAULT_CODE;
                NPUtilitytransactionReport report = this.report;
                DateChangeListener dateChangeListener2 = new DateChangeListener(report, dateView, 1);
                int i6 = report.toYear;
                int i7 = report.toMonth - 1;
                int i8 = report.toDay;
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(report, dateChangeListener2, i6, i7, i8);
                datePickerDialog2.show();
                return;
            }
        }
    }
}
