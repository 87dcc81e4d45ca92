package app.adapter;

import android.view.View;
import android.widget.ImageView;

import y2.h1_2;

/**
 * Bare holder; imageView is never set here and stays null until assigned elsewhere.
 */
public final class ImageHolder extends h1_2 {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
    }
}
