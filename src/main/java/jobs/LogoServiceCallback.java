package jobs;

import com.galvilix.activity.Prepaid;

import app.callbacks2.ServiceType;
import app.model2.OperatorModel;
import app.report.DateSelectionListener;
import app.sms.RequestSender;
import kotlin.jvm.internal.Ref;

/**
 * Run once the user has passed the PIN check. Kind 2: the recharge summary of the prepaid screen
 * was confirmed, so the recharge is sent for the number, amount and operator on the form; holder
 * carries the special-tariff flag ("1" or "0") read when the summary was built. The reply is
 * routed by rechargeType, which is set first.
 */
public final class LogoServiceCallback implements DateSelectionListener {
    public final int kind;
    public final Prepaid activity;
    public final Ref.ObjectRef holder;

    public LogoServiceCallback(int kind, Prepaid activity, Ref.ObjectRef holder) {
        this.kind = kind;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onDateSelected(String pin) {
        Prepaid prepaid = this.activity;
        OperatorModel operator = prepaid.selectedOperator;
        if (operator == null) {
            return;
        }
        prepaid.rechargeType = ServiceType.RECHARGE;
        String mobile = prepaid.getBinding().etMobileNo.getText();
        String amount = prepaid.getBinding().etAmount.getText();
        String request = "<REQTYPE>RCH</REQTYPE><MOBNO>" + mobile + "</MOBNO><OPCODE>" + operator.smsCode
                + "</OPCODE><AMT>" + amount + "</AMT><STV>" + this.holder.element + "</STV>";
        RequestSender.send(prepaid.getViewModel(), prepaid, request, "Recharge", app.soap.ServiceType.SERVICE, false, 48);
    }
}
