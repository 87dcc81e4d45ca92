package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.PrepaidCallback;
import app.menu.MemberSession;
import app.model2.NavigationData;
import app.model2.OperatorModel;

import com.galvilix.R;

import jobs.LogoServiceCallback;
import kotlin.jvm.internal.Ref;

import com.galvilix.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Prepaid recharge: a logged-in member picks an operator, enters a mobile number and amount and,
 * behind the PIN gate, sends the recharge; the server debits the balance, the app shows the
 * result and, once the member closes it, the new balance and an emptied form.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidRechargeJobTest {
    @Test
    public void rechargeDebitsBalanceAndShowsResult() throws Exception {
        Phone.signedIn();
        MemberSession.balanceValue.setValue("5000.00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Prepaid.class)
                .putExtra("NAV_DATA", new NavigationData("Prepaid", null, 6));
        Prepaid prepaid = Robolectric.buildActivity(Prepaid.class, intent).setup().get();
        OperatorModel operator = new OperatorModel();
        operator.serviceID = "1";
        operator.serviceName = "Jio";
        operator.smsCode = "RJ";
        operator.oprImage = "";
        new PrepaidCallback(prepaid, 1).invoke(operator);
        prepaid.getBinding().etMobileNo.setText("9876500001");
        prepaid.getBinding().etAmount.setText("299");
        Ref.ObjectRef specialTariff = new Ref.ObjectRef();
        specialTariff.element = "0";

        new LogoServiceCallback(2, prepaid, specialTariff).onDateSelected("1234");
        Dialog result = Phone.dialogTitled("Mobile Recharge!");
        TextView title = result.findViewById(R.id.txtTitle);
        String message = ((TextView) result.findViewById(R.id.txtMessage)).getText().toString();
        Phone.tap(result.findViewById(R.id.btnOk));
        ShadowLooper.idleMainLooper();

        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.startsWith("Recharge ") && call.contains("<MOBNO>9876500001</MOBNO><OPCODE>RJ</OPCODE><AMT>299</AMT><STV>0</STV>"));
        assertEquals("4701.00", StubServer.bank.memberByCode("R1001").getString("BAL"));
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("Mobile Recharge!"));
        assertTrue(message, message.startsWith("Recharge of Rs 299 to 9876500001 is successful"));
        assertEquals("4701.00", MemberSession.balanceState.getValue());
        assertTrue(((TextView) prepaid.findViewById(R.id.tvBalance)).getText().toString().endsWith("4701.00"));
        assertEquals("", prepaid.getBinding().etMobileNo.getText());
        assertNull(prepaid.selectedOperator);
    }

    /**
     * A full number finds its operator and circle (MobileOperatorCheck, matched against the
     * operators stored at home and the circle list the screen asked for on start), and a plan
     * picked from that operator's plans for the circle (GetSimplePlan, PlansBottomSheet) fills
     * the amount.
     */
    @Test
    public void numberFindsOperatorAndCircleAndPickedPlanFillsAmount() throws Exception {
        Phone.signedIn();
        // As the login stores them: plans from MPlan, operator check on.
        MemberSession.isMPlanProp.setValue(true, MemberSession.properties[56]);
        MemberSession.isOperatorCheckProp.setValue(true, MemberSession.properties[61]);
        RechargeSteps.operator("1", "Jio", "RJ", "1");
        RechargeSteps.operator("2", "Airtel", "RA", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Prepaid.class)
                .putExtra("NAV_DATA", new NavigationData("Prepaid", null, 6));
        Prepaid prepaid = Robolectric.buildActivity(Prepaid.class, intent).setup().get();
        RechargeSteps.until("operators and circles", () -> prepaid.circleList.size() == 2 && !prepaid.offerList.isEmpty());

        prepaid.getBinding().etMobileNo.setText("9876500001");
        RechargeSteps.until("the operator found", () -> prepaid.selectedOperator != null);
        Phone.tap(prepaid.getBinding().btnPlan);
        RechargeSteps.until("the plans", () -> prepaid.getSupportFragmentManager().findFragmentByTag("PlansBottomSheet") != null);
        DialogFragment sheet = (DialogFragment) prepaid.getSupportFragmentManager().findFragmentByTag("PlansBottomSheet");
        RecyclerView plans = sheet.requireDialog().findViewById(R.id.rvList);
        RechargeSteps.until("the plan rows", () -> plans.findViewHolderForAdapterPosition(1) != null);
        Phone.tap(plans.findViewHolderForAdapterPosition(1).itemView);
        ShadowLooper.idleMainLooper();

        assertEquals("Jio", prepaid.getBinding().tvOprName.getText().toString());
        assertEquals("Gujarat", prepaid.getBinding().tvCircle.getText().toString());
        assertEquals("Gujarat", prepaid.getBinding().spCircle.getSelectedItem());
        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call, call.startsWith("GetSimplePlan ") && call.contains("<SERID>1</SERID><CIRCLE>Gujarat</CIRCLE>"));
        assertEquals("719", prepaid.getBinding().etAmount.getText());
    }
}
