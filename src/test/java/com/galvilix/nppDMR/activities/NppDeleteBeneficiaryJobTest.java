package com.galvilix.nppDMR.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.ItemList;
import app.model2.NavigationData;

import com.galvilix.Phone;
import com.galvilix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * Money transfer (NPP), beneficiaries: the retailer deletes a remitter's beneficiary; the server
 * sends the remitter an OTP, and with that OTP the beneficiary goes and the list, loaded again,
 * no longer shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class NppDeleteBeneficiaryJobTest {
    @Test
    public void deleteWithOtpRemovesTheBeneficiary() throws Exception {
        Phone.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NPPSendActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Money Transfer", new java.util.HashMap<>(), 2));
        NPPSendActivity send = Robolectric.buildActivity(NPPSendActivity.class, intent).setup().get();
        Phone.until(() -> !send.getBinding().spBankGate.ids.isEmpty());
        send.getBinding().etMobNo.setText("9123456782");
        Phone.tap(send.getBinding().btnSubmit);
        NPPBeneListActivity list = Robolectric.buildActivity(NPPBeneListActivity.class, Phone.nextStarted()).setup().get();
        RecyclerView rows = list.getBinding().rvList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        Phone.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCall));
        Phone.tap(Phone.dialogTitled("Confirm Details").findViewById(R.id.btnOk));
        Phone.until(() -> StubServer.bank.calls.get(StubServer.bank.calls.size() - 1).startsWith("NPP_DeleteBeneficiary"));
        new ItemList(14, list).onCodeSubmit("246810");
        Dialog result = Phone.dialogTitled("Delete Beneficiary!");

        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.startsWith("NPP_SubmitDBOTP ") && call.contains("<RNO>N66003</RNO>") && call.contains("<OTP>246810</OTP>"));
        Phone.tap(result.findViewById(R.id.btnOk));
        Phone.until(() -> list.beneficiaries.isEmpty());
        assertEquals(0, list.beneficiaries.size());
        assertEquals(View.VISIBLE, list.getBinding().llAddBene.getVisibility());
    }
}
