package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.ActivityCallback;
import app.callbacks2.BillVerifyAction;
import app.callbacks2.UtilityBillHandler;
import app.model2.NavigationData;
import app.model2.OperatorModel;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Utility bills: a logged-in member picks a biller of a bill type and fills the fields the server
 * gives for it. Where the biller fetches bills (Electricity), the bill on the consumer number is
 * fetched and shown in the bill sheet, and the amount with the convenience fee is paid behind the
 * PIN gate: the server debits the balance and marks the bill paid. Where it doesn't (Gas), Pay
 * is offered at once, and a consumer number the biller doesn't know is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityBillJobTest {
    @Test
    public void fetchedBillIsPaid() throws Exception {
        UtilityBillActivity bills = open("4", "4001", "Torrent Power Ahmedabad", "TPAE");
        field(bills, "40011", SmartInputField.class).setText("1002003001");
        CommonSpinnerView city = field(bills, "40012", CommonSpinnerView.class);
        Phone.tap(city.mainContainer);
        until(() -> city.selectById("AMD"));

        new BillVerifyAction(bills, bills.buildFieldValues(true, false), 1).invoke();
        until(() -> sheet() != null);
        Dialog sheet = sheet();
        assertEquals("Mahesh Desai", ((TextView) sheet.findViewById(R.id.tvCustName)).getText().toString());
        assertEquals("1240.00", ((SmartInputField) sheet.findViewById(R.id.etTotalAmt)).getText());
        // A charge of just "." adds nothing: the total is the bill amount alone.
        ((SmartInputField) sheet.findViewById(R.id.etAmountCCF)).setText(".");
        assertEquals("1240.00", ((TextView) sheet.findViewById(R.id.tvAmtAfterCCF)).getText().toString());
        ((SmartInputField) sheet.findViewById(R.id.etAmountCCF)).setText("10");
        Phone.tap(sheet.findViewById(R.id.btnProceed));
        Dialog confirm = Phone.dialogTitled("Confirm Details");
        assertTrue(((TextView) confirm.findViewById(R.id.txtMessage)).getText().toString().contains("Amount : 1250.0"));
        assertFalse(sheet.isShowing());

        new ActivityCallback(3, bills, bills.buildFieldValues(false, false)).onDateSelected("1234");
        Dialog result = Phone.dialogTitled("Success!");
        String message = ((TextView) result.findViewById(R.id.txtMessage)).getText().toString();
        Phone.tap(result.findViewById(R.id.btnOk));
        ShadowLooper.idleMainLooper();

        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.startsWith("UB_PayBill") && call.contains("<SID>4001</SID><DATA>40011|1002003001$40012|AMD$40013|1250.0</DATA>"));
        assertTrue(message, message.contains("bill of Rs 1250.00 for 1002003001 (Mahesh Desai) is paid") && message.endsWith("Balance: Rs 3750.00"));
        assertEquals("3750.00", StubServer.bank.memberByCode("R1001").getString("BAL"));
        assertEquals(0, ((LinearLayout) bills.getBinding().emailField).getChildCount());
    }

    @Test
    public void billWithoutFetchOffersPayAndRefusesUnknownConsumer() throws Exception {
        UtilityBillActivity bills = open("9", "9001", "Adani Total Gas", "ATGL");
        assertEquals(View.VISIBLE, bills.getBinding().btnPay.getVisibility());
        assertEquals(View.GONE, bills.getBinding().btnFetch.getVisibility());
        field(bills, "90011", SmartInputField.class).setText("5000999999");
        field(bills, "90012", SmartInputField.class).setText("450");

        new ActivityCallback(3, bills, bills.buildFieldValues(false, false)).onDateSelected("1234");
        Dialog result = Phone.dialogTitled("Failed!");

        assertEquals("Consumer number 5000999999 not found with Adani Total Gas",
                ((TextView) result.findViewById(R.id.txtMessage)).getText().toString());
        assertEquals("5000.00", StubServer.bank.memberByCode("R1001").getString("BAL"));
    }

    /** The bill screen of that bill type, with the biller picked and its fields shown. */
    private static UtilityBillActivity open(String serType, String id, String name, String code) throws Exception {
        Phone.signedIn();
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("serType", serType);
        extra.put("isGPlay", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UtilityBillActivity.class)
                .putExtra("NAV_DATA", new NavigationData(name, extra, 2));
        UtilityBillActivity bills = Robolectric.buildActivity(UtilityBillActivity.class, intent).setup().get();
        OperatorModel biller = new OperatorModel();
        biller.serviceID = id;
        biller.serviceName = name;
        biller.smsCode = code;
        biller.serviceType = serType;
        biller.oprImage = "";
        new UtilityBillHandler(bills, 3).invoke(biller);
        until(() -> ((LinearLayout) bills.getBinding().emailField).getChildCount() > 0);
        return bills;
    }

    private static <T extends View> T field(UtilityBillActivity bills, String id, Class<T> type) {
        return type.cast(((LinearLayout) bills.getBinding().emailField).findViewWithTag(bills.fieldPrefix + id));
    }

    private static Dialog sheet() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btnProceed) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Waits up to ten seconds for the network's answer to be shown. */
    private static void until(BooleanSupplier shown) throws Exception {
        assertTrue(Phone.until(shown::getAsBoolean));
    }
}
