/*
 * Wraps one sheet and a kind code as a no-argument function, so the same class can either supply a
 * value or perform an action for lifecycle and dialog helpers.
 */
package paymentsheet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PaymentSheetBridge implements Function0 {

    public final PaymentBottomSheet sheet;

    public final int kind;

    public PaymentSheetBridge(PaymentBottomSheet view, int kind) {
        super();
        this.sheet = view;
        this.kind = kind;
    }

    // Kind 0 supplies the owner used for the view model.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.sheet.requireActivity();
            }

            // Any kind other than 0 dismisses the sheet. PaymentSheetClickHandler passes kind 1 to
            // the close confirm dialog.
            default: {
                this.sheet.dismiss();
                return Unit.INSTANCE;
            }
        }
    }

}
