/*
 * Supplies ViewModel plumbing from the enquiry activity: id 0 returns its default ViewModel
 * factory, 1 its ViewModelStore, and any other id its default creation extras.
 */
package app.callbacks2;

import com.galvilix.activity.EnquiryActivity;

import kotlin.jvm.functions.Function0;

public final class EnquirySupplier implements Function0 {
    public final int id;
    public final EnquiryActivity activity;

    public EnquirySupplier(EnquiryActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
