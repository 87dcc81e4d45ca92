/*
 * Holds one title TextView for a RecyclerView row, assigned after construction.
 */
package app.logos;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public TextViewHolder(View view) {
        super(view);
    }
}
