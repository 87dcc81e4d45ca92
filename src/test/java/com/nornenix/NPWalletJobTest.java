package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.galvilix.Phone;
import com.galvilix.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Money added to a customer's wallet with the OTP the customer got: a wrong OTP is refused, the
 * right one debits the member and credits the wallet, and the wallet report lists the load.
 */
@RunWith(RobolectricTestRunner.class)
public class NPWalletJobTest {
    @Test
    public void moneyIsAddedWithTheCustomersOtp() throws Exception {
        LiveSession.open();
        NPWallet wallet = Robolectric.buildActivity(NPWallet.class).setup().get();
        ((EditText) wallet.findViewById(R.id.npet_walletmobile)).setText("9898012345");
        ((EditText) wallet.findViewById(R.id.npet_walletamount)).setText("500");
        Phone.tap(wallet.findViewById(R.id.npaddmoney_btn));
        Phone.until(() -> wallet.otpdialog != null && wallet.otpdialog.isShowing());

        assertEquals("Invalid OTP", submit(wallet, "111111", null));
        assertEquals("5000.00", StubServer.bank.memberByCode("R1001").getString("BAL"));
        assertEquals("Rs 500.00 added to the wallet of 9898012345 (Kiran Mehta).\nWallet balance: Rs 750.00\nTrn No: NPEW400001\nBalance: Rs 4500.00",
                submit(wallet, "731946", ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals("4500.00", StubServer.bank.memberByCode("R1001").getString("BAL"));

        NPWalletReport report = Robolectric.buildActivity(NPWalletReport.class).setup().get();
        Phone.tap(report.findViewById(R.id.btn_walletreport));
        assertEquals(NPWalletrptlist.class.getName(), Phone.nextStarted().getComponent().getClassName());
        NPWalletrptlist list = Robolectric.buildActivity(NPWalletrptlist.class).setup().get();
        assertEquals(Arrays.asList("NPEW400001", "500.00", "9898012345", "SUCCESS"), Arrays.asList(text(list, R.id.tranid),
                text(list, R.id.o_amount), text(list, R.id.tmobno), text(list, R.id.tstatus)));
    }

    /** Types the OTP into the OTP dialog, submits it, says yes and answers the message that follows. */
    private static String submit(NPWallet wallet, String otp, AlertDialog before) throws Exception {
        ((EditText) wallet.otpdialog.findViewById(R.id.npet_wallotp)).setText(otp);
        Phone.tap(wallet.otpdialog.findViewById(R.id.npbtn_submit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Phone.tap(confirm.findViewById(android.R.id.button1));
        AlertDialog shown = null;
        for (int i = 0; i < 100 && (shown == null || shown == before || shown instanceof ProgressDialog || !shown.isShowing()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown = ShadowAlertDialog.getLatestAlertDialog();
        }
        return shadowOf(shown).getMessage().toString();
    }

    private static String text(NPWalletrptlist list, int id) {
        return ((TextView) list.findViewById(id)).getText().toString();
    }
}
