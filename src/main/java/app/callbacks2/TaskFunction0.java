/*
 * Packages many small screen actions as one no-argument Kotlin function. The constructor captures
 * a case number and up to two values, and invoke() casts those values to the types that case
 * expects and runs that case. Most branches do one of three things: reset a payment form and save
 * account info, open a dialog or the search bar, or start authentication with a follow-up
 * callback. Others build a tag-wrapped request string and hand it to RequestSender. Every branch
 * except case 14 returns kotlin.Unit.INSTANCE, and case 14 returns a regex match or null. A wrong
 * pairing of case number and captured values fails with a ClassCastException inside invoke(), not
 * at construction.
 */
package app.callbacks2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.common.CommonUtils;
import app.data.ActivityTaskRunner;
import remittance.model.BeneficiaryModel;
import format.DigitCounter;
import jobs.LogoServiceCallback;
import launcher.ActivityLauncher;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import app.menu.MemberSession;
import app.menu.ScreenType;
import app.model2.OperatorModel;
import app.model2.VoucherModel;
import remittance.model.TransactionReport;
import app.soap.ServiceType;
import app.sms.RequestSender;
import text.StringBuilderUtil;
import tasks.ItemHolder;
import tasks.PolyRing;
import tasks.TaskCallback;

import com.galvilix.activity.DTHActivity;
import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.PostpaidActivity;
import com.galvilix.activity.Prepaid;
import com.galvilix.activity.TopTransMemDebActivity;
import com.galvilix.activity.TopupReqActivity;
import com.galvilix.activity.VoucherSumActivity;
import com.galvilix.commonDMR.activities.DMRCMNAddActivity;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import com.galvilix.commonUPI.activities.DMRUPIActivity;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.nppDMR.activities.NPPBeneListActivity;
import com.galvilix.nppDMR.activities.NPPReportActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;

import org.json.JSONObject;

import kotlin.text.Regex;

