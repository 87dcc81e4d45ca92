/*
 * Formats a card-number field as the user types by regrouping its digits into blocks of four
 * separated by spaces. beforeTextChanged records the cursor and whether the edit removes text, and
 * afterTextChanged uses those values when it rewrites the field and places the cursor. The
 * listener detaches itself while writing, so its own setText does not start another pass.
 */
package app.callbacks3;

import android.text.Editable;
import android.text.TextWatcher;

import com.nornenix.NPIPCreditCardActivity;

import kotlin.text.StringsKt;

public final class CardNumberWatcher implements TextWatcher {
    public final NPIPCreditCardActivity activity;

    public boolean deleting;

    public int cursorPosition;

    public boolean updating;

    public CardNumberWatcher(NPIPCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.updating) {
            return;
        }
        // Guards against re-entry: any text change fired during the rewrite below returns at once.
        this.updating = true;
        if (editable != null) {
            String digits = StringsKt.replace(editable.toString(), " ", "", false);
            StringBuilder sb = new StringBuilder();
            int length = digits.length();
            for (int i = 0; i < length; i++) {
                // Puts a space before every fourth digit except the first, so "123456789" becomes
                // "1234 5678 9".
                if (i > 0 && i % 4 == 0) {
                    sb.append(" ");
                }
                sb.append(digits.charAt(i));
            }
            NPIPCreditCardActivity activity = this.activity;
            activity.getCardNumberField().removeTextChangedListener(this);
            activity.getCardNumberField().setText(sb.toString());
            int position = this.cursorPosition;
            int selection;
            if (this.deleting && position > 0) {
                selection = position - 1;
            } else {
                selection = sb.length();
            }
            // Clamped so the cursor never lands past the end of the newly formatted text.
            activity.getCardNumberField().setSelection(Math.min(selection, sb.length()));
            activity.getCardNumberField().addTextChangedListener(this);
        }
        this.updating = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.cursorPosition = this.activity.getCardNumberField().getSelectionStart();
        // True when the edit replaces more characters than it inserts, i.e. a deletion.
        this.deleting = count > after;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
