package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import app.menu.ScreenType;

import com.galvilix.Phone;
import com.galvilix.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * The DMR wallet: a distributor whose login has WT 2 tops up its retailer, chooses the DMR wallet
 * on the "Choose the wallet" sheet, confirms and gives its PIN; the stand-in moves the amount from
 * the distributor's DMR balance to the retailer's (the regular balances stay) and the screen shows
 * the distributor's DMR balance left.
 */
@RunWith(RobolectricTestRunner.class)
public class DmrWalletTopupJobTest {
    @Test
    public void topupThroughTheWalletSheetMovesTheDmrBalances() throws Exception {
        Phone.start();
        SessionJobTest.login("9860006060", "secret6");
        assertEquals(HomeActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());

        TopTransMemDebActivity screen = MemberTopupJobTest.memberTransfer(ScreenType.TOPUP_TRANS, "Topup Transfer");
        assertTrue(Phone.until(() -> screen.binding.spMember.selectById("R1060")));
        screen.binding.etAmount.setText("1500");
        Phone.tap(screen.binding.btnSubmit);
        Dialog sheet = Phone.dialogWith(R.id.card_upi);
        Phone.tap(sheet.findViewById(R.id.card_upi));
        Phone.tap(sheet.findViewById(R.id.btn_confirm));
        Dialog confirm = Phone.dialogTitled("Confirm Details");
        String details = ((TextView) confirm.findViewById(R.id.txtMessage)).getText().toString();
        Phone.tap(confirm.findViewById(R.id.btnOk));
        Dialog pad = ChangeSmsPinJobTest.showing(R.id.btn0);
        for (char digit : "2060".toCharArray()) {
            Phone.tap(pad.findViewById(pad.getContext().getResources().getIdentifier("btn" + digit, "id", "com.galvilix")));
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Dialog done = Phone.dialogTitled("Success!");

        assertTrue(details, details.contains("Wallet : DMR Wallet"));
        assertTrue(StubServer.bank.calls.get(StubServer.bank.calls.size() - 1).contains("<AMOUNT>1500</AMOUNT><WT>2</WT>"));
        assertEquals("6500.00", StubServer.bank.memberByCode("D2060").getString("DMRBAL"));
        assertEquals("2500.00", StubServer.bank.memberByCode("R1060").getString("DMRBAL"));
        assertEquals("12000.00", StubServer.bank.memberByCode("D2060").getString("BAL"));
        assertEquals("600.00", StubServer.bank.memberByCode("R1060").getString("BAL"));
        assertEquals("Top-up of Rs 1500.00 to Vora DMR Services (R1060) done. Your balance: 6500.00",
                ((TextView) done.findViewById(R.id.txtMessage)).getText().toString());
    }
}
