package com.nornenix;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppConfig;
import app.model.TransactionRecord;

import com.galvilix.Phone;
import com.galvilix.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An other-utility bill (a LIC premium) paid today shows in the other-utility report. */
@RunWith(RobolectricTestRunner.class)
public class NPOtherUtilityReportJobTest {
    @Test
    public void paidPremiumIsListed() throws Exception {
        LiveSession.open();
        AppConfig.dbVersion = 6;
        AppConfig.latitude = "23.0338";
        AppConfig.longitude = "72.5850";
        String other = RuntimeEnvironment.getApplication().getString(R.string.otherutility);
        NPUtilityDetails bill = Robolectric.buildActivity(NPUtilityDetails.class, new Intent(RuntimeEnvironment.getApplication(), NPUtilityDetails.class)
                .putExtra("serid", "471").putExtra("sernm", "LIC Premium").putExtra("pagenm", other)).setup().get();
        LinearLayout form = bill.findViewById(R.id.detail_container);
        Phone.until(() -> form.findViewWithTag("FIELD4712") != null);
        ((EditText) form.findViewWithTag("FIELD4711")).setText("912345678");
        Phone.tap(bill.findViewById(R.id.npverify_btn));
        EditText amount = form.findViewWithTag("FIELD4712");
        Phone.until(() -> amount.getText().length() != 0);
        Phone.tap(bill.findViewById(R.id.nprecharge_btn));
        Phone.until(() -> amount.getText().length() == 0);

        NPOtherUtilitytransactionReport report = Robolectric.buildActivity(NPOtherUtilitytransactionReport.class,
                new Intent(RuntimeEnvironment.getApplication(), NPOtherUtilitytransactionReport.class)
                        .putExtra("pagenm", RuntimeEnvironment.getApplication().getString(R.string.npotherutilityreport))).setup().get();
        Phone.tap(report.findViewById(R.id.btn_walletreport));
        Intent listed = Phone.nextStarted();
        assertEquals(NPOtherSerreport.class.getName(), listed.getComponent().getClassName());
        TransactionRecord row = (TransactionRecord) AppConfig.utilitytrnrpt.get(0);
        assertEquals(Arrays.asList("LIC Premium", "912345678", "2450.00", "Success"),
                Arrays.asList(row.serviceName, row.customerNo, row.amount, row.statusDescription));
        // The "Success" row offers its receipt.
        RecyclerView rows = Robolectric.buildActivity(NPOtherSerreport.class, listed).setup().get().findViewById(R.id.list_serReport);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.nps_btn_show).getVisibility());
    }
}
