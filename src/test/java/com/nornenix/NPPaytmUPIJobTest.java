package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * A UPI payment link made for a customer: a mobile number the server refuses, then the link,
 * which Share hands to the phone's share sheet, and the UPI-link report lists it as pending.
 */
@RunWith(RobolectricTestRunner.class)
public class NPPaytmUPIJobTest {
    @Test
    public void linkIsMadeSharedAndListed() throws Exception {
        LiveSession.open();
        NP_PaytmUPIActivity screen = Robolectric.buildActivity(NP_PaytmUPIActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.np_etcustname)).setText("Kiran Mehta");
        ((EditText) screen.findViewById(R.id.np_etcustmobno)).setText("1898012345");
        Phone.tap(screen.findViewById(R.id.nppaytmupi_btn));
        assertEquals("Invalid mobile number", shadowOf(answer(null)).getMessage().toString());

        ((EditText) screen.findViewById(R.id.np_etcustmobno)).setText("9898012345");
        Phone.tap(screen.findViewById(R.id.nppaytmupi_btn));
        AlertDialog made = answer(ShadowAlertDialog.getLatestAlertDialog());
        String link = "upi://pay?pa=r1001.np@paytm&pn=Asha%20Mobile%20Point&tr=NPUL600001&cu=INR";
        assertEquals("Payment link NPUL600001 made for Kiran Mehta (9898012345)\n" + link, shadowOf(made).getMessage().toString());
        Phone.tap(made.getButton(AlertDialog.BUTTON_NEGATIVE));
        Intent shared = Phone.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, shared.getStringExtra(Intent.EXTRA_TEXT));

        NPPaytmUPIReport report = Robolectric.buildActivity(NPPaytmUPIReport.class).setup().get();
        Phone.tap(report.findViewById(R.id.btn_walletreport));
        assertEquals(NPUPIPaytm_rptlist.class.getName(), Phone.nextStarted().getComponent().getClassName());
        NPUPIPaytm_rptlist list = Robolectric.buildActivity(NPUPIPaytm_rptlist.class).setup().get();
        assertEquals(Arrays.asList("NPUL600001", "Kiran Mehta", "9898012345", "PENDING"), Arrays.asList(text(list, R.id.txt_trnid),
                text(list, R.id.txt_trncustname), text(list, R.id.txt_trncustmob), text(list, R.id.txt_trnstatus)));
    }

    /** The message the app shows after the one shown before, waiting up to ten seconds. */
    private static AlertDialog answer(AlertDialog before) throws Exception {
        AlertDialog shown = null;
        for (int i = 0; i < 100 && (shown == null || shown == before || shown instanceof ProgressDialog || !shown.isShowing()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown = ShadowAlertDialog.getLatestAlertDialog();
        }
        return shown;
    }

    private static String text(NPUPIPaytm_rptlist list, int id) {
        return ((TextView) list.findViewById(id)).getText().toString();
    }
}
