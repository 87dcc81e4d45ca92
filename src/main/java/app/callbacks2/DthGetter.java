package app.callbacks2;

import com.galvilix.activity.DTHActivity;

/**
 * Selector 0 returns d(), 1 returns g(), and any other value returns e() of the DTH activity.
 */
public final class DthGetter implements hg.a_2 {
    public final int selector;
    public final DTHActivity target;

    public DthGetter(DTHActivity dTHActivity, int selector) {
        this.selector = selector;
        this.target = dTHActivity;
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
