package app.nav;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** Date-of-birth picker result of the collect sheet: writes the picked date into its field. */
public final class PulseHost implements DatePickerDialog.OnDateSetListener {
    public final UpiCollectSheet sheet;

    public PulseHost(UpiCollectSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * The month arrives zero-based and is shown one-based, without zero padding, as
     * day-month-year.
     */
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        sheet.getDobView().setText(dayOfMonth + "-" + (month + 1) + "-" + year);
    }
}
