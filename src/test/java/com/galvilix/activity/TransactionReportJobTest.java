package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.report.FilterReportDialog;

import com.galvilix.Phone;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/**
 * Transaction report: the member picks a date range and a status in the filter dialog (the
 * operator spinner holds the operators, the status spinner the statuses), and the report lists the
 * transactions the server holds for them; a range with none gets the server's message instead.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionReportJobTest {
    @Test
    public void reportListsTheTransactionsOfTheRangeAndStatus() throws Exception {
        AllReportActivity reports = ReportScreens.signInAndOpenReports("9876543210", "secret1");
        FilterReportDialog filter = ReportScreens.tapEntry(reports, 2);
        filter.fromDate = "01/12/2026";
        filter.toDate = "14/12/2026";
        // The operators come from the database: "All" and those the home screen stored (none here).
        FilterReportDialog first = filter;
        Phone.until(() -> !first.getBinding().spOperator.items.isEmpty());
        assertEquals(Arrays.asList("All"), filter.getBinding().spOperator.items);
        assertEquals(Arrays.asList("All", "Success", "Pending", "Failed"), filter.getBinding().spStatus.items);
        filter.getBinding().spStatus.setDefaultSelection(3);
        Phone.tap(filter.getBinding().btnSubmit);
        List<String> rows = ReportScreens.rows(ReportScreens.next(TrnReportActivity.class));
        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.contains("<SERSMSCODE></SERSMSCODE><FDT>01/12/2026</FDT><TDT>14/12/2026</TDT><STATUS>Failed</STATUS>"));
        assertEquals(1, rows.size());
        assertEquals("Tata Play | 1023456789 | FAILED | Amount: | ₹450 | Date: | 10/12/2026 11:05:00 AM | Transaction No.: | DTH100002 | "
                + "Operator Ref.: | N/A | Discount: | 0.00% / ₹0.00 | "
                + "Operator down, please try later | Complaint | Download", rows.get(0));

        filter = ReportScreens.tapEntry(reports, 2);
        filter.fromDate = "01/11/2026";
        filter.toDate = "20/11/2026";
        Phone.tap(filter.getBinding().btnSubmit);
        rows = ReportScreens.rows(ReportScreens.next(TrnReportActivity.class));
        assertEquals("🙁\nNo transactions found from 01/11/2026 to 20/11/2026", rows.get(0));
    }
}
