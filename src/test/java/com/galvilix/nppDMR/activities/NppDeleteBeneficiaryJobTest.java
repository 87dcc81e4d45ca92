package com.galvilix.nppDMR.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.ItemList;

import com.galvilix.Phone;
import com.galvilix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        NPPBeneListActivity list = NppRemitterLoginJobTest.beneficiaryList();
        RecyclerView rows = list.getBinding().rvList;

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
