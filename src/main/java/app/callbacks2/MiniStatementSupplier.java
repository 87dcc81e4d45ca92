/*
 * Supplies, per caseIndex, one of the three values a ViewModelProvider is built from for
 * MiniStatementActivity. Index 0 gives the default factory, 1 the ViewModelStore, and any other
 * index the default creation extras, each read at call time.
 */
package app.callbacks2;

import com.galvilix.activity.MiniStatementActivity;

import kotlin.jvm.functions.Function0;

public final class MiniStatementSupplier implements Function0 {
    public final int caseIndex;
    public final MiniStatementActivity activity;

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

    public MiniStatementSupplier(MiniStatementActivity miniStatementActivity, int i) {
        this.caseIndex = i;
        this.activity = miniStatementActivity;
    }
}
