package app.beneficiary;

import com.galvilix.commonDMR.activities.DMRCMNReportActivity;
import app.core2.Supplier;

/**
 * Same dispatch as BeneListDataSupplier, but for the report activity: index 0 gives d(), 1 gives
 * g(), and anything else gives e().
 */
public final class ReportDataSupplier implements Supplier {

    public final int caseIndex;
    public final DMRCMNReportActivity activity;


    public ReportDataSupplier(DMRCMNReportActivity reportActivity, int index) {
        this.caseIndex = index;
        this.activity = reportActivity;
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
