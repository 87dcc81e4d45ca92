/*
 * Click handler for a dialog button on the NPAeps screen. It dismisses the dialog, then moves the
 * screen's sp_trntype spinner to a position chosen by mode. Mode 0 selects withdrawTypeCode, mode
 * 1 selects position 0, and any other mode selects balanceTypeCode.
 */
package app.callbacks3;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import com.nornenix.NPAeps;
import com.galvilix.R;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerResetListener implements View.OnClickListener {
    /**
     * Picks which spinner position is restored after the dialog closes.
     */
    public final int mode;
    public final Dialog dialog;
    public final NPAeps aeps;

    public SpinnerResetListener(Dialog dialog, NPAeps aeps, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.aeps = aeps;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        NPAeps aeps = this.aeps;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = NPAeps.defaultZeroCode;
                dialog.dismiss();
                // Throws if the cached view lookup finds no sp_trntype, and by then the dialog has
                // already been dismissed.
                Spinner spinner = (Spinner) aeps.findCachedView(R.id.sp_trntype);
                Intrinsics.checkNotNull(spinner);
                spinner.setSelection(aeps.withdrawTypeCode);
                return;
            case 1:
                int i3 = NPAeps.defaultZeroCode;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(aeps, "this$0");
                dialog.dismiss();
                Spinner spinner2 = (Spinner) aeps.findCachedView(R.id.sp_trntype);
                Intrinsics.checkNotNull(spinner2);
                // Selecting a different position fires the spinner's item-selected listener, if
                // one is set.
                spinner2.setSelection(0);
                return;
            default:
                int i4 = NPAeps.defaultZeroCode;
                dialog.dismiss();
                Spinner spinner3 = (Spinner) aeps.findCachedView(R.id.sp_trntype);
                Intrinsics.checkNotNull(spinner3);
                spinner3.setSelection(aeps.balanceTypeCode);
                return;
        }
    }
}
