package com.galvilix.commonDMR.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.NavigationData;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import java.util.HashMap;

import com.galvilix.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/**
 * Money transfer (common DMR, payout): the retailer enters a remitter's mobile number and submits;
 * the customer lookup reaches the server, and its reply opens the beneficiary list showing the
 * remitter, the limit left and the beneficiaries the server holds for that remitter; a remitter
 * who enrolled and never gave the OTP is sent it again, and the OTP given registers them.
 */
@RunWith(RobolectricTestRunner.class)
public class DMRCMNRemitterLoginJobTest {
    @Test
    public void remitterLookupOpensTheirBeneficiaryList() throws Exception {
        Phone.signedIn();
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("SPTP", "46");
        extras.put("isPayout", Boolean.TRUE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DMRCMNSendActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Payout", extras, 2));
        DMRCMNSendActivity send = Robolectric.buildActivity(DMRCMNSendActivity.class, intent).setup().get();

        send.binding.mobileInput.setText("9898012345");
        Phone.tap(send.binding.submitButton);
        Intent next = Phone.nextStarted();
        assertEquals(DMRCMNBeneListActivity.class.getName(), next.getComponent().getClassName());
        DMRCMNBeneListActivity list = Robolectric.buildActivity(DMRCMNBeneListActivity.class, next).setup().get();
        RecyclerView rows = list.getBinding().rvList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.startsWith("DMRCMN_CustomerLogin <MRREQ><REQTYPE>DMRCL</REQTYPE><MOBILENO>9876543210</MOBILENO>"));
        assertTrue(call, call.contains("<SPTP>46</SPTP>") && call.contains("<CM>9898012345</CM>"));
        assertEquals("Kiran Mehta", list.getBinding().tvSenderName.getText().toString());
        assertEquals("9898012345", list.getBinding().tvSenderMobNo.getText().toString());
        assertEquals("21000.00", list.getBinding().tvLimit.getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName);
        TextView second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvAccountNo);
        assertEquals("Meena Mehta", first.getText().toString());
        assertEquals("30987654321", second.getText().toString());

        // A remitter who enrolled and never gave the OTP: the login sends it again and asks it.
        send.binding.mobileInput.setText("9850005051");
        Phone.tap(send.binding.submitButton);
        Phone.until(() -> send.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG") != null);
        View otp = send.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG").getView();
        ((SmartInputField) otp.findViewById(R.id.etOTP)).setText("482916");
        Phone.tap(otp.findViewById(R.id.btnVerify));
        assertTrue(Phone.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) instanceof TextView && "Remitter Rohan Vyas (9850005051) registered successfully."
                .equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString())));
    }
}
