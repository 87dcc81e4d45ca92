package com.nornenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.galvilix.Phone;
import com.galvilix.R;

import app.model.AppConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the live-services tests share: the agent session that NPHomePage opens, and its alerts. */
final class LiveSession {
    private LiveSession() {
    }

    /** A fresh phone with the live-services session of R1001's agent, as the home hands it on. */
    static void open() throws Exception {
        Phone.start();
        AppConfig.sessionId = "NPS-R1001-0001";
        AppConfig.accessKey = "NPK-5C2E91";
        AppConfig.appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        AppConfig.baseUrl = "https://api.novitypay.com/NPWAPI/";
        AppConfig.themeColor = "#4D954D";
    }

    /** The message of the alert the screen shows next (not a progress dialog), waiting up to ten seconds. */
    static String alert() throws Exception {
        AlertDialog[] shown = new AlertDialog[1];
        Phone.until(() -> (shown[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
                && !(shown[0] instanceof ProgressDialog) && shown[0].isShowing());
        return shadowOf(shown[0]).getMessage().toString();
    }
}
