/*
 * Receives the results of external capture activities and turns a good capture into an eKYC
 * request on the send screen. The mode fixed at construction picks which extra is read. Mode 0
 * reads "response", mode 1 reads "RD_SERVICE_INFO", and any other mode reads "PID_DATA". Mode 0
 * and the default share one path: validate the result, parse the payload with ResponseParser, and
 * on status "0" Base64-encode it and pass it to requestEkyc with values taken from the activity
 * and its bound views. Mode 1 instead checks device readiness and launches a fingerprint capture
 * through resultLauncher3.
 */
package app.beneficiary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvilix.commonDMR.activities.DMRCMNSendActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import app.data.ResponseParser;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.report.DialogHelper;
import response.ParseResult;

/**
 * Handles capture activity results for EKYC biometric capture.
 */
public final class CaptureResultHandler implements ActivityResultCallback<ActivityResult> {
    public final DMRCMNSendActivity activity;
    public final int mode; // 0 = response extra, 1 = RD service info, otherwise PID data

    public CaptureResultHandler(DMRCMNSendActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Every branch checks in the same order: result code, then intent, then extras, then payload.
     * The first failure shows a dialog and returns, so nothing further runs.
     */
    @Override
    public void onActivityResult(ActivityResult obj) {
        ActivityResult result = (ActivityResult) obj;
        switch (mode) {
            case 0:
                DMRCMNSendActivity captureActivity = activity;
                int resultCode = result.getResultCode();
                
                if (resultCode != Activity.RESULT_OK) {
                    DialogHelper.showStatusDialog(2, captureActivity, "Device Error!", "Error Response Found");
                    return;
                }

                Intent data = result.getData();
                if (data == null) {
                    DialogHelper.showStatusDialog(2, captureActivity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }

                Bundle extras = data.getExtras();
                if (extras == null) {
                    DialogHelper.showStatusDialog(2, captureActivity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }

                // The empty default together with the length check treats a missing key and an
                // empty string alike.
                String capturedData = extras.getString("response", "");
                if (capturedData == null || capturedData.length() == 0) {
                    DialogHelper.showStatusDialog(2, captureActivity, "Empty Data!", "Captured Data Not Found Due to Some Error, Please Try Again");
                    return;
                }

                // Only the exact status "0" counts as success. Any other code, null included,
                // shows an error titled with that code; for example, code "700" gives "700 Corrupt
                // Data!".
                ParseResult parseResult = ResponseParser.parseResponse(capturedData);
                String statusCode = (String) parseResult.code;
                String statusMessage = (String) parseResult.message;

                if ("0".equals(statusCode)) {
                    // The whole raw response, not only the parsed fields, is Base64-encoded from
                    // its UTF-8 bytes with NO_WRAP. This gives a single line without breaks, which
                    // is passed to requestEkyc.
                    byte[] bytes = capturedData.getBytes(Charsets.UTF_8);
                    String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    
                    // The spinner value and the input text are read from the bound views when the
                    // result arrives, so they reflect what is on screen at that moment.
                    captureActivity.requestEkyc(captureActivity.sptp,
                            ((CommonSpinnerView) captureActivity.getBinding().spinnerView).getSelectedValue(),
                            ((SmartInputField) captureActivity.getBinding().inputField).getText(),
                            captureActivity.mobileNo, encoded, captureActivity.customerNo);
                } else {
                    DialogHelper.showStatusDialog(2, captureActivity, statusCode + " Corrupt Data!", statusMessage);
                }
                return;

            case 1:
                DMRCMNSendActivity rdActivity = activity;
                int resultCode2 = result.getResultCode();
                
                if (resultCode2 != Activity.RESULT_OK) {
                    DialogHelper.showStatusDialog(2, rdActivity, "Device Error!", "Error Response Found");
                    return;
                }

                Intent data2 = result.getData();
                if (data2 == null) {
                    DialogHelper.showStatusDialog(2, rdActivity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }

                Bundle extras2 = data2.getExtras();
                if (extras2 == null) {
                    DialogHelper.showStatusDialog(2, rdActivity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }

                String rdInfo = extras2.getString("RD_SERVICE_INFO", "");
                // contains runs case-sensitively, so only the upper-case "NOTREADY" marker is
                // rejected. The raw device info, possibly empty, becomes the dialog message.
                if (rdInfo == null || rdInfo.length() == 0 || StringsKt.contains(rdInfo, "NOTREADY", false)) {
                    DialogHelper.showStatusDialog(2, rdActivity, "Device Error!", rdInfo);
                    return;
                }

                // Device is ready: launch fingerprint capture with PID options built from the device info
                try {
                    // wadh takes encryptedKeyB as ServiceTypeSelector last set it for the chosen
                    // service type, and the device info is placed inside CustOpts. The options
                    // request one finger with a 10000 ms timeout.
                    String pidXml = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" wadh=\"" 
                            + rdActivity.encryptedKeyB + "\"  posh=\"UNKNOWN\" env=\"P\" /><CustOpts>" + rdInfo + "</CustOpts></PidOptions>";
                    
                    Intent captureIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                    // setPackage limits the intent to the app whose package name is held in
                    // bankId, the code ServiceTypeSelector mode 0 stores from the selection.
                    captureIntent.setPackage(rdActivity.bankId);
                    captureIntent.putExtra("PID_OPTIONS", pidXml);
                    // launch can throw, for example ActivityNotFoundException when no app with
                    // that package handles the action; the catch shows the exception message
                    // instead.
                    rdActivity.resultLauncher3.launch(captureIntent);
                } catch (Exception e) {
                    DialogHelper.showStatusDialog(2, rdActivity, "Device Error!", "Error : " + e.getMessage());
                }
                return;

            default:
                DMRCMNSendActivity pidActivity = activity;
                int resultCode3 = result.getResultCode();
                
                if (resultCode3 != Activity.RESULT_OK) {
                    DialogHelper.showStatusDialog(2, pidActivity, "Device Error!", "Error Response Found");
                    return;
                }

                Intent data3 = result.getData();
                if (data3 == null) {
                    DialogHelper.showStatusDialog(2, pidActivity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }

                Bundle extras3 = data3.getExtras();
                if (extras3 == null) {
                    DialogHelper.showStatusDialog(2, pidActivity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }

                // The checks and success path are the same as mode 0, with PID_DATA as the
                // payload.
                String pidData = extras3.getString("PID_DATA", "");
                if (pidData == null || pidData.length() == 0) {
                    DialogHelper.showStatusDialog(2, pidActivity, "Empty Data!", "Captured Data Not Found, Please Try Again ");
                    return;
                }

                ParseResult parseResult2 = ResponseParser.parseResponse(pidData);
                String statusCode2 = (String) parseResult2.code;
                String statusMessage2 = (String) parseResult2.message;

                if ("0".equals(statusCode2)) {
                    byte[] bytes2 = pidData.getBytes(Charsets.UTF_8);
                    String encoded2 = Base64.encodeToString(bytes2, Base64.NO_WRAP);
                    
                    pidActivity.requestEkyc(pidActivity.sptp,
                            ((CommonSpinnerView) pidActivity.getBinding().spinnerView).getSelectedValue(),
                            ((SmartInputField) pidActivity.getBinding().inputField).getText(),
                            pidActivity.mobileNo, encoded2, pidActivity.customerNo);
                } else {
                    DialogHelper.showStatusDialog(2, pidActivity, statusCode2 + " Corrupt Data!", statusMessage2);
                }
                return;
        }
    }
}
