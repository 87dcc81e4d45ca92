/*
 * Supplies, per caseIndex, one of the three values a ViewModelProvider is built from for
 * ComplaintStatusActivity. Index 0 gives the default factory, 1 the ViewModelStore, and any other
 * index the default creation extras, each read from the activity at call time.
 */
package app.callbacks2;

import com.galvilix.activity.ComplaintStatusActivity;

import kotlin.jvm.functions.Function0;

public final class ComplaintStatusSupplier implements Function0 {
    public final int caseIndex;
    public final ComplaintStatusActivity activity;

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }

    public ComplaintStatusSupplier(ComplaintStatusActivity complaintStatusActivity, int i) {
        this.caseIndex = i;
        this.activity = complaintStatusActivity;
    }
}
