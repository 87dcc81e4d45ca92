/*
 * Hands back one of three view-model values from the stored KYC activity, chosen by mode, so it
 * fits wherever a no-argument function is expected.
 */
package app.callbacks2;

import com.galvilix.activity.KYCActivity;
import kotlin.jvm.functions.Function0;

// Supplies one of the activity's values; mode selects which one.
public final class KycValueSupplier implements Function0 {
    public final KYCActivity activity;
    public final int mode;

    public KycValueSupplier(KYCActivity kYCActivity, int i) {
        this.mode = i;
        this.activity = kYCActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        KYCActivity kYCActivity = this.activity;
        // Mode 0 gives the provider factory and 1 the store; any other value, negatives included,
        // gives the creation extras.
        switch (i) {
            case 0:
                return kYCActivity.getDefaultViewModelProviderFactory();
            case 1:
                return kYCActivity.getViewModelStore();
            default:
                return kYCActivity.getDefaultViewModelCreationExtras();
        }
    }
}
