/*
 * Supplies ViewModel wiring from the registration activity on demand. Index 0 returns its default
 * ViewModelProvider factory, 1 its ViewModelStore, and any other index its default CreationExtras.
 * Each call reads the activity afresh, so nothing is cached here.
 */
package app.callbacks2;

import com.galvilix.activity.RegistrationActivity;
import kotlin.jvm.functions.Function0;

/* Supplies one of three values from the activity, selected by caseIndex. */
public final class RegistrationSupplier implements Function0 {

    public final int caseIndex;
    public final RegistrationActivity activity;

    public RegistrationSupplier(RegistrationActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (caseIndex) {
            case 0:
                result = activity.getDefaultViewModelProviderFactory();
                break;
            case 1:
                // Throws IllegalStateException if the activity is not yet attached to its
                // Application.
                result = activity.getViewModelStore();
                break;
            default:
                result = activity.getDefaultViewModelCreationExtras();
                break;
        }
        return result;
    }
}
