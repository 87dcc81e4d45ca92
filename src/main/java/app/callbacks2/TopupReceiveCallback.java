package app.callbacks2;

import com.galvilix.activity.TopupReceiveActivity;

/**
 * Supplies values from TopupReceiveActivity, chosen by mode.
 */
public final class TopupReceiveCallback implements hg.a_2 {
    public final int mode;
    public final TopupReceiveActivity host;

    public TopupReceiveCallback(TopupReceiveActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final Object a() {
        // Mode 0 yields d(), 1 yields g(), and any other value yields e().
        switch (mode) {
            case 0: return host.d();
            case 1: return host.g();
            default: return host.e();
        }
    }
}
