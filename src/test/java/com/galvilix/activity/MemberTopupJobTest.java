package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.callbacks2.ActivityCallback;
import app.callbacks2.ObserverAdapter;
import app.dispatch.CallbackDispatcher;
import app.menu.ScreenType;
import app.model2.NavigationData;

import com.galvilix.R;
import com.galvilix.preference.AppDatabase;

import java.util.HashMap;

import com.galvilix.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;
import tasks.TaskCallback;

/**
 * Member top-up: once the member, amount and wallet are confirmed and the PIN step is behind it,
 * the transfer reaches the server, which moves the amount from the retailer to the chosen
 * down-line member, and the screen shows the server's success message.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberTopupJobTest {
    @Test
    public void topupMovesAmountToChosenMemberAndShowsSuccess() throws Exception {
        Phone.signedIn();
        TopTransMemDebActivity screen = memberTransfer(ScreenType.TOPUP_TRANS, "Topup Transfer");

        Phone.until(() -> screen.binding.spMember.selectById("R1002"));
        screen.binding.etAmount.setText("500");
        screen.binding.etRemarks.setText("weekly float");
        new TaskCallback(2, screen, "1").onDateSelected("");
        Dialog shown = Phone.dialogWith(R.id.txtMessage);

        assertTrue(StubServer.bank.calls.get(StubServer.bank.calls.size() - 1).startsWith("MemberTopup"));
        assertEquals("4500.00", StubServer.bank.memberByCode("R1001").getString("BAL"));
        assertEquals("750.00", StubServer.bank.memberByCode("R1002").getString("BAL"));
        assertEquals("Top-up of Rs 500.00 to Ravi Telecom (R1002) done. Your balance: 4500.00",
                ((TextView) shown.findViewById(R.id.txtMessage)).getText().toString());
    }

    /**
     * The member transfer screen (Topup Transfer or Member Debit) as its menu item opens it, its
     * member list asked of the server.
     */
    static TopTransMemDebActivity memberTransfer(ScreenType type, String title) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("KEY_NAV_TYPE", type);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopTransMemDebActivity.class)
                .putExtra("NAV_DATA", new NavigationData(title, extras, 2));
        TopTransMemDebActivity screen = Robolectric.buildActivity(TopTransMemDebActivity.class, intent).setup().get();
        screen.cmnRepository = new CallbackDispatcher(AppDatabase.getDatabase(screen).operatorDao());
        screen.getMemberSender().response.observe(screen, new ObserverAdapter(new ActivityCallback(screen, 1), 1));
        return screen;
    }
}