// Runs one of several argument-less callbacks, chosen by caseIndex.
public final class TaskFunction0 implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the branch in invoke(). Values 0 to 15 each have their own case, and any other value
     * falls to the default branch, which expects an NPPReportActivity and a TransactionReport.
     */
    public final int caseIndex;
    /**
     * First captured value, usually the activity the branch acts on. For case 13 it is a Function1
     * listener and for case 14 a Regex. Its real type is checked only by the cast in invoke().
     */
    public final Object primary;
    /**
     * Second captured value, such as a JSONObject, a list, a string or a model; which one depends
     * on caseIndex.
     */
    public final Object secondary;

    /**
     * General constructor. Nothing is validated here, so a mismatched caseIndex and value pair
     * fails only when invoke() casts.
     */
    public TaskFunction0(int caseIndex, Object primary, Object secondary) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                DTHActivity activity = (DTHActivity) this.primary;
                JSONObject accountInfo = (JSONObject) this.secondary;
                // Resets the DTH form before storing the account info. The operator choice is
                // dropped, three inputs are cleared, the info card is hidden and the label goes
                // back to its prompt.
                activity.selectedOperator = null;
                ((SmartInputField) activity.getBinding().customerIdInput).clear();
                ((SmartInputField) activity.getBinding().amountInput).clear();
                activity.getBinding().mobileInput.clear();
                ((CardView) activity.getBinding().accountInfoCard).setVisibility(8);
                activity.getBinding().operatorText.setText("Select Operator");
                // Stored after the UI reset; the JSONObject is passed through as received.
                ParentActivity.saveAccountInfo(accountInfo);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                ArrayList operators = (ArrayList) this.secondary;
                DTHActivity activity = (DTHActivity) this.primary;
                // With an empty list the user must pick from the operator dialog. Otherwise the
                // first entry is chosen automatically: a list [A, B] selects A and ignores B.
                if (operators.isEmpty()) {
                    activity.showOperatorDialog();
                } else {
                    activity.onOperatorSelected((OperatorModel) operators.get(0));
                }

                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                // Both primary and secondary are cast to ParentActivity and passed to navigate;
                // the nulls and the trailing 24 are passed through as they stand.
                ParentActivity.navigate((ParentActivity) this.primary, (ParentActivity) this.secondary, "Logout",
                        ScreenType.LOGOUT, null, null, 24);
                return kotlin.Unit.INSTANCE;
            }

            case 3: {
                ParentActivity activity = (ParentActivity) this.primary;
                String query = (String) this.secondary;
                ImageView searchIcon = activity.ivSearch;
                // ivSearch is assigned after construction. Reading it while unset raises Kotlin's
                // uninitialized-property exception, so toggleSearchBar only ever receives a set
                // icon.
                if (searchIcon == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
                    throw null;
                }

                // The search bar is toggled with the icon and true before the captured query is
                // written into the search field.
                activity.toggleSearchBar(searchIcon, true);
                activity.getEtSearch().setText(query);
                return kotlin.Unit.INSTANCE;
            }

            case 4: {
                PostpaidActivity activity = (PostpaidActivity) this.primary;
                JSONObject accountInfo = (JSONObject) this.secondary;
                // Same reset as case 0, for the postpaid form, which also has an account input to
                // clear.
                activity.selectedOperator = null;
                ((SmartInputField) activity.getBinding().mobileInput).clear();
                ((SmartInputField) activity.getBinding().amountInput).clear();
                ((SmartInputField) activity.getBinding().accountInput).clear();
                ((CardView) activity.getBinding().accountInfoCard).setVisibility(8);
                ((TextView) activity.getBinding().operatorText).setText("Select Operator");
                ParentActivity.saveAccountInfo(accountInfo);
                return kotlin.Unit.INSTANCE;
            }

            case 5: {
                Prepaid prepaid = (Prepaid) this.primary;
                kotlin.jvm.internal.Ref.ObjectRef holder = (kotlin.jvm.internal.Ref.ObjectRef) this.secondary;
                // authenticate receives the follow-up callback. The Ref.ObjectRef holder is shared
                // by reference, so anything the callback stores in it is seen by every other
                // holder of the same object.
                ActivityTaskRunner.authenticate(prepaid, new LogoServiceCallback(2, prepaid, holder));
                return kotlin.Unit.INSTANCE;
            }

            case 6: {
                Prepaid prepaid = (Prepaid) this.primary;
                JSONObject accountInfo = (JSONObject) this.secondary;
                // Only the mobile field is cleared directly here, and the rest of the prepaid
                // reset goes through resetSelection(true) before the account info is saved.
                prepaid.getBinding().mobileInput.clear();
                prepaid.resetSelection(true);
                ParentActivity.saveAccountInfo(accountInfo);
                return kotlin.Unit.INSTANCE;
            }

            case 7: {
                TopTransMemDebActivity activity = (TopTransMemDebActivity) this.primary;
                String value = (String) this.secondary;
                // Cases 7 and 8 follow the same pattern. Authentication starts with a callback
                // that carries the activity and the captured string, so the string is used inside
                // that callback and not here.
                ActivityTaskRunner.authenticate(activity, new TaskCallback(2, activity, value));
                return kotlin.Unit.INSTANCE;
            }

            case 8: {
                TopupReqActivity activity = (TopupReqActivity) this.primary;
                String value = (String) this.secondary;
                ActivityTaskRunner.authenticate(activity, new PolyRing(2, activity, value));
                return kotlin.Unit.INSTANCE;
            }

            case 9: {
                VoucherSumActivity activity = (VoucherSumActivity) this.primary;
                VoucherModel voucher = (VoucherModel) this.secondary;
                String voucherNo = voucher.voucherNo;
                // The step is recorded on the activity before the request is built and sent.
                activity.currentStep = ActionType.SUBMIT;
                // The voucher number sits between two fixed pieces: with voucherNo "V1" the parts
                // are "<REQTYPE>DVE</REQTYPE><VNO>", "V1" and "</VNO>".
                String request = DigitCounter.concat("<REQTYPE>DVE</REQTYPE><VNO>", voucherNo, "</VNO>");
                RequestSender.send((RequestSender) activity.viewModel$delegate.getValue(), activity, request,
                        "DeleteVoucherEntry", ServiceType.SERVICE, false, 48);
                return kotlin.Unit.INSTANCE;
            }

            case 10: {
                DMRCMNAddActivity activity = (DMRCMNAddActivity) this.primary;
                JSONObject result = (JSONObject) this.secondary;
                // optString with a "" default puts an empty name in the field when RNM is missing,
                // instead of throwing.
                activity.getBinding().recipientName.setText(result.optString("RNM", ""));
                return kotlin.Unit.INSTANCE;
            }

            case 11: {
                DMRCMNBeneListActivity activity = (DMRCMNBeneListActivity) this.primary;
                BeneficiaryModel beneficiary = (BeneficiaryModel) this.secondary;
                String recipientNo = beneficiary.rNo;
                // DELETE is recorded on the activity before the request is built and sent.
                activity.requestType = ActionType.DELETE;
                String mobileNo = activity.getBinding().mobileInput.getText().toString();
                String sptpCode = activity.sptpCode;
                String bankId = activity.bankId;
                // These checks reject a null mobile number, sptp code or bank id before any of
                // them reaches the request text.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileNo, "mobNo");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sptpCode, "sptp");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bankId, "bankID");
                String latitude = BiometricConfig.statusText;
                String longitude = BiometricConfig.errorText;
                String gaCode = BiometricConfig.infoText;
                // Pieces are appended strictly in order, each value between its opening and
                // closing tag: SPTP, BNKPP, CM, RNO, then LT, LG and GAC. The last three come from
                // BiometricConfig's statusText, errorText and infoText. Reordering the arguments
                // would put values under the wrong tags.
                StringBuilder builder = StringBuilderUtil.builderOf("<REQTYPE>DMRDB</REQTYPE><SPTP>", sptpCode,
                        "</SPTP><BNKPP>", bankId, "</BNKPP><CM>");
                CommonUtils.appendAll(builder, mobileNo, "</CM><RNO>", recipientNo, "</RNO><LT>");
                CommonUtils.appendAll(builder, latitude, "</LT><LG>", longitude, "</LG><GAC>");
                String request = ActivityLauncher.appendToString(builder, gaCode, "</GAC>");
                // Sent through the transaction view model with ServiceType.APP, under the name
                // DMRCMN_DeleteBeneficiary.
                RequestSender.send(activity.getTransactionViewModel(), activity, request,
                        "DMRCMN_DeleteBeneficiary", ServiceType.APP, false, 48);
                return kotlin.Unit.INSTANCE;
            }

            case 12: {
                DMRUPIActivity activity = (DMRUPIActivity) this.primary;
                JSONObject result = (JSONObject) this.secondary;
                ((SmartInputField) activity.getBinding().mobileInput).clear();
                ((SmartInputField) activity.getBinding().upiIdInput).clear();
                ((SmartInputField) activity.getBinding().nameInput).clear();
                ((SmartInputField) activity.getBinding().amountInput).clear();
                ((SmartInputField) activity.getBinding().remarkInput).clear();
                // The shared balance is replaced only when BALANCE is present and non-empty.
                // {"BALANCE":"512.00"} updates it, while a missing key or {"BALANCE":""} leaves
                // the last value in place.
                if (result.has("BALANCE")) {
                    String balance = result.optString("BALANCE");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(balance, "optString(...)");
                    if (balance.length() > 0) {
                        MemberSession.balanceValue.setValue(result.optString("BALANCE"));
                    }
                }

                return kotlin.Unit.INSTANCE;
            }

            case 13: {
                kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) this.primary;
                View view = (View) this.secondary;
                // Fails fast on a null view, so the listener is never called with null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                listener.invoke(view);
                return kotlin.Unit.INSTANCE;
            }

            case 14: {
                Regex regex = (Regex) this.primary;
                String text = (String) this.secondary;
                Matcher matcher = regex.toPattern().matcher(text);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                // Returns the first match found from index 0 of text, or null when there is none.
                // For the regex \d+ and "ab12c3" that is the match "12".
                return regex.find(text, 0);
            }

            case 15: {
                NPPBeneListActivity activity = (NPPBeneListActivity) this.primary;
                BeneficiaryModel beneficiary = (BeneficiaryModel) this.secondary;
                String recipientNo = beneficiary.rNo;
                // Same delete flow as case 11 but for NPP. There is no SPTP tag, the tag order is
                // BNKPP, CM, RNO, LT, LG, GAC, and the request goes through ServiceType.DMR.
                activity.currentStep = ActionType.DELETE;
                String mobileNo = activity.getBinding().mobileInput.getText().toString();
                String bankId = activity.bankId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileNo, "mobNo");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bankId, "bankID");
                String latitude = BiometricConfig.statusText;
                String longitude = BiometricConfig.errorText;
                String gaCode = BiometricConfig.infoText;
                StringBuilder builder = StringBuilderUtil.builderOf("<REQTYPE>NDB</REQTYPE><BNKPP>", bankId,
                        "</BNKPP><CM>", mobileNo, "</CM><RNO>");
                CommonUtils.appendAll(builder, recipientNo, "</RNO><LT>", latitude, "</LT><LG>");
                String request = DigitCounter.appendToString(builder, longitude, "</LG><GAC>", gaCode, "</GAC>");
                RequestSender.send(activity.getViewModel(), activity, request,
                        "NPP_DeleteBeneficiary", ServiceType.DMR, false, 48);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                // Reached for any caseIndex outside 0 to 15. primary must be an NPPReportActivity,
                // or the cast fails.
                ParentActivity activity = (NPPReportActivity) this.primary;
                TransactionReport report = (TransactionReport) this.secondary;
                // The OTP dialog receives an ItemHolder built from the activity and the report as
                // its callback; this branch does not act on the report itself.
                activity.showDefaultOtpDialog(new ItemHolder(29, activity, report));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Shortcut constructor for case 1. It takes the list first and the activity second, the
     * reverse of the general constructor's primary-then-secondary order.
     */
    public TaskFunction0(ArrayList operators, DTHActivity activity) {
        this.caseIndex = 1;
        this.secondary = operators;
        this.primary = activity;
    }
}
