/*
 * Applies a JSON balance response to the shared member session: the commission and outstanding
 * amounts are set from the DISCOUNT and OS keys, and the balance state flow gets the BALANCE
 * value. Both selector branches run the same steps, so the selector value does not change the
 * result. Missing DISCOUNT or OS keys fall back to "0.00", while a missing BALANCE republishes the
 * balance the flow already held.
 */
package app.callbacks2;

import app.menu.MemberSession;

import com.galvilix.activity.ParentActivity;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BalanceUpdater implements Function0 {
    public final int selector;
    public final JSONObject json;

    public BalanceUpdater(JSONObject json, int selector) {
        this.selector = selector;
        this.json = json;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        JSONObject jSONObject = this.json;
        switch (this.selector) {
            case 0:
                int noFlags = ParentActivity.NO_FLAGS;
                MemberSession memberSession = MemberSession.instance;
                memberSession.getClass();
                MutableStateFlow balanceFlow = MemberSession.balanceValue;
                // Read before any update so it can serve as the BALANCE fallback; if the flow
                // holds null, string concatenation turns the fallback into the text "null".
                String previousBalance = (String) balanceFlow.getValue();
                String optString = jSONObject.optString("DISCOUNT", "0.00");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                memberSession.setCommission(optString);
                String optString2 = jSONObject.optString("OS", "0.00");
                Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                memberSession.setOutstanding(optString2);
                // Example: {"BALANCE":"150.00"} publishes "150.00", while a response without
                // BALANCE publishes the previous value again, e.g. "90.00".
                balanceFlow.setValue(jSONObject.optString("BALANCE", "" + previousBalance));
                return unit;
            default:
                int noFlags2 = ParentActivity.NO_FLAGS;
                MemberSession memberSession2 = MemberSession.instance;
                memberSession2.getClass();
                MutableStateFlow balanceFlow2 = MemberSession.balanceValue;
                String previousBalance2 = (String) balanceFlow2.getValue();
                String optString3 = jSONObject.optString("DISCOUNT", "0.00");
                Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                memberSession2.setCommission(optString3);
                String optString4 = jSONObject.optString("OS", "0.00");
                Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");
                memberSession2.setOutstanding(optString4);
                balanceFlow2.setValue(jSONObject.optString("BALANCE", "" + previousBalance2));
                return unit;
        }
    }
}
