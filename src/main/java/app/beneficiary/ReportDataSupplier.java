/*
 * Returns the report activity's default view model factory for index 0, its view model store for
 * index 1, or its default creation extras for any other index. This lets all three be passed as
 * providers when the screen's view model is obtained.
 */
package app.beneficiary;

import com.galvilix.commonDMR.activities.DMRCMNReportActivity;
import kotlin.jvm.functions.Function0;

public final class ReportDataSupplier implements Function0 {

    public final int caseIndex;
    public final DMRCMNReportActivity activity;


    public ReportDataSupplier(DMRCMNReportActivity reportActivity, int index) {
        this.caseIndex = index;
        this.activity = reportActivity;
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
