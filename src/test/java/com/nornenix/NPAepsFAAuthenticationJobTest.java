package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.Phone;
import com.galvilix.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.RdService;
import stubs.StubServer;

/**
 * Agent 2FA: AEPS on the NP home asks for the agent's 2FA status; TFAS 1 opens the registration
 * (Method 10) with the agent's Aadhaar and mobile; a refused capture is refused on the screen, a
 * good one registers the agent and runs the daily authentication (Method 11), and OK opens AEPS.
 */
@RunWith(RobolectricTestRunner.class)
public class NPAepsFAAuthenticationJobTest {
    @Test
    public void registrationThenDailyAuthenticationOpensAeps() throws Exception {
        Intent start = aepsTile();
        assertEquals("10", start.getStringExtra("Method"));
        NPAepsFAAuthentication fa = Robolectric.buildActivity(NPAepsFAAuthentication.class, start).setup().get();
        assertEquals("234567894321", ((TextView) fa.findViewById(R.id.npet_uid)).getText().toString());
        ((Spinner) fa.findViewById(R.id.npserviceOption)).setSelection(3);
        settle();

        RdService.set("away");
        Phone.tap(fa.findViewById(R.id.buttonConfirm));
        answerDevice(fa);
        ok(fa, "700 Corrupt Data!");

        RdService.set("place");
        Phone.tap(fa.findViewById(R.id.buttonConfirm));
        answerDevice(fa);
        ok(fa, "Please Confirm Authentication");
        ok(fa, "Agent 2FA registration successful");
        ok(fa, "Agent 2FA authentication successful");
        assertEquals(NPAeps.class.getName(), Phone.nextStarted().getComponent().getClassName());
        assertTrue(StubServer.bank.calls.stream().anyMatch(call -> call.startsWith("AEPS11 ")));
    }

    /** The live-services home's AEPS tile, which asks the agent's 2FA status: the screen it starts. */
    static Intent aepsTile() throws Exception {
        NPHomePage home = Robolectric.buildActivity(NPHomePage.class, NPHomePageJobTest.accessKey("23.0338")).setup().get();
        RecyclerView grid = home.findViewById(R.id.other_recycler_view);
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            settle();
        }
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        Phone.tap(grid.getChildAt(4));
        return Phone.nextStarted();
    }

    /** The RD service app answers the intents the screen started. */
    static void answerDevice(Activity fa) throws Exception {
        settle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Intent answer = RdService.answer(next);
            if (answer != null) {
                shadowOf(fa).receiveResult(next, Activity.RESULT_OK, answer);
            }
            settle();
        }
    }

    /** Waits for the dialog that says so and taps its OK. */
    static void ok(android.app.Activity screen, String message) throws Exception {
        Phone.tap(showing(message).findViewById(android.R.id.button1));
    }

    /** Waits for the dialog that shows a text starting with MESSAGE. */
    static Dialog showing(String message) throws Exception {
        for (int i = 0; i < 100; i++) {
            settle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && shows(dialog.getWindow().getDecorView(), message)) {
                    return dialog;
                }
            }
        }
        throw new AssertionError("no dialog saying " + message);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().startsWith(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
