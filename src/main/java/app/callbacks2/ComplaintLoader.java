/*
 * Supplies one piece of ComplaintActivity's view-model setup when invoked: code 0 returns the
 * default factory, code 1 the ViewModelStore, and any other code the default creation extras.
 */
package app.callbacks2;

import com.galvilix.activity.ComplaintActivity;

import kotlin.jvm.functions.Function0;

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
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
