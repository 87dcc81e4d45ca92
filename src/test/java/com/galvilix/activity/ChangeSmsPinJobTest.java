package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Change of SMS PIN from the profile screen: a wrong current PIN is refused on the phone; the
 * right one sends the change, the server stores the new PIN, and the app logs out so that the next
 * login brings the new PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeSmsPinJobTest {
    @Test
    public void rightCurrentPinChangesItAndLogsOut() throws Exception {
        Phone.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SmartInputField) login.getBinding().etUsername).setText("9811002244");
        ((SmartInputField) login.getBinding().etPassword).setText("secret3");
        new LoginActions(login, 1).invoke();
        Phone.nextStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("NAV_DATA", new NavigationData("My Profile", null, 6));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();

        Phone.tap(profile.getBinding().rowChangeSMSPass.rowLayout);
        Dialog change = showing(R.id.etCurrSMSPin);
        SmartInputField current = change.findViewById(R.id.etCurrSMSPin);
        current.setText("1111");
        ((SmartInputField) change.findViewById(R.id.etNewSMSPin)).setText("1357");
        Phone.tap(change.findViewById(R.id.btnSubmit));
        ShadowLooper.idleMainLooper();
        String refused = ((TextView) current.findViewById(R.id.errorText)).getText().toString();
        int calls = StubServer.bank.calls.size();
        current.setText("2468");
        Phone.tap(change.findViewById(R.id.btnSubmit));
        Dialog done = Phone.dialogTitled("Setting Changed");
        String message = ((TextView) done.findViewById(R.id.txtMessage)).getText().toString();
        Phone.tap(done.findViewById(R.id.btnOk));
        Intent next = Phone.nextStarted();

        assertEquals("Please enter correct SMS PIN", refused);
        assertTrue(StubServer.bank.calls.get(calls).startsWith("ChangeSMSPin"));
        assertEquals("SMS PIN changed successfully", message);
        assertEquals("1357", StubServer.bank.memberByCode("R1010").getString("SMSPWD"));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    static Dialog showing(int viewId) {
        ShadowLooper.idleMainLooper();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog shows " + viewId);
    }
}
