package app.beneficiary;

import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import app.core2.Supplier;

/**
 * Returns one of three values from the bene list activity, chosen by caseIndex; any index other
 * than 0 or 1 gives e().
 */
public final class BeneListDataSupplier implements Supplier {

    public final int caseIndex;
    public final DMRCMNBeneListActivity activity;


    public BeneListDataSupplier(DMRCMNBeneListActivity beneListActivity, int index) {
        this.caseIndex = index;
        this.activity = beneListActivity;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                return activity.d();
            case 1:
                return activity.g();
            default:
                return activity.e();
        }
    }
}
