/*
 * Runs one follow-up step for the payment screen when invoked as a Kotlin no-argument callback,
 * with the action number fixed at construction. Action 0 gathers session keys, form fields and the
 * state earlier steps left on NPAeps, such as the parsed amount, bank, OTP ids and pidData, into a
 * JSON object, Base64-encodes it and hands it to sendAepsRequest. Action 1 sets the OTP generation
 * state to true, and every other value sets it to false.
 */
package app.callbacks3;

import android.util.Base64;
import android.widget.AdapterView;

import com.nornenix.MainActivity;
import com.nornenix.NPAeps;
import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;

import kotlin.jvm.internal.Intrinsics;
import app.model.AppConfig;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AepsRequestCallback implements Function0<Unit> {
    public final int action;
    public final NPAeps aeps;

    public AepsRequestCallback(NPAeps aeps, int action) {
        this.action = action;
        this.aeps = aeps;
    }

    @Override // td.ActionCallback
    public final Unit invoke() {
        // Delegates to dispatch and returns Unit.INSTANCE, so the object fits anywhere a
        // Function0<Unit> is expected.
        dispatch();
        return Unit.INSTANCE;
    }

    public final void dispatch() {
        int zeroCode = NPAeps.defaultZeroCode;
        NPAeps aeps = this.aeps;
        switch (this.action) {
            case 0:
                JSONObject jsonRequestDataObj = new JSONObject();
                try {
                    jsonRequestDataObj.put("SSNID", AppConfig.sessionId);
                    jsonRequestDataObj.put("ASKEY", AppConfig.accessKey);
                    // txnTypeCode is sent both inside the JSON body and again as the "&Method="
                    // suffix passed to sendAepsRequest below.
                    jsonRequestDataObj.put("Method", aeps.txnTypeCode);
                    jsonRequestDataObj.put("UID", ((NPCustomEditText) aeps.findCachedView(R.id.npet_uid)).getText());
                    jsonRequestDataObj.put("CNO", ((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)).getText());
                    jsonRequestDataObj.put("BIN", aeps.binNumber);
                    jsonRequestDataObj.put("BNM", aeps.bankName);
                    jsonRequestDataObj.put("AMT", aeps.transactionAmount);
                    jsonRequestDataObj.put("TMD", "31");
                    jsonRequestDataObj.put("OTPTxnID", aeps.sessionKey);
                    jsonRequestDataObj.put("OTPRefID", aeps.deviceCode);
                    jsonRequestDataObj.put("UIDAITxnID", aeps.aadhaarNumber);
                    jsonRequestDataObj.put("TXID", "");
                    jsonRequestDataObj.put("LAT", AppConfig.latitude);
                    jsonRequestDataObj.put("LNG", AppConfig.longitude);
                    ArrayList<String> arrayList = aeps.bankCodes;
                    AdapterView spinner = aeps.kycTypeSpinner;
                    Intrinsics.checkNotNull(spinner);
                    // The KYC code is looked up in bankCodes by the KYC spinner position, so that
                    // list must line up with the spinner entries; a position of -1 or past the
                    // list end throws and is handled by the catch below.
                    jsonRequestDataObj.put("KYCTYP", arrayList.get(spinner.getSelectedItemPosition()));
                    // Trimming strips leading and trailing whitespace from the capture result
                    // before it is sent.
                    jsonRequestDataObj.put("RDCI", StringsKt.trim(aeps.pidData).toString());
                    String jSONObject = jsonRequestDataObj.toString();
                    Intrinsics.checkNotNullExpressionValue(jSONObject, "jsonRequestDataObj.toString()");
                    byte[] bytes = jSONObject.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output; the
                    // encoded string is passed on with those breaks.
                    String encodeToString = Base64.encodeToString(bytes, 0);
                    Intrinsics.checkNotNull(encodeToString);
                    aeps.sendAepsRequest("&Method=" + aeps.txnTypeCode, encodeToString);
                    return;
                } catch (Exception e) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, "Failed to parse JSON data :" + e.getMessage());
                    e.printStackTrace();
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(aeps, "this$0");
                aeps.setGenerateOtpState(true);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(aeps, "this$0");
                aeps.setGenerateOtpState(false);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(aeps, "this$0");
                aeps.setGenerateOtpState(false);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(aeps, "this$0");
                aeps.setGenerateOtpState(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(aeps, "this$0");
                aeps.setGenerateOtpState(false);
                return;
        }
    }
}
