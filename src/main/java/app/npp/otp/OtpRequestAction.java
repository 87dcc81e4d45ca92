package app.npp.otp;

import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.galvilix.nppDMR.activities.NPPAddActivity;

import app.common.CommonUtils;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import app.report.SubmitListener;
import app.sms.RequestSender;
import app.soap.ServiceType;
import format.DigitCounter;
import kotlin.jvm.internal.Intrinsics;
import text.StringBuilderUtil;

/**
 * OTP dialog callback of the NPP add-beneficiary screen (kind 28). When the server asks for an OTP,
 * the verification of the account in the form is sent again with the OTP the user typed and the
 * reference the server gave; resend sends the verification again without an OTP, which makes the
 * server send a new one.
 */
public final class OtpRequestAction implements SubmitListener {
    public final int kind;
    public final NPPAddActivity activity;
    public final String reference;

    public OtpRequestAction(int kind, NPPAddActivity activity, String reference) {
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
        NPPAddActivity screen = this.activity;
        String bankId = screen.getBinding().bankSelector.getSelectedValue();
        String name = TextUtils.htmlEncode(screen.getBinding().recipientNameInput.getText());
        String accountNo = screen.getBinding().accountNumberInput.getText();
        String ifsc = screen.getBinding().ifscInput.getText();
        screen.currentStep = ActionType.VERIFY;
        StringBuilder builder = StringBuilderUtil.startBuilder("<REQTYPE>NVB</REQTYPE><BNKPP>", screen.bankId, "</BNKPP><BKID>", bankId, "</BKID><CM>");
        CommonUtils.appendAll(builder, screen.mobileNumber, "</CM><BN>", name, "</BN><ACNO>");
        CommonUtils.appendAll(builder, accountNo, "</ACNO><IFSC>", ifsc, "</IFSC><TMOD>APP</TMOD><PID></PID><OTPREF>");
        CommonUtils.appendAll(builder, otpRef, "</OTPREF><OTP>", otp, "</OTP><KYCTYPE>2</KYCTYPE><LT>");
        String request = DigitCounter.appendAndBuild(builder, BiometricConfig.statusText, "</LT><LG>", BiometricConfig.errorText, "</LG><GAC>") + BiometricConfig.infoText + "</GAC>";
        RequestSender.send(screen.getViewModel(), screen, request, "NPP_VerifyBeneficiary", ServiceType.DMR, false, 48);
    }
}
