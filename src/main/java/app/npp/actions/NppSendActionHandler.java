/*
 * Routes the send screen's callbacks through one Function1 whose kind picks the behaviour. The
 * click handlers cover the cancel confirmations, report and refund navigation and the customer
 * login request; a UiState observer drives the progress dialog, error alerts and server responses.
 * For a response it reads MRRESP and its STCODE, then picks the reaction from the activity's
 * requestType, using ApiCallTypeSwitchMap for some decisions and raw ActionType ordinals for
 * others. Follow-up steps go to SendDialogAction instances chosen by number, and the handler reads
 * and changes activity state such as itemList, navData and the gateway spinner. Any exception,
 * JSON parsing errors included, is rethrown unchecked.
 */
package app.npp.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import callbacks.DismissListener;
import app.callbacks3.ResponseHandler2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import app.common.CommonUtils;
import app.data.ProgressDialogHelper;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.functions.Function1;
import app.menu.ActionType;
import app.menu.ScreenType;
import app.model2.BankGateway;
import app.model2.NavigationData;
import app.model2.UiState;
import app.report.DialogHelper;

import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.nppDMR.activities.NPPSendActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NppSendActionHandler implements Function1 {
    /**
     * Chooses what invoke does: 0 and 1 ask to confirm a cancel, 2 handles a UiState, 3 and 4
     * navigate to the report and refund screens, and any other value requests a customer login.
     */
    public final int kind;
    public final NPPSendActivity activity;

    /**
     * Both fields are final, so one instance always runs the same behaviour against the same
     * activity.
     */
    public NppSendActionHandler(NPPSendActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The argument's type depends on kind: a UiState for kind 2 and a View for every other kind. A
     * wrong type fails at the cast before any dialog or navigation happens.
     */
    @Override
    public final Object invoke(Object object) {
        try {
            // Kotlin callers expect Unit as the result of a function that returns nothing, so
            // every branch returns this instance.
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    View view = (View) object;
                    int defaultState = NPPSendActivity.DEFAULT_STATE;
                    // Fails fast when the click passes a null view, so the confirmation is never
                    // shown without a source view.
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Only a confirmation is shown here; the discard itself happens in
                    // SendDialogAction 7 if the user accepts.
                    DialogHelper.showConfirmation(this.activity,
                            "Are you sure, you want to cancel and discard registration process?", true,
                            new SendDialogAction(this.activity, 7));
                    return unit;
                }
                case 1: {
                    View view = (View) object;
                    int defaultState = NPPSendActivity.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    DialogHelper.showConfirmation(this.activity, "Are you sure, you want to cancel KYC process?", true,
                            new SendDialogAction(this.activity, 6));
                    return unit;
                }
                case 2: {
                    UiState uiState = (UiState) object;
                    int defaultState = NPPSendActivity.DEFAULT_STATE;
                    // Loading and the data or error handling below are not exclusive, so one state
                    // can update the dialog and also show a result.
                    if (uiState.isLoading) {
                        ProgressDialogHelper.showProgress(this.activity);
                    } else {
                        try {
                            // Dismisses the shared static progress dialog only if it is still
                            // showing, then clears the reference. Any exception is only printed,
                            // so the error and data handling below still run.
                            Dialog progressDialog = ProgressDialogHelper.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // An error alert does not stop processing: a state that carries both an error
                    // and data shows the alert and then handles the data.
                    String error = uiState.error;
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        DialogHelper.showAlert(2, this.activity, "Error!", error);
                    }
                    JSONObject payload = uiState.data;
                    if (payload != null) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // missing. That exception reaches the outer catch and leaves invoke
                        // unchecked.
                        JSONObject response = payload.getJSONObject("MRRESP");
                        String statusCode = response.getString("STCODE");
                        ActionType requestType = this.activity.requestType;
                        ArrayList itemList = this.activity.itemList;
                        // requestType must be set before any response arrives; if it is not, this
                        // throws, and the throw null after it is never reached.
                        if (requestType == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                            throw null;
                        }
                        int[] switchMap = ApiCallTypeSwitchMap.$SwitchMap$menu$ActionType;
                        responseSwitch:
                        switch (switchMap[requestType.ordinal()]) {
                            case 7: {
                                Intrinsics.checkNotNull(statusCode);
                                switch (statusCode) {
                                    case "0": {
                                        JSONObject message = response.getJSONObject("STMSG");
                                        NavigationData navData = this.activity.navData;
                                        String title;
                                        if (navData != null) {
                                            title = navData.title;
                                        } else {
                                            title = null;
                                        }
                                        // The navigation below needs a title, so a missing navData
                                        // or title throws here rather than passing null on.
                                        Intrinsics.checkNotNull(title);
                                        String messageText = message.toString();
                                        Pair dataPair = new Pair("data", messageText);
                                        String selectedValue = ((CommonSpinnerView) this.activity.getBinding().gatewaySpinner)
                                                .getSelectedValue();
                                        Pair bankPair = new Pair("bankID", selectedValue);
                                        // Reads the gateway at the spinner's selected position
                                        // from itemList, so both must list gateways in the same
                                        // order. For example, position 2 uses itemList.get(2).id.
                                        // When itemList is empty the id falls back to "1".
                                        String gatewayId = !itemList.isEmpty()
                                                ? ((BankGateway) itemList.get(((CommonSpinnerView) this.activity.getBinding().gatewaySpinner)
                                                .getSelectedPosition())).id : "1";
                                        // The next screen receives the message object as a JSON
                                        // string under data, the spinner's selected value under
                                        // bankID, and the gateway id under gatewayID.
                                        HashMap map = MapsKt.hashMapOf(dataPair, bankPair, new Pair("gatewayID", gatewayId));
                                        ParentActivity.navigate(this.activity, this.activity, title, ScreenType.MTRANS_LIST, map,
                                                null, 16);
                                        // The labeled break leaves the outer switch, so the
                                        // fallback error alert after this inner switch is skipped
                                        // for handled statuses.
                                        break responseSwitch;
                                    }
                                    case "2": {
                                        String message = response.optString("STMSG");
                                        Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                        DialogHelper.showConfirmation(this.activity, message, true,
                                                new SendDialogAction(this.activity, 5));
                                        break responseSwitch;
                                    }
                                    // Status "3" triggers an OTP resend, and status "4" reopens
                                    // the selection dialog; neither shows a message.
                                    case "3":
                                        this.activity.resendOtp();
                                        break responseSwitch;
                                    case "4":
                                        this.activity.showSelectionDialog();
                                        break responseSwitch;
                                    // An unlisted status such as "1" leaves only the inner switch
                                    // and reaches the error alert just below.
                                    default:
                                        break;
                                }
                                // optString returns an empty string for a missing STMSG, so the
                                // alert still shows with no text rather than throwing.
                                String message = response.optString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                DialogHelper.showAlert(2, this.activity, "Error!", message);
                                break;
                            }
                            default: {
                                // statusCode is compared with equals, so it must not be null here.
                                if (statusCode.equals("0")) {
                                    ActionType currentType = this.activity.requestType;
                                    if (currentType == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                        throw null;
                                    }
                                    // This switch uses the raw ordinal, not the mapped value. Case
                                    // 12 here is ordinal 12, which maps to 4, while the status "2"
                                    // and "4" branches below switch on mapped values.
                                    switch (currentType.ordinal()) {
                                        case 12: {
                                            // Opens the OTP dialog and then a success alert whose
                                            // follow-up is SendDialogAction 0. A missing STMSG
                                            // shows as "N/A".
                                            this.activity.showDefaultOtpDialog(new ResponseHandler2(16, this.activity));
                                            String message = response.optString("STMSG", "N/A");
                                            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                            DialogHelper.showAlertWithAction(this.activity, 1, "Success!", message, false,
                                                    new SendDialogAction(this.activity, 0));
                                            break;
                                        }
                                        case 11: {
                                            String message = response.optString("STMSG", "N/A");
                                            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                            DialogHelper.showAlertWithAction(this.activity, 1, "OTP!", message, false,
                                                    new SendDialogAction(this.activity, 9));
                                            break;
                                        }
                                        case 34: {
                                            String message = response.optString("STMSG", "N/A");
                                            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                            DialogHelper.showAlertWithAction(this.activity, 1, "Success!", message, false,
                                                    new SendDialogAction(this.activity, 2));
                                            break;
                                        }
                                        case 30: {
                                            String message = response.optString("STMSG", "N/A");
                                            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                            DialogHelper.showAlertWithAction(this.activity, 1, "KYC!", message, false,
                                                    new SendDialogAction(this.activity, 1));
                                            break;
                                        }
                                        case 8: {
                                            // The customer dialog is closed before the next step
                                            // so it does not stay open under the OTP dialog or the
                                            // registration alert.
                                            Dialog verifyDialog = this.activity.customerDialog;
                                            if (verifyDialog != null && verifyDialog.isShowing()) {
                                                AppCompatDialog currentDialog = this.activity.customerDialog;
                                                if (currentDialog != null) {
                                                    currentDialog.dismiss();
                                                }
                                            }
                                            // A missing OTPREQ counts as 0. Only the value 1 asks
                                            // for an OTP; any other value ends registration with
                                            // an alert and SendDialogAction 8.
                                            if (response.optInt("OTPREQ", 0) == 1) {
                                                this.activity.showDefaultOtpDialog(new DismissListener(17, this.activity));
                                                break;
                                            }
                                            String message = response.optString("STMSG", "N/A");
                                            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                            DialogHelper.showAlertWithAction(this.activity, 1, "Registration!", message, false,
                                                    new SendDialogAction(this.activity, 8));
                                            break;
                                        }
                                        case 6: {
                                            // Each STMSG entry is expected to hold GTID, GTNAME
                                            // and APIGN. Each one becomes a BankGateway added to
                                            // itemList in the same order as the spinner names.
                                            JSONArray gateways = CommonUtils.getJsonArray(response, "STMSG", "get(...)");
                                            ArrayList names = new ArrayList<>();
                                            ArrayList apiNames = new ArrayList<>();
                                            int length = gateways.length();
                                            for (int i = 0; i < length; i++) {
                                                JSONObject gateway = gateways.getJSONObject(i);
                                                Intrinsics.checkNotNullExpressionValue(gateway, "getJSONObject(...)");
                                                // An empty gateway object shows an alert and stops
                                                // the loop. Gateways read before it stay in
                                                // itemList, and the spinner is still filled with
                                                // them.
                                                if (gateway.length() == 0) {
                                                    DialogHelper.showAlert(2, this.activity, "Success!", "App : Unknown Response");
                                                    break;
                                                }
                                                // Missing keys become empty strings, so the
                                                // checkNotNull calls below pass and a gateway with
                                                // blank fields can still be added.
                                                String gatewayId = gateway.optString("GTID", "");
                                                String gatewayName = gateway.optString("GTNAME", "");
                                                String apiName = gateway.optString("APIGN", "");
                                                Intrinsics.checkNotNull(gatewayId);
                                                Intrinsics.checkNotNull(gatewayName);
                                                Intrinsics.checkNotNull(apiName);
                                                BankGateway bankGateway = new BankGateway(gatewayId, gatewayName, apiName);
                                                names.add(gatewayName);
                                                apiNames.add(apiName);
                                                itemList.add(bankGateway);
                                            }
                                            CommonSpinnerView.populate((CommonSpinnerView) this.activity.getBinding().gatewaySpinner,
                                                    names, apiNames, 4);
                                            ((CommonSpinnerView) this.activity.getBinding().gatewaySpinner).setDefaultSelection(0);
                                            break;
                                        }
                                        default: {
                                            // Reached for any request type whose ordinal has no
                                            // case above.
                                            DialogHelper.showAlert(2, this.activity, "Error!", "Unknow Call Type");
                                            break;
                                        }
                                    }
                                    break;
                                }
                                // For status "2", only mapped value 5 (ordinal 30) counts as
                                // success, with SendDialogAction 3 as the follow-up; every other
                                // type shows STMSG as an error.
                                if (statusCode.equals("2")) {
                                    ActionType currentType = this.activity.requestType;
                                    if (currentType == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                        throw null;
                                    }
                                    switch (switchMap[currentType.ordinal()]) {
                                        case 5: {
                                            String message = response.getString("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                            DialogHelper.showAlertWithAction(this.activity, 1, "Success!", message, false,
                                                    new SendDialogAction(this.activity, 3));
                                            break;
                                        }
                                        default: {
                                            // Unlike the optString reads above, getString throws
                                            // JSONException when STMSG is missing.
                                            String message = response.getString("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                            DialogHelper.showAlert(2, this.activity, "Error!", message);
                                            break;
                                        }
                                    }
                                    break;
                                }
                                // For status "4", only mapped value 3 (ordinal 11) counts as
                                // success, with SendDialogAction 4 as the follow-up; every other
                                // type shows an error.
                                if (statusCode.equals("4")) {
                                    ActionType currentType = this.activity.requestType;
                                    if (currentType == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                        throw null;
                                    }
                                    switch (switchMap[currentType.ordinal()]) {
                                        case 3: {
                                            String message = response.getString("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                            DialogHelper.showAlertWithAction(this.activity, 1, "Success!", message, false,
                                                    new SendDialogAction(this.activity, 4));
                                            break;
                                        }
                                        default: {
                                            String message = response.getString("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                            DialogHelper.showAlert(2, this.activity, "Error!", message);
                                            break;
                                        }
                                    }
                                    break;
                                }
                                // Any other status, for example "1", shows STMSG as an error
                                // whatever the request type.
                                String message = response.getString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                DialogHelper.showAlert(2, this.activity, "Error!", message);
                                break;
                            }
                        }
                    }
                    return unit;
                }
                case 3: {
                    View view = (View) object;
                    int defaultState = NPPSendActivity.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    NavigationData navData = this.activity.navData;
                    // navData and its title must be set before the report button is used;
                    // otherwise these checks throw.
                    Intrinsics.checkNotNull(navData);
                    String title = navData.title;
                    Intrinsics.checkNotNull(title);
                    // The screen title is the current title plus a suffix; for example, "Send"
                    // becomes "Send Report".
                    ParentActivity.navigate(this.activity, this.activity, title.concat(" Report"), ScreenType.MTRANS_REP,
                            null, null, 24);
                    return unit;
                }
                case 4: {
                    View view = (View) object;
                    int defaultState = NPPSendActivity.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    NavigationData navData = this.activity.navData;
                    Intrinsics.checkNotNull(navData);
                    String title = navData.title;
                    Intrinsics.checkNotNull(title);
                    // Same as the report button, but with the refund suffix and the refund screen
                    // type.
                    ParentActivity.navigate(this.activity, this.activity, title.concat(" Refund"), ScreenType.MTRANS_REFUND,
                            null, null, 24);
                    return unit;
                }
                default: {
                    View view = (View) object;
                    int defaultState = NPPSendActivity.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The login request is sent only when the input field validates; otherwise
                    // nothing happens and Unit is returned.
                    if (((SmartInputField) this.activity.getBinding().inputField).validate(true)) {
                        this.activity.requestCustomerLogin();
                    }
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, checked JSONException included, leaves invoke unchanged through
            // sneakyThrow, so it is never wrapped or swallowed here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // method never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
