/*
 * Opens a date picker on the report screen, seeded from the date fields the mode selects. The
 * chosen date goes to ReportDateListener, built with mode 0 or 1, together with the same report
 * and dateView.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPPaytmUPIReport;

public final class PaytmUPIDateClick implements View.OnClickListener {
    public final int mode;
    public final NPPaytmUPIReport report;
    public final TextView dateView;

    public PaytmUPIDateClick(NPPaytmUPIReport npPaytmUPIReport, TextView textView, int mode) {
        this.mode = mode;
        this.report = npPaytmUPIReport;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TextView textView = this.dateView;
        // mode 0 edits the current date fields, any other mode the saved ones
        switch (mode) {
            case 0: {
                int noValue = NPPaytmUPIReport.NO_VALUE;
                NPPaytmUPIReport report = this.report;
                // report is the dialog's Context. Stored months are 1-based while the picker
                // counts from 0, so a currentMonth of 12 opens at index 11.
                new DatePickerDialog(report, new ReportDateListener(report, textView, 0), report.currentYear, report.currentMonth - 1, report.currentDay).show();
                return;
            }
            default: {
                int noValue = NPPaytmUPIReport.NO_VALUE;
                NPPaytmUPIReport report = this.report;
                // Every nonzero mode maps to listener mode 1, with the saved fields seeding the
                // picker.
                new DatePickerDialog(report, new ReportDateListener(report, textView, 1), report.savedYear, report.savedMonth - 1, report.savedDay).show();
                return;
            }
        }
    }
}
