package datastore;

import com.nornenix.NPAeps;

import app.callbacks.CallbackDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AEPS result dialog's Receipt action (kind 2): asks for the transaction's receipt data
 * (NPWA_AEPSTrnRecData with the reply's TrnID); the CallbackDispatcher of kind 23 shows the
 * receipt from the answer. A reply without TrnID asks for nothing.
 */
public final class SaveCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final JSONObject response;
    public final NPAeps aeps;

    public SaveCallback(int kind, JSONObject response, NPAeps aeps) {
        this.kind = kind;
        this.response = response;
        this.aeps = aeps;
    }

    @Override
    public Object invoke() {
        if (response.has("TrnID")) {
            String tid;
            try {
                tid = response.getString("TrnID");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            aeps.sendRequest("<REQTYPE>NPWAAEPSTRD</REQTYPE><TID>" + tid + "</TID>", "NPWA_AEPSTrnRecData", aeps, new CallbackDispatcher(23, aeps));
        }
        return kotlin.Unit.INSTANCE;
    }
}
