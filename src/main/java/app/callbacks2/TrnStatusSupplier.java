package app.callbacks2;

import com.galvilix.activity.TrnStatusActivity;

import app.core2.Supplier;

/**
 * Supplier returning d(), g() or e() from the status activity for id 0, 1 or any other value.
 */
public final class TrnStatusSupplier implements Supplier {
    public final int id;
    public final TrnStatusActivity activity;

    public TrnStatusSupplier(TrnStatusActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return activity.d();
            case 1:
                return activity.g();
            default:
                return activity.e();
        }
    }
}
