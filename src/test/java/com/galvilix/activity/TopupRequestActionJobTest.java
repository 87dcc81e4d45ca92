package com.galvilix.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.NavigationData;
import app.prefs.AppPrefsHolder;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Approving a down-line top-up request: the distributor opens the pending requests, taps the top-up
 * button of the first, and approves it; the stand-in moves the amount from the distributor to the
 * member, and the screen shows the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class TopupRequestActionJobTest {
    @Test
    public void approvingMovesTheAmountToTheMember() throws Exception {
        Phone.start();
        AppPrefsHolder.config.putString("key_mob", "9811003300");
        AppPrefsHolder.config.putString("key_sms_pass", "2468");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopReqListActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Topup Requests", null, 6));
        TopReqListActivity screen = Robolectric.buildActivity(TopReqListActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rvReport);
        Phone.until(() -> rows.getAdapter() != null);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        Phone.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDownload));
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((SmartInputField) sheet.findViewById(R.id.etRemarks)).setText("Received in ICICI");
        Phone.tap(sheet.findViewById(R.id.btnApprove));
        Phone.tap(Phone.dialogTitled("Confirm Details").findViewById(R.id.btnOk));
        Dialog done = Phone.dialogTitled("Success!");

        assertEquals("18800.00", StubServer.bank.memberByCode("D1103").getString("BAL"));
        assertEquals("1350.00", StubServer.bank.memberByCode("R1105").getString("BAL"));
        assertEquals("Request TR5003 approved: Rs 1200.00 sent to Khan Mobile Shop. Your balance: 18800.00",
                ((TextView) done.findViewById(R.id.txtMessage)).getText().toString());
    }
}
