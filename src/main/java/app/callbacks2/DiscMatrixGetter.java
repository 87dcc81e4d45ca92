package app.callbacks2;

import com.galvilix.activity.DiscMatrixActivity;

/**
 * Selector 0 returns d(), 1 returns g(), and any other value returns e() of the discount-matrix
 * activity.
 */
public final class DiscMatrixGetter implements hg.a_2 {
    public final int selector;
    public final DiscMatrixActivity target;

    public DiscMatrixGetter(DiscMatrixActivity discMatrixActivity, int selector) {
        this.selector = selector;
        this.target = discMatrixActivity;
    }

    @Override
    public final Object a() {
        switch (this.selector) {
            case 0:
                return this.target.d();
            case 1:
                return this.target.g();
            default:
                return this.target.e();
        }
    }
}
