package com.nornenix;

import static com.nornenix.NPAepsFAAuthenticationJobTest.answerDevice;
import static com.nornenix.NPAepsFAAuthenticationJobTest.ok;
import static com.nornenix.NPAepsFAAuthenticationJobTest.settle;
import static com.nornenix.NPAepsFAAuthenticationJobTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.Phone;
import com.galvilix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import host.RdService;

/**
 * AEPS: a cash withdrawal debits the customer's account and shows in the AEPS report; above the
 * agent's limit (of the 2FA status reply) it asks the customer's OTP, which the capture carries; a
 * balance enquiry needs a good capture, and a mini statement an account of that Aadhaar number at
 * the bank, and then shows the statement's HTML.
 */
@RunWith(RobolectricTestRunner.class)
public class NPAepsJobTest {
    private NPAeps aeps;

    @After
    public void devicePlaced() {
        RdService.set("place");
    }

    @Test
    public void withdrawalDebitsTheCustomerAndIsListedInTheReport() throws Exception {
        open();
        ((EditText) aeps.findViewById(R.id.npet_walletamount)).setText("1500");
        capture();
        String shown = ((TextView) showing("Cash Withdrawal of Rs 1500 successful").findViewById(R.id.tvDialogMessage)).getText().toString();
        assertTrue(shown, shown.endsWith(". Account balance: Rs 2700.00"));
        String txn = shown.replaceAll(".*Txn No (\\w+)\\..*", "$1");

        NPAEPSReport report = Robolectric.buildActivity(NPAEPSReport.class).setup().get();
        Phone.tap(report.findViewById(R.id.btn_walletreport));
        RecyclerView rows = Robolectric.buildActivity(NPAepsrptlist.class, Phone.nextStarted()).setup().get().findViewById(R.id.list_walletReport);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(1, rows.getChildCount());
        String row = texts(rows.getChildAt(0));
        assertTrue(row, row.contains(txn) && row.contains("1500.00") && row.contains("2700.00"));
        // A "Success" row offers its receipt again (reprint); the tap builds the receipt from the row.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.npbtn_show).getVisibility());
        Phone.tap(rows.getChildAt(0).findViewById(R.id.npbtn_show));
    }

    @Test
    public void balanceEnquiryNeedsACaptureAndMiniStatementAKnownAccount() throws Exception {
        open();
        ((Spinner) aeps.findViewById(R.id.sp_trntype)).setSelection(1);
        settle();
        RdService.set("away");
        Phone.tap(aeps.findViewById(R.id.buttonConfirm));
        answerDevice(aeps);
        ok(aeps, "Error : 700");
        RdService.set("place");
        capture();
        Phone.tap(showing("Balance enquiry successful. Account balance: Rs 4200.00").findViewById(R.id.btnMiniStatement));
        settle();

        ((EditText) aeps.findViewById(R.id.npet_uid)).setText("999912345678");
        capture();
        ok(aeps, "No account of this Aadhaar number at State Bank of India");
        ((EditText) aeps.findViewById(R.id.npet_uid)).setText("456712348899");
        capture();
        WebView page = showing("Mini Statement").findViewById(R.id.webView);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Salary credit") && html.contains("Balance: Rs 4200.00"));
    }

    @Test
    public void aboveTheAgentsLimitTheCustomersOtpIsAskedAndChecked() throws Exception {
        NPAepsFAAuthenticationJobTest.aepsTile();
        form();
        EditText amount = aeps.findViewById(R.id.npet_walletamount);
        amount.setText("2000");
        assertEquals(View.GONE, aeps.findViewById(R.id.llOTPView).getVisibility());
        amount.setText("2500");
        assertEquals(View.VISIBLE, aeps.findViewById(R.id.llOTPView).getVisibility());
        Phone.tap(aeps.findViewById(R.id.btnGenerateOtp));
        ok(aeps, "OTP sent to the customer's mobile XXXXXX2233");
        ((EditText) aeps.findViewById(R.id.etOtp)).setText("111111");
        capture();
        ok(aeps, "Invalid OTP");

        Phone.tap(aeps.findViewById(R.id.btnGenerateOtp));
        ok(aeps, "OTP sent to the customer's mobile XXXXXX2233");
        ((EditText) aeps.findViewById(R.id.etOtp)).setText("583920");
        capture();
        showing("Cash Withdrawal of Rs 2500 successful");
    }

    /** The AEPS screen of an open live-services session, with the customer, bank and device. */
    private void open() throws Exception {
        Robolectric.buildActivity(NPHomePage.class, NPHomePageJobTest.accessKey("23.0338")).setup();
        form();
    }

    private void form() throws Exception {
        aeps = Robolectric.buildActivity(NPAeps.class).setup().get();
        AutoCompleteTextView bank = aeps.findViewById(R.id.bankList);
        for (int i = 0; i < 100 && bank.getAdapter() == null; i++) {
            settle();
        }
        ((Spinner) aeps.findViewById(R.id.npserviceOption)).setSelection(3);
        ((EditText) aeps.findViewById(R.id.npet_uid)).setText("456712348899");
        ((EditText) aeps.findViewById(R.id.npet_mobile)).setText("9811122233");
        bank.requestFocus();
        bank.setText("State");
        settle();
        bank.showDropDown();
        settle();
        ((ListPopupWindow) ReflectionHelpers.getField(bank, "mPopup")).performItemClick(0);
        Phone.tap(aeps.findViewById(R.id.chkAgentConsent));
        Phone.tap(aeps.findViewById(R.id.chkCustomerConsent));
        settle();
    }

    /** Confirm, the RD device captures, and OK on the confirmation sends the request. */
    private void capture() throws Exception {
        Phone.tap(aeps.findViewById(R.id.buttonConfirm));
        answerDevice(aeps);
        ok(aeps, "Please Confirm Transaction");
    }

    private static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
