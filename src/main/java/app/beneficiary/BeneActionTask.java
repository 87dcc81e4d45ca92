/*
 * Bundles five no-argument callbacks for the beneficiary list screen, chosen by caseIndex. Three
 * of them clear the selected beneficiary and refresh the list, and one of those also clears the
 * transaction inputs, dismisses the loading dialog and refetches the balance. Index 3 starts
 * either the OTP dialog or a direct submission, and any other index builds and sends a DMRVB
 * verification request for the selected beneficiary. Every branch reads and writes fields of the
 * shared activity, so the result depends on what the screen set beforehand.
 */
package app.beneficiary;

import android.text.TextUtils;
import app.dispatch.CallbackDispatcher;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import app.common.CommonUtils;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import launcher.ActivityLauncher;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import remittance.model.BeneficiaryModel;
import app.sms.RequestSender;
import kotlin.Unit;
import app.soap.ServiceType;
import text.StringBuilderUtil;

public final class BeneActionTask implements Function0 {

    public final int caseIndex;
    public final DMRCMNBeneListActivity activity;


    public BeneActionTask(DMRCMNBeneListActivity beneListActivity, int index) {
        this.caseIndex = index;
        this.activity = beneListActivity;
    }

    @Override
    public final Object invoke() {
        int index = caseIndex;
        DMRCMNBeneListActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                // Clearing the selection before refreshList means the redrawn list shows no
                // beneficiary as chosen.
                activity.selectedBene = null;
                activity.refreshList();
                return unit;
            case 1: {
                // Empties the transaction inputs held on the activity, so a later submission
                // cannot reuse values from this one.
                activity.extraInfo = "";
                activity.remarks = "";
                activity.transactionMode = "";
                AppCompatDialog dialog = activity.loadingDialog;
                // The loading dialog may not exist at this point, so it is dismissed only when
                // present.
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.selectedBene = null;
                activity.fetchBalance(false);
                activity.refreshList();
                return unit;
            }
            case 2:
                activity.selectedBene = null;
                activity.refreshList();
                return unit;
            case 3: {
                // SPTP "2" goes through the verification flow, everything else requests an OTP directly
                if (Intrinsics.areEqual(activity.sptpCode, "2")) {
                    activity.showOtpDialog(activity.otpLength, new CallbackDispatcher(12, activity));
                } else {
                    // Reuses the mode, remarks and extra info stored on the activity, with "" and
                    // "0" passed as fixed values for the other two arguments.
                    activity.submitTransaction(activity.transactionMode, activity.remarks, "", activity.extraInfo, "0");
                }
                return unit;
            }
            default: {
                // Marks the screen's request as VERIFY before sending, while a transfer marks it
                // as SUBMIT.
                activity.requestType = ActionType.VERIFY;
                String mobNo = activity.getBinding().etMobile.getText().toString();
                String sptp = activity.sptpCode;
                String bankGateway = activity.bankId;
                BeneficiaryModel bene = activity.selectedBene;
                // selectedBene is checked before each field read, so with no beneficiary selected
                // this branch throws NullPointerException before any request is built.
                Intrinsics.checkNotNull(bene);
                String bankCode = bene.bankCode;
                BeneficiaryModel bene1 = activity.selectedBene;
                Intrinsics.checkNotNull(bene1);
                String beneId = bene1.beneId;
                BeneficiaryModel bene2 = activity.selectedBene;
                Intrinsics.checkNotNull(bene2);
                String beneName = bene2.beneName;
                BeneficiaryModel bene3 = activity.selectedBene;
                Intrinsics.checkNotNull(bene3);
                String accountNo = bene3.accountNo;
                BeneficiaryModel bene4 = activity.selectedBene;
                Intrinsics.checkNotNull(bene4);
                String ifsc = bene4.ifsc;
                // A null sptpCode or bankId throws here, naming sptp or bankGateway, before
                // anything is sent.
                Intrinsics.checkNotNullParameter(mobNo, "mobNo");
                Intrinsics.checkNotNullParameter(sptp, "sptp");
                Intrinsics.checkNotNullParameter(bankGateway, "bankGateway");
                // LT, LG and GAC come from static fields on BiometricConfig and are read at the
                // moment the request is built.
                String lt = BiometricConfig.statusText;
                String lg = BiometricConfig.errorText;
                String gac = BiometricConfig.infoText;
                // Tag order is fixed by the request format: SPTP, BNKPP, BKID, CM, BN, ACNO, IFSC,
                // then constant fields, BENEID, LT, LG, GAC. The name is escaped, so a '&' or '<'
                // in it stays text.
                beneName = TextUtils.htmlEncode(beneName);
                StringBuilder builder = StringBuilderUtil.newBuilder("<REQTYPE>DMRVB</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankGateway,
                        "</BNKPP><BKID>");
                CommonUtils.appendAll(builder, bankCode, "</BKID><CM>", mobNo, "</CM><BN>");
                CommonUtils.appendAll(builder, beneName, "</BN><ACNO>", accountNo, "</ACNO><IFSC>");
                CommonUtils.appendAll(builder, ifsc,
                        "</IFSC><TMOD>APP</TMOD><PID></PID><OTPREF></OTPREF><OTP></OTP><KYCTYPE>0</KYCTYPE><BENEID>",
                        beneId, "</BENEID><LT>");
                CommonUtils.appendAll(builder, lt, "</LT><LG>", lg, "</LG><GAC>");
                String xml = ActivityLauncher.appendAndBuild(builder, gac, "</GAC>");
                // The XML goes through the activity's transaction view model under the name
                // DMRCMN_VerifyBeneficiary with ServiceType.APP, and the callback returns Unit
                // without using anything from send.
                RequestSender.send(activity.getTransactionViewModel(), activity, xml, "DMRCMN_VerifyBeneficiary", ServiceType.APP, false, 48);
                return unit;
            }
        }
    }
}
