package app.logos;

import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a table row with its summary views and a second row of detail views; fields are
 * assigned by whoever creates it.
 */
public final class TableRowViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView dateText;
    public TextView typeText;
    public TextView statusText;
    public TextView amountText;
    public TextView balanceText;

    public TableRow detailRow;
    public TextView codeText;
    public TextView nameText;
    public TextView refText;
    public TextView discountText;
    public TextView feeText;
    public Button actionButton;

    public TableRowViewHolder(View view) {
        super(view);
    }
}
