/*
 * Receives the date picked in the dialog opened by AdharPayDateClick and stores it on the report.
 * Mode 0 writes the current day, month and year; any other mode writes the initial ones. It then
 * shows the date in dateView as day/month/year.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPAdharPayReport;

public final class AdharPayDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final NPAdharPayReport report;
    public final TextView dateView;

    public AdharPayDateSetListener(NPAdharPayReport report, TextView dateView, int mode) {
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        int mode = this.mode;
        TextView textView = this.dateView;
        NPAdharPayReport report = this.report;
        switch (mode) {
            case 0: {
                int defaultFlag = NPAdharPayReport.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(report, "this$0");
                report.currentDay = day;
                // The picker reports months from 0, so one is added to keep the stored value 1 to
                // 12; month index 11 is stored as 12.
                report.currentMonth = month + 1;
                report.currentYear = year;
                // The text has no zero padding: day 5 with month index 2 shows as 5/3/ followed by
                // the year.
                textView.setText(report.currentDay + "/" + report.currentMonth + "/" + report.currentYear);
                return;
            }
            default: {
                int defaultFlag = NPAdharPayReport.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(report, "this$0");
                // Writes the same three fields that AdharPayDateClick reads to seed the next
                // picker.
                report.initialDay = day;
                report.initialMonth = month + 1;
                report.initialYear = year;
                textView.setText(report.initialDay + "/" + report.initialMonth + "/" + report.initialYear);
                return;
            }
        }
    }
}
