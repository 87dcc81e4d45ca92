/*
 * Routes four kinds of callback for a DMRUPIActivity, picked by the kind fixed at construction.
 * Kind 2 validates the form, records the pending action in fetchState and sends a UPIVR
 * verification request. Kind 0 takes a UiState, manages the shared progress dialog and shows
 * errors. On a success code it switches on fetchState to show an accepted notice, a verified
 * receiver name or a transfer confirmation. Kind 1 opens a PIN dialog, and any other kind opens
 * the UPI scanner sheet unless one is already attached.
 */
package upi;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.sms.RequestSender;

import app.callbacks2.ActionTask;
import app.callbacks2.TaskFunction0;

import com.galvilix.commonUPI.activities.DMRUPIActivity;
import com.galvilix.customViews.SmartInputField;

import app.common.CommonUtils;

import app.data.ActivityTaskRunner;
import app.data.ProgressDialogHelper;

import app.dispatch.CallbackDispatcher;

import format.TextJoiner;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.menu.ActionType;
import app.menu.BiometricConfig;

import app.model2.UiState;

import org.json.JSONObject;

import app.report.AppConstants;
import app.report.DialogHelper;

import ui.scanner.UpiScannerSheet;

import app.soap.ServiceType;

import text.StringBuilderUtil;

import format.DigitCounter;

public final class DmrUpiVerifyListener implements Function1 {
    public final DMRUPIActivity activity;
    /**
     * Picks the invoke branch: 0 means the argument is a UiState; 1, 2 and any other value mean a
     * clicked View, which is only null-checked.
     */
    public final int kind2;

