package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import app.model.AppConfig;
import app.model.CardReportRowData;

import com.galvilix.Phone;
import com.galvilix.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * A credit card's bill paid from the live-services home: the member is debited, the form cleared,
 * and the credit-card report (today, any status) lists the payment.
 */
@RunWith(RobolectricTestRunner.class)
public class NPIPCreditCardJobTest {
    @Test
    public void cardBillIsPaidFromTheBalance() throws Exception {
        LiveSession.open();
        AppConfig.latitude = "23.0338";
        AppConfig.longitude = "72.5850";
        NPIPCreditCardActivity screen = Robolectric.buildActivity(NPIPCreditCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NPIPCreditCardActivity.class).putExtra("isSerType", true)).setup().get();
        ((EditText) screen.findViewById(R.id.np_etcreditcardno)).setText("4111111111111111");
        ((EditText) screen.findViewById(R.id.np_etcredithname)).setText("Kiran Mehta");
        ((EditText) screen.findViewById(R.id.np_etmobno)).setText("9898012345");
        ((EditText) screen.findViewById(R.id.np_etamount)).setText("1500");
        Phone.tap(screen.findViewById(R.id.npcreditsubmit_btn));

        AlertDialog shown = null;
        for (int i = 0; i < 100 && (shown == null || shown instanceof ProgressDialog || !shown.isShowing()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertEquals("Credit card bill of Rs 1500.00 for XXXX XXXX XXXX 1111 (Kiran Mehta) is paid.\nTrn No: NPCC300001\nBalance: Rs 3500.00",
                shadowOf(shown).getMessage().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.np_etcreditcardno)).getText().toString());
        assertEquals("3500.00", StubServer.bank.memberByCode("R1001").getString("BAL"));

        NP_IPCreditcardReport report = Robolectric.buildActivity(NP_IPCreditcardReport.class).setup().get();
        Phone.tap(report.findViewById(R.id.btn_npcreditreport));
        assertEquals(NPCreditReportList.class.getName(), Phone.nextStarted().getComponent().getClassName());
        CardReportRowData row = (CardReportRowData) AppConfig.npcreditcardlist.get(0);
        assertEquals(Arrays.asList("NPCC300001", "XXXX XXXX XXXX 1111", "1500.00", "HDFC Bank Credit Cards", "SUCCESS"),
                Arrays.asList(row.transactionId, row.cardNumber, row.amount, row.bankName, row.status));
    }
}
