/*
 * Converts a picked epoch-millisecond Long into a dd/MM/yyyy string in the default locale and
 * hands it to the stored callback. It then passes the same Date, the direction flag and the
 * formatter to the owning dialog's applyDateOffset.
 */
package app.report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateMillisFormatter implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 callback;
    public final FilterReportDialog owner;
    public final boolean direction;

    public DateMillisFormatter(kotlin.jvm.functions.Function1 function, FilterReportDialog filterReportDialog, boolean z) {
        this.callback = function;
        this.owner = filterReportDialog;
        this.direction = z;
    }

    @Override
    public final Object invoke(Object obj) {
        Long l = (Long) obj;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        // A null Long throws NullPointerException here, before the callback or the dialog is
        // touched.
        kotlin.jvm.internal.Intrinsics.checkNotNull(l);

        Date date = new Date(l.longValue());
        String formattedDate = sdf.format(date);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
        this.callback.invoke(formattedDate);


		// Runs only after the callback has received the string, and reuses the same Date and
		// formatter instead of building new ones.
		this.owner.applyDateOffset(date, this.direction, sdf);
        return kotlin.Unit.INSTANCE;
    }
}
