package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import app.prefs.AppPrefsHolder;
import app.callbacks2.LoginActions;
import app.model2.NavigationData;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * The SMS PIN pad that gates a transaction, here the change of login password: the member's PIN
 * from the login opens it, a wrong PIN is refused with the attempts left and sends nothing; the
 * new password then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class PinGateJobTest {
    @Test
    public void rightPinPassesWrongPinIsRefused() throws Exception {
        Phone.start();
        login("secret3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("NAV_DATA", new NavigationData("My Profile", null, 6));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        Phone.tap(profile.getBinding().rowChangePass.rowLayout);
        Dialog change = ChangeSmsPinJobTest.showing(R.id.etCurrPass);
        ((SmartInputField) change.findViewById(R.id.etCurrPass)).setText("secret3");
        ((SmartInputField) change.findViewById(R.id.etNewPass)).setText("newpass33");
        Phone.tap(change.findViewById(R.id.btnSubmit));

        Dialog pad = ChangeSmsPinJobTest.showing(R.id.btn0);
        enter(pad, "1111");
        String refused = ((TextView) pad.findViewById(R.id.tvError)).getText().toString();
        boolean sentOnWrongPin = StubServer.bank.calls.stream().anyMatch(c -> c.startsWith("ChangePassword"));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        enter(pad, "2468");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Dialog done = Phone.dialogTitled("Setting Changed");
        String message = ((TextView) done.findViewById(R.id.txtMessage)).getText().toString();

        assertEquals("Wrong PIN \u00b7 9 attempts left", refused);
        assertFalse(sentOnWrongPin);
        assertEquals("Password changed successfully", message);
        assertEquals(HomeActivity.class.getName(), login("newpass33").getComponent().getClassName());
    }

    private static void enter(Dialog pad, String pin) throws Exception {
        for (char digit : pin.toCharArray()) {
            Phone.tap(pad.findViewById(pad.getContext().getResources().getIdentifier("btn" + digit, "id", "com.galvilix")));
            ShadowLooper.idleMainLooper();
        }
    }

    private static Intent login(String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SmartInputField) login.getBinding().etUsername).setText("9811002244");
        ((SmartInputField) login.getBinding().etPassword).setText(password);
        // What the login button saves before its request (attemptLogin, past the device checks).
        AppPrefsHolder.config.putString("key_username", "9811002244");
        AppPrefsHolder.config.putString("key_password", password);
        new LoginActions(login, 1).invoke();
        return Phone.nextStarted();
    }
}
