/*
 * Holds ten TextViews for one RecyclerView row, with the same field set as SummaryViewHolder. Each
 * field starts null and must be assigned after construction, before the row is bound.
 */
package app.logos;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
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

    public DetailViewHolder(View view) {
        super(view);
    }
}
