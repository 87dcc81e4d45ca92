package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.callbacks2.ActivityCallback;
import app.callbacks2.ObserverAdapter;
import app.dispatch.CallbackDispatcher;
import app.model2.NavigationData;
import app.prefs.AppPrefsHolder;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.preference.AppDatabase;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Members;
import stubs.StubServer;

/**
 * Voucher entry: the distributor picks a member who owes it, enters what was received and
 * confirms; the stand-in posts the voucher against the member's outstanding and the screen shows
 * the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherEntryJobTest {
    @Test
    public void voucherIsPostedAgainstTheMembersOutstanding() throws Exception {
        Phone.start();
        AppPrefsHolder.config.putString("key_mob", "9811003300");
        AppPrefsHolder.config.putString("key_sms_pass", "2468");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherEntryActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Voucher Entry", null, 6));
        VoucherEntryActivity screen = Robolectric.buildActivity(VoucherEntryActivity.class, intent).setup().get();
        screen.cmnRepository = new CallbackDispatcher(AppDatabase.getDatabase(screen).operatorDao());
        screen.getMemberSender().response.observe(screen, new ObserverAdapter(new ActivityCallback(screen, 1), 1));
        CommonSpinnerView member = screen.findViewById(R.id.spMember);
        Phone.until(() -> member.selectById("R1104"));
        ((SmartInputField) screen.findViewById(R.id.etAmount)).setText("1000");
        ((SmartInputField) screen.findViewById(R.id.etRefNo)).setText("CASH1412");
        ((SmartInputField) screen.findViewById(R.id.etVoucherDate)).setText("14/12/2026");
        ((SmartInputField) screen.findViewById(R.id.etRemarks)).setText("Cash & cheque collected at shop");
        Phone.tap(screen.findViewById(R.id.btnSubmit));
        Phone.tap(Phone.dialogTitled("Confirm Details").findViewById(R.id.btnOk));
        Dialog done = Phone.dialogTitled("Success!");

        assertEquals("500.00", StubServer.bank.memberByCode("R1104").getString("OS"));
        assertEquals("1000.00", Members.recorded("vouchers").getJSONObject(1).getString("AMOUNT"));
        assertEquals("Voucher V7002 of Rs 1000.00 posted for Joshi Recharge Centre. Outstanding now Rs 500.00",
                ((TextView) done.findViewById(R.id.txtMessage)).getText().toString());
        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.contains("</WT><VDATE>14/12/2026</VDATE>") && call.contains("<REMARKS>Cash &amp; cheque collected at shop</REMARKS>"));
        assertEquals("Cash & cheque collected at shop", Members.recorded("vouchers").getJSONObject(1).getString("REMARKS"));
    }
}
