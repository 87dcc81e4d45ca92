package app.callbacks2;

import com.galvilix.activity.AllMenuActivity;

// Supplies one of the activity's values; mode selects which one.
public final class MenuValueSupplier implements hg.a_2 {
    public final AllMenuActivity activity;
    public final int mode;

    public MenuValueSupplier(AllMenuActivity allMenuActivity, int i) {
        this.mode = i;
        this.activity = allMenuActivity;
    }

    @Override
    public final Object a() {
        int i = this.mode;
        AllMenuActivity allMenuActivity = this.activity;
        switch (i) {
            case 0:
                return allMenuActivity.d();
            case 1:
                return allMenuActivity.g();
            default:
                return allMenuActivity.e();
        }
    }
}
