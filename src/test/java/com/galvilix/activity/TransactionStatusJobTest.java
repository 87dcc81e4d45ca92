package com.galvilix.activity;

import static org.junit.Assert.assertEquals;

import app.report.FilterReportDialog;

import com.galvilix.Phone;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Transaction status: the member enters a transaction number in the filter dialog and the status
 * screen shows that transaction as the server holds it; a number it doesn't hold gets its message.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionStatusJobTest {
    @Test
    public void statusOfOneTransactionByItsNumber() throws Exception {
        AllReportActivity reports = ReportScreens.signInAndOpenReports("9876543210", "secret1");
        FilterReportDialog filter = ReportScreens.tapEntry(reports, 3);
        filter.getBinding().etTrnNo.setText("RCH100001");
        Phone.tap(filter.getBinding().btnSubmit);
        List<String> rows = ReportScreens.rows(ReportScreens.next(TrnStatusActivity.class));
        assertEquals(1, rows.size());
        assertEquals("Jio | 9876500001 | SUCCESS | Amount: | ₹300 | Date: | 05/12/2026 02:30:00 PM | Transaction No.: | RCH100001 | "
                + "Operator Ref.: | OP7300001 | Discount: | 2.50% / ₹7.50 | "
                + "SUCCESS | Complaint | Download", rows.get(0));

        filter = ReportScreens.tapEntry(reports, 3);
        filter.getBinding().etTrnNo.setText("RCH999999");
        Phone.tap(filter.getBinding().btnSubmit);
        rows = ReportScreens.rows(ReportScreens.next(TrnStatusActivity.class));
        assertEquals("🙁\nTransaction RCH999999 not found", rows.get(0));
    }
}
