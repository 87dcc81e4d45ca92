package com.galvilix.nppDMR.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.NavigationData;

import com.galvilix.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * Money transfer (NPP): the send screen lists the server's bank gateways; the retailer enters a
 * remitter's mobile number on the first gateway and submits, and the remitter login's reply opens
 * the beneficiary list with the remitter, the limit left and the beneficiaries.
 */
@RunWith(RobolectricTestRunner.class)
public class NppRemitterLoginJobTest {
    @Test
    public void remitterLoginOpensTheirBeneficiaryList() throws Exception {
        NPPSendActivity send = sendScreen();

        send.getBinding().etMobNo.setText("9123456782");
        Phone.tap(send.getBinding().btnSubmit);
        Intent next = Phone.nextStarted();
        assertEquals(NPPBeneListActivity.class.getName(), next.getComponent().getClassName());
        NPPBeneListActivity list = Robolectric.buildActivity(NPPBeneListActivity.class, next).setup().get();

        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.startsWith("NPP_CustomerLogin ") && call.contains("<BNKPP>APBL</BNKPP><CM>9123456782</CM>"));
        assertEquals("Pooja Patel", list.getBinding().tvSenderName.getText().toString());
        assertEquals("25000.00", list.getBinding().tvLimit.getText().toString());
        assertEquals(1, list.getBinding().rvList.getAdapter().getItemCount());
        assertEquals("Kavita Sharma", ((remittance.model.BeneficiaryModel) list.beneficiaries.get(0)).rName);
    }

    /** The send screen of a signed-in retailer, once it lists the server's bank gateways. */
    static NPPSendActivity sendScreen() throws Exception {
        Phone.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NPPSendActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Money Transfer", new java.util.HashMap<>(), 2));
        NPPSendActivity send = Robolectric.buildActivity(NPPSendActivity.class, intent).setup().get();
        Phone.until(() -> !send.getBinding().spBankGate.ids.isEmpty());
        return send;
    }

    /** The beneficiary list that the login of remitter 9123456782 opens, its rows laid out. */
    static NPPBeneListActivity beneficiaryList() throws Exception {
        NPPSendActivity send = sendScreen();
        send.getBinding().etMobNo.setText("9123456782");
        Phone.tap(send.getBinding().btnSubmit);
        NPPBeneListActivity list = Robolectric.buildActivity(NPPBeneListActivity.class, Phone.nextStarted()).setup().get();
        RecyclerView rows = list.getBinding().rvList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return list;
    }
}
