/*
 * Handles spinner selection callbacks for the send screen, with kind picking the behaviour. Kind 0
 * stores the selected item id as the activity's cached bank id. Any other kind looks up the
 * BankGateway at the selected position in the activity's itemList and sets the activity's two
 * gateway values from fixed strings per gateway.
 */
package app.npp.actions;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import app.model2.BankGateway;

import com.galvilix.nppDMR.activities.NPPSendActivity;

public final class NppSendSelectionHandler implements Function3 {
    public final int kind;
    public final NPPSendActivity activity;

    public NppSendSelectionHandler(NPPSendActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        String selectedItem = (String) first;
        String selectedItemId = (String) second;
        Integer position = (Integer) third;
        switch (this.kind) {
            case 0: {
                int defaultState = NPPSendActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
                Intrinsics.checkNotNullParameter(selectedItemId, "selectedItemId");
                this.activity.cachedBankId = selectedItemId;
                return unit;
            }
            default: {
                // Unboxing a null position throws NullPointerException, and a position outside
                // itemList throws from get.
                int index = position;
                int defaultState = NPPSendActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
                Intrinsics.checkNotNullParameter(selectedItemId, "selectedItemId");
                String gatewayId = ((BankGateway) this.activity.itemList.get(index)).id;
                // Gateway ids "1" and "3" each get their own pair of values, and id "3" gets an
                // empty primary value. Every other id, including ones not listed here, shares the
                // last pair.
                if (Intrinsics.areEqual(gatewayId, "1")) {
                    this.activity.primaryGatewayValue = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
                    this.activity.secondaryGatewayValue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
                } else if (Intrinsics.areEqual(gatewayId, "3")) {
                    this.activity.primaryGatewayValue = "";
                    this.activity.secondaryGatewayValue = "TF/lfPuh1n4ZY1xizYpqikIBm+gv65r51MFNek4uwNw=";
                } else {
                    this.activity.primaryGatewayValue = "sgydIC09zzy6f8Lb3xaAqzKquKe9lFcNR9uTvYxFp+A=";
                    this.activity.secondaryGatewayValue = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
                }
                return unit;
            }
        }
    }
}
