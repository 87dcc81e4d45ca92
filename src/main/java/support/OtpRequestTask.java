package support;

import androidx.fragment.app.DialogFragment;

import com.galvilix.commonDMR.activities.DMRCMNAddActivity;

import app.report.SubmitListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * OTP dialog callback of the CMN add-beneficiary screen (kind 10). When the server asks for an OTP,
 * the verification of the account in the form is sent again with the OTP the user typed and the
 * reference the server gave; resend sends the verification again without an OTP, which makes the
 * server send a new one.
 */
public final class OtpRequestTask implements SubmitListener {
    public final int kind;
    public final DMRCMNAddActivity activity;
    public final String reference;

    public OtpRequestTask(int kind, DMRCMNAddActivity activity, String reference) {
        this.kind = kind;
        this.activity = activity;
        this.reference = reference;
    }

    @Override
    public void onCodeSubmit(String code) {
        Intrinsics.checkNotNullParameter(code, "otp");
        verify(code, this.reference);
    }

    @Override
    public void onDialogReady(DialogFragment dialog) {
        dialog.dismiss();
        verify("", "");
    }

    private void verify(String otp, String otpRef) {
        String bankId = this.activity.getBinding().spBank.getSelectedValue();
        String name = this.activity.getBinding().etRecName.getText();
        String accountNo = this.activity.getBinding().etAcNo.getText();
        String ifsc = this.activity.getBinding().etIfsc.getText();
        this.activity.verifyBeneficiary(bankId, name, accountNo, ifsc, otp, otpRef);
    }
}
