package app.report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts a picked date in epoch milliseconds to dd/MM/yyyy text and passes it on.
 */
public final class DateMillisFormatter implements hg.l_2 {
    public final hg.l_2 callback;
    public final FilterReportDialog owner;
    public final boolean direction;

    public DateMillisFormatter(hg.l_2 function, FilterReportDialog filterReportDialog, boolean z) {
        this.callback = function;
        this.owner = filterReportDialog;
        this.direction = z;
    }

    @Override
    public final Object h(Object obj) {
        Long l = (Long) obj;
        // Uses the device default locale, so digits follow that locale while the field order stays
        // day, month, year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        // The picker must pass a non-null Long; a null value fails here before anything is
        // formatted.
        ig.i.b(l);

        Date date = new Date(l.longValue());
        String formattedDate = sdf.format(date);
        ig.i.d(formattedDate, "format(...)");
        // The callback runs before applyDateOffset, so the chosen date is stored before the offset
        // step runs.
        this.callback.h(formattedDate);


		this.owner.applyDateOffset(date, this.direction, sdf);
        return tf.n_2.a;
    }
}
