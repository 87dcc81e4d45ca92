/*
 * Supplies one ViewModel dependency of the held DTH activity per call, picked by the constructor's
 * selector: 0 returns the default provider factory, 1 the ViewModel store, and any other value the
 * default creation extras.
 */
package app.callbacks2;

import com.galvilix.activity.DTHActivity;
import kotlin.jvm.functions.Function0;

public final class DthGetter implements Function0 {
    public final int selector;
    public final DTHActivity target;

    public DthGetter(DTHActivity dTHActivity, int selector) {
        this.selector = selector;
        this.target = dTHActivity;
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
