/*
 * Receives the date picked in the dialog opened by OtherUtilityDateClick and writes it to the
 * report. Mode 0 writes the current day, month and year; any other mode writes the saved ones. It
 * then shows the date in dateView as day/month/year with no zero padding.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPOtherUtilitytransactionReport;

public final class OtherUtilityDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final NPOtherUtilitytransactionReport report;
    public final TextView dateView;

    public OtherUtilityDateSetListener(NPOtherUtilitytransactionReport report, TextView dateView, int mode) {
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        int mode = this.mode;
        TextView textView = this.dateView;
        NPOtherUtilitytransactionReport report = this.report;
        switch (mode) {
            case 0: {
                int zeroValue = NPOtherUtilitytransactionReport.zeroValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(report, "this$0");
                report.currentDay = day;
                // The listener gets a 0-based month, and adding one keeps the stored value 1 to
                // 12. This matches the minus one applied when the dialog opens.
                report.currentMonth = month + 1;
                report.currentYear = year;
                textView.setText(report.currentDay + "/" + report.currentMonth + "/" + report.currentYear);
                return;
            }
            default: {
                int zeroValue = NPOtherUtilitytransactionReport.zeroValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(report, "this$0");
                // These saved fields are the ones OtherUtilityDateClick reads to seed the next
                // picker.
                report.savedDay = day;
                report.savedMonth = month + 1;
                report.savedYear = year;
                // Built from the fields just stored, so day 7 with month index 0 shows as 7/1/
                // followed by the year.
                String str = report.savedDay + "/" + report.savedMonth + "/" + report.savedYear;
                textView.setText(str);
                return;
            }
        }
    }
}
