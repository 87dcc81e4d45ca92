package app.adapter;

import android.widget.RelativeLayout;

import binding.DialogBuilder;

import y2.h1_2;

public final class CardViewHolder2 extends h1_2 {
    public final DialogBuilder binding;

    /**
     * The binding root must be a RelativeLayout, or the cast throws.
     */
    public CardViewHolder2(DialogBuilder dialogBuilder) {
        super((RelativeLayout) dialogBuilder.root);
        this.binding = dialogBuilder;
    }
}
