/*
 * Supplies one view-model item from UtilityBillActivity per instance, chosen by index. Index 0
 * returns its default ViewModelProvider factory, 1 its ViewModelStore, and any other value its
 * default creation extras.
 */
package app.callbacks2;

import com.galvilix.activity.UtilityBillActivity;

public final class UtilityBillProvider implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final UtilityBillActivity activity;

    public UtilityBillProvider(UtilityBillActivity utilityBillActivity, int i) {
        this.index = i;
        this.activity = utilityBillActivity;
    }

    @Override
    public final Object invoke() {
        // Each call asks the activity again and stores nothing itself, so the result reflects the
        // activity's current state.
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
