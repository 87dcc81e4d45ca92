package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.callbacks2.LoginActions;
import app.menu.MemberSession;

import com.galvilix.customViews.SmartInputField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.StubServer;

/**
 * Login: the request the login button sends once the device checks and the location are behind
 * it reaches the server, and a successful reply stores the member and opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Test
    public void validCredentialsLogInAndOpenHome() throws Exception {
        StubServer.start();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SmartInputField) login.getBinding().etUsername).setText("9876543210");
        ((SmartInputField) login.getBinding().etPassword).setText("secret1");

        new LoginActions(login, 1).invoke();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }

        assertTrue(StubServer.bank.calls.get(0).startsWith("DoLogin"));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R1001", MemberSession.INSTANCE.getMemberCode2());
    }
}
