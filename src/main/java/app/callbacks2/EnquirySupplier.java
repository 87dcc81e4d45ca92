package app.callbacks2;

import com.galvilix.activity.EnquiryActivity;

import app.core2.Supplier;

/**
 * Supplier returning d(), g() or e() from the enquiry activity for id 0, 1 or any other value.
 */
public final class EnquirySupplier implements Supplier {
    public final int id;
    public final EnquiryActivity activity;

    public EnquirySupplier(EnquiryActivity activity, int id) {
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
