package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CallbackDispatcher;
import app.callbacks2.PostpaidHandler;
import app.data.OperatorDialogs;
import app.menu.MemberSession;
import app.model2.NavigationData;
import app.model2.OperatorModel;

import com.galvilix.R;

import com.galvilix.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Postpaid bill: a logged-in member picks an operator, enters the mobile number and amount and,
 * behind the PIN gate, pays the bill; the server debits the balance, the app shows the result and
 * the header shows the new balance once the member closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PostpaidBillPayJobTest {
    @Test
    public void payDebitsBalanceAndShowsResult() throws Exception {
        Phone.signedIn();
        MemberSession.balanceValue.setValue("5000.00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostpaidActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Postpaid", null, 4));
        PostpaidActivity postpaid = Robolectric.buildActivity(PostpaidActivity.class, intent).setup().get();
        OperatorModel operator = new OperatorModel();
        operator.serviceID = "31";
        operator.serviceName = "Airtel Postpaid";
        operator.smsCode = "AP";
        operator.oprImage = "";
        new PostpaidHandler(postpaid, 4).invoke(operator);
        postpaid.getBinding().etMobNo.setText("9812345678");
        postpaid.getBinding().etAmount.setText("650");

        new CallbackDispatcher(2, postpaid).onDateSelected("1234");
        Dialog result = Phone.dialogTitled("Postpaid");
        TextView title = result.findViewById(R.id.txtTitle);
        String message = ((TextView) result.findViewById(R.id.txtMessage)).getText().toString();
        Phone.tap(result.findViewById(R.id.btnOk));
        ShadowLooper.idleMainLooper();

        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.startsWith("PostPaidBillPay") && call.contains("<CMOBNO>9812345678</CMOBNO><OPCODE>AP</OPCODE><AMT>650</AMT>"));
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("Postpaid Bill!"));
        assertTrue(message, message.contains("9812345678 is paid"));
        assertEquals("4350.00", MemberSession.balanceState.getValue());
        assertTrue(((TextView) postpaid.findViewById(R.id.tvBalance)).getText().toString().endsWith("4350.00"));
        assertEquals("", postpaid.getBinding().etMobNo.getText());
        assertEquals("Select Operator", postpaid.getBinding().tvOprName.getText().toString());
    }

    /**
     * The screen opens with the picker of the operators stored at home; the bill of the picked
     * operator's number (GetPostpaidBillInfo) is shown and fills the amount.
     */
    @Test
    public void fetchedBillFillsAmount() throws Exception {
        Phone.signedIn();
        RechargeSteps.operator("31", "Airtel Postpaid", "AP", "32");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostpaidActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Postpaid", null, 4));
        PostpaidActivity postpaid = Robolectric.buildActivity(PostpaidActivity.class, intent).setup().get();
        RechargeSteps.until("the operator picker", () -> OperatorDialogs.dialog != null && OperatorDialogs.dialog.isShowing());
        RecyclerView operators = OperatorDialogs.dialog.findViewById(R.id.rvList);
        RechargeSteps.until("the operator rows", () -> operators.findViewHolderForAdapterPosition(0) != null);
        Phone.tap(operators.findViewHolderForAdapterPosition(0).itemView);

        postpaid.getBinding().etMobNo.setText("9812345678");
        Phone.tap(postpaid.getBinding().btnCustInfo);
        Dialog bill = Phone.dialogTitled("Bill Info!");

        assertEquals("Airtel Postpaid", postpaid.getBinding().tvOprName.getText().toString());
        assertEquals("650.00", postpaid.getBinding().etAmount.getText());
        String message = ((TextView) bill.findViewById(R.id.txtMessage)).getText().toString();
        assertTrue(message, message.contains("AP2611-4471") && message.contains("Nikhil Rao"));
        // The picker's logo requests are answered without a dialog of their own.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView title = shown.isShowing() ? shown.findViewById(R.id.txtTitle) : null;
            assertTrue(title == null || !title.getText().toString().startsWith("API CALL!"));
        }
    }
}
