package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.Phone;
import com.galvilix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

        assertEquals("Bank account HDFC Bank - XXXX7890 added", LiveSession.alert());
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

        assertEquals("Details saved. Attach the PAN card, Aadhaar front and back and shop images to submit KYC", LiveSession.alert());
        assertEquals("ABCDE1234F", pan.getText().toString());
    }

    private static void session() throws Exception {
        LiveSession.open();
        ShadowAlertDialog.reset();
    }
}
