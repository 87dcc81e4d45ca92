package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.callbacks2.LoginActions;
import app.menu.MemberSession;

import com.galvilix.customViews.SmartInputField;

import com.galvilix.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/**
 * Login: the request the login button sends once the device checks and the location are behind
 * it reaches the server, and a successful reply stores the member and opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Test
    public void validCredentialsLogInAndOpenHome() throws Exception {
        Phone.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SmartInputField) login.getBinding().etUsername).setText("9876543210");
        ((SmartInputField) login.getBinding().etPassword).setText("secret1");

        new LoginActions(login, 1).invoke();
        Intent next = Phone.nextStarted();

        assertTrue(StubServer.bank.calls.get(0).startsWith("DoLogin"));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R1001", MemberSession.INSTANCE.getMemberCode2());
    }
}
