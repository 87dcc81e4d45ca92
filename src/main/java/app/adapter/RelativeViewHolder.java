/*
 * Holds an e_2 binding for a RecyclerView row, with its a view cast to RelativeLayout as the item
 * view, and keeps the ReceiptItemHolder it was given.
 */
package app.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeViewHolder extends RecyclerView.ViewHolder {
    public final com.google.android.material.datepicker.e_2 binding;

    public final ReceiptItemHolder parentAdapter;

    public RelativeViewHolder(ReceiptItemHolder receiptItemHolder, com.google.android.material.datepicker.e_2 e_2Var) {
        super((RelativeLayout) e_2Var.a);
        this.parentAdapter = receiptItemHolder;
        this.binding = e_2Var;
    }
}
