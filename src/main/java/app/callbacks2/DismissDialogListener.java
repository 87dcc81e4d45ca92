/*
 * Dialog click listener written as a Kotlin Function1: for any type, including values outside 0 to
 * 6, invoke dismisses the held dialog and returns Unit, and it ignores the clicked view argument.
 */
package app.callbacks2;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissDialogListener implements Function1 {
    public final int type;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object view) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        Dialog dialog = this.dialog;
        // All eight branches do the same thing, so the type only tells instances apart, and
        // changing one case leaves the others as they are.
        switch (type) {
            case 0:
                dialog.dismiss();
                return unit;
            case 1:
                dialog.dismiss();
                return unit;
            case 2:
                dialog.dismiss();
                return unit;
            case 3:
                dialog.dismiss();
                return unit;
            case 4:
                dialog.dismiss();
                return unit;
            case 5:
                dialog.dismiss();
                return unit;
            case 6:
                dialog.dismiss();
                return unit;
            default:
                dialog.dismiss();
                return unit;
        }
    }
}
