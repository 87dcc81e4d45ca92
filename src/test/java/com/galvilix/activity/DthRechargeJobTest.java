package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.callbacks2.DthCallback;
import app.dispatch.DthStepCallback;
import app.menu.MemberSession;
import app.model2.NavigationData;
import app.model2.OperatorModel;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import com.galvilix.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * DTH recharge: a logged-in member picks an operator, enters a customer id and amount and, behind
 * the PIN gate, sends the recharge; the server debits the balance and the app shows the result
 * and the header shows the new balance once the member closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DthRechargeJobTest {
    @Test
    public void rechargeDebitsBalanceAndShowsResult() throws Exception {
        Phone.signedIn();
        MemberSession.balanceValue.setValue("5000.00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTHActivity.class)
                .putExtra("NAV_DATA", new NavigationData("DTH", null, 4));
        DTHActivity dth = Robolectric.buildActivity(DTHActivity.class, intent).setup().get();
        OperatorModel operator = new OperatorModel();
        operator.serviceID = "21";
        operator.serviceName = "Tata Play";
        operator.smsCode = "TP";
        operator.oprImage = "";
        new DthCallback(dth, 5).invoke(operator);
        ((SmartInputField) dth.getBinding().customerIdField).setText("1234567890");
        dth.getBinding().amountField.setText("200");

        new DthStepCallback(1, dth).onDateSelected("1234");
        Dialog result = Phone.dialogTitled("DTH");
        TextView title = result.findViewById(R.id.txtTitle);
        String message = ((TextView) result.findViewById(R.id.txtMessage)).getText().toString();
        Phone.tap(result.findViewById(R.id.btnOk));
        ShadowLooper.idleMainLooper();

        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.startsWith("DTHRecharge") && call.contains("<CID>1234567890</CID><OPCODE>TP</OPCODE><AMT>200</AMT>"));
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("DTH Recharge Proceed"));
        assertTrue(message, message.contains("successful"));
        assertEquals("4800.00", MemberSession.balanceState.getValue());
        assertTrue(((TextView) dth.findViewById(R.id.tvBalance)).getText().toString().endsWith("4800.00"));
        assertEquals("", ((SmartInputField) dth.getBinding().customerIdField).getText());
    }

    /**
     * The customer id finds its operator (DTHOperatorCheck, "Verified!" selects it among the
     * operators stored at home), and the customer's info (GetDTHInfo_Dynamic) is shown and fills
     * the amount.
     */
    @Test
    public void customerIdFindsOperatorAndInfoFillsAmount() throws Exception {
        Phone.signedIn();
        MemberSession.isOperatorCheckProp.setValue(true, MemberSession.properties[61]);
        RechargeSteps.operator("21", "Tata Play", "TP", "2");
        RechargeSteps.operator("23", "Dish TV", "DT", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTHActivity.class)
                .putExtra("NAV_DATA", new NavigationData("DTH", null, 4));
        DTHActivity dth = Robolectric.buildActivity(DTHActivity.class, intent).setup().get();
        RechargeSteps.until("the operators", () -> dth.operatorList.size() == 2);

        ((SmartInputField) dth.getBinding().customerIdField).setText("1234567890");
        Phone.tap(dth.getBinding().accountNumberText);
        Dialog verified = Phone.dialogTitled("Verified!");
        Phone.tap(verified.findViewById(R.id.btnOk));
        Phone.tap(dth.getBinding().sendButton);
        Dialog info = Phone.dialogTitled("Customer Info!");

        assertEquals("Tata Play", dth.getBinding().operatorNameText.getText().toString());
        assertEquals("350", dth.getBinding().amountField.getText());
        String message = ((TextView) info.findViewById(R.id.txtMessage)).getText().toString();
        assertTrue(message, message.contains("Name : Meera Joshi") && message.contains("Monthly Recharge : 350"));
    }
}
