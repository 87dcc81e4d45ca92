/*
 * Holds six TextViews for one report row in a RecyclerView. Each starts null and is assigned after
 * construction.
 */
package app.logos;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView dateText;
    public TextView typeText;
    public TextView statusText;
    public TextView amountText;

    public ReportViewHolder(View view) {
        super(view);
    }
}
