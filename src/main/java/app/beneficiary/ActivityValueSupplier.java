/*
 * Lazily hands out one of three view-model pieces from the given send activity, picked by the
 * constructor index: 0 gives the default factory, 1 the view-model store.
 */
package app.beneficiary;

import com.galvilix.commonDMR.activities.DMRCMNSendActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityValueSupplier implements Function0 {
    public final int index;
    public final DMRCMNSendActivity activity;

    public ActivityValueSupplier(DMRCMNSendActivity dMRCMNSendActivity, int i) {
        this.index = i;
        this.activity = dMRCMNSendActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any index other than 0 or 1 lands here, so 2 and negative values both yield the
            // creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
