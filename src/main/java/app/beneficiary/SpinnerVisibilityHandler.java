/*
 * Reacts to a spinner selection on the bank selection binding. It stores the selected code on the
 * owning activity and shows the bank spinner only while the first entry is selected. The mode
 * fixed at construction decides which activity type the parent is cast to and which field receives
 * the code. Mode 0 sets customerNo on DMRCMNSendActivity, and any other mode sets cachedKycType on
 * NPPSendActivity.
 */
package app.beneficiary;

import com.galvilix.activity.ParentActivity;
import com.galvilix.commonDMR.activities.DMRCMNSendActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.nppDMR.activities.NPPSendActivity;

import dialogs.BankSelectBinding;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Handles spinner selection listener for showing/hiding the bank spinner.
 */
public final class SpinnerVisibilityHandler implements Function3 {
    public final ParentActivity activity;
    public final BankSelectBinding binding;
    public final int mode; // 0=DMR, 1=NPP

    public SpinnerVisibilityHandler(ParentActivity activity, BankSelectBinding binding, int mode) {
        this.activity = activity;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        BankSelectBinding spinnerBinding = binding;
        ParentActivity parent = activity;
        String selectedCode = (String) obj2;
        int position = ((Integer) obj3).intValue();
        
        if (mode == 0) {
            // DMR mode
            DMRCMNSendActivity dmrActivity = (DMRCMNSendActivity) parent;
            dmrActivity.customerNo = selectedCode;
            
            // Position 0 shows bankSpinner, and any other position hides it with GONE, which also
            // frees its layout space.
            if (position == 0) {
                ((CommonSpinnerView) spinnerBinding.bankSpinner).setVisibility(android.view.View.VISIBLE);
            } else {
                ((CommonSpinnerView) spinnerBinding.bankSpinner).setVisibility(android.view.View.GONE);
            }
        } else {
            // NPP mode
            NPPSendActivity nppActivity = (NPPSendActivity) parent;
            nppActivity.cachedKycType = selectedCode;
            
            if (position == 0) {
                ((CommonSpinnerView) spinnerBinding.bankSpinner).setVisibility(android.view.View.VISIBLE);
            } else {
                ((CommonSpinnerView) spinnerBinding.bankSpinner).setVisibility(android.view.View.GONE);
            }
        }
        return unit;
    }
}
