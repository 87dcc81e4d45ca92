package app.adapter;

import android.widget.RelativeLayout;

import binding.DialogBuilder;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {
    public final DialogBuilder binding;

    /**
     * The binding root must be a RelativeLayout, or the cast throws.
     */
    public CardViewHolder2(DialogBuilder dialogBuilder) {
        super((RelativeLayout) dialogBuilder.root);
        this.binding = dialogBuilder;
    }
}
