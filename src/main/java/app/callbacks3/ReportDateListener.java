/*
 * Receives the date chosen in a DatePickerDialog for the NPPaytmUPIReport screen. It stores the
 * date as day, month and year on that screen and writes it into the given TextView as
 * day/month/year. Mode 0 fills currentDay, currentMonth and currentYear, and any other mode fills
 * the saved fields, so one class serves two date pickers.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPPaytmUPIReport;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDateListener implements DatePickerDialog.OnDateSetListener {

    // 0 updates the current date fields, any other value the saved date fields
    public final int mode;

    public final NPPaytmUPIReport report;

    public final TextView dateView;

    public ReportDateListener(NPPaytmUPIReport nPPaytmUPIReport, TextView textView, int i) {
        this.mode = i;
        this.report = nPPaytmUPIReport;
        this.dateView = textView;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                NPPaytmUPIReport nPPaytmUPIReport = this.report;
                int i4 = NPPaytmUPIReport.NO_VALUE;
                Intrinsics.checkNotNullParameter(nPPaytmUPIReport, "this$0");
                nPPaytmUPIReport.currentDay = i3;
                // DatePicker months run from 0 to 11, so one is added. For example, day 5 with
                // month index 2 is shown as 5/3/ and then the year, with no zero padding.
                nPPaytmUPIReport.currentMonth = i2 + 1;
                nPPaytmUPIReport.currentYear = i;
                this.dateView.setText(nPPaytmUPIReport.currentDay + "/" + nPPaytmUPIReport.currentMonth + "/" + nPPaytmUPIReport.currentYear);
                return;
            default:
                NPPaytmUPIReport nPPaytmUPIReport2 = this.report;
                int i5 = NPPaytmUPIReport.NO_VALUE;
                Intrinsics.checkNotNullParameter(nPPaytmUPIReport2, "this$0");
                nPPaytmUPIReport2.savedDay = i3;
                nPPaytmUPIReport2.savedMonth = i2 + 1;
                nPPaytmUPIReport2.savedYear = i;
                this.dateView.setText(nPPaytmUPIReport2.savedDay + "/" + nPPaytmUPIReport2.savedMonth + "/" + nPPaytmUPIReport2.savedYear);
                return;
        }
    }
}
