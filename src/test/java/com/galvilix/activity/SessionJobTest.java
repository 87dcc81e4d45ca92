package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks2.LoginActions;
import app.callbacks2.LoginCallback;

import app.prefs.AppPrefsHolder;

import com.galvilix.MyApp;
import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Login and session: a device OTP after the password (a wrong one refused by the server), an
 * expired password leading to the change-password dialog, remember me, forgotten password, each
 * through the login screen's own handlers and the server stand-in; and the biometric app lock
 * when the user comes back to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJobTest {
    @Test
    public void otpLoginRefusesAWrongOtpThenOpensHome() throws Exception {
        Phone.start();
        LoginActivity login = login("9811100000", "wrong");
        assertTrue(message(Phone.dialogTitled("Error!")).contains("Invalid user id or password"));
        Phone.tap(Phone.dialogTitled("Error!").findViewById(R.id.btnOk));

        login = login("9811100000", "secret3");
        verify(fragment(login, "OTP_DIALOG"), "111111");
        Dialog refused = Phone.dialogTitled("Error!");
        assertTrue(message(refused).contains("Invalid OTP"));
        Phone.tap(refused.findViewById(R.id.btnOk));
        verify(fragment(login, "OTP_DIALOG"), "246810");

        assertEquals(HomeActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());
        assertTrue(StubServer.bank.calls.get(StubServer.bank.calls.size() - 1).startsWith("ValidateOTP"));
    }

    @Test
    public void expiredPasswordLeadsToTheChangePasswordDialog() throws Exception {
        Phone.start();
        LoginActivity login = login("9833300000", "secret4");
        Dialog confirm = Phone.dialogTitled("Confirm Details");
        assertTrue(message(confirm).startsWith("Your password is more than 90 days old."));
        Phone.tap(confirm.findViewById(R.id.btnOk));
        assertNotNull(fragment(login, "SETTING_DIALOG"));
    }

    @Test
    public void rememberedLoginFillsTheNextLoginScreen() throws Exception {
        Phone.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SmartInputField) login.getBinding().etUsername).setText("9876543210");
        ((SmartInputField) login.getBinding().etPassword).setText("secret1");
        ((AppCompatCheckBox) login.getBinding().cbRemember).setChecked(true);
        new LoginCallback(login, 0).invoke(login.getBinding().llLogin);
        new LoginActions(login, 1).invoke();
        assertEquals(HomeActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());

        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("9876543210", ((SmartInputField) next.getBinding().etUsername).getText());
        assertEquals("secret1", ((SmartInputField) next.getBinding().etPassword).getText());
    }

    @Test
    public void forgottenPasswordIsSentAfterTheSmsPin() throws Exception {
        Phone.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SmartInputField) login.getBinding().etUsername).setText("9876543210");
        new LoginCallback(login, 2).invoke(login.getBinding().tvForgotPass);
        DialogFragment pin = fragment(login, "PinDialogFragment");
        for (int key : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) {
            Phone.tap(pin.getDialog().findViewById(key));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("Your password has been sent to your registered mobile number 98XXXXX210",
                message(Phone.dialogTitled("Forgot Password!")));
        assertTrue(StubServer.bank.calls.get(0).contains("<REQTYPE>FORPAS</REQTYPE><MOBILENO>9876543210</MOBILENO><SMSPWD>1234</SMSPWD>"));
    }

    @Test
    public void appLockAsksForTheFingerprintWhenTheUserComesBack() throws Exception {
        Phone.signedIn();
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        AppPrefsHolder.config.putBoolean("key_bio_lock", true);
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();

        screen.pause().stop();
        screen.restart().resume();
        DialogFragment lock = fragment(screen.get(), "biometric_auth");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(Boolean.FALSE, MyApp.readyFlag.getValue());
        assertTrue(lock.getDialog() == null || !lock.getDialog().isShowing());
    }

    static LoginActivity login(String userId, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SmartInputField) login.getBinding().etUsername).setText(userId);
        ((SmartInputField) login.getBinding().etPassword).setText(password);
        new LoginActions(login, 1).invoke();
        return login;
    }

    static DialogFragment fragment(FragmentActivity screen, String tag) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Fragment shown = screen.getSupportFragmentManager().findFragmentByTag(tag);
            if (shown instanceof DialogFragment && ((DialogFragment) shown).getDialog() != null
                    && ((DialogFragment) shown).getDialog().isShowing()) {
                return (DialogFragment) shown;
            }
        }
        throw new AssertionError("no " + tag);
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    private static void verify(DialogFragment otp, String code) throws InterruptedException {
        ((SmartInputField) otp.getDialog().findViewById(R.id.etOTP)).setText(code);
        View verify = otp.getDialog().findViewById(R.id.btnVerify);
        Phone.tap(verify);
    }
}
