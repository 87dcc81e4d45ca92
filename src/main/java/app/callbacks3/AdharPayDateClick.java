/*
 * Opens a date picker on the report screen, seeded from the date fields the mode selects. It
 * passes the choice to AdharPayDateSetListener with mode 0 or 1, so the same fields are written
 * back and shown in dateView. The stored month is 1-based, while DatePickerDialog counts months
 * from 0.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPAdharPayReport;

public final class AdharPayDateClick implements View.OnClickListener {
    public final int mode;
    public final NPAdharPayReport report;
    public final TextView dateView;

    public AdharPayDateClick(NPAdharPayReport npAdharPayReport, TextView textView, int mode) {
        this.mode = mode;
        this.report = npAdharPayReport;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TextView textView = this.dateView;
        // mode 0 edits the current date fields, any other mode the initial ones
        switch (mode) {
            case 0: {
                int defaultFlag = NPAdharPayReport.DEFAULT_FLAG;
                NPAdharPayReport report = this.report;
                // report is passed as the dialog's Context; a stored currentMonth of 3 opens the
                // picker at month index 2.
                new DatePickerDialog(report, new AdharPayDateSetListener(report, textView, 0), report.currentYear, report.currentMonth - 1, report.currentDay).show();
                return;
            }
            default: {
                int defaultFlag = NPAdharPayReport.DEFAULT_FLAG;
                NPAdharPayReport report = this.report;
                // Any nonzero mode maps to listener mode 1, so the initial fields are the ones
                // written back.
                new DatePickerDialog(report, new AdharPayDateSetListener(report, textView, 1), report.initialYear, report.initialMonth - 1, report.initialDay).show();
                return;
            }
        }
    }
}
