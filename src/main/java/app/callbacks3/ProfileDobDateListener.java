/*
 * Takes the date chosen in the profile screen's date picker, stores it on the activity as
 * selectedDay, selectedMonth and selectedYear, and writes it into the npedt_dobpan field as
 * day/month/year.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPEditeProfile;
import com.galvilix.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDobDateListener implements DatePickerDialog.OnDateSetListener {
    public final NPEditeProfile profile;

    public ProfileDobDateListener(NPEditeProfile activity) {
        this.profile = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int defaultFlag = NPEditeProfile.defaultFlag;
        NPEditeProfile activity = this.profile;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.selectedDay = dayOfMonth;
        // The picker's month starts at 0, so month index 0 is stored and shown as 1. Day 9 at
        // index 0 shows as "9/1/" followed by the year, with no zero padding.
        activity.selectedMonth = month + 1;
        activity.selectedYear = year;
        TextView dobView = (TextView) activity.findCachedView(R.id.npedt_dobpan);
        // Throws if the layout has no npedt_dobpan view; the three fields have already been
        // updated by then.
        Intrinsics.checkNotNull(dobView);
        dobView.setText(new StringBuilder().append(activity.selectedDay).append("/").append(activity.selectedMonth).append("/").append(activity.selectedYear));
    }
}
