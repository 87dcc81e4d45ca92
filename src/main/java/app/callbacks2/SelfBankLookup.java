/*
 * Answers one of three view-model lookups on the self-bank activity, chosen by the id fixed at
 * construction. Id 0 gives the default provider factory and 1 gives the view-model store. Any
 * other id, including negative ones, gives the default creation extras, so a wrong id still
 * returns a value.
 */
package app.callbacks2;

import com.galvilix.activity.SelfBankActivity;
import kotlin.jvm.functions.Function0;

public final class SelfBankLookup implements Function0 {
    public final int lookupId;
    public final SelfBankActivity activity;

    public SelfBankLookup(SelfBankActivity activity, int i) {
        this.lookupId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.lookupId) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
