/*
 * Stores a date chosen in a picker into one of two date triples on the utility transaction report
 * and shows it as day/month/year in the given text view. Mode 0 writes the current* fields; any
 * other mode writes the to* fields.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPUtilitytransactionReport;

public final class DateChangeListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final NPUtilitytransactionReport report;
    public final TextView dateView;

    public DateChangeListener(NPUtilitytransactionReport report, TextView textView, int i) {
        this.mode = i;
        this.report = report;
        this.dateView = textView;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        int n = this.mode;
        TextView dateView = this.dateView;
        NPUtilitytransactionReport report = this.report;
        switch (n) {
            case 0:
                int i = NPUtilitytransactionReport.DEFAULT_CODE;
                report.currentDay = day;
                // The picker's month is zero-based, so it is stored plus one; picking day 7 of
                // month index 0 stores month 1 and shows "7/1/" followed by the year.
                report.currentMonth = month + 1;
                report.currentYear = year;
                dateView.setText("" + report.currentDay + "/" + report.currentMonth + '/' + report.currentYear);
                return;
            default:
                int i2 = NPUtilitytransactionReport.DEFAULT_CODE;
                report.toDay = day;
                report.toMonth = month + 1;
                report.toYear = year;
                // The view always shows the stored one-based month, matching what
                // DateFieldClickListener later reads back.
                dateView.setText("" + report.toDay + "/" + report.toMonth + '/' + report.toYear);
                return;
        }
    }
}
