package app.callbacks2;

import com.galvilix.activity.UtilityBillActivity;

public final class UtilityBillProvider implements hg.a_2 {
    public final int index;
    public final UtilityBillActivity activity;

    public UtilityBillProvider(UtilityBillActivity utilityBillActivity, int i) {
        this.index = i;
        this.activity = utilityBillActivity;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
