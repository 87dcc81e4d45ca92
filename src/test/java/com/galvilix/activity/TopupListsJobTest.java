package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.NavigationData;
import app.model2.TopupRecModel;
import app.prefs.AppPrefsHolder;
import app.report.FilterReportDialog;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Top-up lists: what the filter dialog hands on (dates, member, status, payment mode) goes to the
 * stand-in, which answers the top-ups the distributor gave that member and the requests the
 * retailer made with that status; the screen's own filter then picks a payment mode (the list
 * the home screen stored after "All"), and only that mode's requests are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class TopupListsJobTest {
    @Test
    public void givenAndReceivedListsFollowTheirFilters() throws Exception {
        Phone.start();
        AppPrefsHolder.config.putString("key_mob", "9811003300");
        AppPrefsHolder.config.putString("key_sms_pass", "2468");
        HashMap<String, Object> given = new HashMap<>();
        given.put("KEY_FROM_DT", "14/11/2026");
        given.put("KEY_TO_DT", "14/12/2026");
        given.put("KEY_MCODE", "R1104");
        TopupListActivity givenScreen = Robolectric.buildActivity(TopupListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TopupListActivity.class).putExtra("NAV_DATA", new NavigationData("Topup Given", given, 2))).setup().get();
        View givenRow = firstRow(givenScreen.findViewById(R.id.rvReport));
        assertEquals(givenScreen.getString(R.string.app_rupees) + "2000.00", ((TextView) givenScreen.findViewById(R.id.tvTotal)).getText().toString());
        assertEquals("Joshi Recharge Centre", ((TextView) givenRow.findViewById(R.id.tvFirmName)).getText().toString());

        // The retailer signs in; the home screen stores the server's payment modes, which the
        // filter dialog offers after "All".
        SessionJobTest.login("9833004400", "secret4");
        Phone.pastChecks(Robolectric.buildActivity(HomeActivity.class, Phone.nextStarted()).setup().get());
        HashMap<String, Object> received = new HashMap<>(given);
        received.put("KEY_STATUS", "2");
        received.put("KEY_TRN_MODE", 0);
        TopupReceiveActivity receivedScreen = Robolectric.buildActivity(TopupReceiveActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TopupReceiveActivity.class).putExtra("NAV_DATA", new NavigationData("Topup Received", received, 2))).setup().get();
        RecyclerView receivedRows = receivedScreen.findViewById(R.id.rvReport);
        firstRow(receivedRows);
        assertEquals(1, receivedRows.getAdapter().getItemCount());
        assertEquals("Rejected", ((TopupRecModel) receivedScreen.receiveItems.get(0)).status);
        assertEquals("Payment not received", ((TopupRecModel) receivedScreen.receiveItems.get(0)).remarks);

        Phone.tap(receivedScreen.getBinding().actionButton);
        ShadowLooper.idleMainLooper();
        FilterReportDialog filter = (FilterReportDialog) receivedScreen.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
        filter.fromDate = "14/11/2026";
        filter.toDate = "14/12/2026";
        CommonSpinnerView modes = filter.getBinding().spTrnMode;
        Phone.tap(modes.mainContainer);
        assertTrue(Phone.until(() -> modes.selectById("2")));
        assertEquals("NEFT / RTGS", modes.getSelectedItem());
        Phone.tap(filter.getBinding().btnSubmit);
        assertTrue(Phone.until(() -> receivedScreen.receiveItems.size() == 2));
        TopupRecModel first = (TopupRecModel) receivedScreen.receiveItems.get(0);
        TopupRecModel second = (TopupRecModel) receivedScreen.receiveItems.get(1);
        assertEquals("02/12/2026 11:20:00 AM NEFT / RTGS Approved", first.ordDate + " " + first.payMode + " " + first.status);
        assertEquals("14/12/2026 09:30:00 AM NEFT / RTGS Pending", second.ordDate + " " + second.payMode + " " + second.status);
    }

    private static View firstRow(RecyclerView rows) throws Exception {
        Phone.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() != 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }
}
