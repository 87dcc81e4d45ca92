package app.logos;

import android.view.View;
import android.widget.TextView;

import y2.h1_2;

/**
 * Holder for one title text; assigned after construction.
 */
public final class TextViewHolder extends h1_2 {
    public TextView titleText;

    public TextViewHolder(View view) {
        super(view);
    }
}
