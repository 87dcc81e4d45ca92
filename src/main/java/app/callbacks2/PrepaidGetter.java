/*
 * Supplies one ViewModel dependency of the held Prepaid activity per call, based on the selector:
 * 0 returns the default provider factory, 1 the ViewModel store, and any other value the default
 * creation extras.
 */
package app.callbacks2;

import com.galvilix.activity.Prepaid;
import kotlin.jvm.functions.Function0;

public final class PrepaidGetter implements Function0 {
    public final int selector;
    public final Prepaid target;

    public PrepaidGetter(Prepaid prepaid, int selector) {
        this.selector = selector;
        this.target = prepaid;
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
