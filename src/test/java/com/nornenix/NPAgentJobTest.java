package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppConfig;

import com.galvilix.Phone;
import com.galvilix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** The agent's own bank account is added (NPSelfBank), and the agent's KYC details are sent (NPEditeProfile). */
@RunWith(RobolectricTestRunner.class)
public class NPAgentJobTest {
    @Test
    public void ownBankAccountIsAdded() throws Exception {
        session();
        NPSelfBank screen = Robolectric.buildActivity(NPSelfBank.class).setup().get();
        AutoCompleteTextView bank = screen.findViewById(R.id.np_edtbankList);
        for (int i = 0; i < 100 && (bank.getAdapter() == null || bank.getAdapter().getCount() == 0); i++) {
            bank.setText("HDFC");
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        bank.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((EditText) screen.findViewById(R.id.edt_npaccountno)).setText("50100234567890");
        ((EditText) screen.findViewById(R.id.edt_npifsc)).setText("HDFC0000128");
        Phone.tap(screen.findViewById(R.id.btn_npsumbit));

        assertEquals("Bank account HDFC Bank - XXXX7890 added", answer());
        RecyclerView own = screen.findViewById(R.id.rv_bankList);
        Phone.until(() -> own.getAdapter().getItemCount() >= 4);
        assertEquals(4, own.getAdapter().getItemCount());
        assertTrue(StubServer.bank.calls.stream().anyMatch(call -> call.startsWith("AEPS7 ") && call.contains("\"ACNO\":\"50100234567890\"")));
    }

    @Test
    public void kycDetailsAreSent() throws Exception {
        session();
        NPEditeProfile screen = Robolectric.buildActivity(NPEditeProfile.class).setup().get();
        EditText pan = screen.findViewById(R.id.edt_nppancard);
        Phone.until(() -> ((TextView) screen.findViewById(R.id.npeditpro_fname)).getText().length() != 0);
        pan.setText("ABCDE1234F");
        ((EditText) screen.findViewById(R.id.npedt_pancardname)).setText("ASHA PATEL");
        ((TextView) screen.findViewById(R.id.npedt_dobpan)).setText("01/01/1990");
        Phone.tap(screen.findViewById(R.id.btn_npeditpro));

        assertEquals("Details saved. Attach the PAN card, Aadhaar front and back and shop images to submit KYC", answer());
        assertEquals("ABCDE1234F", pan.getText().toString());
    }

    private static void session() throws Exception {
        Phone.start();
        AppConfig.sessionId = "NPS-R1001-0001";
        AppConfig.accessKey = "NPK-5C2E91";
        AppConfig.appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        AppConfig.baseUrl = "https://api.novitypay.com/NPWAPI/";
        AppConfig.themeColor = "#4D954D";
        ShadowAlertDialog.reset();
    }

    /** The message of the next alert the screen shows, waiting up to ten seconds for the server. */
    private static String answer() throws InterruptedException {
        AlertDialog shown = null;
        for (int i = 0; i < 100 && (shown == null || shown instanceof ProgressDialog || !shown.isShowing()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown = ShadowAlertDialog.getLatestAlertDialog();
        }
        return shadowOf(shown).getMessage().toString();
    }
}
