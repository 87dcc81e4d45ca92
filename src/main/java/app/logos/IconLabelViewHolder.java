package app.logos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import y2.h1_2;

/**
 * Holder for a container, icon and label; fields are assigned after construction.
 */
public final class IconLabelViewHolder extends h1_2 {
    public View container;
    public ImageView iconImage;
    public TextView labelText;

    public IconLabelViewHolder(View view) {
        super(view);
    }
}
