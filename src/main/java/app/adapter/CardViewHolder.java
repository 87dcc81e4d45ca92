package app.adapter;

import androidx.cardview.widget.CardView;

import binding.BillViews;

import y2.h1_2;

/**
 * Row holder whose root is the binding's CardView; owner is the ReportAdapter that created it.
 */
public final class CardViewHolder extends h1_2 {

    public final BillViews binding;

    public final ReportAdapter owner;

    public CardViewHolder(ReportAdapter reportAdapter, BillViews bankItemBinding) {
        super((CardView) bankItemBinding.root);
        this.owner = reportAdapter;
        this.binding = bankItemBinding;
    }

}
