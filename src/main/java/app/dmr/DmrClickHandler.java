package app.dmr;

import android.view.View;

import app.adapter.ReportAdapter3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Refund button of a money-transfer report row: hands the row's report and position to the
 * adapter's listener (kind 0 for a DMR row, 1 for an NPP row; both listeners take the same pair).
 */
public final class DmrClickHandler implements Function1 {
    public final ReportAdapter3 adapter;
    public final Object report;
    public final int rowIndex;
    public final int kind;

    public DmrClickHandler(ReportAdapter3 adapter, Object report, int rowIndex, int kind) {
        this.adapter = adapter;
        this.report = report;
        this.rowIndex = rowIndex;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        ((Function2) this.adapter.listener).invoke(this.report, Integer.valueOf(this.rowIndex));
        return Unit.INSTANCE;
    }
}
