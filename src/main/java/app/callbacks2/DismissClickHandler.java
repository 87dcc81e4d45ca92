/*
 * A one-argument callback that dismisses the bottom sheet it was built with and returns Unit,
 * ignoring its argument. The id only picks a switch branch. Every branch performs the same
 * dismissal, so all id values behave alike; the branch comments name the screen each id serves.
 */
package app.callbacks2;

import kotlin.Unit;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function1;

public final class DismissClickHandler implements Function1 {
    /**
     * Any int is accepted; values other than 0 to 3 reach the default branch, which also
     * dismisses.
     */
    public final int id;
    public final BottomSheetDialog dialog;

    public DismissClickHandler(BottomSheetDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        BottomSheetDialog dialog = this.dialog;
        switch (id) {
            case 0:
                {
                    // ParentActivity
                    dialog.dismiss();
                    return unit;
                }
            case 1:
                {
                    // ParentActivity
                    dialog.dismiss();
                    return unit;
                }
            case 2:
                {
                    // ProfileActivity
                    dialog.dismiss();
                    return unit;
                }
            case 3:
                {
                    // SelfBankActivity
                    dialog.dismiss();
                    return unit;
                }
            default:
                {
                    // TopReqListActivity
                    dialog.dismiss();
                    return unit;
                }
        }
    }
}
