package app.callbacks2;

import com.galvilix.activity.TrnReportActivity;

import app.core2.Supplier;

/**
 * Supplier that returns one of three values from the report activity: id 0 gives d(), 1 gives g(),
 * any other id gives e().
 */
public final class TrnReportSupplier implements Supplier {
    public final int id;
    public final TrnReportActivity activity;

    public TrnReportSupplier(TrnReportActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return activity.d();
            case 1:
                return activity.g();
            default:
                return activity.e();
        }
    }
}
