/*
 * Keeps a card row's view binding and the ReportAdapter that owns the row. The binding's card view
 * becomes the row's item view.
 */
package app.adapter;

import androidx.cardview.widget.CardView;

import binding.BillViews;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final BillViews binding;

    public final ReportAdapter owner;

    public CardViewHolder(ReportAdapter reportAdapter, BillViews bankItemBinding) {
        super(bankItemBinding.card);
        this.owner = reportAdapter;
        this.binding = bankItemBinding;
    }

}
