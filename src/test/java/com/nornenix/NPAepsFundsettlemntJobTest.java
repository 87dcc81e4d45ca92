package com.nornenix;

import static com.nornenix.NPAepsFAAuthenticationJobTest.ok;
import static com.nornenix.NPAepsFAAuthenticationJobTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvilix.Phone;
import com.galvilix.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.AppConfig;
import app.model.SettlementRowData;

import stubs.StubServer;

/**
 * AEPS settlement: the screen lists the agent's banks and AEPS balance; a settlement past the
 * balance is refused, one within it shows the charge (Method 8), settles (Method 9) and the
 * balance shown falls by the amount and the charge; the settlement report lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class NPAepsFundsettlemntJobTest {
    @Test
    public void settlementPastTheBalanceIsRefusedAndOneWithinIsPaid() throws Exception {
        NPAepsFundsettlemnt screen = withFirstBank();
        ((Spinner) screen.findViewById(R.id.sp_nppaymentmode)).setSelection(1);
        settle();
        ((EditText) screen.findViewById(R.id.edt_npsettamt)).setText("3000");
        Phone.tap(screen.findViewById(R.id.btn_fundnpsettsumbit));
        ok(screen, "Insufficient AEPS balance: 2500.00 available");

        ((EditText) screen.findViewById(R.id.edt_npsettamt)).setText("1000");
        Phone.tap(screen.findViewById(R.id.btn_fundnpsettsumbit));
        ok(screen, "Transaction Confirmation");
        ok(screen, "Settlement of Rs 1000 to State Bank of India - XXXX5678 by IMPS accepted");
        for (int i = 0; i < 20; i++) {
            settle();
        }
        assertEquals("1495.00", ((TextView) screen.findViewById(R.id.etAvailableAmt)).getText().toString());

        NPSettlementReport report = Robolectric.buildActivity(NPSettlementReport.class).setup().get();
        Phone.tap(report.findViewById(R.id.btn_walletreport));
        Phone.until(report::isFinishing);
        SettlementRowData row = (SettlementRowData) AppConfig.walletrpt.get(0);
        assertEquals(Arrays.asList("1005.00", "5.00", "State Bank of India - XXXX5678", "IMPS", "SUCCESS"),
                Arrays.asList(row.getAmount(), row.getCharge(), row.getAccountNumber(), row.getTransferMode(), row.getStatus()));
    }

    @Test
    public void settlementWithoutAPaymentModeAsksForIt() throws Exception {
        NPAepsFundsettlemnt screen = withFirstBank();
        settle();
        ((EditText) screen.findViewById(R.id.edt_npsettamt)).setText("1000");
        Phone.tap(screen.findViewById(R.id.btn_fundnpsettsumbit));
        ok(screen, "Please Select Payment Mode");
        assertFalse(StubServer.bank.calls.stream().anyMatch(call -> call.startsWith("AEPS8 ") || call.startsWith("AEPS9 ")));
    }

    /** The settlement screen, opened from the live-services home, once its bank list is in and the first bank picked. */
    private static NPAepsFundsettlemnt withFirstBank() throws Exception {
        Robolectric.buildActivity(NPHomePage.class, NPHomePageJobTest.accessKey("23.0338")).setup();
        NPAepsFundsettlemnt screen = Robolectric.buildActivity(NPAepsFundsettlemnt.class).setup().get();
        Spinner banks = screen.findViewById(R.id.sp_npbanklist);
        for (int i = 0; i < 100 && banks.getAdapter() == null; i++) {
            settle();
        }
        banks.setSelection(1);
        return screen;
    }
}
