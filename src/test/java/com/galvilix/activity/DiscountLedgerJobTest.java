package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.report.FilterReportDialog;

import com.galvilix.Phone;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/**
 * Discount ledger: the member picks a date range in the report menu's filter dialog and the
 * ledger screen lists the commission credited in it, with the commission balance after each.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountLedgerJobTest {
    @Test
    public void commissionEntriesOfTheRange() throws Exception {
        AllReportActivity reports = ReportScreens.signInAndOpenReports("9876543210", "secret1");
        FilterReportDialog filter = ReportScreens.tapEntry(reports, 1);
        filter.fromDate = "01/12/2026";
        filter.toDate = "14/12/2026";
        Phone.tap(filter.getBinding().btnSubmit);
        List<String> rows = ReportScreens.rows(ReportScreens.next(MyLedgerActivity.class));
        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.startsWith("GetMemberDiscLedger ") && call.contains("<REQTYPE>DLEDGER</REQTYPE>"));
        assertEquals(1, rows.size());
        assertEquals("05/12/2026 02:30:00 PM | Commission on RCH100001 | ₹7.50 | ₹0.00 | ₹12.50", rows.get(0));
    }
}
