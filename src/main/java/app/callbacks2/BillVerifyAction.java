/*
 * Runs one step of the bill-verification flow for a utility bill screen, and the int type chooses
 * the step. Any type other than 0 or 1 hands a type-0 instance of itself to the activity's
 * requestLocationThen. Type 0 starts authentication through ActivityTaskRunner with an
 * ActivityCallback that carries the bill data. Type 1 builds a tagged request from the selected
 * operator's service id, the bill data and three location strings, then sends it through the
 * activity's RequestSender. Every branch returns Unit.
 */
package app.callbacks2;

import com.galvilix.activity.UtilityBillActivity;

import java.util.Objects;

import actions.ActivityCallback;
import app.soap.ServiceType;
import app.data.ActivityTaskRunner;
import app.model2.OperatorModel;
import app.sms.RequestSender;
import app.menu.BiometricConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillVerifyAction implements Function0 {
    public final int type;
    public final UtilityBillActivity activity;
    public final String billData;

    public BillVerifyAction(UtilityBillActivity activity, String billData, int type) {
        this.type = type;
        this.activity = activity;
        this.billData = billData;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        UtilityBillActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        String billData = this.billData;
        switch (type) {
            case 0:
                {
                    ActivityTaskRunner.authenticate(activity, new ActivityCallback(3, activity, billData));
                    return unit;
                }
            case 1:
                {
                    activity.fieldType = RequestKind.FETCH;
                    OperatorModel service = activity.selectedOperator;
                    // Both checks throw NullPointerException, so the request is only built once an
                    // operator with a service id has been selected.
                    Objects.requireNonNull(service);
                    String serviceId = service.serviceID;
                    Objects.requireNonNull(serviceId);
                    String longitude = BiometricConfig.errorText;
                    String latitude = BiometricConfig.statusText;
                    String geoAddress = BiometricConfig.infoText;
                    // Bill verification request: service id, bill data and the current location
                    StringBuilder builder = new StringBuilder("<REQTYPE>UBVB</REQTYPE><SID>");
                    builder.append(serviceId).append("</SID><DATA>").append(billData).append("</DATA><LO>");
                    builder.append(longitude).append("</LO><LA>").append(latitude).append("</LA><GA>");
                    String request = builder.append(geoAddress).append("</GA>").toString();
                    // The request goes out as UB_VerifyBill with the activity as context, and the
                    // trailing true and 32 are passed through unchanged.
                    RequestSender.send((RequestSender) activity.viewModel.getValue(), activity, request,
                            "UB_VerifyBill", ServiceType.SERVICE, true, 32);
                    return unit;
                }
            default:
                {
                    activity.requestLocationThen(new BillVerifyAction(activity, billData, 0));
                    return unit;
                }
        }
    }
}
