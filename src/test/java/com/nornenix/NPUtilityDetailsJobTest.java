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

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.StubServer;

/**
 * A utility bill: the biller's fields come from the server, Verify fetches the bill due on the
 * consumer number and shows its amount in the amount field, hidden till then, and Pay debits the
 * agent's member. With two dropdowns, each sends the choice made in it.
 */
@RunWith(RobolectricTestRunner.class)
public class NPUtilityDetailsJobTest {
    @Test
    public void verifiedBillIsPaidFromTheBalance() throws Exception {
        NPUtilityDetails screen = open("151", "Torrent Power Ahmedabad");
        LinearLayout form = screen.findViewById(R.id.detail_container);
        Spinner city = loaded(form, "spinner1512");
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

    @Test
    public void eachDropdownSendsItsOwnChoice() throws Exception {
        NPUtilityDetails screen = open("181", "AMC Water Charges");
        LinearLayout form = screen.findViewById(R.id.detail_container);
        Spinner zone = loaded(form, "spinner1812");
        Spinner ward = loaded(form, "spinner1813");
        assertEquals(Arrays.asList(3, 3), Arrays.asList(zone.getCount(), ward.getCount()));
        ((EditText) form.findViewWithTag("FIELD1811")).setText("4400112233");
        zone.setSelection(2);
        ward.setSelection(1);

        EditText amount = form.findViewWithTag("FIELD1814");
        Phone.tap(screen.findViewById(R.id.npverify_btn));
        Phone.until(() -> amount.getText().length() != 0);
        assertEquals("380.00", amount.getText().toString());
    }

    private static NPUtilityDetails open(String serviceId, String serviceName) throws Exception {
        LiveSession.open();
        AppConfig.dbVersion = 6;
        AppConfig.latitude = "23.0338";
        AppConfig.longitude = "72.5850";
        return Robolectric.buildActivity(NPUtilityDetails.class, new Intent(RuntimeEnvironment.getApplication(), NPUtilityDetails.class)
                .putExtra("serid", serviceId).putExtra("sernm", serviceName).putExtra("pagenm", "Utility")).setup().get();
    }

    /** The dropdown with that tag once its choices (the prompt first) have come. */
    private static Spinner loaded(LinearLayout form, String tag) throws Exception {
        Phone.until(() -> form.findViewWithTag(tag) != null && ((Spinner) form.findViewWithTag(tag)).getCount() >= 2);
        return form.findViewWithTag(tag);
    }
}
