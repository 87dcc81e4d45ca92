/*
 * Runs actions for the payment screen as a Kotlin Function0, with the mode picking the branch.
 * Modes 0 and 1 build and send the transaction request, modes 2 to 6 reset parts of the form
 * state, and mode 7 and up toggle the OTP input. The request is a JSON object filled from
 * AppConfig session and location values and from screen fields that AdharPayButtonClick sets.
 * screen.encodeBase64 encodes it, and sendAepsRequest posts it with the method in the post data.
 * Whatever those fields hold when mode 0 or 1 runs is what gets sent.
 */
package app.callbacks3;

import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.AppConfig;

import java.util.ArrayList;

import org.json.JSONObject;

public final class AdharPayRequestCallback implements Function0<Unit> {
    public final int mode;
    public final NPAdharpay screen;

    public AdharPayRequestCallback(NPAdharpay screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    /**
     * invoke lets callers use this object as a Kotlin lambda; it forwards to onRequestReady and
     * returns Unit.
     */
    @Override
    public final Unit invoke() {
        onRequestReady();
        return Unit.INSTANCE;
    }

    public final void onRequestReady() {
        int mode = this.mode;
        NPAdharpay screen = this.screen;
        switch (mode) {
            // Mode 0 keeps encoding and sending inside the try, so a failure at any step is
            // printed and shown as a dialog with the exception message.
            case 0: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                JSONObject jsonRequestDataObj = new JSONObject();
                try {
                    jsonRequestDataObj.put("SSNID", AppConfig.sessionId);
                    jsonRequestDataObj.put("ASKEY", AppConfig.accessKey);
                    jsonRequestDataObj.put("Method", screen.defaultServiceType);
                    jsonRequestDataObj.put("UID", ((NPCustomEditText) screen.findCachedView(R.id.npet_uid)).getText());
                    jsonRequestDataObj.put("CNO", ((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)).getText());
                    // BIN is the numeric bankIin, which is 0 after AdharPayButtonClick mode 5.
                    jsonRequestDataObj.put("BIN", screen.bankIin);
                    jsonRequestDataObj.put("BNM", screen.bankName);
                    jsonRequestDataObj.put("AMT", screen.amount);
                    // The keys do not match the field names: OTPRefID carries transactionStatus
                    // and UIDAITxnID carries referenceId.
                    jsonRequestDataObj.put("OTPTxnID", screen.transactionId);
                    jsonRequestDataObj.put("OTPRefID", screen.transactionStatus);
                    jsonRequestDataObj.put("UIDAITxnID", screen.referenceId);
                    jsonRequestDataObj.put("TXID", "");
                    jsonRequestDataObj.put("TMD", "31");
                    jsonRequestDataObj.put("LAT", AppConfig.latitude);
                    jsonRequestDataObj.put("LNG", AppConfig.longitude);
                    // RDCI is NPRDCI with surrounding whitespace removed; the reset modes below
                    // leave it as an empty string.
                    jsonRequestDataObj.put("RDCI", kotlin.text.StringsKt.trim(screen.NPRDCI).toString());
                    ArrayList kycTypeIds = screen.kycTypeIds;
                    AdapterView kycTypeSpinner = screen.kycTypeSpinner;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(kycTypeSpinner);
                    // KYCTYP looks up kycTypeIds by the spinner position, so the list order must
                    // match the spinner items. A position of -1 (nothing selected) or one past the
                    // list end makes ArrayList.get throw, which ends in the alert below.
                    jsonRequestDataObj.put("KYCTYP", kycTypeIds.get(kycTypeSpinner.getSelectedItemPosition()));
                    String jsonRequestData = jsonRequestDataObj.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonRequestData, "jsonRequestDataObj.toString()");
                    String jsonFinalRequestBase64Data = screen.encodeBase64(jsonRequestData);
                    // The post data carries only the method; all other values travel in the
                    // encoded payload.
                    String postData = "&Method=" + screen.defaultServiceType;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(jsonFinalRequestBase64Data);
                    screen.sendAepsRequest(postData, jsonFinalRequestBase64Data);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // failing.
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "" + e.getMessage());
                }
                return;
            }
            // Mode 1 sends the same keys as mode 0, but only the JSON building is guarded. An
            // exception from encodeBase64, the null check or sendAepsRequest is not caught here
            // and reaches whoever called invoke.
            case 1: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                JSONObject jsonRequestDataObj = new JSONObject();
                try {
                    jsonRequestDataObj.put("SSNID", AppConfig.sessionId);
                    jsonRequestDataObj.put("ASKEY", AppConfig.accessKey);
                    jsonRequestDataObj.put("Method", screen.defaultServiceType);
                    jsonRequestDataObj.put("UID", ((NPCustomEditText) screen.findCachedView(R.id.npet_uid)).getText());
                    jsonRequestDataObj.put("CNO", ((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)).getText());
                    jsonRequestDataObj.put("BIN", screen.bankIin);
                    jsonRequestDataObj.put("BNM", screen.bankName);
                    jsonRequestDataObj.put("AMT", screen.amount);
                    jsonRequestDataObj.put("TMD", "31");
                    jsonRequestDataObj.put("OTPTxnID", screen.transactionId);
                    jsonRequestDataObj.put("OTPRefID", screen.transactionStatus);
                    jsonRequestDataObj.put("UIDAITxnID", screen.referenceId);
                    jsonRequestDataObj.put("TXID", "");
                    jsonRequestDataObj.put("LAT", AppConfig.latitude);
                    jsonRequestDataObj.put("LNG", AppConfig.longitude);
                    jsonRequestDataObj.put("RDCI", kotlin.text.StringsKt.trim(screen.NPRDCI).toString());
                    ArrayList kycTypeIds = screen.kycTypeIds;
                    AdapterView kycTypeSpinner = screen.kycTypeSpinner;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(kycTypeSpinner);
                    jsonRequestDataObj.put("KYCTYP", kycTypeIds.get(kycTypeSpinner.getSelectedItemPosition()));
                } catch (Exception e) {
                    e.printStackTrace();
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "" + e.getMessage());
                    // Returning here stops a partly built request from being encoded and sent.
                    return;
                }
                String jsonRequestData = jsonRequestDataObj.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonRequestData, "jsonRequestDataObj.toString()");
                String jsonFinalRequestBase64Data = screen.encodeBase64(jsonRequestData);
                String postData = "&Method=" + screen.defaultServiceType;
                // Throws if encodeBase64 returned null, before anything is sent.
                kotlin.jvm.internal.Intrinsics.checkNotNull(jsonFinalRequestBase64Data);
                screen.sendAepsRequest(postData, jsonFinalRequestBase64Data);
                return;
            }
            // Mode 2 is the fullest reset in this class: service type goes back to "5", the amount
            // text and NPRDCI are cleared, and both consents are checked. Unlike
            // AdharPayButtonClick mode 5, it leaves the id, mobile and bank fields alone.
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.defaultServiceType = "5";
                screen.getEtAmount().setText("");
                screen.NPRDCI = "";
                ((AppCompatCheckBox) screen.findCachedView(R.id.chkAgentConsent)).setChecked(true);
                ((AppCompatCheckBox) screen.findCachedView(R.id.chkCustomerConsent)).setChecked(true);
                return;
            // Mode 3 resets only the service type and NPRDCI.
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.defaultServiceType = "5";
                screen.NPRDCI = "";
                return;
            // Modes 4, 5 and 6 only clear NPRDCI.
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.NPRDCI = "";
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.NPRDCI = "";
                return;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.NPRDCI = "";
                return;
            // Mode 7 is the only branch that shows the OTP input; 8, 9, 10 and any other value
            // hide it.
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.setOtpVisible(true);
                return;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.setOtpVisible(false);
                return;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.setOtpVisible(false);
                return;
            case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.setOtpVisible(false);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.setOtpVisible(false);
                return;
        }
    }
}
