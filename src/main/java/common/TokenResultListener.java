package common;

import android.content.SharedPreferences;

import com.galvilix.activity.HomeActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import app.config.AppConfig;
import app.menu.MemberSession;
import app.prefs.AppPrefsHolder;

/**
 * Receives the Firebase messaging token on the home screen (kind 1): stores it with the member
 * code and maps the device to it on the server.
 */
public final class TokenResultListener implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public TokenResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        HomeActivity activity = (HomeActivity) this.target;
        if (result == null) {
            return;
        }
        AppConfig prefs = AppPrefsHolder.config;
        if (prefs == null) {
            throw new IllegalStateException("Call init() first");
        }
        prefs.putString("key_token", (String) result);
        prefs.putString("key_mcode", MemberSession.instance.getMemberCode2());
        String token = ((SharedPreferences) prefs.preferences).getString("key_token", "");
        activity.mapDeviceId(token == null ? "" : token, false);
    }
}
