package app.bank;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one ledger row (R.layout.adapter_ledger). The root is also kept as rootLayout, the view
 * whose background the adapter tints by debit or credit.
 */
public final class BankSelectBinding {
    public final LinearLayout root;

    public final LinearLayout rootLayout;

    public final TextView balanceText;

    public final TextView creditText;

    public final TextView trnDateText;

    public final TextView debitText;

    public final TextView particularsText;

    public BankSelectBinding(LinearLayout root, LinearLayout rootLayout, TextView balanceText, TextView creditText, TextView trnDateText, TextView debitText, TextView particularsText) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.balanceText = balanceText;
        this.creditText = creditText;
        this.trnDateText = trnDateText;
        this.debitText = debitText;
        this.particularsText = particularsText;
    }
}
