/*
 * Yields the voucher summary activity's ViewModel inputs by type: 0 the default factory, 1 the
 * ViewModelStore, and any other value the default creation extras, with nothing cached between
 * calls.
 */
package app.callbacks2;

import com.galvilix.activity.VoucherSumActivity;

public final class VoucherSumSupplier implements kotlin.jvm.functions.Function0 {

    // Selects which activity value is supplied
    public final int type;
    public final VoucherSumActivity activity;

    public VoucherSumSupplier(VoucherSumActivity voucherSumActivity, int i) {
        this.type = i;
        this.activity = voucherSumActivity;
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
