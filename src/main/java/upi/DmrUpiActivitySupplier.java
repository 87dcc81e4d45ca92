/*
 * Returns one of three ViewModel lookup values from a DMRUPIActivity, picked by the kind fixed at
 * construction: 0 gives the default factory, 1 the store, and any other value the default creation
 * extras.
 */
package upi;

import com.galvilix.commonUPI.activities.DMRUPIActivity;

import kotlin.jvm.functions.Function0;

public final class DmrUpiActivitySupplier implements Function0 {
    public final DMRUPIActivity activity;
    public final int kind1;

    public DmrUpiActivitySupplier(DMRUPIActivity activity, int kind) {
        this.kind1 = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind1) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
