/*
 * Serves the parent activity as an activity-result callback and as a Play services task listener.
 * As a result callback, type picks the flow: 0 refreshes the balance, 1 checks device info and
 * launches a fingerprint capture, 9 handles the captured PID_DATA, and any other type handles a
 * response extra the same way. Type 9 and the default share one shape: a bad result, missing
 * intent, extras or payload ends in an error dialog, while a payload parsed with code "0" goes
 * Base64-encoded to the biometric sheet. onComplete stores a fetched token and maps the device,
 * and onFailure reports a failed location fetch; neither reads type.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import app.data.ProgressDialogHelper;
import app.data.ResponseParser;
import response.ParseResult;
import app.nav.UpiCollectSheet;
import app.config.AppConfig;
import app.prefs.AppPrefsHolder;
import app.report.DialogHelper;

import com.galvilix.activity.ParentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Pair;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ParentResultHandler implements ActivityResultCallback, OnCompleteListener, OnFailureListener {

    // Selects which activity result this instance handles
    public final int type;
    /**
     * Activity whose launchers, sheet, dialogs and device mapping every branch works through.
     */
    public final ParentActivity activity;

    public ParentResultHandler(ParentActivity parentActivity, int i) {
        this.type = i;
        this.activity = parentActivity;
    }

    @Override // g8.d_2
    public void onComplete(Task task) {

        ParentActivity activity = this.activity;

        int i = ParentActivity.NO_FLAGS;

        Intrinsics.checkNotNullParameter(task, "task");

        // A failed task or a null token only logs under the TOKEN--> tag; nothing is stored and
        // mapDeviceId is not called.
        if (!task.isSuccessful()) {
            Log.d("TOKEN-->", "initResponseAndNavigate: task failed");
            return;
        }

        if (task.getResult() == null) {
            Log.d("TOKEN-->", "initResponseAndNavigate: null token");
            return;
        }

        // The token is written through the shared AppConfig, which must already be initialised; a
        // null config throws IllegalStateException with the message above.
        AppConfig config = AppPrefsHolder.config;
        String s = "Call init() first";
        if (config == null) {
            throw new IllegalStateException(s);
        }

        Object result = task.getResult();
        Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
        config.putString("key_token", (String) result);

        // The config is checked again and the token read back from its preferences, so mapDeviceId
        // gets whatever is stored under key_token; a null read becomes an empty string.
        AppConfig config2 = AppPrefsHolder.config;
        if (config2 == null) {
            throw new IllegalStateException(s);
        }

        String value = config2.preferences.getString("key_token", "");
        value = value != null ? value : "";
        activity.mapDeviceId(value, true);
    }

    @Override // d.b_2
    public void onActivityResult(Object result) {
        String s;
        ParentActivity activity = this.activity;
        int i;
        switch (this.type) {
            // Type 0: only RESULT_OK calls fetchBalance(false); any other code breaks out of the
            // switch and the callback does nothing.
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                i = ParentActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    activity.fetchBalance(false);
                    return;
                }
                break;

            // Type 1 turns the returned device info into a capture request; each failed check
            // shows a status dialog and returns early.
            case 1:
                ActivityResult aResult1 = (ActivityResult) result;
                i = ParentActivity.NO_FLAGS;

                Intrinsics.checkNotNullParameter(aResult1, "result");

                if (aResult1.getResultCode() != Activity.RESULT_OK) {
                    DialogHelper.showStatusDialog(2, activity, "Device Error!", "Error Response Found");
                    return;
                }

                Intent intent = aResult1.getData();
                if (intent == null) {
                    DialogHelper.showStatusDialog(2, activity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }

                Bundle bundle1 = intent.getExtras();
                if (bundle1 == null) {
                    DialogHelper.showStatusDialog(2, activity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }

                // A missing key yields the empty default, which the next check treats as an error.
                String str1 = bundle1.getString("RD_SERVICE_INFO", "");

                // The NOTREADY test is case-sensitive because ignoreCase is false; in every error
                // case the info string itself, possibly empty, becomes the dialog body.
                if (str1 == null || str1.length() == 0 || StringsKt.contains(str1, "NOTREADY", false)) {
                    Intrinsics.checkNotNull(str1);
                    DialogHelper.showStatusDialog(2, activity, "Device Error!", str1);
                    return;
                }

                try {
                    UpiCollectSheet sheet = activity.biometricSheet;
                    // Builds a PidOptions XML request for one fingerprint with the timeout
                    // attribute set to 10000; wadh comes from the sheet's pendingKycType and the
                    // device info is wrapped in CustOpts.
                    String s_1 = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" wadh=\"" +
                            (sheet != null ? sheet.pendingKycType : null) +
                            "\"  posh=\"UNKNOWN\" env=\"P\" /><CustOpts>" + str1 + "</CustOpts></PidOptions>";

                    // Setting the package from pendingInput sends the capture intent to that one
                    // app instead of letting the system choose a handler.
                    Intent i2 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                    i2.setPackage(activity.pendingInput);
                    i2.putExtra("PID_OPTIONS", s_1);

                    // The capture's PID data comes back to type 9 (settingsLauncher).
                    activity.settingsLauncher.launch(i2);

                } catch (Exception e) {
                    // Any exception while building or launching the request is shown as a device
                    // error carrying its message.
                    DialogHelper.showStatusDialog(2, activity, "Device Error!", "Error : " + e.getMessage());
                }
                return;

            // Type 9 takes the PID_DATA extra from the capture launched in type 1; its checks
            // match the default branch step for step.
            case 9:
                ActivityResult b3Result2 = (ActivityResult) result;
                i = ParentActivity.NO_FLAGS;

                Intrinsics.checkNotNullParameter(b3Result2, "result");

                if (b3Result2.getResultCode() != Activity.RESULT_OK) {
                    DialogHelper.showStatusDialog(2, activity, "Device Error!", "Error Response Found");
                    return;
                }

                Intent i3 = b3Result2.getData();
                if (i3 == null) {
                    DialogHelper.showStatusDialog(2, activity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }

                Bundle bundle2 = i3.getExtras();
                if (bundle2 == null) {
                    DialogHelper.showStatusDialog(2, activity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }

                String pidData = bundle2.getString("PID_DATA", "");

                if (pidData == null || pidData.length() == 0) {
                    DialogHelper.showStatusDialog(2, activity, "Empty Data!", "Captured Data Not Found, Please Try Again ");
                    return;
                }

                // ResponseParser splits the payload into a code and a message, and only the string
                // "0" counts as success.
                ParseResult parsed2 = ResponseParser.parseResponse(pidData);
                String code2 = parsed2.code;
                String msg2 = parsed2.message;

                if ("0".equals(code2)) {
                    // On success the whole raw payload, not the parsed fields, is sent: its UTF-8
                    // bytes are Base64-encoded with flag 2, which is NO_WRAP, giving one string
                    // without line breaks.
                    byte[] encodedBytes = pidData.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(encodedBytes, "getBytes(...)");

                    String base64 = Base64.encodeToString(encodedBytes, 2);
                    UpiCollectSheet sheet = activity.biometricSheet;
                    // biometricSheet must be set by now; checkNotNull throws before requestUpiKyc
                    // if it is null.
                    Intrinsics.checkNotNull(sheet);
                    sheet.requestUpiKyc(base64);
                } else {
                    // The failure title joins the code with a fixed suffix, so code "1" gives "1
                    // Corrupt Data!", and the parser's message becomes the body.
                    s = code2 + " Corrupt Data!";
                    Intrinsics.checkNotNull(msg2);
                    DialogHelper.showStatusDialog(2, activity, s, msg2);
                }
                return;

            default:
                // Any type other than 0, 1 and 9 lands here and reads the payload from the
                // response extra instead of PID_DATA; the rest of the flow is the same as type 9.
                ActivityResult b3Result1 = (ActivityResult) result;
                i = ParentActivity.NO_FLAGS;

                Intrinsics.checkNotNullParameter(b3Result1, "result");

                if (b3Result1.getResultCode() != Activity.RESULT_OK) {
                    DialogHelper.showStatusDialog(2, activity, "Device Error!", "Error Response Found");
                    return;
                }

                Intent i4 = b3Result1.getData();
                if (i4 == null) {
                    DialogHelper.showStatusDialog(2, activity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }

                Bundle bundle3 = i4.getExtras();
                if (bundle3 == null) {
                    DialogHelper.showStatusDialog(2, activity, "Empty Captured Data!", "No Data Found, Please Try Again");
                    return;
                }

                String response = bundle3.getString("response", "");

                if (response == null || response.length() == 0) {
                    DialogHelper.showStatusDialog(2, activity, "Empty Data!", "Captured Data Not Found, Please Try Again ");
                    return;
                }

                ParseResult parsed3 = ResponseParser.parseResponse(response);
                String code3 = parsed3.code;
                String msg3 = parsed3.message;

                if ("0".equals(code3)) {
                    byte[] encodedBytes2 = response.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(encodedBytes2, "getBytes(...)");

                    String base64_2 = Base64.encodeToString(encodedBytes2, 2);
                    UpiCollectSheet sheet = activity.biometricSheet;
                    Intrinsics.checkNotNull(sheet);
                    sheet.requestUpiKyc(base64_2);
                } else {
                    s = code3 + " Corrupt Data!";
                    Intrinsics.checkNotNull(msg3);
                    DialogHelper.showStatusDialog(2, activity, s, msg3);
                }
                return;
        }
    }

    @Override // g8.e_2
    public void onFailure(Exception e) {
        int flags = ParentActivity.NO_FLAGS;
        // Closes any showing progress dialog and clears the shared static reference before
        // reporting, so the error dialog is not left under a spinner; errors while dismissing are
        // only printed.
        try {
            Dialog dialog = ProgressDialogHelper.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            ProgressDialogHelper.progressDialog = null;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The exception message is appended after an error-reference heading and blank lines,
        // forming the body of the Location Failed! dialog.
        String s = "Location fetched failed\n\nError reference : \n\n" + e.getMessage();
        DialogHelper.showStatusDialog(2, this.activity, "Location Failed!", s);
    }
}
