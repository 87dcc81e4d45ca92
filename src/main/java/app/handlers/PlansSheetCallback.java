package app.handlers;

import app.report.PlansBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback the plan pages of the plans sheet get (kind 6): a picked plan goes to the sheet's
 * listener, which fills the amount, and the sheet closes.
 */
public final class PlansSheetCallback implements Function1 {
    public final int kind;
    public final Object owner;

    public PlansSheetCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object plan) {
        PlansBottomSheet sheet = (PlansBottomSheet) this.owner;
        sheet.listener.invoke(plan);
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
