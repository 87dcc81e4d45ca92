/*
 * Keeps a member row's binding, whose root is cast to a RelativeLayout to serve as the item view,
 * together with the owning ReportAdapter, so binding code can reach adapter state.
 */
package app.adapter;

import android.widget.RelativeLayout;

import binding.RelativeMemberBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeItemHolder extends RecyclerView.ViewHolder {

    public final RelativeMemberBinding binding;

    public final ReportAdapter owner;

    public RelativeItemHolder(ReportAdapter reportAdapter, RelativeMemberBinding adapterMembersBinding) {
        super((RelativeLayout) adapterMembersBinding.root);
        this.owner = reportAdapter;
        this.binding = adapterMembersBinding;
    }
}
