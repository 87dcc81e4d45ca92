package com.nornenix;

import static com.nornenix.NPAepsFAAuthenticationJobTest.answerDevice;
import static com.nornenix.NPAepsFAAuthenticationJobTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import com.galvilix.Phone;
import com.galvilix.R;

import app.model.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import host.RdService;
import stubs.StubServer;

/**
 * The agent's eKYC: the profile of an agent whose KYC waits for eKYC (R1040, KYC status 6) opens
 * the eKYC dialog; a capture with no device picked is refused; a fingerprint capture completes the
 * eKYC, OK goes back to the live-services home, and the profile, opened again, is locked as done.
 */
@RunWith(RobolectricTestRunner.class)
public class NPEkycJobTest {
    @Test
    public void fingerprintEkycCompletesTheKyc() throws Exception {
        LiveSession.open();
        AppConfig.sessionId = "NPS-R1040-0001";
        AppConfig.accessKey = "NPK-7A40E6";
        ShadowAlertDialog.reset();
        NPEditeProfile screen = Robolectric.buildActivity(NPEditeProfile.class).setup().get();
        Phone.until(() -> screen.ekycDialog != null && screen.ekycDialog.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.npbtn_ekyc).getVisibility());

        Phone.tap(screen.ekycDialog.findViewById(R.id.btn_npekyccapture));
        assertEquals("Please Select Device Type", LiveSession.alert());
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        Phone.tap(refusal.getButton(AlertDialog.BUTTON_POSITIVE));
        Phone.until(() -> !refusal.isShowing());

        ((Spinner) screen.ekycDialog.findViewById(R.id.sp_nprdservice)).setSelection(3);
        Phone.until(() -> screen.rdServicePackage.equals(RdService.FINGER_APP));
        RdService.set("place");
        Phone.tap(screen.ekycDialog.findViewById(R.id.btn_npekyccapture));
        answerDevice(screen);
        ok(screen, "eKYC of Ravi Kumar successful");
        assertTrue(StubServer.bank.calls.stream().anyMatch(call -> call.startsWith("AEPS10 ") && call.contains("\"UID\":\"345678904040\"")));
        assertEquals(NPHomePage.class.getName(), Phone.nextStarted().getComponent().getClassName());

        ShadowAlertDialog.reset();
        NPEditeProfile again = Robolectric.buildActivity(NPEditeProfile.class).setup().get();
        assertEquals("eKYC of Ravi Kumar completed by fingerprint, KYC approved", LiveSession.alert());
        assertEquals(View.GONE, again.findViewById(R.id.btn_npeditpro).getVisibility());
    }
}
