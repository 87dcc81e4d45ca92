package paymentsheet;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import payment.PaymentViewModel;

/**
 * Collects the sheet's view model while the sheet's lifecycle scope runs: kind 0 the message flow
 * (refreshes the parts list), other kinds the payment state (renders the sheet).
 */
public final class SheetCoroutine implements Function2 {
    public final PaymentBottomSheet sheet;
    public final int kind;

    public SheetCoroutine(PaymentBottomSheet sheet, Continuation continuation, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PaymentViewModel viewModel = this.sheet.getViewModel();
        if (this.kind == 0) {
            return viewModel.message.collect(new PaymentStateRenderer(this.sheet, 0), (Continuation) continuation);
        }
        return viewModel.state.collect(new PaymentStateRenderer(this.sheet, 1), (Continuation) continuation);
    }
}
