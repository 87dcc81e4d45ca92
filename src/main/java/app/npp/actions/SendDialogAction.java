/*
 * Runs one dialog step on the send screen per kind. Kinds 0, 2, 8 and any unlisted value request
 * customer login; kinds 3 and 5 show the verification dialog, and kind 4 shows the selection
 * dialog. Kinds 6 and 7 dismiss the selection or customer dialog if it exists. Kind 1 uses the
 * selected bank gateway to decide whether verification comes first, and every kind returns
 * Unit.INSTANCE.
 */
package app.npp.actions;

import android.app.Dialog;

import app.model2.BankGateway;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.nppDMR.activities.NPPSendActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SendDialogAction implements Function0 {
    public final int kind;
    public final NPPSendActivity activity;

    public SendDialogAction(NPPSendActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NPPSendActivity act = this.activity;
        switch (kind) {
            case 0:
                int i = NPPSendActivity.DEFAULT_STATE;
                act.requestCustomerLogin();
                break;
                case 1: {
                    // The spinner position indexes itemList directly, so it must be a valid index
                    // or get throws. The element must also be a BankGateway.
                    int selectedPosition = ((CommonSpinnerView) act.getBinding().spinner).getSelectedPosition();
                    String bankId = ((BankGateway) act.itemList.get(selectedPosition)).code;
                    // Intrinsics.areEqual is null-safe, so a null code just takes the login path.
                    // Codes "1" and "3" close the selection dialog if it is showing and open
                    // verification instead.
                    if (Intrinsics.areEqual(bankId, "1") || Intrinsics.areEqual(bankId, "3")) {
                        Dialog dialog = act.selectDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialogRef = act.selectDialog;
                            if (dialogRef != null) dialogRef.dismiss();
                        }
                        act.showVerificationDialog();
                    } else {
                        act.requestCustomerLogin();
                    }
                }
                break;
            case 2:
                int j1 = NPPSendActivity.DEFAULT_STATE;
                act.requestCustomerLogin();
                break;
            case 3:
                int j2 = NPPSendActivity.DEFAULT_STATE;
                act.showVerificationDialog();
                break;
            case 4:
                int j3 = NPPSendActivity.DEFAULT_STATE;
                act.showSelectionDialog();
                break;
            case 5:
                int j4 = NPPSendActivity.DEFAULT_STATE;
                act.showVerificationDialog();
                break;
            case 6:
                Dialog selectDialog = act.selectDialog;
                // The null check covers a dialog that was never created. dismiss is called even
                // when the dialog is not showing.
                if (selectDialog != null) {
                    selectDialog.dismiss();
                }
                break;
            case 7:
                Dialog verifyDialog = act.customerDialog;
                if (verifyDialog != null) {
                    verifyDialog.dismiss();
                }
                break;
            case 8:
                int j5 = NPPSendActivity.DEFAULT_STATE;
                act.requestCustomerLogin();
                break;
            default:
                int j6 = NPPSendActivity.DEFAULT_STATE;
                act.requestCustomerLogin();
                break;
        }
        return unit;
    }
}
