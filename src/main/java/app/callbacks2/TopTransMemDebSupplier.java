/*
 * Returns one of three view-model helpers from the wrapped activity, chosen by caseIndex. Case 0
 * gives the default factory, case 1 the view-model store, and any other value the default creation
 * extras.
 */
package app.callbacks2;

import com.galvilix.activity.TopTransMemDebActivity;

import kotlin.jvm.functions.Function0;

public final class TopTransMemDebSupplier implements Function0 {

    public final int caseIndex;

    public final TopTransMemDebActivity activity;

    public TopTransMemDebSupplier(final TopTransMemDebActivity activity, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return switch (caseIndex) {
            case (0) -> activity.getDefaultViewModelProviderFactory();
            case (1) -> activity.getViewModelStore();
            default -> activity.getDefaultViewModelCreationExtras();
        };
    }
}
