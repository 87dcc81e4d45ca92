/*
 * Builds and submits an Aadhaar-based authentication request for the NPAepsFAAuthentication
 * screen, run as a Kotlin no-argument function whose branch is picked by the mode given at
 * construction. Modes 0 and 1 send the same JSON request, with the KYC type taken from the
 * spinner's current selection; mode 1 also shows an error dialog when building or sending fails.
 * Any other mode acts on the activity's authMethod. Once it is "11", it clears the captured PID
 * data and moves on to the AEPS or Aadhaar Pay screen named by the launching intent. Otherwise it
 * switches authMethod to "11" and sends a request without a KYC type.
 */
package app.callbacks3;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.AppConfig;
import kotlin.text.StringsKt;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import com.galvilix.R;

import org.json.JSONObject;

public final class AepsAuthTask implements Function0<Unit> {
    /**
     * Selects the branch in run; only 0 and 1 are distinct cases, and every other value takes the
     * default branch.
     */
    public final int mode;
    /**
     * Supplies every request field not read from AppConfig, and receives the navigation and the
     * authMethod and pidData writes.
     */
    public final NPAepsFAAuthentication activity;

    public AepsAuthTask(NPAepsFAAuthentication activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        int i = this.mode;
        NPAepsFAAuthentication activity = this.activity;
        switch (i) {
            case 0:
                int i2 = NPAepsFAAuthentication.DEFAULT_RESULT_CODE;
                JSONObject jsonRequestDataObj = new JSONObject();
                try {
                    // Session id and access key come from process-wide AppConfig, so they must be
                    // set before this runs.
                    jsonRequestDataObj.put("SSNID", AppConfig.sessionId);
                    jsonRequestDataObj.put("ASKEY", AppConfig.accessKey);
                    jsonRequestDataObj.put("Method", activity.authMethod);
                    jsonRequestDataObj.put("UID", activity.aadhaarNumber);
                    jsonRequestDataObj.put("CNO", activity.mobileNumber);
                    // Bank id, bank name and amount are fixed at zero or empty, and TMD is fixed
                    // at "31" in all three request branches.
                    jsonRequestDataObj.put("BIN", 0);
                    jsonRequestDataObj.put("BNM", "");
                    jsonRequestDataObj.put("AMT", 0);
                    jsonRequestDataObj.put("TMD", "31");
                    jsonRequestDataObj.put("LAT", AppConfig.latitude);
                    jsonRequestDataObj.put("LNG", AppConfig.longitude);
                    // Trimming strips surrounding whitespace from the captured PID block before it
                    // goes into the payload.
                    jsonRequestDataObj.put("RDCI", StringsKt.trim(activity.pidData).toString());
                    // Reads the id at the spinner's selected index, so kycTypeIds must hold one id
                    // per spinner item, in the same order.
                    jsonRequestDataObj.put("KYCTYP", activity.kycTypeIds.get(activity.getKycTypeSpinner().getSelectedItemPosition()));
                    // The JSON text is Base64-encoded by the activity; the method travels both
                    // inside it and as "&Method=" plus its value, e.g. "&Method=11".
                    String encodedReq = activity.base64Encode(jsonRequestDataObj.toString());
                    activity.submitAuthRequest("&Method=" + activity.authMethod, encodedReq);
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
            case 1:
                int i3 = NPAepsFAAuthentication.DEFAULT_RESULT_CODE;
                JSONObject jsonRequestDataObj2 = new JSONObject();
                try {
                    jsonRequestDataObj2.put("SSNID", AppConfig.sessionId);
                    jsonRequestDataObj2.put("ASKEY", AppConfig.accessKey);
                    jsonRequestDataObj2.put("Method", activity.authMethod);
                    jsonRequestDataObj2.put("UID", activity.aadhaarNumber);
                    jsonRequestDataObj2.put("CNO", activity.mobileNumber);
                    jsonRequestDataObj2.put("BIN", 0);
                    jsonRequestDataObj2.put("BNM", "");
                    jsonRequestDataObj2.put("AMT", 0);
                    jsonRequestDataObj2.put("TMD", "31");
                    jsonRequestDataObj2.put("LAT", AppConfig.latitude);
                    jsonRequestDataObj2.put("LNG", AppConfig.longitude);
                    jsonRequestDataObj2.put("RDCI", StringsKt.trim(activity.pidData).toString());
                    jsonRequestDataObj2.put("KYCTYP", activity.kycTypeIds.get(activity.getKycTypeSpinner().getSelectedItemPosition()));
                    String encodedReq2 = activity.base64Encode(jsonRequestDataObj2.toString());
                    activity.submitAuthRequest("&Method=" + activity.authMethod, encodedReq2);
                    break;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    // Unlike mode 0, the failure message is also shown to the user in an error
                    // dialog.
                    MainActivity.showAlertDialog(R.drawable.error, activity, "" + e3.getMessage());
                    break;
                }
            default:
                // The default branch is a two-step flow: a call with any other method sends a
                // request under method "11", and a later call made once authMethod is "11" ends
                // the flow by navigating away.
                if ("11".equals(activity.authMethod)) {
                    // Clearing the PID data means a later request does not reuse the earlier
                    // capture.
                    activity.pidData = "";
                    String stringExtra = activity.getIntent().getStringExtra("nextpagenm");
                    // The "nextpagenm" extra is compared with the localized page names; if it
                    // matches neither, nothing happens and the activity stays open.
                    if (!stringExtra.equals(activity.getResources().getString(R.string.aeps))) {
                        String stringExtra2 = activity.getIntent().getStringExtra("nextpagenm");
                        if (stringExtra2.equals(activity.getResources().getString(R.string.aadharpay))) {
                            // Opens the target screen marked as reached from "Home", slides it in
                            // from the right and finishes this activity so Back does not return
                            // here.
                            activity.startActivity(new Intent(activity, NPAdharpay.class).putExtra("pagenm", "Home"));
                            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            activity.finish();
                            break;
                        }
                    } else {
                        activity.startActivity(new Intent(activity, NPAeps.class).putExtra("pagenm", "Home"));
                        activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        activity.finish();
                        break;
                    }
                } else {
                    // Set before the JSON is built, so both the Method field and the query
                    // fragment carry "11".
                    activity.authMethod = "11";
                    JSONObject jsonRequestDataObj3 = new JSONObject();
                    try {
                        jsonRequestDataObj3.put("SSNID", AppConfig.sessionId);
                        jsonRequestDataObj3.put("ASKEY", AppConfig.accessKey);
                        jsonRequestDataObj3.put("Method", activity.authMethod);
                        jsonRequestDataObj3.put("UID", activity.aadhaarNumber);
                        jsonRequestDataObj3.put("CNO", activity.mobileNumber);
                        jsonRequestDataObj3.put("BIN", 0);
                        jsonRequestDataObj3.put("BNM", "");
                        jsonRequestDataObj3.put("AMT", 0);
                        jsonRequestDataObj3.put("TMD", "31");
                        jsonRequestDataObj3.put("LAT", AppConfig.latitude);
                        jsonRequestDataObj3.put("LNG", AppConfig.longitude);
                        // No KYCTYP field is sent in this branch, and a failure is only printed.
                        jsonRequestDataObj3.put("RDCI", StringsKt.trim(activity.pidData).toString());
                        String encodedReq3 = activity.base64Encode(jsonRequestDataObj3.toString());
                        activity.submitAuthRequest("&Method=" + activity.authMethod, encodedReq3);
                        break;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        break;
                    }
                }
                break;
        }
    }
}
