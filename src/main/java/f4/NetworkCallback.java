package f4;

import android.content.Context;
import android.util.Log;

import app.network.ContextListener;
import app.network.LoadError;

import com.galvilix.R;
import com.nornenix.MainActivity;

import network.Listener;

import org.json.JSONObject;

/**
 * Receives the SOAP reply of an NPWA method sent by MainActivity.sendRequest: cuts the JSON answer
 * (STCODE, STMSG, ...) out of the envelope and hands it to the screen's listener, after closing
 * the progress dialog that sendRequest opened for the method.
 */
public final class NetworkCallback implements ContextListener {
    public final MainActivity activity;
    public final String method;
    public final Listener listener;
    public final Context context;

    public NetworkCallback(MainActivity activity, String method, Listener listener, Context context) {
        this.activity = activity;
        this.method = method;
        this.listener = listener;
        this.context = context;
    }

    /** The logo and news methods run without a progress dialog and without alerts. */
    private boolean inBackground() {
        return method.equals("NPWA_GetServiceLogo") || method.equals("NPWA_GetNewsList");
    }

    @Override
    public void onResponse(String response) {
        if (!inBackground()) {
            activity.dismissProgressDialog();
        }
        try {
            int start = response.indexOf('{');
            int end = response.lastIndexOf('}');
            if (start == -1 || end < start) {
                throw new IllegalArgumentException("No JSON in the " + method + " reply");
            }
            listener.onJsonResponse(new JSONObject(unescapeXml(response.substring(start, end + 1))));
        } catch (Exception e) {
            Log.e(method, "onResponse", e);
            if (!inBackground()) {
                MainActivity.showAlertDialog(R.drawable.nperror, context, "Something goes wrong");
            }
        }
    }

    @Override
    public void onError(LoadError error) {
        Log.e(method, "onError: " + error.errorCode + " " + error.errorDetail);
        if (!inBackground()) {
            activity.dismissProgressDialog();
            MainActivity.showAlertDialog(R.drawable.nperror, context, "Anerror" + error.errorDetail);
        }
    }

    /** The method result is XML text inside the envelope, so its entities are decoded. */
    private static String unescapeXml(String text) {
        return text.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&apos;", "'")
                .replace("&amp;", "&");
    }
}
