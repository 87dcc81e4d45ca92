/*
 * Routes a checked-state change to one of two screens, chosen by the type fixed at construction,
 * and casts the stored owner to that screen's activity.
 */
package app.callbacks2;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.galvilix.activity.KYCActivity;
import com.galvilix.activity.TopupReqActivity;
import com.galvilix.customViews.CommonSpinnerView;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch: 0 expects a KYCActivity owner and 1 a TopupReqActivity owner; any other
     * value does nothing.
     */
    public final int type;
    public final KeyEvent.Callback owner;

    public CheckedChangeHandler(KeyEvent.Callback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                KYCActivity kyc = (KYCActivity) owner;
                int i2 = KYCActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(compoundButton, "v");
                // Checked hides the spinner (GONE) and unchecked shows it again (VISIBLE).
                if (z) {
                    ((CommonSpinnerView) kyc.getBinding().spinner).setVisibility(8);
                } else {
                    ((CommonSpinnerView) kyc.getBinding().spinner).setVisibility(0);
                }
                break;
            case 1:
                TopupReqActivity topupReq = (TopupReqActivity) owner;
                int i = TopupReqActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // The new checked state is ignored here; the form mode follows the spinner's
                // current selected position instead.
                topupReq.setFormMode(((CommonSpinnerView) topupReq.getBinding().spinner).getSelectedPosition());
                break;
        }
    }
}
