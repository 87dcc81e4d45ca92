/*
 * Receives the date picked in a DatePickerDialog, stores it on the credit card report screen and
 * shows it in the given TextView as day/month/year. The mode decides which of the screen's two
 * date triples is written: 0 updates day, month and year, and any other value updates savedDay,
 * savedMonth and savedYear. CreditCardDatePickerClickListener builds it with the matching mode, so
 * each picker writes back to the fields it was opened from.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NP_IPCreditcardReport;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardDateListener implements DatePickerDialog.OnDateSetListener {
    public final NP_IPCreditcardReport report;
    public final TextView dateView;
    public final int mode;

    public CreditCardDateListener(NP_IPCreditcardReport activity, TextView dateView, int mode) {
        this.mode = mode;
        this.report = activity;
        this.dateView = dateView;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int date) {
        int defaultStatus;

        switch (mode) {
            case 0:
                defaultStatus = NP_IPCreditcardReport.DEFAULT_STATUS;
                NP_IPCreditcardReport activity = this.report;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.day = date;
                // DatePicker months start at 0, so one is added to store a calendar month: day 5
                // at month index 2 is stored as day 5, month 3.
                activity.month = month + 1;
                activity.year = year;
                dateView.setText(new StringBuilder().append(activity.day).append("/").append(activity.month).append("/").append(activity.year));
                return;
            default:
                defaultStatus = NP_IPCreditcardReport.DEFAULT_STATUS;
                NP_IPCreditcardReport activity2 = this.report;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.savedDay = date;
                activity2.savedMonth = month + 1;
                activity2.savedYear = year;
                // No zero padding is added, so day 5 of month 3 shows as "5/3/" followed by the
                // year, not "05/03".
                dateView.setText(new StringBuilder().append(activity2.savedDay).append("/").append(activity2.savedMonth).append("/").append(activity2.savedYear));
        }
    }
}
