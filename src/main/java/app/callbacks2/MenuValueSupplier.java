/*
 * Returns one of three view-model values taken from the stored menu activity, chosen by mode,
 * through the no-argument function interface.
 */
package app.callbacks2;

import com.galvilix.activity.AllMenuActivity;
import kotlin.jvm.functions.Function0;

// Supplies one of the activity's values; mode selects which one.
public final class MenuValueSupplier implements Function0 {
    public final AllMenuActivity activity;
    public final int mode;

    public MenuValueSupplier(AllMenuActivity allMenuActivity, int i) {
        this.mode = i;
        this.activity = allMenuActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        AllMenuActivity allMenuActivity = this.activity;
        // Mode 0 yields the default provider factory and 1 the view-model store; every other mode,
        // negatives included, yields the creation extras.
        switch (i) {
            case 0:
                return allMenuActivity.getDefaultViewModelProviderFactory();
            case 1:
                return allMenuActivity.getViewModelStore();
            default:
                return allMenuActivity.getDefaultViewModelCreationExtras();
        }
    }
}
