/*
 * Turns a click on a part's button into a payment-sheet event. The holder-first constructor sets
 * branch 0, which raises SendOtpEvent for the part; the part-first constructor sets branch 1,
 * which copies the OTP field's text onto the part and raises VerifyOtpEvent. The clicked view is
 * only null-checked, and Unit is returned.
 */
package payment.parts;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import payment.PaymentPart;

import paymentsheet.SendOtpEvent;
import paymentsheet.VerifyOtpEvent;

public final class PartClickHandler
implements Function1 {
    // 0: request an OTP for the part, 1: verify the OTP typed into the holder's field
    public final int branch;
    public final PartViewHolder holder;
    public final PaymentPart item;

    public PartClickHandler(PartViewHolder partViewHolder, PaymentPart paymentPart) {
        this.branch = 0;
        this.holder = partViewHolder;
        this.item = paymentPart;
    }

    public PartClickHandler(PaymentPart paymentPart, PartViewHolder partViewHolder) {
        this.branch = 1;
        this.item = paymentPart;
        this.holder = partViewHolder;
    }

    @Override
    public final Object invoke(Object object) {
        int branch = this.branch;
        View view = (View)object;
        switch (branch) {
            // Any branch other than 0 lands here, so branch 1 takes the verify path.
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                PartViewHolder partViewHolder = this.holder;
                String string = partViewHolder.otpField.getText();
                Intrinsics.checkNotNullExpressionValue(string, "getText(...)");
                PaymentPart paymentPart = this.item;
                paymentPart.getClass();
                // Storing the typed OTP before invoking onEvent means the part holds that code
                // when the verify event is handled.
                paymentPart.otp = string;
                partViewHolder.onEvent.invoke(new VerifyOtpEvent(paymentPart.partId));
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                PartViewHolder partViewHolder = this.holder;
                PaymentPart paymentPart = this.item;
                partViewHolder.onEvent.invoke(new SendOtpEvent(paymentPart.partId));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
