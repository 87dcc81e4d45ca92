package com.nornenix;

import static com.nornenix.NPAepsFAAuthenticationJobTest.ok;
import static com.nornenix.NPAepsFAAuthenticationJobTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import app.model.AepsReportItem;
import app.model.AppConfig;

import com.galvilix.Phone;
import com.galvilix.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.RdService;
import stubs.StubServer;

/**
 * Aadhaar Pay: a refused capture and an amount past the customer's balance are refused; a payment
 * within it debits the account, asks for the receipt, and the Aadhaar Pay report lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class NPAdharpayJobTest {
    @Test
    public void refusedThenPaidAndReported() throws Exception {
        Robolectric.buildActivity(NPHomePage.class, NPHomePageJobTest.accessKey("23.0338")).setup();
        NPAdharpay pay = Robolectric.buildActivity(NPAdharpay.class).setup().get();
        for (int i = 0; i < 100 && pay.serviceClient == null; i++) {
            settle();
        }
        ((EditText) pay.findViewById(R.id.npet_uid)).setText("456712348899");
        ((EditText) pay.findViewById(R.id.npet_mobile)).setText("9811122233");
        AutoCompleteTextView banks = pay.findViewById(R.id.bankList);
        banks.setText("Bank of");
        settle();
        banks.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((CheckBox) pay.findViewById(R.id.chkAgentConsent)).setChecked(true);
        ((CheckBox) pay.findViewById(R.id.chkCustomerConsent)).setChecked(true);
        ((Spinner) pay.findViewById(R.id.npserviceOption)).setSelection(3);
        EditText amount = pay.findViewById(R.id.npet_walletamount);
        amount.setText("400");
        settle();

        RdService.set("away");
        capture(pay);
        ok(pay, "Capture Failed");
        RdService.set("place");
        capture(pay);
        ok(pay, "Please Confirm Transaction");
        ok(pay, "Insufficient balance in the customer's account");

        amount.setText("120");
        capture(pay);
        ok(pay, "Please Confirm Transaction");
        ok(pay, "Aadhaar Pay of Rs 120 successful");
        settle();
        assertTrue(StubServer.bank.calls.stream().anyMatch(call -> call.startsWith("NPWA_AEPSTrnRecData ") && call.contains("<TID>AEPS1")));

        AppConfig.aepsrnrpt = new java.util.ArrayList<>();
        NPAdharPayReport report = Robolectric.buildActivity(NPAdharPayReport.class).setup().get();
        Phone.tap(report.findViewById(R.id.btn_walletreport));
        for (int i = 0; i < 50 && AppConfig.aepsrnrpt.isEmpty(); i++) {
            settle();
        }
        AepsReportItem row = (AepsReportItem) AppConfig.aepsrnrpt.get(0);
        assertEquals(Arrays.asList("Aadhaar Pay", "Bank of Baroda", "120.00", "30.00", "Success"),
                Arrays.asList(row.transactionType, row.bankName, row.amount, row.availableBalance, row.status));
    }

    @Test
    public void amountTooLargeIsRefused() throws Exception {
        Robolectric.buildActivity(NPHomePage.class, NPHomePageJobTest.accessKey("23.0338")).setup();
        NPAdharpay pay = Robolectric.buildActivity(NPAdharpay.class).setup().get();
        for (int i = 0; i < 100 && pay.serviceClient == null; i++) {
            settle();
        }
        ((EditText) pay.findViewById(R.id.npet_walletamount)).setText("99999999999");
        Phone.tap(pay.findViewById(R.id.buttonConfirm));
        ok(pay, "Please enter a correct amount");
    }

    /** Taps Confirm; the RD service app answers the intents the screen starts. */
    private static void capture(NPAdharpay pay) throws Exception {
        Phone.tap(pay.findViewById(R.id.buttonConfirm));
        settle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Intent answer = RdService.answer(next);
            if (answer != null) {
                shadowOf(pay).receiveResult(next, Activity.RESULT_OK, answer);
            }
            settle();
        }
    }
}
