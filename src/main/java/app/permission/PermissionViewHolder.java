/*
 * Holds a permission card's binding and its adapter, giving onBindViewHolder both the views to
 * fill and the adapter's animated-position set. The item view is the binding's root card.
 */
package app.permission;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

public final class PermissionViewHolder extends RecyclerView.ViewHolder {

    public final PermissionAdapter adapter;
    public final ItemPermissionCardBinding binding;

    public PermissionViewHolder(PermissionAdapter adapter, ItemPermissionCardBinding binding) {
        super((MaterialCardView) binding.a);
        this.adapter = adapter;
        this.binding = binding;
    }
}
