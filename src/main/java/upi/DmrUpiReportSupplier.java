/*
 * Returns one of three ViewModel lookup values from a DMRUPIReportActivity, picked by the kind
 * fixed at construction: 0 gives the default factory, 1 the store, and any other value the default
 * creation extras.
 */
package upi;

import com.galvilix.commonUPI.activities.DMRUPIReportActivity;

import kotlin.jvm.functions.Function0;

public final class DmrUpiReportSupplier implements Function0 {
    public final DMRUPIReportActivity activity;
    public final int kind4;

    public DmrUpiReportSupplier(DMRUPIReportActivity activity, int kind) {
        this.kind4 = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind4) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
               return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
