package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.report.FilterReportDialog;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Complaint entry and status: from a row of the transaction report the member opens a complaint
 * with the transaction number filled in, picks the type and reason and submits it behind the PIN
 * gate; the server registers it, and the complaint status report then lists it by its number; an
 * older complaint shows the server's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobTest {
    @Test
    public void complaintFromATransactionRowShowsInTheStatusList() throws Exception {
        AllReportActivity reports = ReportScreens.signInAndOpenReports("9876543210", "secret1");
        ComplaintActivity complaint = complaintOnFirstRow(reports);
        SmartInputField details = complaint.findViewById(R.id.etDetails);
        assertEquals("Trn No.: RCH100001", details.getText());
        submitBehindThePin(complaint);
        Dialog registered = Phone.dialogTitled("Complaint Registered!");
        assertEquals("Your complaint is registered. Complaint ID: 5002",
                ((TextView) registered.findViewById(R.id.txtMessage)).getText().toString());
        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.contains("<CTYPE>1</CTYPE><CDTL>Customer Not Get Balance.\nTrn No.: RCH100001</CDTL>"));

        List<String> found = statusRows(reports, "5002");
        assertEquals(1, found.size());
        assertTrue(found.get(0), found.get(0).startsWith("Recharge | 5002 | "));
        assertTrue(found.get(0), found.get(0).contains("Customer Not Get Balance.\nTrn No.: RCH100001 | Pending"));

        found = statusRows(reports, "5001");
        assertTrue(found.get(0), found.get(0).endsWith(" | Operator confirmed the recharge (ref OP7300001); please ask the customer "
                + "to restart the phone. | Closed"));
    }

    @Test
    public void statusFilterWithNeitherIdNorDateAsksForOne() throws Exception {
        AllReportActivity reports = ReportScreens.signInAndOpenReports("9876543210", "secret1");
        FilterReportDialog filter = ReportScreens.tapEntry(reports, 6);
        Phone.tap(filter.getBinding().btnSubmit);
        Dialog asked = Phone.dialogTitled("Input Error!");
        assertEquals("Please fill at least single details from the complaint ID or date",
                ((TextView) asked.findViewById(R.id.txtMessage)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void typedDetailWithAnAmpersandIsSentEscapedAndListedAsTyped() throws Exception {
        AllReportActivity reports = ReportScreens.signInAndOpenReports("9876543210", "secret1");
        ComplaintActivity complaint = complaintOnFirstRow(reports);
        ((SmartInputField) complaint.findViewById(R.id.etDetails)).setText("Trn No.: RCH100001 Amount debited & not credited");
        submitBehindThePin(complaint);
        Phone.dialogTitled("Complaint Registered!");
        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.contains("<CDTL>Customer Not Get Balance.\nTrn No.: RCH100001 Amount debited &amp; not credited</CDTL>"));

        List<String> found = statusRows(reports, "5002");
        assertTrue(found.get(0), found.get(0).contains("Customer Not Get Balance.\nTrn No.: RCH100001 Amount debited & not credited | Pending"));
    }

    /** The complaint screen opened from the first row of the transaction report. */
    private static ComplaintActivity complaintOnFirstRow(AllReportActivity reports) throws Exception {
        RecyclerView rows = ReportScreens.transactionReport(reports).findViewById(R.id.rvReport);
        Phone.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnComplaint));
        return ReportScreens.next(ComplaintActivity.class);
    }

    /** Picks the first type and reason and submits the complaint behind the SMS PIN 1234. */
    private static void submitBehindThePin(ComplaintActivity complaint) throws Exception {
        ((CommonSpinnerView) complaint.findViewById(R.id.spCompType)).setDefaultSelection(1);
        ((CommonSpinnerView) complaint.findViewById(R.id.spCompReason)).setDefaultSelection(0);
        Phone.tap(complaint.findViewById(R.id.btnSubmit));
        DialogFragment pin = SessionJobTest.fragment(complaint, "PinDialogFragment");
        for (int key : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) {
            Phone.tap(pin.getDialog().findViewById(key));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** The rows of the complaint status report for one complaint ID. */
    private static List<String> statusRows(AllReportActivity reports, String id) throws Exception {
        FilterReportDialog filter = ReportScreens.tapEntry(reports, 6);
        filter.getBinding().etCompID.setText(id);
        Phone.tap(filter.getBinding().btnSubmit);
        return ReportScreens.rows(ReportScreens.next(ComplaintStatusActivity.class));
    }
}
