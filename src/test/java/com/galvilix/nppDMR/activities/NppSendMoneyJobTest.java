package com.galvilix.nppDMR.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.ResponseHandler;
import app.tasks.LogoServiceCallback;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Money transfer (NPP), send: on a remitter's beneficiary list the retailer opens the transfer
 * dialog of a beneficiary, enters an amount by IMPS and, behind the PIN gate, gets the charge
 * quote, confirms it and types the OTP; the transfer debits the retailer's balance with the amount
 * and fee, uses up the remitter's limit and the screen shows the server's result.
 */
@RunWith(RobolectricTestRunner.class)
public class NppSendMoneyJobTest {
    @Test
    public void transferWithOtpDebitsBalanceAndLimit() throws Exception {
        NPPBeneListActivity list = NppRemitterLoginJobTest.beneficiaryList();
        RecyclerView rows = list.getBinding().rvList;

        Phone.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivShare));
        ShadowLooper.idleMainLooper();
        ((RadioButton) list.pendingRequest.findViewById(R.id.rbImps)).setChecked(true);
        ((SmartInputField) list.pendingRequest.findViewById(R.id.etAmount)).setText("1500");
        Phone.tap(list.pendingRequest.findViewById(R.id.btnSend));
        ShadowLooper.idleMainLooper();
        new LogoServiceCallback(29, list, null).onDateSelected("1234");
        Phone.tap(Phone.dialogTitled("Confirm Details").findViewById(R.id.btnOk));
        new ResponseHandler(19, list).onCodeSubmit("246810");
        Dialog result = Phone.dialogTitled("Success!");

        String message = ((TextView) result.findViewById(R.id.txtMessage)).getText().toString();
        assertTrue(message, message.startsWith("Rs 1500.00 sent to Kavita Sharma A/c 32109876543 by IMPS"));
        assertEquals("3485.00", StubServer.bank.memberByCode("R1001").getString("BAL"));
        Phone.tap(result.findViewById(R.id.btnOk));
        Phone.until(() -> list.getBinding().tvLimit.getText().toString().equals("23500.00"));
        assertEquals("23500.00", list.getBinding().tvLimit.getText().toString());
    }
}