    public DmrUpiVerifyListener(DMRUPIActivity activity, int kind) {
        this.kind2 = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            switch (this.kind2) {
                case 0:
                    int i = DMRUPIActivity.DEFAULT_INDEX;
                    UiState uiState = (UiState) value;
                    // Shows progress while loading. Otherwise it dismisses the shared dialog if it
                    // is showing and nulls the static reference, swallowing any exception.
                    if (uiState.isLoading) {
                        ProgressDialogHelper.showProgress(this.activity);
                    } else {
                        try {
                            Dialog dialog = ProgressDialogHelper.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                ProgressDialogHelper.progressDialog.dismiss();
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // An error opens an error dialog but does not stop processing, so data in the
                    // same state is still handled.
                    if (uiState.error != null) {
                        String d = uiState.error;
                        Log.e("TAG", "Error: " + d);
                        DialogHelper.showStatusDialog(2, this.activity, "Error!", d);
                    }
                    if (uiState.data != null) {
                        JSONObject response = uiState.data.getJSONObject("MRRESP");
                        // Any STCODE other than "0" shows the STMSG string in an error dialog
                        // instead.
                        if (Intrinsics.areEqual(response.getString("STCODE"), "0")) {
                            ActionType actionType = this.activity.fetchState;
                            // fetchState must be set before a successful response is handled. If
                            // it is still null, this throws Kotlin's uninitialized-property error
                            // naming apiCallType, and the throw null after it is never reached.
                            if (actionType == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            // The cases match ActionType ordinals, so reordering the enum
                            // constants would send responses to the wrong branch. Ordinals that
                            // match no case show an error dialog.
                            switch (actionType.ordinal()) {
                                case 8:
                                    String str = response.optString("STMSG", "");
                                    Intrinsics.checkNotNullExpressionValue(str, "optString(...)");
                                    DialogHelper.showIconDialog(this.activity, 1, "Request Accepted!", str, false, new TaskFunction0(12, this.activity, response));
                                    return Unit.INSTANCE;
                                case 32:
                                    // An empty or missing RNM leaves nothing recorded and only
                                    // switches the labels to unverified.
                                    String verifiedName = response.optString("RNM", "");
                                    Intrinsics.checkNotNull(verifiedName);
                                    if (verifiedName.length() > 0) {
                                        // Maps the address field text to true in the activity's
                                        // items list, fills the name field with the verified name
                                        // and shows the verified label. Visibility 8 is View.GONE
                                        // and 0 is View.VISIBLE.
                                        this.activity.items.add(kotlin.collections.MapsKt.hashMapOf(new Pair[]{new Pair(((SmartInputField) this.activity.getBinding().addressField).getText(), Boolean.TRUE)}));
                                        ((SmartInputField) this.activity.getBinding().upiNameField).setText(verifiedName);
                                        ((TextView) this.activity.getBinding().unverifiedLabel).setVisibility(8);
                                        ((TextView) this.activity.getBinding().verifiedLabel).setVisibility(0);
                                    } else {
                                        ((TextView) this.activity.getBinding().unverifiedLabel).setVisibility(0);
                                        ((TextView) this.activity.getBinding().verifiedLabel).setVisibility(8);
                                    }
                                    str = response.optString("STMSG", "");
                                    String receiverName = response.optString("RNM", "");
                                    // The success dialog appears in both outcomes, joining STMSG,
                                    // the label and RNM into one message.
                                    DialogHelper.showStatusDialog(1, this.activity, "Success!", CommonUtils.concat3(str, "\n\nVerified Name : ", receiverName));
                                    return Unit.INSTANCE;
                                case 33:
                                    // Builds the confirmation text from the current form fields
                                    // and takes the charge from STMSG. For example, amount 100 and
                                    // STMSG 5 end the text with Amount: 100, Charge : 5 and the
                                    // question. Confirming hands control to the ActionTask passed
                                    // with the dialog.
                                    String mobile = ((SmartInputField) this.activity.getBinding().mobileField).getText();
                                    String senderName = ((SmartInputField) this.activity.getBinding().emailField).getText();
                                    String upiId = ((SmartInputField) this.activity.getBinding().upiIdField).getText();
                                    String upiName = ((SmartInputField) this.activity.getBinding().upiNameField).getText();
                                    String amount = ((SmartInputField) this.activity.getBinding().amountField).getText();
                                    String charge = response.optString("STMSG", "");
                                    StringBuilder sb = StringBuilderUtil.newBuilder("Details of transaction is as below:\n\nSender Mobile No : ", mobile, "\nSender Name : ", senderName, "\nUPI ID : ");
                                    CommonUtils.appendAll(sb, upiId, "\nUPI Name : ", upiName, "\nAmount: ");
                                    DialogHelper.showConfirmDialog(this.activity, DigitCounter.appendAndBuild(sb, amount, "\nCharge : ", charge, "\n\nAre you sure, you want to do upi transfer?"), true, new ActionTask(14, this.activity));
                                    return Unit.INSTANCE;
                                default:
                                    DialogHelper.showStatusDialog(2, this.activity, "Error!", "Unknow Call Type");
                                    return Unit.INSTANCE;
                            }
                        } else {
                            DialogHelper.showStatusDialog(2, this.activity, "Error!", response.getString("STMSG"));
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    int i2 = DMRUPIActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter((View) value, "it");
                    int index = AppConstants.DEFAULT_VALUE;
                    AppCompatActivity baseActivity = this.activity;
                    // Shows a PIN dialog and passes a CallbackDispatcher bound to this activity as
                    // its callback.
                    ActivityTaskRunner.showPinDialog(baseActivity, false, new CallbackDispatcher(15, baseActivity));
                    return Unit.INSTANCE;
                case 2:
                    int i3 = DMRUPIActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter((View) value, "it");
                    // The && chain short-circuits, so validation stops at the first failing field,
                    // and if any field fails no request is sent.
                    if (((SmartInputField) this.activity.getBinding().phoneField).validate(true) && ((SmartInputField) this.activity.getBinding().emailField).validate(true) && ((SmartInputField) this.activity.getBinding().addressField).validate(true)) {
                        // Set before sending, because kind 0 switches on fetchState to decide how
                        // to handle the reply.
                        this.activity.fetchState = ActionType.VERIFY;
                        String sptp = this.activity.sptp;
                        String text = ((SmartInputField) this.activity.getBinding().mobileField).getText();
                        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                        // The sender name is HTML-encoded before insertion, while the mobile
                        // number is inserted as typed.
                        String text2 = TextUtils.htmlEncode(((SmartInputField) this.activity.getBinding().emailField).getText());
                        Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                        String text3 = ((SmartInputField) this.activity.getBinding().upiIdField).getText();
                        Intrinsics.checkNotNullExpressionValue(text3, "getText(...)");
                        Intrinsics.checkNotNullParameter(sptp, "sptp");
                        // These three static texts fill the LT, LG and GAC elements of the
                        // request.
                        String lt = BiometricConfig.statusText;
                        String lg = BiometricConfig.errorText;
                        String gac = BiometricConfig.infoText;
                        // The request body is XML-like text built by concatenation; the name and
                        // UPI id are escaped, so a '<' typed in them stays text.
                        text3 = TextUtils.htmlEncode(text3);
                        // Elements come in a fixed order: REQTYPE, CUMOB, CUNM, UPIID, TMOD, SPTP,
                        // LT, LG, GAC. For mobile 9000000000 the text begins
                        // <REQTYPE>UPIVR</REQTYPE><CUMOB>9000000000</CUMOB>.
                        StringBuilder builder = StringBuilderUtil.newBuilder("<REQTYPE>UPIVR</REQTYPE><CUMOB>", text, "</CUMOB><CUNM>", text2, "</CUNM><UPIID>");
                        CommonUtils.appendAll(builder, text3, "</UPIID><TMOD>APP</TMOD><SPTP>", sptp, "</SPTP><LT>");
                        CommonUtils.appendAll(builder, lt, "</LT><LG>", lg, "</LG><GAC>");
                        String request = TextJoiner.join(builder, gac, "</GAC>");
                        // Sent through the RequestSender held by the activity, under the
                        // DMRCMN_UPIVerify service name.
                        RequestSender.send((RequestSender) this.activity.mutableText.getValue(), this.activity, request, "DMRCMN_UPIVerify", ServiceType.APP, false, 48);
                    }
                    return Unit.INSTANCE;
                default:
                    int i6 = DMRUPIActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter((View) value, "it");
                    AppCompatActivity baseActivity2 = this.activity;
                    FragmentManager fragmentManagerImpl = baseActivity2.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManagerImpl, "getSupportFragmentManager(...)");
                    // The tag lookup stops repeated taps from stacking a second scanner sheet
                    // while one is still attached.
                    if (fragmentManagerImpl.findFragmentByTag("UpiScannerBottomSheet") == null) {
                        new UpiScannerSheet().show(fragmentManagerImpl, "UpiScannerBottomSheet");
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Any throwable, including a checked JSONException from parsing the response, is
            // rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T appears only in the throws clause, so callers infer RuntimeException and the checked
        // exception passes without a throws declaration. The method always throws and never
        // returns.
        throw (T) throwable;
    }
}
