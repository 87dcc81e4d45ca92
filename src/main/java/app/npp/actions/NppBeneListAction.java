/*
 * Zero-argument callback that runs one NPPBeneListActivity step chosen by kind. Kind 0 sends a
 * verify-beneficiary request built from the mobile field and the stored remitterInfo. Kinds 1 and
 * 3 clear remitterInfo and ask the customer to log in again, and kind 2 also clears the saved
 * transfer values, closes any pending dialog and refreshes the balance first. Any other kind opens
 * the OTP dialog sized by the activity's otpLength.
 */
package app.npp.actions;

import android.text.TextUtils;

import com.galvilix.nppDMR.activities.NPPBeneListActivity;

import app.callbacks3.ResponseHandler;

import app.common.CommonUtils;

import kotlin.jvm.functions.Function0;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;

import app.menu.ActionType;

import app.menu.BiometricConfig;

import remittance.model.BeneficiaryModel;

import kotlin.jvm.internal.Intrinsics;

import app.soap.ServiceType;

import app.sms.RequestSender;

import text.StringBuilderUtil;

import format.DigitCounter;

public final class NppBeneListAction implements Function0 {
    public final NPPBeneListActivity activity;
    /**
     * Selects the branch in invoke; NppBeneListResponseHandler creates kinds 1 to 4 after server
     * replies, and any value above 3 lands in the OTP branch.
     */
    public final int kind;

    public NppBeneListAction(NPPBeneListActivity nPPBeneListActivity, int i2) {
        this.kind = i2;
        this.activity = nPPBeneListActivity;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        NPPBeneListActivity nPPBeneListActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i2) {
            case 0:
                int i3 = NPPBeneListActivity.DEFAULT_CODE;
                // The step is recorded as VERIFY before the request is sent, so the activity's
                // currentStep already names this call when the reply is handled.
                nPPBeneListActivity.currentStep = ActionType.VERIFY;
                String obj = nPPBeneListActivity.getBinding().mobileInput.getText().toString();
                String str = nPPBeneListActivity.bankId;
                BeneficiaryModel nppBeneficiary = nPPBeneListActivity.remitterInfo;
                // Each read of remitterInfo is checked on its own; a null beneficiary throws
                // NullPointerException before anything is sent.
                Intrinsics.checkNotNull(nppBeneficiary);
                String str2 = nppBeneficiary.bankId;
                BeneficiaryModel nppBeneficiary2 = nPPBeneListActivity.remitterInfo;
                Intrinsics.checkNotNull(nppBeneficiary2);
                String str3 = nppBeneficiary2.rId;
                BeneficiaryModel nppBeneficiary3 = nPPBeneListActivity.remitterInfo;
                Intrinsics.checkNotNull(nppBeneficiary3);
                // Only the beneficiary name is HTML-encoded, so characters such as & or < in it
                // cannot break the tagged request; the bank ID, account, IFSC and ID go in
                // unchanged.
                String str4 = TextUtils.htmlEncode(nppBeneficiary3.rName);
                BeneficiaryModel nppBeneficiary4 = nPPBeneListActivity.remitterInfo;
                Intrinsics.checkNotNull(nppBeneficiary4);
                String str5 = nppBeneficiary4.rAcNo;
                BeneficiaryModel nppBeneficiary5 = nPPBeneListActivity.remitterInfo;
                Intrinsics.checkNotNull(nppBeneficiary5);
                String str6 = nppBeneficiary5.rIfsc;
                Intrinsics.checkNotNullParameter(obj, "mobNo");
                Intrinsics.checkNotNullParameter(str, "bankGateway");
                String str7 = BiometricConfig.statusText;
                String str8 = BiometricConfig.errorText;
                String str9 = BiometricConfig.infoText;
                StringBuilder g2 = StringBuilderUtil.startBuilder("<REQTYPE>NVB</REQTYPE><BNKPP>", str, "</BNKPP><BKID>", str2, "</BKID><CM>");
                CommonUtils.appendAll(g2, obj, "</CM><BN>", str4, "</BN><ACNO>");
                // Besides the IFSC this piece adds fixed segments: TMOD APP, empty PID, OTPREF and
                // OTP tags, and KYCTYPE 2.
                CommonUtils.appendAll(g2, str5, "</ACNO><IFSC>", str6, "</IFSC><TMOD>APP</TMOD><PID></PID><OTPREF></OTPREF><OTP></OTP><KYCTYPE>2</KYCTYPE><BENEID>");
                CommonUtils.appendAll(g2, str3, "</BENEID><LT>", str7, "</LT><LG>");
                // Sent under the service name NPP_VerifyBeneficiary on ServiceType.DMR; the final
                // two arguments go to RequestSender as given.
                RequestSender.send(nPPBeneListActivity.getViewModel(), nPPBeneListActivity, DigitCounter.appendAndBuild(g2, str8, "</LG><GAC>", str9, "</GAC>"), "NPP_VerifyBeneficiary", ServiceType.DMR, false, 48);
                return unit;
            case 1:
                nPPBeneListActivity.remitterInfo = null;
                nPPBeneListActivity.requestCustomerLogin();
                return unit;
            case 2:
                // Clears the OTP reference, mode code and amount saved during the last transfer,
                // so a later transfer does not reuse them.
                nPPBeneListActivity.lastMode = "";
                nPPBeneListActivity.lastCustomerId = "";
                nPPBeneListActivity.lastAmount = "";
                AppCompatDialog alertDialogRef = nPPBeneListActivity.pendingRequest;
                // pendingRequest may be null when no dialog is open; only an open one is
                // dismissed.
                if (alertDialogRef != null) {
                    alertDialogRef.dismiss();
                }
                nPPBeneListActivity.remitterInfo = null;
                // The balance is fetched before the login prompt; the false argument is passed to
                // fetchBalance unchanged.
                nPPBeneListActivity.fetchBalance(false);
                nPPBeneListActivity.requestCustomerLogin();
                return unit;
            case 3:
                nPPBeneListActivity.remitterInfo = null;
                nPPBeneListActivity.requestCustomerLogin();
                return unit;
            default:
                // Confirming the transfer summary built in NppBeneListResponseHandler leads here,
                // opening an OTP dialog whose entry goes to ResponseHandler.
                nPPBeneListActivity.showOtpDialog(nPPBeneListActivity.otpLength, new ResponseHandler(19, nPPBeneListActivity));
                return unit;
        }
    }
}
