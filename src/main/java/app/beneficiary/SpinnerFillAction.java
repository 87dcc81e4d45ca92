/*
 * Fills the state spinner of the given bill views from parallel name and id lists, then selects
 * the entry whose id matches the session's state id. Both index branches do the same work, so the
 * index does not change the result.
 */
package app.beneficiary;

import app.menu.MemberSession;

import binding.BillViews;

import com.galvilix.customViews.CommonSpinnerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SpinnerFillAction implements Function2 {
    public final int index;
    public final BillViews owner;

    public SpinnerFillAction(BillViews billViews, int i) {
        this.index = i;
        this.owner = billViews;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                ArrayList nameList = (ArrayList) obj;
                ArrayList idList = (ArrayList) obj2;
                // Either list being null throws at once, before the spinner is touched.
                Intrinsics.checkNotNullParameter(nameList, "nameList");
                Intrinsics.checkNotNullParameter(idList, "idList");
                // Items must be set before selectById, since the selection searches the ids just
                // loaded; String.valueOf turns the session value into id text, e.g. 27 becomes
                // "27".
                CommonSpinnerView.setItems((CommonSpinnerView) this.owner.spState, nameList, idList, 4);
                ((CommonSpinnerView) this.owner.spState).selectById(String.valueOf(MemberSession.instance.getStateID2()));
                return Unit.INSTANCE;
            default:
                ArrayList nameList2 = (ArrayList) obj;
                ArrayList idList2 = (ArrayList) obj2;
                Intrinsics.checkNotNullParameter(nameList2, "nameList");
                Intrinsics.checkNotNullParameter(idList2, "idList");
                // Same steps as case 0, for any index other than 0.
                CommonSpinnerView.setItems((CommonSpinnerView) this.owner.spState, nameList2, idList2, 4);
                ((CommonSpinnerView) this.owner.spState).selectById(String.valueOf(MemberSession.instance.getStateID2()));
                return Unit.INSTANCE;
        }
    }
}
