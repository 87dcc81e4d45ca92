/*
 * Row holder for ReportAdapter2's discount rows. It keeps the discount binding, whose linear
 * layout root becomes the item view, and the owning adapter, whose activity supplies the rupee
 * string.
 */
package app.adapter;

import android.widget.LinearLayout;

import matrix.DiscountMatrixBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DiscountRowHolder extends RecyclerView.ViewHolder {

    public final DiscountMatrixBinding binding;

    public final ReportAdapter2 owner;

    public DiscountRowHolder(ReportAdapter2 reportAdapter2, DiscountMatrixBinding adapterDiscountObjBinding) {
        super((LinearLayout) adapterDiscountObjBinding.root);
        this.owner = reportAdapter2;
        this.binding = adapterDiscountObjBinding;
    }
}
