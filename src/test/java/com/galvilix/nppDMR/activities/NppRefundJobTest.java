package com.galvilix.nppDMR.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.model2.NavigationData;

import com.galvilix.Phone;
import com.galvilix.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remittance.model.TransactionReport;
import stubs.StubServer;
import tasks.ItemHolder;

/**
 * Money transfer (NPP), report and refund: the refund report lists a remitter's failed transfer
 * that waits for its refund; the retailer sends the remitter's refund OTP, and the server credits
 * the amount and fee back to the retailer's balance and the report no longer lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class NppRefundJobTest {
    @Test
    public void refundWithOtpCreditsTheBalance() throws Exception {
        Phone.signedIn();
        HashMap<String, Object> filter = new HashMap<>();
        filter.put("KEY_IS_REFUND", Boolean.TRUE);
        filter.put("KEY_FROM_DT", "01/12/2026");
        filter.put("KEY_TO_DT", "31/12/2026");
        filter.put("KEY_SENDER", "9123456780");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NPPReportActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Refund", filter, 2));
        NPPReportActivity report = Robolectric.buildActivity(NPPReportActivity.class, intent).setup().get();
        Phone.until(() -> !report.reportItems.isEmpty());
        assertEquals(1, report.reportItems.size());
        TransactionReport row = (TransactionReport) report.reportItems.get(0);
        assertEquals("NPP600101", row.tid);

        new ItemHolder(29, report, row).onCodeSubmit("246810");
        Dialog result = Phone.dialogTitled("Success!");

        String message = ((TextView) result.findViewById(R.id.txtMessage)).getText().toString();
        assertTrue(message, message.startsWith("Rs 2020.00 of transaction NPP600101 refunded"));
        assertEquals("7020.00", StubServer.bank.memberByCode("R1001").getString("BAL"));
        Phone.tap(result.findViewById(R.id.btnOk));
        Phone.until(() -> report.binding.titleText.getText().toString().contains("No transaction found"));
        assertTrue(report.binding.titleText.getText().toString(), report.binding.titleText.getText().toString().endsWith("No transaction found"));
    }
}
