package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.model.AppConfig;

import com.galvilix.Phone;
import com.galvilix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * A utility bill: the biller's fields come from the server, Verify fetches the bill due on the
 * consumer number and shows its amount in the amount field, hidden till then, and Pay debits the
 * agent's member.
 */
@RunWith(RobolectricTestRunner.class)
public class NPUtilityDetailsJobTest {
    @Test
    public void verifiedBillIsPaidFromTheBalance() throws Exception {
        LiveSession.open();
        AppConfig.dbVersion = 6;
        AppConfig.latitude = "23.0338";
        AppConfig.longitude = "72.5850";
        NPUtilityDetails screen = Robolectric.buildActivity(NPUtilityDetails.class, new Intent(RuntimeEnvironment.getApplication(), NPUtilityDetails.class)
                .putExtra("serid", "151").putExtra("sernm", "Torrent Power Ahmedabad").putExtra("pagenm", "Utility")).setup().get();
        LinearLayout form = screen.findViewById(R.id.detail_container);
        Spinner city = null;
        for (int i = 0; i < 100 && (city == null || city.getCount() < 2); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            city = form.findViewWithTag("spinner1512");
        }
        ((EditText) form.findViewWithTag("FIELD1511")).setText("1002003001");
        city.setSelection(1);

        EditText amount = form.findViewWithTag("FIELD1513");
        assertEquals(View.GONE, amount.getVisibility());
        Phone.tap(screen.findViewById(R.id.npverify_btn));
        Phone.until(() -> amount.getText().length() != 0);
        assertEquals("1240.00", amount.getText().toString());
        assertEquals(View.VISIBLE, amount.getVisibility());
        ShadowAlertDialog.reset();
        Phone.tap(screen.findViewById(R.id.nprecharge_btn));

        assertTrue(LiveSession.alert().startsWith("Torrent Power Ahmedabad bill of Rs 1240.00 for 1002003001 (Mahesh Desai) is paid."));
        assertEquals("3760.00", StubServer.bank.memberByCode("R1001").getString("BAL"));
    }
}
