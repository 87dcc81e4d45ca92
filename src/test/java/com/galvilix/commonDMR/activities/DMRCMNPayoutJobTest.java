package com.galvilix.commonDMR.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ActivityCallback;
import app.callbacks2.ObserverAdapter;
import app.dispatch.CallbackDispatcher;
import app.model2.NavigationData;
import app.report.AppConstants;
import app.menu.ScreenType;
import app.report.FilterReportDialog;
import app.report.OtpDialogFragment;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.preference.AppDatabase;

import host.RdService;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Payout (common money transfer, SPTP 46): a transfer goes through the PIN, the charge quote and
 * its confirmation before the server debits the retailer; a new remitter enrols with the state
 * list the server gives and the OTP sent to them, and then reaches their beneficiary list; one
 * whose Aadhaar eKYC is pending passes it with the fingerprint RD service before enrolling; a
 * new beneficiary's bank, account and name come from an account the server's search finds; a
 * payout that the beneficiary's bank fails is listed on the Payout Refund report.
 */
@RunWith(RobolectricTestRunner.class)
public class DMRCMNPayoutJobTest {
    private static DMRCMNSendActivity sendScreen() {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("SPTP", "46");
        extras.put("isPayout", Boolean.TRUE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DMRCMNSendActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Payout", extras, 2));
        return Robolectric.buildActivity(DMRCMNSendActivity.class, intent).setup().get();
    }

    /** A tap, and the time its press effect takes before the app acts on it. */
    private static void tap(View view) throws InterruptedException {
        Phone.tap(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The remitter's mobile number submitted on the payout screen: the beneficiary list it opens. */
    private static DMRCMNBeneListActivity beneficiaryList(String mobile) throws Exception {
        DMRCMNSendActivity send = sendScreen();
        send.binding.mobileInput.setText(mobile);
        tap(send.binding.submitButton);
        return Robolectric.buildActivity(DMRCMNBeneListActivity.class, Phone.nextStarted()).setup().get();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    @Test
    public void transferIsQuotedConfirmedAndDebited() throws Exception {
        Phone.signedIn();
        DMRCMNBeneListActivity list = beneficiaryList("9898012345");
        RecyclerView rows = list.getBinding().rvList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Dialog transfer = list.loadingDialog;
        ((SmartInputField) transfer.findViewById(R.id.etAmount)).setText("1000");
        tap(transfer.findViewById(R.id.rbImps));
        tap(transfer.findViewById(R.id.btnSend));
        ShadowLooper.idleMainLooper();
        ((AppConstants) list.getSupportFragmentManager().findFragmentByTag("PinDialogFragment")).callback.onDateSelected("1234");
        Dialog confirm = Phone.dialogTitled("Confirm");
        assertTrue(message(confirm), message(confirm).contains("Recipient Name : Meena Mehta") && message(confirm).endsWith("Amount : 1000"));
        tap(confirm.findViewById(R.id.btnOk));
        Dialog done = Phone.dialogTitled("Success!");

        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.startsWith("DMRCMN_TransactionRequest ") && call.contains("<RNO>B77001</RNO><AMT>1000</AMT><TTYP>1</TTYP>")
                && call.contains("<OTPREF>Q500001</OTPREF>"));
        assertTrue(message(done), message(done).startsWith("IMPS transfer of Rs 1000.00 to Meena Mehta (A/c 50100234567890) successful."));
        assertEquals("3990.00", StubServer.bank.memberByCode("R1001").getString("BAL"));
    }

    @Test
    public void newBeneficiaryIsTakenFromAnAccountFoundBySearch() throws Exception {
        Phone.signedIn();
        DMRCMNBeneListActivity list = beneficiaryList("9898012345");
        tap(list.getBinding().ivAddBene);
        DMRCMNAddActivity add = Robolectric.buildActivity(DMRCMNAddActivity.class, Phone.nextStarted()).setup().get();
        Phone.until(() -> !add.beneficiaries.isEmpty());
        tap(add.findViewById(R.id.btnSearch));
        Dialog search = Phone.dialogWith(R.id.etAcNo);
        ((SmartInputField) search.findViewById(R.id.etAcNo)).setText("9876543");
        tap(search.findViewById(R.id.btnSearch));
        RecyclerView found = Phone.dialogWith(R.id.rvList).findViewById(R.id.rvList);
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1920);
        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        tap(found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAction));

        assertTrue(call, call.startsWith("DMR_SearchBeneficiary ") && call.contains("<CTN>DMRCMN_Beneficiary</CTN>")
                && call.contains("<AN>9876543</AN>"));
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("State Bank of India", add.getBinding().bankSpinner.getSelectedItem());
        assertEquals("30987654321", add.getBinding().accountField.getText());
        assertEquals("Suresh Mehta", add.getBinding().nameField.getText());
    }

    @Test
    public void verifyBeforeAnyBankIsPickedAsksForTheBank() throws Exception {
        Phone.signedIn();
        DMRCMNBeneListActivity list = beneficiaryList("9898012345");
        tap(list.getBinding().ivAddBene);
        DMRCMNAddActivity add = Robolectric.buildActivity(DMRCMNAddActivity.class, Phone.nextStarted()).setup().get();
        Phone.until(() -> !add.beneficiaries.isEmpty());
        int sent = StubServer.bank.calls.size();
        tap(add.getBinding().btnVerify);

        assertEquals(View.VISIBLE, add.getBinding().bankSpinner.errorText.getVisibility());
        assertEquals("Please select Bank*", add.getBinding().bankSpinner.errorText.getText().toString());
        assertEquals(sent, StubServer.bank.calls.size());
    }

    @Test
    public void newRemitterEnrolsWithTheirOtp() throws Exception {
        Phone.signedIn();
        DMRCMNSendActivity send = sendScreen();
        // What ParentActivity sets up once the device checks pass (they fail under Maven, as root).
        send.cmnRepository = new CallbackDispatcher(AppDatabase.getDatabase(send).operatorDao());
        send.getSender().response.observe(send, new ObserverAdapter(new ActivityCallback(send, 2), 1));
        send.binding.mobileInput.setText("9123456780");
        tap(send.binding.submitButton);
        tap(Phone.dialogTitled("Confirm").findViewById(R.id.btnOk));
        ShadowLooper.idleMainLooper();
        Dialog form = send.cancelDialog;
        // The state list comes from the server through the app's database; the remitter is in Gujarat.
        Phone.until(() -> ((CommonSpinnerView) form.findViewById(R.id.spState)).selectById("7"));
        ((SmartInputField) form.findViewById(R.id.etFirstName)).setText("Nisha");
        ((SmartInputField) form.findViewById(R.id.etLastName)).setText("Desai");
        ((SmartInputField) form.findViewById(R.id.etAddress)).setText("8 Lake View");
        ((SmartInputField) form.findViewById(R.id.etCity)).setText("Ahmedabad");
        ((SmartInputField) form.findViewById(R.id.etPinCode)).setText("380015");
        tap(form.findViewById(R.id.btnConfirm));
        OtpDialogFragment otp = null;
        for (int i = 0; i < 50 && otp == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            otp = (OtpDialogFragment) send.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG");
        }
        String enrol = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        ((SmartInputField) otp.getView().findViewById(R.id.etOTP)).setText("482916");
        tap(otp.getView().findViewById(R.id.btnVerify));
        tap(Phone.dialogTitled("Success!").findViewById(R.id.btnOk));
        Intent next = Phone.nextStarted();

        assertTrue(enrol, enrol.startsWith("DMRCMN_CustomerEnroll ") && enrol.contains("<CUSTOMERNO>9123456780</CUSTOMERNO><FNAME>Nisha</FNAME>")
                && enrol.contains("<STATE>Gujarat</STATE>"));
        assertEquals(DMRCMNBeneListActivity.class.getName(), next.getComponent().getClassName());
        DMRCMNBeneListActivity list = Robolectric.buildActivity(DMRCMNBeneListActivity.class, next).setup().get();
        assertEquals("Nisha Desai", list.getBinding().tvSenderName.getText().toString());
        assertEquals("25000.00", list.getBinding().tvLimit.getText().toString());
    }

    @Test
    public void pendingEkycPassesWithTheFingerprintAndLeadsToEnrolment() throws Exception {
        Phone.signedIn();
        RdService.install();
        DMRCMNSendActivity send = sendScreen();
        send.binding.mobileInput.setText("9712345678");
        tap(send.binding.submitButton);
        Phone.until(() -> send.kycDialog != null);
        Dialog kyc = send.kycDialog;
        ((SmartInputField) kyc.findViewById(R.id.etMobNo)).setText("234567890123");
        ((CommonSpinnerView) kyc.findViewById(R.id.spAuthMode)).selectById("2");
        ((CommonSpinnerView) kyc.findViewById(R.id.spDevice)).selectById(RdService.FINGER_APP);
        tap(kyc.findViewById(R.id.btnSubmit));
        for (int step = 0; step < 2; step++) {
            // The RD service answers the device-info and then the capture request.
            Intent rd = shadowOf(send).getNextStartedActivityForResult().intent;
            shadowOf(send).receiveResult(rd, Activity.RESULT_OK, RdService.answer(rd));
            ShadowLooper.idleMainLooper();
        }
        Dialog done = Phone.dialogTitled("KYC!");
        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        tap(done.findViewById(R.id.btnOk));

        assertTrue(call, call.startsWith("DMRCMN_CustomerEKYC ") && call.contains("<CUSTOMERNO>9712345678</CUSTOMERNO>")
                && call.contains("<ADRNO>234567890123</ADRNO>"));
        assertEquals("Aadhaar eKYC of remitter 9712345678 is successful. Please register the remitter.", message(done));
        assertTrue(send.cancelDialog.isShowing());
        assertEquals("9712345678", ((SmartInputField) send.cancelDialog.findViewById(R.id.etCustomerNo)).getText());
    }

    @Test
    public void payoutFailedAtTheBankIsListedForItsRefund() throws Exception {
        Phone.signedIn();
        DMRCMNBeneListActivity list = beneficiaryList("9898065432");
        RecyclerView rows = list.getBinding().rvList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        ((SmartInputField) list.loadingDialog.findViewById(R.id.etAmount)).setText("500");
        tap(list.loadingDialog.findViewById(R.id.rbImps));
        tap(list.loadingDialog.findViewById(R.id.btnSend));
        ShadowLooper.idleMainLooper();
        ((AppConstants) list.getSupportFragmentManager().findFragmentByTag("PinDialogFragment")).callback.onDateSelected("1234");
        tap(Phone.dialogTitled("Confirm").findViewById(R.id.btnOk));
        String failed = message(Phone.dialogTitled("Error!"));

        // The All Reports menu's Payout Refund entry.
        ParentActivity.navigate(list, list, "Payout Refund", ScreenType.MTRANS_REFUND_2, null, null, 24);
        ShadowLooper.idleMainLooper();
        FilterReportDialog filter = (FilterReportDialog) list.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
        filter.getBinding().senderInput.setText("9898065432");
        tap(filter.getBinding().btnSubmit);
        DMRCMNReportActivity report = Robolectric.buildActivity(DMRCMNReportActivity.class, Phone.nextStarted()).setup().get();
        RecyclerView listed = report.getBinding().recyclerView;
        Phone.until(() -> listed.getAdapter() != null);
        listed.measure(0, 0);
        listed.layout(0, 0, 1080, 1920);
        View row = listed.findViewHolderForAdapterPosition(0).itemView;

        assertTrue(failed, failed.startsWith("IMPS transfer of Rs 500.00 to Ramesh Patel (A/c 7700998877) failed at the beneficiary bank"));
        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.startsWith("DMRCMN_TransactionReport ") && call.contains("<SMN>9898065432</SMN>") && call.contains("<ST>-2</ST>"));
        assertEquals(1, listed.getAdapter().getItemCount());
        assertEquals("FAILED", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnRefund).getVisibility());
        assertEquals("4490.00", StubServer.bank.memberByCode("R1001").getString("BAL"));
    }
}
