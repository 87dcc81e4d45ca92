package com.galvilix.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.NavigationData;
import app.model2.TopupRecModel;
import app.prefs.AppPrefsHolder;

import com.galvilix.Phone;
import com.galvilix.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Top-up lists: what the filter dialog hands on (dates, member, status, payment mode) goes to the
 * stand-in, which answers the top-ups the distributor gave that member and the requests the
 * retailer made with that status.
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

        AppPrefsHolder.config.putString("key_mob", "9833004400");
        AppPrefsHolder.config.putString("key_sms_pass", "1357");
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
    }

    private static View firstRow(RecyclerView rows) throws Exception {
        Phone.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() != 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }
}
