/*
 * Handles the send screen's clicks and renders its request state, with the constructor index
 * choosing which behaviour invoke runs. Indexes 0, 1, 3, 4 and any other value treat the argument
 * as a clicked View and either open a confirm dialog, navigate, or validate input before
 * requesting a customer login. Index 2 treats it as a UiState: it toggles the shared progress
 * dialog, alerts any error, then reads MRRESP.STCODE and dispatches on that code together with the
 * activity's apiCallType ordinal. All screen state it reads or fills, such as itemList, navData,
 * sptp and the bank spinner, lives on the activity.
 */
package app.beneficiary;

import app.dispatch2.ActivityAction;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.galvilix.activity.ParentActivity;
import com.galvilix.commonDMR.activities.DMRCMNSendActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import app.report.DialogHelper;
import app.menu.ActionType;
import app.menu.ScreenType;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.common.CommonUtils;
import app.data.ProgressDialogHelper;
import app.model2.BankGateway;
import app.model2.NavigationData;
import app.model2.UiState;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DmrSendClickHandler implements Function1 {
    /**
     * Selects the branch of invoke; values outside 0 to 4 run the input-validation branch.
     */
    public final int index;
    /**
     * Activity that every branch reads fields from and shows dialogs or navigation on.
     */
    public final DMRCMNSendActivity activity;

    public DmrSendClickHandler(DMRCMNSendActivity dMRCMNSendActivity, int i) {
        this.index = i;
        this.activity = dMRCMNSendActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int defaultFlag;
        // The whole switch sits in one try so the checked JSONException from getJSONObject and
        // getString can leave invoke, whose signature declares none.
        try {
            switch (this.index) {
                case 0: {
                    View view = (View) obj;
                    defaultFlag = DMRCMNSendActivity.DEFAULT_FLAG;
                    // checkNotNullParameter throws at once if the clicked view is null; the view
                    // is not used beyond that check.
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Only asks for confirmation here; what runs on confirm is decided by
                    // DialogActionHandler code 6.
                    DialogHelper.showConfirmDialog(this.activity, "Are you sure, you want to cancel KYC process?", true, new DialogActionHandler(this.activity, 6));
                    return Unit.INSTANCE;
                }
                case 1: {
                    View view = (View) obj;
                    defaultFlag = DMRCMNSendActivity.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Same pattern as index 0, with handler code 7 run on confirm.
                    DialogHelper.showConfirmDialog(this.activity, "Are you sure, you want to cancel and discard registration process?", true, new DialogActionHandler(this.activity, 7));
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Here the argument is a UiState rather than a View; any other type fails this
                    // cast with ClassCastException.
                    UiState renderState = (UiState) obj;
                    defaultFlag = DMRCMNSendActivity.DEFAULT_FLAG;
                    boolean isLoading = renderState.isLoading;
                    final DMRCMNSendActivity dMRCMNSendActivity = this.activity;
                    // Loading shows the progress dialog; any other state dismisses it if it is
                    // showing and clears the static reference. Failures while dismissing are
                    // printed and swallowed so the error and data below are still rendered.
                    if (isLoading) {
                        ProgressDialogHelper.showProgress(dMRCMNSendActivity);
                    } else {
                        try {
                            Dialog dialog = ProgressDialogHelper.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String error = renderState.error;
                    // Error and data are checked independently, so one state can produce both an
                    // error alert and the response handling below.
                    if (error != null) {
                        Log.e("TAG", "Error: " + error);
                        DialogHelper.showAlert(2, dMRCMNSendActivity, "Error!", error);
                    }
                    JSONObject data = renderState.data;
                    if (data != null) {
                        // Both lookups throw JSONException when MRRESP or STCODE is missing, which
                        // ends the render through the outer catch.
                        JSONObject response = data.getJSONObject("MRRESP");
                        final String stCode = response.getString("STCODE");
                        final ArrayList arrayList = dMRCMNSendActivity.itemList;
                        ActionType actionType = dMRCMNSendActivity.apiCallType;
                        // apiCallType is a late-initialised property; reading it before it is set
                        // throws UninitializedPropertyAccessException instead of going on with
                        // null. The same guard repeats before each later switch.
                        if (actionType == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                            throw null;
                        }
                        // Ordinal 33 is dispatched on STCODE alone; every other call type is split
                        // first by STCODE and then by ordinal further down.
                        if (actionType.ordinal() == 33) {
                            Intrinsics.checkNotNull(stCode);
                            switch (stCode) {
                                // Success here expects STMSG as a JSON object, which is passed on
                                // serialised as the data parameter of the navigation.
                                case "0": {
                                    final JSONObject message = response.getJSONObject("STMSG");
                                    final NavigationData navigationData = dMRCMNSendActivity.navData;
                                    String title = navigationData != null ? navigationData.title : null;
                                    // navData and its title must both be set, otherwise
                                    // checkNotNull throws before navigating.
                                    Intrinsics.checkNotNull(title);
                                    final String sptp = dMRCMNSendActivity.sptp;
                                    final String selectedValue = ((CommonSpinnerView) dMRCMNSendActivity.getBinding().bankSpinner).getSelectedValue();
                                    // The gateway id comes from itemList at the spinner's selected
                                    // position, falling back to "1" when the list is empty; e.g.
                                    // with two gateways loaded and position 1 selected, the second
                                    // gateway's id is sent. This relies on itemList and the
                                    // spinner holding entries in the same order.
                                    final String gatewayId = arrayList.isEmpty() ^ true ? ((BankGateway) arrayList.get(((CommonSpinnerView) dMRCMNSendActivity.getBinding().bankSpinner).getSelectedPosition())).gatewayId : "1";
                                    HashMap params = MapsKt.hashMapOf(new Pair("data", message.toString()), new Pair("SPTP", sptp), new Pair("bankID", selectedValue), new Pair("gatewayID", gatewayId));
                                    ParentActivity.navigate(dMRCMNSendActivity, dMRCMNSendActivity, title, ScreenType.MTRANS_LIST_2, params, null, 16);
                                    break;
                                }
                                case "2":
                                    // STMSG is read with optString here, so a missing message
                                    // leaves an empty prefix before the register prompt.
                                    DialogHelper.showConfirmDialog(dMRCMNSendActivity, CommonUtils.concat(response.optString("STMSG"), "\n\nConfirm to register sender."), true, new DialogActionHandler(dMRCMNSendActivity, 5));
                                    break;
                                case "3":
                                    dMRCMNSendActivity.requestResendOtp();
                                    break;
                                case "4":
                                    dMRCMNSendActivity.showKycDialog();
                                    break;
                                default: {
                                    // Any other STCODE for this call type shows STMSG as an error.
                                    String message = response.optString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                    DialogHelper.showAlert(2, dMRCMNSendActivity, "Error!", message);
                                    break;
                                }
                            }
                        } else if (stCode.equals("0")) {
                            ActionType actionType2 = dMRCMNSendActivity.apiCallType;
                            if (actionType2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            switch (actionType2.ordinal()) {
                                case 6: {
                                    // For this call type STMSG is an array of gateway objects with
                                    // GTID, GTNAME and APIGN keys; a missing key becomes an empty
                                    // string.
                                    JSONArray jsonArray = CommonUtils.getJsonArray(response, "STMSG", "get(...)");
                                    ArrayList nameList = new ArrayList();
                                    ArrayList idList = new ArrayList();
                                    int length = jsonArray.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject item = jsonArray.getJSONObject(i);
                                        Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
                                        // An empty object stops the loop with an alert, but
                                        // gateways already collected still go into the spinner;
                                        // e.g. three items with the second empty give a one-entry
                                        // spinner.
                                        if (item.length() == 0) {
                                            DialogHelper.showAlert(2, dMRCMNSendActivity, "Success!", "App : Unknown Response");
                                            break;
                                        }
                                        String gatewayId = item.optString("GTID", "");
                                        String gatewayName = item.optString("GTNAME", "");
                                        String apiName = item.optString("APIGN", "");
                                        Intrinsics.checkNotNull(gatewayId);
                                        Intrinsics.checkNotNull(gatewayName);
                                        Intrinsics.checkNotNull(apiName);
                                        BankGateway bankGateway = new BankGateway(gatewayId, gatewayName, apiName);
                                        // Spinner names are GTNAME values and spinner ids are
                                        // APIGN values, while the full gateway is appended to
                                        // itemList in the same order so a spinner position can be
                                        // mapped back to its GTID.
                                        nameList.add(gatewayName);
                                        idList.add(apiName);
                                        arrayList.add(bankGateway);
                                    }
                                    // Position 0 is selected only after the items are set, so the
                                    // selection refers to the new entries.
                                    CommonSpinnerView.setItems((CommonSpinnerView) dMRCMNSendActivity.getBinding().bankSpinner, nameList, idList, 4);
                                    ((CommonSpinnerView) dMRCMNSendActivity.getBinding().bankSpinner).setDefaultSelection(0);
                                    break;
                                }
                                case 8: {
                                    // Any open cancel dialog is closed before the next dialog is
                                    // shown; the field is read again because it may be null.
                                    Dialog cancelDialog = dMRCMNSendActivity.cancelDialog;
                                    if (cancelDialog != null && cancelDialog.isShowing()) {
                                        Dialog shownDialog = dMRCMNSendActivity.cancelDialog;
                                        if (shownDialog != null) {
                                            shownDialog.dismiss();
                                        }
                                    }
                                    // A missing OTPREQ counts as 0, so only an explicit 1 opens
                                    // the OTP dialog; anything else shows the registration message
                                    // instead.
                                    if (response.optInt("OTPREQ", 0) == 1) {
                                        dMRCMNSendActivity.showDefaultOtpDialog(new ActivityAction(10, dMRCMNSendActivity));
                                    } else {
                                        String message = response.optString("STMSG", "N/A");
                                        Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                        DialogHelper.showAlertWithAction(dMRCMNSendActivity, 1, "Success Registration!", message, false, new DialogActionHandler(dMRCMNSendActivity, 8));
                                    }
                                    break;
                                }
                                case 11: {
                                    // Each of these call types shows STMSG, defaulting to "N/A",
                                    // in an alert whose follow-up is chosen by the
                                    // DialogActionHandler code.
                                    String message = response.optString("STMSG", "N/A");
                                    Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                    DialogHelper.showAlertWithAction(dMRCMNSendActivity, 1, "OTP!", message, false, new DialogActionHandler(dMRCMNSendActivity, 9));
                                    break;
                                }
                                case 12: {
                                    // Both the OTP dialog and the success alert are opened, in
                                    // that order.
                                    dMRCMNSendActivity.showDefaultOtpDialog(new ActivityAction(15, dMRCMNSendActivity));
                                    String message = response.optString("STMSG", "N/A");
                                    Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                    DialogHelper.showAlertWithAction(dMRCMNSendActivity, 1, "Success!", message, false, new DialogActionHandler(dMRCMNSendActivity, 0));
                                    break;
                                }
                                case 30: {
                                    String message = response.optString("STMSG", "N/A");
                                    Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                    DialogHelper.showAlertWithAction(dMRCMNSendActivity, 1, "KYC!", message, false, new DialogActionHandler(dMRCMNSendActivity, 1));
                                    break;
                                }
                                case 34: {
                                    String message = response.optString("STMSG", "N/A");
                                    Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                    DialogHelper.showAlertWithAction(dMRCMNSendActivity, 1, "Success!", message, false, new DialogActionHandler(dMRCMNSendActivity, 2));
                                    break;
                                }
                                default:
                                    // Unlisted ordinals on STCODE 0 end here without reading the
                                    // response further.
                                    DialogHelper.showAlert(2, dMRCMNSendActivity, "Error!", "Unknow Call Type");
                                    break;
                            }
                        } else if (stCode.equals("2")) {
                            ActionType actionType3 = dMRCMNSendActivity.apiCallType;
                            if (actionType3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            switch (actionType3.ordinal()) {
                                // On STCODE 2 only ordinal 30 counts as success, continuing
                                // through handler code 3. Unlike the optString reads above,
                                // getString throws JSONException when STMSG is missing.
                                case 30: {
                                    String string = response.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    DialogHelper.showAlertWithAction(dMRCMNSendActivity, 1, "Success!", string, false, new DialogActionHandler(dMRCMNSendActivity, 3));
                                    break;
                                }
                                default: {
                                    String string2 = response.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                    DialogHelper.showAlert(2, dMRCMNSendActivity, "Error!", string2);
                                    break;
                                }
                            }
                        } else if (stCode.equals("4")) {
                            ActionType actionType4 = dMRCMNSendActivity.apiCallType;
                            if (actionType4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            switch (actionType4.ordinal()) {
                                // On STCODE 4 only ordinal 11 counts as success, continuing
                                // through handler code 4; other ordinals show STMSG as an error.
                                case 11: {
                                    String string = response.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    DialogHelper.showAlertWithAction(dMRCMNSendActivity, 1, "Success!", string, false, new DialogActionHandler(dMRCMNSendActivity, 4));
                                    break;
                                }
                                default: {
                                    String string2 = response.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                    DialogHelper.showAlert(2, dMRCMNSendActivity, "Error!", string2);
                                    break;
                                }
                            }
                        } else {
                            String string3 = response.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            DialogHelper.showAlert(2, dMRCMNSendActivity, "Error!", string3);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    View view = (View) obj;
                    defaultFlag = DMRCMNSendActivity.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Report and refund navigation need navData with a title; the screen title is
                    // that title plus a suffix, e.g. "Send" becomes "Send Report".
                    NavigationData navigationData = this.activity.navData;
                    Intrinsics.checkNotNull(navigationData);
                    String title = navigationData.title;
                    Intrinsics.checkNotNull(title);
                    ParentActivity.navigate(this.activity, this.activity, title.concat(" Report"), ScreenType.MTRANS_REP_2, null, null, 24);
                    return Unit.INSTANCE;
                }
                case 4: {
                    View view = (View) obj;
                    defaultFlag = DMRCMNSendActivity.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(view, "it");
                    NavigationData navigationData2 = this.activity.navData;
                    Intrinsics.checkNotNull(navigationData2);
                    String title2 = navigationData2.title;
                    Intrinsics.checkNotNull(title2);
                    // Same as the report branch, with the " Refund" suffix and the refund screen.
                    ParentActivity.navigate(this.activity, this.activity, title2.concat(" Refund"), ScreenType.MTRANS_REFUND_2, null, null, 24);
                    return Unit.INSTANCE;
                }
                default: {
                    View view = (View) obj;
                    defaultFlag = DMRCMNSendActivity.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Login is requested only when validate(true) on the input field succeeds; a
                    // failed validation ends the click here.
                    if (((SmartInputField) this.activity.getBinding().inputField).validate(true)) {
                        this.activity.requestCustomerLogin();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions from invoke without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because T is erased, the cast checks nothing at run time and the original throwable is
        // thrown unchanged; the RuntimeException return type only lets the caller write throw.
        throw (T) throwable;
    }
}
