package com.galvilix.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import app.menu.ScreenType;
import app.prefs.AppPrefsHolder;

import com.galvilix.Phone;
import com.galvilix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;
import tasks.TaskCallback;

/**
 * Member debit: the distributor takes an amount back from a down-line member, with a reason; once
 * the PIN step is behind it, the stand-in moves the amount from the member to the distributor and
 * the screen shows the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberDebitJobTest {
    @Test
    public void debitMovesAmountFromMemberToDistributor() throws Exception {
        Phone.start();
        AppPrefsHolder.config.putString("key_mob", "9811003300");
        AppPrefsHolder.config.putString("key_sms_pass", "2468");
        TopTransMemDebActivity screen = MemberTopupJobTest.memberTransfer(ScreenType.MEM_DEBIT, "Member Debit");
        Phone.until(() -> screen.binding.spMember.selectById("R1105"));
        screen.binding.etAmount.setText("100");
        screen.binding.etReason.setText("Wrong top-up");
        new TaskCallback(2, screen, "1").onDateSelected("");
        Dialog shown = Phone.dialogWith(R.id.txtMessage);

        assertEquals("50.00", StubServer.bank.memberByCode("R1105").getString("BAL"));
        assertEquals("20100.00", StubServer.bank.memberByCode("D1103").getString("BAL"));
        assertEquals("Rs 100.00 debited from Khan Mobile Shop (R1105). Your balance: 20100.00",
                ((TextView) shown.findViewById(R.id.txtMessage)).getText().toString());
    }
}
