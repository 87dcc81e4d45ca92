package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.common.CallbackDispatcher;
import app.documents.BankDocument;
import app.documents.DocumentType;
import app.model2.NavigationData;
import app.prefs.AppPrefsHolder;

import com.galvilix.Phone;
import com.galvilix.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Members;
import stubs.StubServer;

/**
 * Top-up request: a retailer picks the cash-deposit mode, the parent's bank, the amount and
 * reference, attaches the deposit slip and confirms; the request with the slip reaches the
 * parent in the stand-in and the screen shows the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class TopupRequestJobTest {
    @Test
    public void cashDepositRequestWithSlipReachesTheParent() throws Exception {
        Phone.start();
        AppPrefsHolder.config.putString("key_mob", "9833004400");
        AppPrefsHolder.config.putString("key_sms_pass", "1357");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopupReqActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Topup Request", null, 6));
        TopupReqActivity screen = Robolectric.buildActivity(TopupReqActivity.class, intent).setup().get();
        screen.getBinding().parentRadio.setChecked(true);
        screen.getBinding().trnModeSpinner.setOptions(new ArrayList<>(Arrays.asList("SELECT", "Cash Deposit")),
                new ArrayList<>(Arrays.asList("0", "1")), "");
        screen.getBinding().trnModeSpinner.selectById("1");
        Phone.until(() -> screen.getBinding().bankSpinner.selectById("21"));
        assertEquals(View.VISIBLE, screen.getBinding().amountField.getVisibility());
        screen.getBinding().amountField.setText("2500");
        screen.getBinding().refNoField.setText("CDM1412001");
        screen.getBinding().branchField.setText("Navrangpura");
        BankDocument slip = new BankDocument();
        slip.type = DocumentType.OTHER;
        slip.extension = "jpg";
        slip.content = "/9j/4AAQSkZJRgABAQ==";
        new app.callbacks.CallbackDispatcher(3, screen).onTransactionResult(slip);

        new CallbackDispatcher(4, screen).onComplete("1", false);
        Phone.tap(Phone.dialogTitled("Confirm Details").findViewById(R.id.btnOk));
        Dialog done = Phone.dialogTitled("Success!");

        JSONObject request = Members.recorded("topupRequests").getJSONObject(4);
        assertEquals("1104", request.getString("FROM"));
        assertEquals("1103", request.getString("TO"));
        assertEquals("2500.00", request.getString("ORDERAMT"));
        assertEquals(13, request.getInt("DOCBYTES"));
        assertTrue(StubServer.bank.calls.get(StubServer.bank.calls.size() - 1).contains("<DOCE>jpg</DOCE>"));
        assertEquals("Top-up request TR5005 of Rs 2500.00 sent to Desai Distributors.",
                ((TextView) done.findViewById(R.id.txtMessage)).getText().toString());
    }
}
