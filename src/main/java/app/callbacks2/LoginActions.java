/*
 * Carries out one of four login-screen actions through a Function0, chosen by actionId. Action 0
 * finishes the activity and the activities beneath it in the task; action 1 builds a LOGIN request
 * in XML and sends it through the screen's RequestSender; action 2 opens the OTP dialog; any other
 * value navigates to the change-password screen. Action 1 depends on AppPrefsHolder.config having
 * been initialised first.
 */
package app.callbacks2;

import android.os.Build;
import android.text.TextUtils;

import app.config.AppConfig;
import app.menu.BiometricConfig;
import app.menu.ScreenType;
import app.prefs.AppPrefsHolder;
import app.sms.RequestSender;
import kotlin.jvm.functions.Function0;

import com.galvilix.activity.LoginActivity;
import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.SmartInputField;

public final class LoginActions implements Function0 {

    /**
     * Fixed at construction; values 0, 1 and 2 have their own cases and every other value falls to
     * default.
     */
    public final int actionId;

    public final LoginActivity loginActivity;

    public LoginActions(LoginActivity loginActivity, int i) {
        this.actionId = i;
        this.loginActivity = loginActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        LoginActivity loginActivity = this.loginActivity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                int i2 = LoginActivity.DEFAULT_MODE;
                loginActivity.finishAffinity();
                return unit;
            case 1:
                int i3 = LoginActivity.DEFAULT_MODE;
                // The RequestSender is obtained from the activity's lazily created view-model
                // delegate.
                RequestSender requestSender = (RequestSender) loginActivity.viewModel$delegate.getValue();
                String userId = ((SmartInputField) loginActivity.getBinding().userIdField).getText();
                String password = ((SmartInputField) loginActivity.getBinding().passwordField).getText();
                String model = Build.MODEL;
                String osVersion = Build.VERSION.RELEASE;
                // Config is a static that must be set before action 1 runs; otherwise an
                // IllegalStateException with the message "Call init() first" is thrown.
                AppConfig config = AppPrefsHolder.config;
                if (config == null) {
                    throw new IllegalStateException("Call init() first");
                }
                // the stored OTP is looked up by the entered user id
                String savedOtp = config.preferences.getString(((SmartInputField) loginActivity.getBinding().etUsername).getText(), "1");
                // The preference default is "1" when no value is stored under that key; a null
                // result becomes an empty OTP element.
                String otp = savedOtp == null ? "" : savedOtp;
                // The values named statusText and errorText are written into the LAT and LONG
                // elements as they stand.
                String latitude = BiometricConfig.statusText;
                String longitude = BiometricConfig.errorText;
                // Only the user id and password go through htmlEncode, so characters such as & or
                // < in them cannot break the XML; the model, OS version, OTP and location are
                // inserted as they are, VER is always 18, and "DoLogin" is passed as the last
                // argument.
                requestSender.sendSessionRequest(loginActivity, "<MRREQ><REQTYPE>LOGIN</REQTYPE><USERID>" + TextUtils.htmlEncode(userId) + "</USERID><PWD>" + TextUtils.htmlEncode(password)
                        + "</PWD><MODEL>" + model + "</MODEL><OS>" + osVersion + "</OS><VER>18</VER><OTP>" + otp
                        + "</OTP><LAT>" + latitude + "</LAT><LONG>" + longitude + "</LONG></MRREQ>", "DoLogin");
                return unit;
            case 2:
                int i4 = LoginActivity.DEFAULT_MODE;
                loginActivity.showOtpDialog();
                return unit;
            default:
                int i5 = LoginActivity.DEFAULT_MODE;
                LoginActivity loginActivity2 = this.loginActivity;
                // The activity is passed twice with two null arguments and 24 as the last
                // argument, opening the screen titled "Change Password".
                ParentActivity.navigate(loginActivity2, loginActivity2, "Change Password", ScreenType.PASSWORD, null, null, 24);
                return unit;
        }
    }
}
