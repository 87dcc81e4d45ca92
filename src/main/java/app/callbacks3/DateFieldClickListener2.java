/*
 * Opens a date picker over the settlement report when a date field is clicked. The picker starts
 * on one of the report's stored dates. The picked date goes to a SettlementDateListener along with
 * the same text view and a mode number.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPSettlementReport;

public final class DateFieldClickListener2 implements View.OnClickListener {
    /**
     * Chooses the starting date: 0 opens on the report's current date fields, and any other value
     * opens on its to date fields.
     */
    public final int kind;
    public final NPSettlementReport settlementReport;
    public final TextView textView;

    public DateFieldClickListener2(NPSettlementReport nPSettlementReport, TextView textView, int i) {
        this.kind = i;
        this.settlementReport = nPSettlementReport;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                NPSettlementReport report = this.settlementReport;
                int status = NPSettlementReport.DEFAULT_STATUS;
                // One is taken off the stored month because DatePickerDialog counts months from
                // zero, so a toMonth of 12 opens at index 11, December. This branch hands the
                // listener mode 0, while the branch below hands it mode 1.
                new DatePickerDialog(report, new SettlementDateListener(report, this.textView, 0), report.toYear, report.toMonth - 1, report.toDay).show();
                return;
            }
            case 0: {
                NPSettlementReport report = this.settlementReport;
                int status = NPSettlementReport.DEFAULT_STATUS;
                new DatePickerDialog(report, new SettlementDateListener(report, this.textView, 1), report.currentYear, report.currentMonth - 1, report.currentDay).show();
                return;
            }
        }
    }
}
