package app.callbacks2;

import com.galvilix.activity.TopupReqActivity;

/**
 * Selector 0 returns d(), 1 returns g(), and any other value returns e() of the topup activity.
 */
public final class TopupReqGetter implements hg.a_2 {
    public final int selector;
    public final TopupReqActivity target;

    public TopupReqGetter(TopupReqActivity topupReqActivity, int selector) {
        this.selector = selector;
        this.target = topupReqActivity;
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
