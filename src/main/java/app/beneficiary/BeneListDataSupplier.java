/*
 * Gives the beneficiary list activity's default view model factory for index 0, its view model
 * store for index 1 and its default creation extras for any other index. These three no-argument
 * providers are what a view model lookup needs.
 */
package app.beneficiary;

import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import kotlin.jvm.functions.Function0;

public final class BeneListDataSupplier implements Function0 {

    public final int caseIndex;
    public final DMRCMNBeneListActivity activity;


    public BeneListDataSupplier(DMRCMNBeneListActivity beneListActivity, int index) {
        this.caseIndex = index;
        this.activity = beneListActivity;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
