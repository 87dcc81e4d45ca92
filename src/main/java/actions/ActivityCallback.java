package actions;

import com.galvilix.activity.UtilityBillActivity;

import app.callbacks2.RequestKind;
import app.menu.BiometricConfig;
import app.model2.OperatorModel;
import app.report.DateSelectionListener;
import app.sms.RequestSender;
import app.soap.ServiceType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once the PIN or biometric check has passed (kind 3): sends the utility bill payment with
 * the selected service, the field values and the current location.
 */
public final class ActivityCallback implements DateSelectionListener {
    public final int kind;
    public final UtilityBillActivity activity;
    public final String billData;

    public ActivityCallback(int kind, UtilityBillActivity activity, String billData) {
        this.kind = kind;
        this.activity = activity;
        this.billData = billData;
    }

    @Override
    public void onDateSelected(String code) {
        UtilityBillActivity activity = this.activity;
        // Set before sending, so the result observer shows the reply as a payment.
        activity.fieldType = RequestKind.PAY;
        OperatorModel operator = activity.selectedOperator;
        Intrinsics.checkNotNull(operator);
        String serviceId = operator.serviceID;
        Intrinsics.checkNotNull(serviceId);
        String request = "<REQTYPE>UBPB</REQTYPE><SID>" + serviceId + "</SID><DATA>" + this.billData
                + "</DATA><LO>" + BiometricConfig.errorText + "</LO><LA>" + BiometricConfig.statusText
                + "</LA><GA>" + BiometricConfig.infoText + "</GA>";
        RequestSender.send((RequestSender) activity.viewModel.getValue(), activity, request,
                "UB_PayBill", ServiceType.SERVICE, true, 32);
    }
}
