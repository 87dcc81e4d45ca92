/*
 * Runs three-argument callbacks on the UpiCollectSheet. Kind 0 shows or hides the device spinner
 * according to the third argument. Any other kind stores the second argument in pendingAmount.
 */
package app.nav;

import android.view.View;

/** Three-argument callbacks that update the collect sheet. */
public final class StateUpdater implements kotlin.jvm.functions.Function3 {
    public final UpiCollectSheet presenter;
    public final int kind;

    public StateUpdater(UpiCollectSheet presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                // Shows the row only when the selected index is 0.
                final String amount = (String) first;
                final String paymentMode = (String) second;
                // The third argument is unboxed, so a null value would throw NullPointerException.
                final int deviceIndex = (Integer) third;
                // For example, index 0 makes the device spinner visible, and index 1 hides it with
                // GONE.
                boolean showUsb = (deviceIndex == 0);
                presenter.deviceSpinner.setVisibility(showUsb ? View.VISIBLE : View.GONE);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Keeps the second value as the pending amount.
                final String paymentId = (String) first;
                final String amount = (String) second;
                final Integer mode = (Integer) third;
                // A later reader of pendingAmount sees this most recent value.
                presenter.pendingAmount = amount;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
