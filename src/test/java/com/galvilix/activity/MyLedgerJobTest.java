package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.LoginActions;
import app.report.FilterReportDialog;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import com.galvilix.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * My Ledger: a logged-in member opens the ledger from the report menu, picks the dates in the
 * filter dialog, and the ledger screen lists the entries the server holds for that member and
 * wallet in that range, with the balance after each.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLedgerJobTest {
    @Test
    public void ledgerListsTheMembersEntriesInTheChosenRange() throws Exception {
        Phone.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SmartInputField) login.getBinding().etUsername).setText("9876543210");
        ((SmartInputField) login.getBinding().etPassword).setText("secret1");
        new LoginActions(login, 1).invoke();
        assertEquals(HomeActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());

        AllReportActivity reports = Robolectric.buildActivity(AllReportActivity.class).setup().get();
        RecyclerView menu = (RecyclerView) reports.allReportBinding.rvReportMenus;
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        Phone.tap(menu.findViewHolderForAdapterPosition(0).itemView);
        ShadowLooper.idleMainLooper();
        FilterReportDialog filter = (FilterReportDialog) reports.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
        filter.fromDate = "01/12/2026";
        filter.toDate = "14/12/2026";
        Phone.tap(filter.getBinding().btnSubmit);
        MyLedgerActivity ledger = Robolectric.buildActivity(MyLedgerActivity.class, Phone.nextStarted()).setup().get();
        RecyclerView rows = ledger.getBinding().rvLedger;
        Phone.until(() -> rows.getAdapter() != null);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        String request = StubServer.bank.calls.stream().filter(c -> c.startsWith("GetMemberLedger")).findFirst().get();
        assertTrue(request.contains("<REQTYPE>LEDGER</REQTYPE><MOBILENO>9876543210</MOBILENO><SMSPWD>1234</SMSPWD>"));
        assertTrue(request, request.contains("<FDT>01/12/2026</FDT><TDT>14/12/2026</TDT><WT>1</WT>"));
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        View last = rows.findViewHolderForAdapterPosition(1).itemView;
        String rupees = ledger.getString(R.string.app_rupees);
        assertEquals("Fund received from Head Office", ((TextView) first.findViewById(R.id.tvParticulars)).getText().toString());
        assertEquals(rupees + "5300.00", ((TextView) first.findViewById(R.id.tvBalance)).getText().toString());
        assertEquals("Recharge 9876500001 Jio", ((TextView) last.findViewById(R.id.tvParticulars)).getText().toString());
        assertEquals(rupees + "300.00", ((TextView) last.findViewById(R.id.tvDebit)).getText().toString());
        assertEquals(rupees + "5000.00", ((TextView) last.findViewById(R.id.tvBalance)).getText().toString());
    }
}
