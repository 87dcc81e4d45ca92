/*
 * Stores a date picked in a DatePickerDialog on the wallet report screen and shows it in the given
 * TextView as day/month/year. Mode 0 writes toDay, toMonth and toYear; any other mode writes
 * currentDay, currentMonth and currentYear. The view shows whichever triple was written, so the
 * caller must pair the mode with the matching TextView.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPWalletReport;

import kotlin.jvm.internal.Intrinsics;

public final class WalletReportDateListener implements DatePickerDialog.OnDateSetListener {

    public final NPWalletReport report;
    public final TextView dateView;
    public final int mode;

    public WalletReportDateListener(NPWalletReport activity, TextView dateView, int mode) {
        this.mode = mode;
        this.report = activity;
        this.dateView = dateView;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int date) {
        int defaultStatus;
        switch (mode) {
            case 0:
                NPWalletReport activity = report;
                defaultStatus = NPWalletReport.DEFAULT_STATUS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.toDay = date;
                // The picker gives months from 0, so adding one stores 12 for month index 11.
                activity.toMonth = month + 1;
                activity.toYear = year;
                dateView.setText(new StringBuilder().append(activity.toDay).append("/").append(activity.toMonth).append("/").append(activity.toYear));
                return;
            default:
                NPWalletReport activity2 = report;
                defaultStatus = NPWalletReport.DEFAULT_STATUS;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.currentDay = date;
                activity2.currentMonth = month + 1;
                activity2.currentYear = year;
                // The text is built from the fields just written rather than from the raw
                // arguments. Day 7 at month index 10 shows as "7/11/" followed by the year.
                dateView.setText(new StringBuilder().append(activity2.currentDay).append("/").append(activity2.currentMonth).append("/").append(activity2.currentYear));
        }
    }

}
