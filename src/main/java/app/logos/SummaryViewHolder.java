package app.logos;

import android.view.View;
import android.widget.TextView;

import y2.h1_2;

/**
 * Holder for one record's ten text fields; none are set by the constructor, so callers must assign
 * them before binding.
 */
public final class SummaryViewHolder extends h1_2 {
    public TextView codeText;
    public TextView nameText;
    public TextView remarkText;
    public TextView refText;
    public TextView amountText;
    public TextView dateText;
    public TextView typeText;
    public TextView statusText;
    public TextView feeText;
    public TextView balanceText;

    public SummaryViewHolder(View view) {
        super(view);
    }
}
