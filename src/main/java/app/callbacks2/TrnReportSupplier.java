/*
 * Supplies ViewModel plumbing from the transaction report activity: id 0 returns its default
 * ViewModel factory, 1 its ViewModelStore, and any other id its default creation extras.
 */
package app.callbacks2;

import com.galvilix.activity.TrnReportActivity;

import kotlin.jvm.functions.Function0;

public final class TrnReportSupplier implements Function0 {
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
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
