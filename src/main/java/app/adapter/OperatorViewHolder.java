/*
 * Keeps the row binding so bind code can reach its views; the binding's root, cast to
 * LinearLayout, becomes the holder's itemView.
 */
package app.adapter;

import android.widget.LinearLayout;

import app.discount.DiscountMatrixBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class OperatorViewHolder extends RecyclerView.ViewHolder {
    public final DiscountMatrixBinding binding;

    public OperatorViewHolder(DiscountMatrixBinding discountMatrixBinding) {
        super((LinearLayout) discountMatrixBinding.root);
        this.binding = discountMatrixBinding;
    }
}
