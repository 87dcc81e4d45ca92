/*
 * Holds one bill row's checkbox; BillAvenueAdapter.onCreateViewHolder sets checkBox right after
 * constructing it.
 */
package app.logos;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
    public AppCompatCheckBox checkBox;

    public CheckBoxViewHolder(View view) {
        super(view);
    }
}
