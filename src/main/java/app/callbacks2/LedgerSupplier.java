/*
 * Supplies one of three ViewModel-related values of the ledger activity, picked by type: 0 gives
 * the default factory, 1 the ViewModelStore, and any other value the default creation extras, read
 * from the activity on every call.
 */
package app.callbacks2;

import com.galvilix.activity.MyLedgerActivity;
import kotlin.jvm.functions.Function0;

public final class LedgerSupplier implements Function0 {

    // Selects which activity value is supplied
    public final int type;
    public final MyLedgerActivity activity;

    public LedgerSupplier(MyLedgerActivity myLedgerActivity, int i) {
        this.type = i;
        this.activity = myLedgerActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
