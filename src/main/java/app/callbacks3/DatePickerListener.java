/*
 * Opens a date picker when the view is clicked and sends the chosen date to a DateSetListener that
 * writes it into the given text view. Kind 0 starts the picker at the report's current date and
 * passes kind 1 to the listener. Any other kind starts it at the report's initial date and passes
 * kind 0.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPAEPSReport;

public final class DatePickerListener implements View.OnClickListener {
    public final int kind;
    public final NPAEPSReport report;
    public final TextView textView;

    public DatePickerListener(NPAEPSReport nPAEPSReport, TextView textView, int i) {
        this.kind = i;
        this.report = nPAEPSReport;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = NPAEPSReport.DEFAULT_FLAG;
                NPAEPSReport nPAEPSReport = this.report;
                // DatePickerDialog takes a zero-based month, so the report's one-based month is
                // lowered by one. For example, a stored currentMonth of 3 opens the picker on
                // month index 2.
                new DatePickerDialog(nPAEPSReport, new DateSetListener(nPAEPSReport, this.textView, 1), nPAEPSReport.currentYear, nPAEPSReport.currentMonth - 1, nPAEPSReport.currentDay).show();
                return;
            default:
                int i2 = NPAEPSReport.DEFAULT_FLAG;
                NPAEPSReport nPAEPSReport2 = this.report;
                new DatePickerDialog(nPAEPSReport2, new DateSetListener(nPAEPSReport2, this.textView, 0), nPAEPSReport2.initialYear, nPAEPSReport2.initialMonth - 1, nPAEPSReport2.initialDay).show();
                return;
        }
    }
}
