/*
 * Hands back the HomeActivity's default view model factory, view model store or default creation
 * extras, depending on the index fixed at construction, so each instance acts as a no-argument
 * supplier for one of them.
 */
package app.callbacks2;

import com.galvilix.activity.HomeActivity;

import kotlin.jvm.functions.Function0;

// Supplies one of the activity's values, chosen by index.
public final class HomeActivitySupplier implements Function0 {
    public final int index;
    public final HomeActivity activity;

    public HomeActivitySupplier(HomeActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        HomeActivity activity = this.activity;
        // Index 0 gives the factory, 1 gives the store, and every other value gives the creation
        // extras; each call reads the activity's current value instead of caching it.
        switch (i) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
