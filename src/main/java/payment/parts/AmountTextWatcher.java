/*
 * Watches a part's OTP field and, when the trimmed text's length equals the adapter's nonzero
 * mode, stores that text on the part and raises a VerifyOtpEvent through the holder's callback;
 * the other two watcher hooks do nothing.
 */
package payment.parts;

import android.text.Editable;
import android.text.TextWatcher;

import payment.PaymentPart;

import paymentsheet.VerifyOtpEvent;

import kotlin.text.StringsKt;

public final class AmountTextWatcher
implements TextWatcher {
    public final PaymentPartAdapter adapter;
    public final PaymentPart item;
    public final PartViewHolder holder;

    public AmountTextWatcher(PaymentPartAdapter paymentPartAdapter, PaymentPart paymentPart, PartViewHolder partViewHolder) {
        this.adapter = paymentPartAdapter;
        this.item = paymentPart;
        this.holder = partViewHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Surrounding whitespace is trimmed first, so with mode 6 the input " 123456 " still
        // counts as length 6 and triggers verification.
        String string = StringsKt.trim((CharSequence) String.valueOf(charSequence)).toString();
        // Verify automatically once the input reaches the adapter's configured length
        if (string.length() > 0 && string.length() == adapter.mode) {
            PaymentPart paymentPart = this.item;
            paymentPart.getClass();
            // The OTP is written before the event is raised, so the part already holds it when the
            // callback runs.
            paymentPart.otp = string;
            this.holder.onEvent.invoke(new VerifyOtpEvent(paymentPart.partId));
        }
    }
}
