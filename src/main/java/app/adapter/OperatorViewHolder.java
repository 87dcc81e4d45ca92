package app.adapter;

import android.widget.LinearLayout;

import app.discount.DiscountMatrixBinding;

import y2.h1_2;

/**
 * Holds the operator row binding; its root must be a LinearLayout.
 */
public final class OperatorViewHolder extends h1_2 {
    public final DiscountMatrixBinding binding;

    public OperatorViewHolder(DiscountMatrixBinding discountMatrixBinding) {
        super((LinearLayout) discountMatrixBinding.root);
        this.binding = discountMatrixBinding;
    }
}
