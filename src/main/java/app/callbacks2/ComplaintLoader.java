package app.callbacks2;

import com.galvilix.activity.ComplaintActivity;

import app.core2.Function0;

/**
 * Chooses which activity method to call from type; any value other than 0 or 1 calls e().
 */
public final class ComplaintLoader implements Function0 {
    public final int type;
    public final ComplaintActivity activity;

    public ComplaintLoader(ComplaintActivity complaintActivity, int i) {
        this.type = i;
        this.activity = complaintActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.g();
            default:
                return this.activity.e();
        }
    }
}
