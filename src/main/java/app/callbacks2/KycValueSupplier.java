package app.callbacks2;

import com.galvilix.activity.KYCActivity;

// Supplies one of the activity's values; mode selects which one.
public final class KycValueSupplier implements hg.a_2 {
    public final KYCActivity activity;
    public final int mode;

    public KycValueSupplier(KYCActivity kYCActivity, int i) {
        this.mode = i;
        this.activity = kYCActivity;
    }

    @Override
    public final Object a() {
        int i = this.mode;
        KYCActivity kYCActivity = this.activity;
        switch (i) {
            case 0:
                return kYCActivity.d();
            case 1:
                return kYCActivity.g();
            default:
                return kYCActivity.e();
        }
    }
}
