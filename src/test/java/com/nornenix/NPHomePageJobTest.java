package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ActivityCallback;
import app.callbacks2.ObserverAdapter;
import app.callbacks2.ParentActionCallback;
import app.menu.BiometricConfig;
import app.menu.ScreenType;
import app.model2.NavigationData;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.activity.AllMenuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

/**
 * Live services: with the location taken, the galvilix menu asks for an access key, and the NP
 * home opens with the session it names, showing the news and a grid of the agent's rights; back
 * and OK close that session on the server. A launch without a location is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NPHomePageJobTest {
    @Test
    public void homeShowsTheAgentsServicesAndLeavingClosesTheSession() throws Exception {
        Intent launch = accessKey("23.0338");
        JSONObject agent = StubServer.bank.npAgents.getJSONObject(0);
        assertEquals(agent.getString("SESSIONID"), launch.getStringExtra("sesionkey"));
        NPHomePage home = Robolectric.buildActivity(NPHomePage.class, launch).setup().get();
        RecyclerView grid = home.findViewById(R.id.other_recycler_view);
        TextView news = home.findViewById(R.id.tv_npnewslist);
        Phone.until(() -> grid.getAdapter() != null && news.getText().length() != 0);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_text)).getText().toString());
        }
        assertEquals(Arrays.asList("Utility", "Other Utility", "Wallet", "Credit Card", "AEPS", "Aadhaar Pay", "Paytm UPI",
                "Report", "KYC", "My Bank", "Settlement", "Settings"), shown);
        assertEquals("BBPS bill payments are open 24x7..AEPS settlement to your bank is credited the same day..", news.getText().toString());

        home.onBackPressed();
        Phone.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Phone.until(() -> home.isFinishing());
        assertTrue(StubServer.bank.calls.get(StubServer.bank.calls.size() - 1).startsWith("NPWA_SessionClose"));
        assertEquals("", agent.getString("SESSIONID"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void launchWithoutLocationIsRefused() throws Exception {
        NPHomePage home = Robolectric.buildActivity(NPHomePage.class, accessKey("")).setup().get();
        Phone.until(() -> home.isFinishing());
        assertEquals("Please provide latitude", shadowOf(home).getResultIntent().getStringExtra("msg"));
    }

    /** The NP home that the live-services menu item starts once the location is taken. */
    static Intent accessKey(String latitude) throws Exception {
        Phone.signedIn();
        AllMenuActivity menu = Robolectric.buildActivity(AllMenuActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllMenuActivity.class)
                .putExtra("NAV_DATA", new NavigationData("More", new HashMap<>(), 0))).setup().get();
        menu.getSender().response.observe(menu, new ObserverAdapter(new ActivityCallback(menu, 2), 1));
        BiometricConfig.statusText = latitude;
        BiometricConfig.errorText = "72.5850";
        BiometricConfig.infoText = "12.0";
        menu.serviceMode = ScreenType.LIVE_SERVICE;
        new ParentActionCallback(menu, 4).invoke();
        Intent launch = Phone.nextStarted();
        assertEquals(NPHomePage.class.getName(), launch.getComponent().getClassName());
        return launch;
    }
}
