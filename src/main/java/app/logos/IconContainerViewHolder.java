/*
 * Holds a RecyclerView row's container view, image and label. Each field starts null until it is
 * assigned after construction.
 */
package app.logos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconContainerViewHolder extends RecyclerView.ViewHolder {
    public View linearLayout;
    public ImageView imageView;
    public TextView textView;

    public IconContainerViewHolder(View view) {
        super(view);
    }
}
