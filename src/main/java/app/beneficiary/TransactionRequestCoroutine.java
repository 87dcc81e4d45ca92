/*
 * Builds and sends a money transfer request from one of two beneficiary list screens, chosen by
 * caseIndex. Index 0 sends a DMRTR request for the DMRCMN screen, and any other index sends an NTR
 * request for the NPP screen. The constructor carries the split amount, mode and OTP. The other
 * values, such as mobile number, bank id, remitter number and batch fields, are read from the
 * activity when invokeSuspend runs. invoke builds a fresh copy through create and runs it with
 * Unit.
 */
package app.beneficiary;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.galvilix.activity.ParentActivity;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import com.galvilix.nppDMR.activities.NPPBeneListActivity;
import app.common.CommonUtils;
import kotlin.coroutines.Continuation;
import format.DigitCounter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import launcher.ActivityLauncher;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import remittance.model.BeneficiaryModel;
import app.sms.RequestSender;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.soap.ServiceType;
import text.StringBuilderUtil;
import kotlin.ResultKt;

public final class TransactionRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParentActivity activity;
    public final String mode;
    public final String otp;
    public final String splitAmount;
    public final int caseIndex;


    public TransactionRequestCoroutine(ParentActivity parentActivity, String splitAmount, String mode, String otp, Continuation point, int index) {
        // Arity 2 matches the scope and continuation that Function2 passes to invoke.
        super(2, point);
        this.caseIndex = index;
        this.activity = parentActivity;
        this.splitAmount = splitAmount;
        this.mode = mode;
        this.otp = otp;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (caseIndex) {
            case 0:
                return ((TransactionRequestCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TransactionRequestCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation point) {
        switch (caseIndex) {
            case 0:
                // Index 0 requires a DMRCMNBeneListActivity and other indices an
                // NPPBeneListActivity, so the wrong screen type fails with ClassCastException in
                // create.
                return new TransactionRequestCoroutine((DMRCMNBeneListActivity) activity, splitAmount, mode, otp, point, 0);
            default:
                return new TransactionRequestCoroutine((NPPBeneListActivity) activity, splitAmount, mode, otp, point, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0: {
                ResultKt.throwOnFailure(result);
                DMRCMNBeneListActivity beneListActivity = (DMRCMNBeneListActivity) activity;
                // transactionMode fills BAMT, referenceId fills BATCHNO and extraInfo fills
                // OTPREF, while the constructor's splitAmount fills AMT.
                String operation = beneListActivity.transactionMode;
                String number = beneListActivity.referenceId;
                String otpRef = beneListActivity.extraInfo;
                // Each check throws with its quoted label when its value is null, and these checks
                // run before requestType changes or anything is sent.
                Intrinsics.checkNotNullParameter((Object)operation, (String)"amount");
                String split = splitAmount;
                Intrinsics.checkNotNullParameter((Object)split, (String)"splitAmount");
                Intrinsics.checkNotNullParameter((Object)number, (String)"batchNo");
                String modeValue = mode;
                Intrinsics.checkNotNullParameter((Object)modeValue, (String)"mode");
                String otpValue = otp;
                Intrinsics.checkNotNullParameter((Object)otpValue, (String)"otp");
                Intrinsics.checkNotNullParameter((Object)otpRef, (String)"otpRef");
                // The screen is marked SUBMIT before sending, unlike the VERIFY mark used for
                // beneficiary checks.
                beneListActivity.requestType = ActionType.SUBMIT;
                String mob = beneListActivity.getBinding().etMobile.getText().toString();
                BeneficiaryModel selectedBene = beneListActivity.selectedBene;
                // A transfer needs a selected beneficiary, or this throws; only its rNo goes into
                // the request.
                Intrinsics.checkNotNull((Object)selectedBene);
                String rNo = selectedBene.rNo;
                String sptp = beneListActivity.sptpCode;
                String bankID = beneListActivity.bankId;
                Intrinsics.checkNotNullParameter((Object)mob, (String)"mobNo");
                Intrinsics.checkNotNullParameter((Object)sptp, (String)"sptp");
                Intrinsics.checkNotNullParameter((Object)bankID, (String)"bankID");
                String lt = BiometricConfig.statusText;
                String lg = BiometricConfig.errorText;
                String gac = BiometricConfig.infoText;
                // DMRTR tags run in this order: SPTP, BNKPP, CM, RNO, AMT, BAMT, BATCHNO and TTYP,
                // then the fixed GI, TMOD APP, OTP and OTPREF, the fixed PID and KYCTYPE 2, and
                // finally LT, LG and GAC.
                StringBuilder builder = StringBuilderUtil.newBuilder("<REQTYPE>DMRTR</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankID, "</BNKPP><CM>");
                CommonUtils.appendAll(builder, mob, "</CM><RNO>", rNo, "</RNO><AMT>");
                CommonUtils.appendAll(builder, split, "</AMT><BAMT>", operation, "</BAMT><BATCHNO>");
                CommonUtils.appendAll(builder, number, "</BATCHNO><TTYP>", modeValue, "</TTYP><GI></GI><TMOD>APP</TMOD><OTP>");
                CommonUtils.appendAll(builder, otpValue, "</OTP><OTPREF>", otpRef, "</OTPREF><PID></PID><KYCTYPE>2</KYCTYPE><LT>");
                CommonUtils.appendAll(builder, lt, "</LT><LG>", lg, "</LG><GAC>");
                String xml = ActivityLauncher.appendAndBuild(builder, gac, "</GAC>");
                // The request is sent through the transaction view model under the name
                // DMRCMN_TransactionRequest with ServiceType.APP, and the coroutine completes with
                // Unit without using anything from send.
                RequestSender.send(beneListActivity.getTransactionViewModel(), beneListActivity, xml, "DMRCMN_TransactionRequest", ServiceType.APP, false, 48);
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                NPPBeneListActivity nppBeneListActivity = (NPPBeneListActivity) this.activity;
                // lastAmount fills BAMT, the activity's own splitAmount field fills BATCHNO and
                // lastMode fills OTPREF, while this coroutine's splitAmount fills AMT, so the two
                // splitAmount values are distinct.
                String transactionAmount = nppBeneListActivity.lastAmount;
                String bAMT = nppBeneListActivity.splitAmount;
                String otpRef = nppBeneListActivity.lastMode;
                Intrinsics.checkNotNullParameter((Object)transactionAmount, (String)"amount");
                String split = splitAmount;
                Intrinsics.checkNotNullParameter((Object)split, (String)"splitAmount");
                Intrinsics.checkNotNullParameter((Object)bAMT, (String)"batchNo");
                String modeValue = mode;
                Intrinsics.checkNotNullParameter((Object)modeValue, (String)"mode");
                String otpValue = otp;
                Intrinsics.checkNotNullParameter((Object)otpValue, (String)"otp");
                Intrinsics.checkNotNullParameter((Object)otpRef, (String)"otpRef");
                // The NPP screen records the step in currentStep rather than requestType.
                nppBeneListActivity.currentStep = ActionType.SUBMIT;
                String mob = nppBeneListActivity.getBinding().etMobile.getText().toString();
                BeneficiaryModel remitterInfo = nppBeneListActivity.remitterInfo;
                // rNo comes from remitterInfo here rather than from a selected beneficiary, and a
                // null remitterInfo throws.
                Intrinsics.checkNotNull((Object)remitterInfo);
                String rNo = remitterInfo.rNo;
                String bankID = nppBeneListActivity.bankId;
                Intrinsics.checkNotNullParameter((Object)mob, (String)"mobNo");
                Intrinsics.checkNotNullParameter((Object)bankID, (String)"bankID");
                String lt = BiometricConfig.statusText;
                String lg = BiometricConfig.errorText;
                String gac = BiometricConfig.infoText;
                // NTR has no SPTP tag and uses MODE where DMRTR uses TTYP; the fixed GI, TMOD, PID
                // and KYCTYPE 2 fields match. DigitCounter.appendAndBuild closes the LG and GAC
                // tags.
                StringBuilder builder = StringBuilderUtil.newBuilder("<REQTYPE>NTR</REQTYPE><BNKPP>", bankID, "</BNKPP><CM>", mob, "</CM><RNO>");
                CommonUtils.appendAll(builder, rNo, "</RNO><AMT>", split, "</AMT><BAMT>");
                CommonUtils.appendAll(builder, transactionAmount, "</BAMT><BATCHNO>", bAMT, "</BATCHNO><MODE>");
                CommonUtils.appendAll(builder, modeValue, "</MODE><GI></GI><TMOD>APP</TMOD><OTP>", otpValue, "</OTP><OTPREF>");
                CommonUtils.appendAll(builder, otpRef, "</OTPREF><PID></PID><KYCTYPE>2</KYCTYPE><LT>", lt, "</LT><LG>");
                String xml = DigitCounter.appendAndBuild(builder, lg, "</LG><GAC>", gac, "</GAC>");
                // The request goes through the NPP screen's getViewModel under the name
                // NPP_TransactionRequest with ServiceType.DMR, rather than the APP type used in
                // branch 0.
                RequestSender.send(nppBeneListActivity.getViewModel(), nppBeneListActivity, xml, "NPP_TransactionRequest", ServiceType.DMR, false, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
