/*
 * Receives the date picked in a dialog and stores it on a settlement report screen: action 0
 * writes the report's to* fields and any other action writes its current* fields. The stored
 * values are then shown in the given TextView as day/month/year.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPSettlementReport;

import kotlin.jvm.internal.Intrinsics;

public final class SettlementDateListener implements DatePickerDialog.OnDateSetListener {
    public final int action;
    public final NPSettlementReport report;
    public final TextView dateView;

    public SettlementDateListener(NPSettlementReport report, TextView dateView, int action) {
        this.action = action;
        this.report = report;
        this.dateView = dateView;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int defaultStatus = NPSettlementReport.DEFAULT_STATUS;
        NPSettlementReport report = this.report;
        TextView textView = this.dateView;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(report, "this$0");
                report.toDay = dayOfMonth;
                // DatePicker months start at 0, so one is added: picking March arrives as 2 and is
                // stored and shown as 3.
                report.toMonth = month + 1;
                report.toYear = year;
                // Numbers are joined with no zero padding, so the fifth of March shows as 5/3/
                // followed by the year rather than 05/03/.
                textView.setText(report.toDay + "/" + report.toMonth + "/" + report.toYear);
                return;
            default:
                Intrinsics.checkNotNullParameter(report, "this$0");
                report.currentDay = dayOfMonth;
                report.currentMonth = month + 1;
                report.currentYear = year;
                textView.setText(report.currentDay + "/" + report.currentMonth + "/" + report.currentYear);
                return;
        }
    }
}
