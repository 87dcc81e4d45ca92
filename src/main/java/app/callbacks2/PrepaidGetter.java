package app.callbacks2;

import com.galvilix.activity.Prepaid;

/**
 * Selector 0 returns d(), 1 returns g(), and any other value returns e() of the Prepaid activity.
 */
public final class PrepaidGetter implements hg.a_2 {
    public final int selector;
    public final Prepaid target;

    public PrepaidGetter(Prepaid prepaid, int selector) {
        this.selector = selector;
        this.target = prepaid;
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
