/*
 * Runs one of six fixed actions against a ParentActivity each time it is invoked; the mode given
 * at construction picks the action. Modes 0 and 3 navigate with ParentActivity.navigate, and mode
 * 2 closes the biometric bottom sheet. Modes 1, 4 and any other value first store an ActionType in
 * the activity's cmnApiCallType and then send a request with RequestSender through the activity's
 * sender. Every branch returns Unit.INSTANCE.
 */
package app.callbacks2;

import app.soap.ServiceType;
import format.DigitCounter;
import app.menu.ActionType;
import app.menu.MemberSession;
import app.menu.ScreenType;
import app.sms.RequestSender;
import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

/**
 * Callback implementations for ParentActivity actions.
 */
public final class ParentActionCallback implements Function0 {
    public final int mode;
    public final ParentActivity host;

    public ParentActionCallback(ParentActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                int noFlags = ParentActivity.NO_FLAGS;
                // The login screen opens only when isPassExpired2 reports false; otherwise this
                // mode does nothing.
                if (!MemberSession.instance.isPassExpired2()) {
                    ParentActivity activity = host;
                    ParentActivity.navigate(activity, activity, "Login", ScreenType.LOGIN, null, null, 24);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int noFlags = ParentActivity.NO_FLAGS;
                ActionType actionType = ActionType.CALL;
                ParentActivity activity = host;
                // The action type is stored on the activity before the request goes out, so it is
                // already set while the call is in flight.
                activity.cmnApiCallType = actionType;
                RequestSender.send(activity.getSender(), activity, "<REQTYPE>CTCR</REQTYPE>", "ClickToCallRequest", ServiceType.SERVICE, false, 48);
                return Unit.INSTANCE;
            }
            case 2: {
                BottomSheetDialogFragment sheet = host.biometricSheet;
                if (sheet != null) {
                    sheet.dismiss();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int noFlags = ParentActivity.NO_FLAGS;
                ParentActivity activity = host;
                String title = activity.getString(R.string.logout);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                ParentActivity.navigate(activity, activity, title, ScreenType.LOGOUT, null, null, 24);
                return Unit.INSTANCE;
            }
            case 4: {
                int noFlags = ParentActivity.NO_FLAGS;
                MemberSession session = MemberSession.instance;
                // Each non-overlapping "--" becomes "-", scanning left to right, so "ab--cd" gives
                // "ab-cd" but "ab---cd" gives "ab--cd".
                String deviceId = StringsKt.replace((String) MemberSession.deviceIDProp.getValue(session, MemberSession.properties[50]), "--", "-", false);
                ActionType actionType = ActionType.SDK;
                ParentActivity activity = host;
                activity.cmnApiCallType = actionType;
                // With device id "ab-cd" the body is "<REQTYPE>NWGAK</REQTYPE><DID>ab-cd</DID>";
                // the id is inserted as it is.
                String request = DigitCounter.concat("<REQTYPE>NWGAK</REQTYPE><DID>", deviceId, "</DID>");
                RequestSender.send(activity.getSender(), activity, request, "NWLA_GetAccessKey", ServiceType.OTHER, false, 48);
                return Unit.INSTANCE;
            }
            default: {
                // Any mode outside 0 to 4 ends here and sends the forgotten-SMS request.
                int noFlags = ParentActivity.NO_FLAGS;
                ActionType actionType = ActionType.FORGET_SMS;
                ParentActivity activity = host;
                activity.cmnApiCallType = actionType;
                RequestSender.send(activity.getSender(), activity, "<REQTYPE>FORSMS</REQTYPE>", "ForgotSMSPin", ServiceType.SERVICE, false, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
