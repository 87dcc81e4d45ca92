/*
 * Returns view-model plumbing from the activity on demand: kind 0 gives its default factory, kind
 * 1 its ViewModelStore, and any other kind its default creation extras, read afresh on each call.
 */
package app.npp.actions;

import kotlin.jvm.functions.Function0;

import com.galvilix.nppDMR.activities.NPPSendActivity;

public final class NppSendValueProvider implements Function0 {
    public final int kind;
    public final NPPSendActivity activity;

    public NppSendValueProvider(NPPSendActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
