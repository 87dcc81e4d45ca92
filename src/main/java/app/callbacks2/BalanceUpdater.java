package app.callbacks2;

import app.menu.MemberSession;

import com.galvilix.activity.ParentActivity;

import org.json.JSONObject;

/**
 * Copies balance fields from a server JSON reply into MemberSession; both selector branches do
 * exactly the same.
 */
public final class BalanceUpdater implements hg.a_2 {
    public final int selector;
    public final JSONObject json;

    public BalanceUpdater(JSONObject json, int selector) {
        this.selector = selector;
        this.json = json;
    }

    @Override
    public final Object a() {
        tf.n_2 unit = tf.n_2.a;
        JSONObject jSONObject = this.json;
        switch (this.selector) {
            case 0:
                int noFlags = ParentActivity.NO_FLAGS;
                MemberSession memberSession = MemberSession.instance;
                memberSession.getClass();
                vg.c0_2 balanceFlow = MemberSession.balanceValue;
                // The current balance is read first so that a reply without BALANCE keeps the
                // shown value instead of clearing it.
                String previousBalance = (String) balanceFlow.g();
                // Missing DISCOUNT or OS fields default to "0.00", replacing earlier values rather
                // than keeping them.
                String optString = jSONObject.optString("DISCOUNT", "0.00");
                ig.i.d(optString, "optString(...)");
                memberSession.setCommission(optString);
                String optString2 = jSONObject.optString("OS", "0.00");
                ig.i.d(optString2, "optString(...)");
                memberSession.setOutstanding(optString2);
                balanceFlow.h(jSONObject.optString("BALANCE", "" + previousBalance));
                return unit;
            default:
                int noFlags2 = ParentActivity.NO_FLAGS;
                MemberSession memberSession2 = MemberSession.instance;
                memberSession2.getClass();
                vg.c0_2 balanceFlow2 = MemberSession.balanceValue;
                String previousBalance2 = (String) balanceFlow2.g();
                String optString3 = jSONObject.optString("DISCOUNT", "0.00");
                ig.i.d(optString3, "optString(...)");
                memberSession2.setCommission(optString3);
                String optString4 = jSONObject.optString("OS", "0.00");
                ig.i.d(optString4, "optString(...)");
                memberSession2.setOutstanding(optString4);
                balanceFlow2.h(jSONObject.optString("BALANCE", "" + previousBalance2));
                return unit;
        }
    }
}
