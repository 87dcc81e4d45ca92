/*
 * Opens a date picker on the utility transaction report, seeded from the date fields the mode
 * selects. It passes mode 0 or 1 to OtherUtilityDateSetListener, which stores the pick on the same
 * report and updates dateView. The report keeps months as 1 to 12, while the picker expects 0 to
 * 11.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPOtherUtilitytransactionReport;

public final class OtherUtilityDateClick implements View.OnClickListener {
    public final int mode;
    public final NPOtherUtilitytransactionReport report;
    public final TextView dateView;

    public OtherUtilityDateClick(NPOtherUtilitytransactionReport npOtherUtilitytransactionReport, TextView textView, int mode) {
        this.mode = mode;
        this.report = npOtherUtilitytransactionReport;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TextView textView = this.dateView;
        // mode 0 edits the current date fields, any other mode the saved ones
        switch (mode) {
            case 0: {
                int zeroValue = NPOtherUtilitytransactionReport.zeroValue;
                NPOtherUtilitytransactionReport report = this.report;
                // report serves as the dialog's Context. A stored currentMonth of 1 opens the
                // picker at month index 0.
                new DatePickerDialog(report, new OtherUtilityDateSetListener(report, textView, 0), report.currentYear, report.currentMonth - 1, report.currentDay).show();
                return;
            }
            default: {
                int zeroValue = NPOtherUtilitytransactionReport.zeroValue;
                NPOtherUtilitytransactionReport report = this.report;
                // Every nonzero mode becomes listener mode 1, and a new listener is built on each
                // click.
                new DatePickerDialog(report, new OtherUtilityDateSetListener(report, textView, 1), report.savedYear, report.savedMonth - 1, report.savedDay).show();
                return;
            }
        }
    }
}
