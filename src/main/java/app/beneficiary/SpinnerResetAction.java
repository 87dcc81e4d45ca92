/*
 * Clears the selection of the device spinner held by the given bank-select binding. Both index
 * branches reset the same spinner and differ only in which activity constant they read into a
 * local.
 */
package app.beneficiary;

import com.galvilix.commonDMR.activities.DMRCMNSendActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.nppDMR.activities.NPPSendActivity;

import dialogs.BankSelectBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpinnerResetAction implements Function0 {
    public final int index;
    public final BankSelectBinding owner;

    public SpinnerResetAction(BankSelectBinding bankSelectBinding, int i) {
        this.index = i;
        this.owner = bankSelectBinding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int defaultFlag;
        int defaultState;
        switch (this.index) {
            case 0:
                defaultFlag = DMRCMNSendActivity.DEFAULT_FLAG;
                ((CommonSpinnerView) this.owner.deviceSpinner).reset();
                return Unit.INSTANCE;
            // Any non-zero index lands here and resets the same spinner as case 0.
            default:
                defaultState = NPPSendActivity.DEFAULT_STATE;
                ((CommonSpinnerView) this.owner.deviceSpinner).reset();
                return Unit.INSTANCE;
        }
    }
}
