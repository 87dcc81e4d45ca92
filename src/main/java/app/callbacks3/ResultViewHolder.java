/*
 * RecyclerView view holder that exposes public slots for the text views and the confirm button of
 * one result row.
 */
package app.callbacks3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public TextView idView;
    public Button confirmButton;
    public TextView dateView;
    public TextView typeView;
    public TextView amountView;
    public TextView statusView;
    public TextView remarkView;
    public TextView nameView;
    public TextView balanceView;
    public TextView referenceView;
    public TextView bankView;
    public TextView timeView;

    /**
     * The constructor assigns none of the fields, so each stays null until code outside this
     * constructor sets it.
     */
    public ResultViewHolder(View view) {
        super(view);
    }
}
