package com.galvilix.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.model2.NavigationData;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.customViews.SmartTextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Own bank account: the screen lists the banks the server offers; a new account with its details
 * is added, and the list of the member's accounts then shows it from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfBankJobTest {
    @Test
    public void addedAccountIsListed() throws Exception {
        Phone.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfBankActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Self Bank", null, 6));
        SelfBankActivity screen = Robolectric.buildActivity(SelfBankActivity.class, intent).setup().get();
        Phone.until(() -> StubServer.bank.calls.stream().anyMatch(c -> c.startsWith("GetBankList")));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();

        choose(screen, R.id.spBanks, 1);
        ((SmartInputField) screen.findViewById(R.id.etBranchName)).setText("Alkapuri");
        ((SmartInputField) screen.findViewById(R.id.etAcNo)).setText("50100777888999");
        ((SmartInputField) screen.findViewById(R.id.etHolderName)).setText("Asha Patel");
        ((SmartInputField) screen.findViewById(R.id.etIfsc)).setText("HDFC0000123");
        choose(screen, R.id.spAcType, 1);
        Phone.tap(screen.findViewById(R.id.btnSubmit));
        Dialog added = Phone.dialogTitled("Self Bank Added");
        String message = ((TextView) added.findViewById(R.id.txtMessage)).getText().toString();
        Phone.tap(added.findViewById(R.id.btnOk));
        Phone.tap(screen.findViewById(R.id.llSelfBankList));
        Dialog list = Phone.dialogWith(R.id.rvList);
        for (int i = 0; i < 50 && list.findViewById(R.id.tvAcNo) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        assertEquals("HDFC Bank account 50100777888999 of Asha Patel added", message);
        assertEquals("HDFC Bank Alkapuri 50100777888999 HDFC0000123 Saving", String.join(" ",
                text(list, R.id.tvBankName), text(list, R.id.tvBranchName), text(list, R.id.tvAcNo),
                text(list, R.id.tvIfsc), text(list, R.id.tvAcType)));
    }

    private static void choose(SelfBankActivity screen, int spinner, int item) throws Exception {
        Phone.tap(screen.findViewById(spinner).findViewById(R.id.mainContainer));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ListView items = ChangeSmsPinJobTest.showing(R.id.listView).findViewById(R.id.listView);
        items.performItemClick(items.getChildAt(item), item, item);
    }

    private static String text(Dialog dialog, int id) {
        android.view.View view = dialog.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : ((SmartTextView) view).getText();
    }
}
