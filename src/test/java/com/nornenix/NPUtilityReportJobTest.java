package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/** A utility bill paid today is listed by the utility report, and a complaint is registered on it. */
@RunWith(RobolectricTestRunner.class)
public class NPUtilityReportJobTest {
    @Test
    public void paidBillIsListed() throws Exception {
        View row = paidBillReported();
        assertEquals("NPUB200001 315.00 31045000217 Success Uttar Gujarat Vij Company",
                text(row, R.id.nps_tranid) + " " + text(row, R.id.nps_trn_amount) + " " + text(row, R.id.nps_tcusno) + " "
                        + text(row, R.id.nps_trnstatus) + " " + text(row, R.id.nps_trnsername));
    }

    @Test
    public void complaintIsRegisteredOnTheListedBill() throws Exception {
        View row = paidBillReported();
        Phone.tap(row.findViewById(R.id.npsimg_confirm));
        Dialog complaint = ShadowDialog.getLatestDialog();
        Phone.until(() -> ((android.widget.Spinner) complaint.findViewById(R.id.spiiner_desc)).getCount() != 0);
        ((EditText) complaint.findViewById(R.id.et_tranrefid)).setText("NPUB200001");
        ((EditText) complaint.findViewById(R.id.et_details)).setText("Biller shows the bill unpaid");
        ShadowAlertDialog.reset();
        Phone.tap(complaint.findViewById(R.id.btn_register));
        assertEquals("Complaint NPCMP50001 registered on transaction NPUB200001", LiveSession.alert());
        assertFalse(complaint.isShowing());
        assertTrue(StubServer.bank.calls.stream().anyMatch(call -> call.startsWith("NPWA_UBRegComplaintBA")
                && call.contains("<SREAS>Transaction successful, amount not credited to biller</SREAS>")));
    }

    @Test
    public void amountThatIsNotANumberIsRefusedOnTheListedBill() throws Exception {
        View row = paidBillReported();
        Phone.tap(row.findViewById(R.id.nps_btn_show));
        Dialog charge = ShadowDialog.getLatestDialog();
        EditText amount = charge.findViewById(R.id.et_amt);
        amount.setText(".");
        Phone.tap(charge.findViewById(R.id.downlaod_btn));

        assertEquals("Please enter a valid amount", String.valueOf(amount.getError()));
        assertFalse(StubServer.bank.calls.stream().anyMatch(call -> call.startsWith("NPWA_UBTrnRecData")));
    }

    /** Pays Uttar Gujarat Vij Company's bill (paid at once, no verify) and opens the utility report's list. */
    private static View paidBillReported() throws Exception {
        LiveSession.open();
        AppConfig.dbVersion = 6;
        AppConfig.latitude = "23.0338";
        AppConfig.longitude = "72.5850";
        NPUtilityDetails bill = Robolectric.buildActivity(NPUtilityDetails.class, new Intent(RuntimeEnvironment.getApplication(), NPUtilityDetails.class)
                .putExtra("serid", "152").putExtra("sernm", "Uttar Gujarat Vij Company").putExtra("pagenm", "Home")).setup().get();
        LinearLayout form = bill.findViewById(R.id.detail_container);
        Phone.until(() -> form.findViewWithTag("FIELD1522") != null);
        ((EditText) form.findViewWithTag("FIELD1521")).setText("31045000217");
        EditText amount = form.findViewWithTag("FIELD1522");
        amount.setText("315");
        Phone.tap(bill.findViewById(R.id.nprecharge_btn));
        Phone.until(() -> amount.getText().length() == 0);

        NPUtilitytransactionReport report = Robolectric.buildActivity(NPUtilitytransactionReport.class,
                new Intent(RuntimeEnvironment.getApplication(), NPUtilitytransactionReport.class)
                        .putExtra("pagenm", RuntimeEnvironment.getApplication().getString(R.string.utilityreport))).setup().get();
        Phone.tap(report.findViewById(R.id.btn_walletreport));
        Intent next = Phone.nextStarted();
        assertEquals(NPSerreport.class.getName(), next.getComponent().getClassName());
        NPSerreport list = Robolectric.buildActivity(NPSerreport.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.list_serReport);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
