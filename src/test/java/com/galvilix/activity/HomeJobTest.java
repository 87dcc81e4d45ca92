package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.preference.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Home dashboard: after login the home screen shows the server's news, and redeeming part of the
 * commission from the fund grid moves it to the balance on the server and shows the new figures.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    @Test
    public void homeShowsNewsAndRedeemMovesCommissionToBalance() throws Exception {
        Phone.start();
        SessionJobTest.login("9876543210", "secret1");
        HomeActivity home = Phone.pastChecks(Robolectric.buildActivity(HomeActivity.class, Phone.nextStarted()).setup().get());
        TextView news = home.findViewById(R.id.tvNews);
        Phone.until(() -> news.getText().length() != 0);
        assertEquals("Electricity bill payment now available for Torrent Power..Extra 0.5% commission on Jio recharges this week..",
                news.getText().toString());

        String modes = "SELECT, Cash, NEFT / RTGS, IMPS, UPI";
        assertEquals(modes, stored("SELECT name FROM PaymentMode ORDER BY id", 5));
        String operators = "Jio, Airtel, Vi, BSNL, Tata Play, Airtel Digital TV, Dish TV, Sun Direct, Airtel Postpaid, Jio Postpaid, Vi Postpaid, "
                        + "LIC of India, Ahmedabad Municipal Water, JioFiber, Bajaj Finance EMI, Hathway Cable TV, Sattva Housing Society, "
                        + "Ahmedabad Municipal Property Tax, Civil Hospital Ahmedabad, Indane Gas, Sony LIV Premium, Home Credit Loan, GTPL Broadband, "
                        + "SBI Card, Surat Municipal Corporation, ZEE5 Premium, SBI Life Loan Insurance, Torrent Power Ahmedabad, Uttar Gujarat Vij Company, "
                        + "ICICI Bank FASTag, BSNL Landline, Gujarat University Fees, Adani Total Gas, Google Play Recharge Code";
        String byService = "SELECT serviceName FROM operators ORDER BY CAST(serviceID AS INTEGER)";
        assertEquals(operators, stored(byService, 34));

        RecyclerView funds = home.findViewById(R.id.rvFundMenus);
        funds.measure(0, 0);
        funds.layout(0, 0, 1080, 1920);
        Phone.tap(funds.findViewHolderForAdapterPosition(1).itemView);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog redeem = ShadowDialog.getLatestDialog();
        ((SmartInputField) redeem.findViewById(R.id.etRedeemAmt)).setText("5.50");
        Phone.tap(redeem.findViewById(R.id.btnRedeem));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Phone.tap(Phone.dialogTitled("Confirm Details").findViewById(R.id.btnOk));

        assertEquals("Discount Successfully Redeemed\n\nCurrent Balance : ₹5005.50\nDiscount : ₹7.00\nOutstanding : ₹0.00",
                SessionJobTest.message(Phone.dialogTitled("Success!")));
        assertEquals("5005.50", StubServer.bank.memberByCode("R1001").getString("BAL"));
        assertEquals("7.00", StubServer.bank.memberByCode("R1001").getString("COMM"));
        assertTrue(StubServer.bank.calls.stream().anyMatch(call -> call.startsWith("RedeemDiscount") && call.contains("<AMT>5.50</AMT>")));

        // Signed in again, the home stores the fresh lists (under new keys) in place of the first.
        SessionJobTest.login("9876543210", "secret1");
        Phone.pastChecks(Robolectric.buildActivity(HomeActivity.class, Phone.nextStarted()).setup().get());
        assertTrue(Phone.until(() -> stored("SELECT MAX(PaymentMode.pID) || ' ' || MAX(operators.id) FROM PaymentMode, operators", 1).equals("10 68")));
        assertEquals(modes, stored("SELECT name FROM PaymentMode ORDER BY id", 5));
        assertEquals(operators, stored(byService, 34));
    }

    /** The rows the home screen stored in the app's database, waiting for the expected count. */
    private static String stored(String query, int rows) throws InterruptedException {
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 100 && found.size() < rows; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            found.clear();
            try (Cursor cursor = AppDatabase.instance.getOpenHelper().getReadableDatabase().query(query)) {
                while (cursor.moveToNext()) {
                    found.add(cursor.getString(0));
                }
            }
        }
        return String.join(", ", found);
    }
}
