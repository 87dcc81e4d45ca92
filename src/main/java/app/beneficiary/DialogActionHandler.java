/*
 * Adapts a dialog action to the send activity as a no-argument Kotlin callback, with the mode
 * fixed at construction choosing what the action does. Modes 0, 2, 8 and any unlisted mode start
 * customer login. Modes 3 and 5 show the OTP dialog and mode 4 shows the KYC dialog. Modes 6 and 7
 * dismiss the KYC or cancel dialog when it exists, and mode 1 chooses between OTP and login by
 * gateway code. Every branch returns Unit.INSTANCE because Function0 must yield a value.
 */
package app.beneficiary;

import android.app.Dialog;

import com.galvilix.commonDMR.activities.DMRCMNSendActivity;
import com.galvilix.customViews.CommonSpinnerView;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles dialog action callbacks.
 */
public final class DialogActionHandler implements Function0 {
    public final DMRCMNSendActivity activity;
    /**
     * Values 0 to 8 have their own branches; any other value behaves like login.
     */
    public final int mode;

    public DialogActionHandler(DMRCMNSendActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        DMRCMNSendActivity sendActivity = activity;
        
        switch (mode) {
            case 0:
                sendActivity.requestCustomerLogin();
                return unit;
                
            case 1:
                // The selected spinner position indexes itemList directly, so the two must stay
                // aligned. With no gateways loaded (only SPTP "2" loads them) the gateway is "1",
                // as the login reply's handler takes it.
                String serviceList = sendActivity.itemList.isEmpty() ? "1" : sendActivity.itemList.get(((CommonSpinnerView) sendActivity.getBinding().spinnerView).getSelectedPosition()).code;
                // Gateway codes "1" and "3" lead to OTP, and an open KYC dialog is closed first so
                // the two dialogs do not stack. Any other code goes straight to customer login.
                if (Intrinsics.areEqual(serviceList, "1") || Intrinsics.areEqual(serviceList, "3")) {
                    if (sendActivity.kycDialog != null) {
                        Dialog dialog = sendActivity.kycDialog;
                        if (dialog.isShowing()) {
                            Dialog ref = sendActivity.kycDialog;
                            if (ref != null) ref.dismiss();
                        }
                    }
                    sendActivity.showOtpDialog();
                } else {
                    sendActivity.requestCustomerLogin();
                }
                return unit;
                
            case 2:
                sendActivity.requestCustomerLogin();
                return unit;
                
            case 3:
                sendActivity.showOtpDialog();
                return unit;
                
            case 4:
                sendActivity.showKycDialog();
                return unit;
                
            case 5:
                sendActivity.showOtpDialog();
                return unit;
                
            case 6:
                // The null checks make dismissing a dialog that was never created a no-op.
                if (sendActivity.kycDialog != null) {
                    sendActivity.kycDialog.dismiss();
                }
                return unit;
                
            case 7:
                if (sendActivity.cancelDialog != null) {
                    sendActivity.cancelDialog.dismiss();
                }
                return unit;
                
            case 8:
                sendActivity.requestCustomerLogin();
                return unit;
                
            default:
                sendActivity.requestCustomerLogin();
                return unit;
        }
    }
}
