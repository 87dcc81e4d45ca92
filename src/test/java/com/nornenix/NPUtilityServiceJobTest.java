package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppConfig;

import com.galvilix.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.galvilix.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * Utility billers: a category opens the biller screen, which asks the NPWA server for the service
 * list and shows the active billers of that category.
 */
@RunWith(RobolectricTestRunner.class)
public class NPUtilityServiceJobTest {
    @Test
    public void categoryShowsItsActiveBillersFromTheServer() throws Exception {
        Phone.start();
        AppConfig.sessionId = "NPS-R1001-0001";
        AppConfig.accessKey = "NPK-5C2E91";
        AppConfig.appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        AppConfig.latitude = "23.0338";
        AppConfig.longitude = "72.5850";
        AppConfig.accuracy = "12.0";
        AppConfig.baseUrl = "https://api.service.example/NPWAPI/";
        AppConfig.themeColor = "#4D954D";
        AppConfig.dbVersion = 6;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NPUtilityService.class)
                .putExtra("sertype", "15").putExtra("pagenm", "Home");

        NPUtilityService screen = Robolectric.buildActivity(NPUtilityService.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.categorylistrv);
        Phone.until(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.item_text)).getText().toString());
        }

        // (An earlier test's session close may still reach the server first.)
        assertTrue(StubServer.bank.calls.stream().anyMatch(call -> call.startsWith("NPWA_GetServiceList <WAREQ><REQTYPE>NPWAGSL</REQTYPE><OU>0</OU>")));
        assertEquals(Arrays.asList("Torrent Power Ahmedabad", "Uttar Gujarat Vij Company"), shown);
    }
}
