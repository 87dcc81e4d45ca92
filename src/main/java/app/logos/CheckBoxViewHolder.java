package app.logos;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import y2.h1_2;

/**
 * Holder for one checkbox; the field is set by the adapter that creates it.
 */
public final class CheckBoxViewHolder extends h1_2 {
    public AppCompatCheckBox checkBox;

    public CheckBoxViewHolder(View view) {
        super(view);
    }
}
