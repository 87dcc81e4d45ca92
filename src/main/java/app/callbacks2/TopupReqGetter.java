/*
 * Supplies one ViewModel dependency of the held top-up request activity per call, by selector: 0
 * returns the default provider factory, 1 the ViewModel store, and any other value the default
 * creation extras.
 */
package app.callbacks2;

import com.galvilix.activity.TopupReqActivity;

public final class TopupReqGetter implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final TopupReqActivity target;

    public TopupReqGetter(TopupReqActivity topupReqActivity, int selector) {
        this.selector = selector;
        this.target = topupReqActivity;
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
