/*
 * Holds a SelfBankRowBinding for a RecyclerView row; the binding's root must be a RelativeLayout,
 * or the constructor throws ClassCastException.
 */
package app.adapter;

import android.widget.RelativeLayout;

import binding.SelfBankRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {
    public final SelfBankRowBinding viewBinding;

    public CardViewHolder2(SelfBankRowBinding dialogBuilder) {
        super((RelativeLayout) dialogBuilder.root);
        this.viewBinding = dialogBuilder;
    }
}
