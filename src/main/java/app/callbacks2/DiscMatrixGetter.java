/*
 * Supplies one ViewModel dependency of the held disc matrix activity per call, chosen by the
 * selector fixed at construction: 0 gives the default ViewModel provider factory, 1 the ViewModel
 * store, and any other value the default creation extras.
 */
package app.callbacks2;

import com.galvilix.activity.DiscMatrixActivity;
import kotlin.jvm.functions.Function0;

public final class DiscMatrixGetter implements Function0 {
    public final int selector;
    public final DiscMatrixActivity target;

    public DiscMatrixGetter(DiscMatrixActivity discMatrixActivity, int selector) {
        this.selector = selector;
        this.target = discMatrixActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return this.target.getDefaultViewModelProviderFactory();
            case 1:
                return this.target.getViewModelStore();
            default:
                return this.target.getDefaultViewModelCreationExtras();
        }
    }
}
