package app.listeners;

import java.util.Date;
import java.util.List;

import com.google.android.material.chip.ChipGroup;

import com.galvilix.R;

import app.report.FilterReportDialog;

/**
 * Listener whose behaviour is picked by kind. Kind 5 is the date-range chip group of the report
 * filter: the checked chip sets how many days the range spans, the to date becomes today and the
 * from date that many days earlier. With no chip checked the dates stay as they are.
 */
public final class ActivityListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int kind;
    public final Object target;

    public ActivityListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        FilterReportDialog dialog = (FilterReportDialog) target;
        int days = 0;
        if (!checkedIds.isEmpty()) {
            int id = checkedIds.get(0);
            if (id == R.id.chip1Day) {
                days = 1;
            } else if (id == R.id.chip7Days) {
                days = 7;
            } else if (id == R.id.chip1Month) {
                days = 30;
            } else if (id == R.id.chip6Months) {
                days = 180;
            } else if (id == R.id.chip9Months) {
                days = 270;
            } else if (id == R.id.chip1Year) {
                days = 365;
            }
        }
        dialog.setMaxDays(days);
        Date today = new Date();
        dialog.applyDateOffset(today, true, dialog.getDateFormat());
        dialog.applyDateOffset(today, false, dialog.getDateFormat());
    }
}
