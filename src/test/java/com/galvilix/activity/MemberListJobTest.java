package com.galvilix.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ActivityCallback;
import app.callbacks2.ObserverAdapter;
import app.dispatch.CallbackDispatcher;
import app.model2.NavigationData;
import app.prefs.AppPrefsHolder;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.preference.AppDatabase;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.customViews.SmartTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Member list: the distributor sees the down-line members the stand-in holds, with their balances,
 * and the search narrows the list to the members whose name matches.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberListJobTest {
    @Test
    public void downLineMembersShowWithBalancesAndFilterBySearch() throws Exception {
        Phone.start();
        AppPrefsHolder.config.putString("key_mob", "9811003300");
        AppPrefsHolder.config.putString("key_sms_pass", "2468");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberListActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Member List", null, 6));
        MemberListActivity screen = Robolectric.buildActivity(MemberListActivity.class, intent).setup().get();
        screen.cmnRepository = new CallbackDispatcher(AppDatabase.getDatabase(screen).operatorDao());
        screen.getMemberSender().response.observe(screen, new ObserverAdapter(new ActivityCallback(screen, 1), 1));
        RecyclerView rows = screen.findViewById(R.id.rvReport);
        Phone.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        assertEquals(2, rows.getAdapter().getItemCount());

        ((SmartInputField) screen.binding.searchField).setText("khan");
        ShadowLooper.idleMainLooper();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Khan Mobile Shop", ((TextView) row.findViewById(R.id.tvFirmName)).getText().toString());
        assertEquals(screen.getString(R.string.app_rupees) + "150.00", ((SmartTextView) row.findViewById(R.id.tvBalance)).getText());
    }
}
