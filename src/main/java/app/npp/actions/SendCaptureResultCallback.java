/*
 * Handles activity results for a fingerprint capture flow on the send screen, with kind choosing
 * the step. Kind 1 takes the capture service's info string and rejects it when it is empty or
 * contains "NOTREADY"; otherwise it wraps the string in a PidOptions XML request and launches the
 * capture intent through the activity's third launcher. Kind 0 and other kinds read the captured
 * data under "response" or "PID_DATA" and parse it. On code "0" they Base64-encode the data and
 * call submitEkyc with values from the activity's spinner, input field and cached fields. Each
 * failure (non-OK result, missing intent, extras or data, or a bad code) ends in a type-2 status
 * dialog.
 */
package app.npp.actions;

import android.content.Intent;
import android.util.Base64;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import response.ParseResult;
import app.data.ResponseParser;
import app.report.DialogHelper;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.nppDMR.activities.NPPSendActivity;

import java.nio.charset.StandardCharsets;

import kotlin.text.StringsKt;

public final class SendCaptureResultCallback implements ActivityResultCallback {
    /**
     * Selects the result handler: 0 reads "response", 1 reads the service info and starts a
     * capture, and any other value reads "PID_DATA".
     */
    public final int kind;
    public final NPPSendActivity activity;

    public SendCaptureResultCallback(NPPSendActivity activity, int kind) { this.kind = kind; this.activity = activity; }

