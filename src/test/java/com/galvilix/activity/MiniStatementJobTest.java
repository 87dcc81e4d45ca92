package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.callbacks2.PrepaidCallback;
import app.model2.NavigationData;
import app.model2.OperatorModel;

import com.galvilix.Phone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jobs.LogoServiceCallback;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * Mini statement: after a prepaid recharge the member opens the mini statement from the report
 * menu, and it lists the member's latest transactions, that recharge first, with the commission of
 * the member's slab that the server credited for it.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniStatementJobTest {
    @Test
    public void latestTransactionsNewestFirst() throws Exception {
        AllReportActivity reports = ReportScreens.signInAndOpenReports("9876543210", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Prepaid.class)
                .putExtra("NAV_DATA", new NavigationData("Prepaid", null, 6));
        Prepaid prepaid = Robolectric.buildActivity(Prepaid.class, intent).setup().get();
        OperatorModel jio = new OperatorModel();
        jio.serviceID = "1";
        jio.serviceName = "Jio";
        jio.smsCode = "RJ";
        jio.oprImage = "";
        new PrepaidCallback(prepaid, 1).invoke(jio);
        prepaid.getBinding().etMobileNo.setText("9876500002");
        prepaid.getBinding().etAmount.setText("299");
        Ref.ObjectRef specialTariff = new Ref.ObjectRef();
        specialTariff.element = "0";
        new LogoServiceCallback(2, prepaid, specialTariff).onDateSelected("1234");
        Phone.dialogTitled("Mobile Recharge!");
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());

        ReportScreens.tapEntry(reports, 4);
        List<String> rows = ReportScreens.rows(ReportScreens.next(MiniStatementActivity.class));
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Jio | 9876500002 | SUCCESS | Amount: | ₹299 | Date: | " + today));
        assertTrue(rows.get(0), rows.get(0).endsWith(" | Transaction No.: | RCH100003 | Operator Ref.: | OP7300003 | "
                + "Discount: | 2.50% / ₹7.48 | Recharge of Rs 299 to 9876500002 is successful. Trn No: RCH100003 | Complaint | Download"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Tata Play | 1023456789 | FAILED"));
        assertTrue(rows.get(2), rows.get(2).startsWith("Jio | 9876500001 | SUCCESS"));
        assertEquals("19.98", StubServer.bank.memberByCode("R1001").getString("COMM"));
    }
}
