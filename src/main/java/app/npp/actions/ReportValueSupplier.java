/*
 * Supplies one of the activity's three ViewModel lookup pieces per kind: kind 0 gives the default
 * factory, kind 1 the ViewModelStore, and any other kind the default creation extras. Each invoke
 * reads the value fresh from the activity.
 */
package app.npp.actions;

import com.galvilix.nppDMR.activities.NPPReportActivity;

import kotlin.jvm.functions.Function0;

public final class ReportValueSupplier implements Function0 {
    public final int kind;
    public final NPPReportActivity activity;

    public ReportValueSupplier(NPPReportActivity activity, int kind) { this.kind = kind; this.activity = activity; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
