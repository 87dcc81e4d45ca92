/*
 * Writes the date picked in a dialog into one of two date sets on the report screen and shows it
 * in the given text view. A pickerType of 0 fills the initial day, month and year, and any other
 * value fills the current ones.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPAEPSReport;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final NPAEPSReport owner;
    public final TextView dateField;
    public final int pickerType;

    public DateSetListener(NPAEPSReport report, TextView textView, int type) {
        this.pickerType = type;
        this.owner = report;
        this.dateField = textView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        switch (this.pickerType) {
            case 0 -> {
                int flag = NPAEPSReport.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.initialDay = day;
                // The picker's month is zero-based, so one is added. The field shows
                // day/month/year without zero padding, so day 3 with month index 8 becomes "3/9/"
                // followed by the year.
                owner.initialMonth = month + 1;
                owner.initialYear = year;
                dateField.setText(owner.initialDay + "/" + owner.initialMonth + "/" + owner.initialYear);
            }
            default -> {
                int flag = NPAEPSReport.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.currentDay = day;
                owner.currentMonth = month + 1;
                owner.currentYear = year;
                dateField.setText(owner.currentDay + "/" + owner.currentMonth + "/" + owner.currentYear);
            }
        }
    }
}