    /**
     * p0 must be an ActivityResult. The checks run outermost first, so the dialog names the first
     * missing piece: result code, then intent, then extras, then data.
     */
    @Override
    public final void onActivityResult(Object p0) {
        switch (kind) {
            // capture result delivered under "response"
            case 0: {
                ActivityResult result = (ActivityResult) p0;
                String data;
                int sc = NPPSendActivity.DEFAULT_STATE;
                if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        android.os.Bundle extras = intent.getExtras();
                        if (extras != null) {
                            // getString with a default returns "" when the key is absent, so the
                            // emptiness check below covers both a missing and an empty value.
                            data = extras.getString("response", "");
                            if (data != null && data.length() != 0) {
                                // Only pr.code and pr.message are used. Both are cast to String,
                                // so a parser result holding other types fails here.
                                ParseResult pr = ResponseParser.parseResponse(data);
                                String respCode = (String) pr.code;
                                String successFlag = (String) pr.message;
                                // "0".equals tolerates a null code, which then counts as a failure
                                // rather than throwing.
                                if ("0".equals(respCode)) {
                                    byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
                                    // The UTF-8 bytes of the raw capture string are Base64-encoded
                                    // with NO_WRAP, so the submitted value is a single line with
                                    // no breaks.
                                    String captureData = Base64.encodeToString(bytes, Base64.NO_WRAP);
                                    // The submit arguments are read from the spinner and input
                                    // field when the result arrives, so edits made while the
                                    // capture ran are the ones sent.
                                    String accountType = ((CommonSpinnerView) activity.getBinding().spinner).getSelectedValue();
                                    String panNumber = ((SmartInputField) activity.getBinding().inputField).getText();
                                    String cachedMobileNo = activity.prefilledValue;
                                    String kycType = activity.cachedKycType;
                                    activity.submitEkyc(accountType, panNumber, cachedMobileNo, captureData, kycType);
                                    return;
                                }
                                // The title starts with the parser's code, so code "1" gives "1
                                // Corrupt Data!". The parser's message becomes the dialog text.
                                String title = respCode + " Corrupt Data!";
                                String message = successFlag;
                                DialogHelper.showStatusDialog(2, activity, title, message);
                                return;
                            }
                            String title = "Empty Data!";
                            String message = "Captured Data Not Found Due to Some Error, Please Try Again";
                            DialogHelper.showStatusDialog(2, activity, title, message);
                            return;
                        }
                        String title = "Empty Captured Data!";
                        String message = "No Data Found, Please Try Again";
                        DialogHelper.showStatusDialog(2, activity, title, message);
                        return;
                    }
                    String title = "Empty Captured Data!";
                    String message = "No Data Found, Please Try Again";
                    DialogHelper.showStatusDialog(2, activity, title, message);
                    return;
                }
                String title = "Device Error!";
                String message = "Error Response Found";
                DialogHelper.showStatusDialog(2, activity, title, message);
            } break;
            // RD service info: builds the PID options and starts the fingerprint capture
            case 1: {
                ActivityResult result = (ActivityResult) p0;
                String data;
                int sc = NPPSendActivity.DEFAULT_STATE;
                if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        android.os.Bundle extras = intent.getExtras();
                        if (extras != null) {
                            data = extras.getString("RD_SERVICE_INFO", "");
                            // The NOTREADY check is case-sensitive (ignoreCase false), so only
                            // that exact uppercase text blocks the capture.
                            if (data != null && data.length() != 0 && !StringsKt.contains(data, "NOTREADY", false)) {
                                try {
                                    String customOpts = data;
                                    // The whole info string is inserted unescaped inside CustOpts,
                                    // and secondaryGatewayValue fills the wadh attribute. All
                                    // other option values are fixed.
                                    String pidOptions = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" " +
                                            "iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" " +
                                            "timeout=\"10000\" wadh=\"" + activity.secondaryGatewayValue + "\"  posh=\"UNKNOWN\" " +
                                            "env=\"P\" /><CustOpts>" + customOpts + "</CustOpts></PidOptions>";
                                    // setPackage limits the intent to the app named by
                                    // cachedBankId, so only that package receives the capture
                                    // request.
                                    Intent captureIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                    captureIntent.setPackage(activity.cachedBankId);
                                    captureIntent.putExtra("PID_OPTIONS", pidOptions);
                                    activity.activityLauncherThree.launch(captureIntent);
                                } catch (Exception e) {
                                    String title = "Device Error!";
                                    String message = "Error : " + e.getMessage();
                                    DialogHelper.showStatusDialog(2, activity, title, message);
                                }
                            } else {
                                String title = "Device Error!";
                                // When the service is not ready, the raw info string, which may be
                                // empty, is shown as the message.
                                String message = data;
                                DialogHelper.showStatusDialog(2, activity, title, message);
                            }
                        } else {
                            String title = "Empty Captured Data!";
                            String message = "No Data Found, Please Try Again";
                            DialogHelper.showStatusDialog(2, activity, title, message);
                        }
                    } else {
                        String title = "Empty Captured Data!";
                        String message = "No Data Found, Please Try Again";
                        DialogHelper.showStatusDialog(2, activity, title, message);
                    }
                } else {
                    String title = "Device Error!";
                    String message = "Error Response Found";
                    DialogHelper.showStatusDialog(2, activity, title, message);
                }
            } break;
            // capture result delivered under "PID_DATA"
            default: {
                ActivityResult result = (ActivityResult) p0;
                String data;
                int sc = NPPSendActivity.DEFAULT_STATE;
                if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        android.os.Bundle extras = intent.getExtras();
                        if (extras != null) {
                            // Same flow as kind 0 but with "PID_DATA" as the key and if/else
                            // instead of early returns. Both paths call submitEkyc with the same
                            // arguments.
                            data = extras.getString("PID_DATA", "");
                            if (data != null && data.length() != 0) {
                                ParseResult pr = ResponseParser.parseResponse(data);
                                String respCode = (String) pr.code;
                                String successFlag = (String) pr.message;
                                if ("0".equals(respCode)) {
                                    byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
                                    String captureData = Base64.encodeToString(bytes, Base64.NO_WRAP);
                                    String accountType = ((CommonSpinnerView) activity.getBinding().spinner).getSelectedValue();
                                    String panNumber = ((SmartInputField) activity.getBinding().inputField).getText();
                                    String cachedMobileNo = activity.prefilledValue;
                                    String kycType = activity.cachedKycType;
                                    activity.submitEkyc(accountType, panNumber, cachedMobileNo, captureData, kycType);
                                } else {
                                    String title = respCode + " Corrupt Data!";
                                    String message = successFlag;
                                    DialogHelper.showStatusDialog(2, activity, title, message);
                                }
                            } else {
                                String title = "Empty Data!";
                                String message = "Captured Data Not Found, Please Try Again ";
                                DialogHelper.showStatusDialog(2, activity, title, message);
                            }
                        } else {
                            String title = "Empty Captured Data!";
                            String message = "No Data Found, Please Try Again";
                            DialogHelper.showStatusDialog(2, activity, title, message);
                        }
                    } else {
                        String title = "Empty Captured Data!";
                        String message = "No Data Found, Please Try Again";
                        DialogHelper.showStatusDialog(2, activity, title, message);
                    }
                } else {
                    String title = "Device Error!";
                    String message = "Error Response Found";
                    DialogHelper.showStatusDialog(2, activity, title, message);
                }
            } break;
        }
    }
}
