/*
 * Returns one of TopupReceiveActivity's ViewModel objects, chosen by mode: 0 gives the default
 * ViewModelProvider factory, 1 the ViewModelStore, and any other value the default creation
 * extras.
 */
package app.callbacks2;

import com.galvilix.activity.TopupReceiveActivity;

/**
 * Supplies values from TopupReceiveActivity, chosen by mode.
 */
public final class TopupReceiveCallback implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final TopupReceiveActivity host;

    public TopupReceiveCallback(TopupReceiveActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: return host.getDefaultViewModelProviderFactory();
            case 1: return host.getViewModelStore();
            default: return host.getDefaultViewModelCreationExtras();
        }
    }
}
