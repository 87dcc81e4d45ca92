/*
 * Holds an r_2 binding for a RecyclerView row and passes its Q view, which must be a LinearLayout,
 * to the base holder.
 */
package app.adapter;

import android.widget.LinearLayout;

import f4.r_2;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final r_2 binding;

    public LinearViewHolder(r_2 rowBinding) {
        super((LinearLayout) rowBinding.Q);
        this.binding = rowBinding;
    }
}
