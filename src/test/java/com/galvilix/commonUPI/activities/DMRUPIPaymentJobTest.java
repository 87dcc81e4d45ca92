package com.galvilix.commonUPI.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.ScreenType;
import app.model2.NavigationData;
import app.report.AppConstants;
import app.report.FilterReportDialog;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.customViews.SmartTextView;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * UPI payment (SPTP 47): the payee's UPI id is verified and its name filled in; behind the PIN
 * the charge is quoted and, once confirmed, the server pays the payee, debits the retailer and
 * the form empties; the UPI report lists the payment with its status and message.
 */
@RunWith(RobolectricTestRunner.class)
public class DMRUPIPaymentJobTest {
    private static void tap(View view) throws InterruptedException {
        Phone.tap(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    @Test
    public void verifiedPayeeIsPaidAfterTheCharge() throws Exception {
        Phone.signedIn();
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("SPTP", "47");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DMRUPIActivity.class)
                .putExtra("NAV_DATA", new NavigationData("UPI Transfer", extras, 2));
        DMRUPIActivity upi = Robolectric.buildActivity(DMRUPIActivity.class, intent).setup().get();
        ((SmartInputField) upi.findViewById(R.id.etMobNo)).setText("9898012345");
        ((SmartInputField) upi.findViewById(R.id.etSenderName)).setText("Kiran Mehta");
        ((SmartInputField) upi.findViewById(R.id.etUpiID)).setText("shivshakti.store@ybl");

        tap(upi.findViewById(R.id.tvVerify));
        tap(Phone.dialogTitled("Success!").findViewById(R.id.btnOk));
        String payee = ((SmartInputField) upi.findViewById(R.id.etUpiName)).getText();
        ((SmartInputField) upi.findViewById(R.id.etAmount)).setText("250");
        tap(upi.findViewById(R.id.btnSubmit));
        ((AppConstants) upi.getSupportFragmentManager().findFragmentByTag("PinDialogFragment")).callback.onDateSelected("1234");
        Dialog confirm = Phone.dialogTitled("Confirm");
        String quoted = message(confirm);
        tap(confirm.findViewById(R.id.btnOk));
        String done = message(Phone.dialogTitled("Request Accepted!"));

        assertEquals("SHIV SHAKTI STORES", payee);
        assertTrue(quoted, quoted.contains("UPI Name : SHIV SHAKTI STORES") && quoted.contains("Amount: 250\nCharge : 5.00"));
        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.startsWith("DMRCMN_UPITransaction ") && call.contains("<CUMOB>9898012345</CUMOB><AMT>250</AMT>")
                && call.contains("<BNM>SHIV SHAKTI STORES</BNM><UPIID>shivshakti.store@ybl</UPIID>"));
        assertTrue(done, done.startsWith("UPI payment of Rs 250.00 to SHIV SHAKTI STORES (shivshakti.store@ybl) successful."));
        assertEquals("4745.00", StubServer.bank.memberByCode("R1001").getString("BAL"));

        // The All Reports menu's UPI Report, for today.
        ParentActivity.navigate(upi, upi, "UPI Report", ScreenType.UPI_REP, null, null, 24);
        ShadowLooper.idleMainLooper();
        tap(((FilterReportDialog) upi.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG")).getBinding().btnSubmit);
        DMRUPIReportActivity report = Robolectric.buildActivity(DMRUPIReportActivity.class, Phone.nextStarted()).setup().get();
        RecyclerView listed = report.binding.recyclerView;
        Phone.until(() -> listed.getAdapter() != null);
        listed.measure(0, 0);
        listed.layout(0, 0, 1080, 1920);
        View row = listed.findViewHolderForAdapterPosition(0).itemView;

        assertEquals("SUCCESS", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertTrue(((SmartTextView) row.findViewById(R.id.tvStatusMsg)).getText().startsWith("UPI payment of Rs 250.00"));
    }
}
