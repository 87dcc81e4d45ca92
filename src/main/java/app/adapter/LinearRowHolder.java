/*
 * Keeps a profile row's binding, whose root is cast to a LinearLayout to serve as the item view,
 * together with the owning ReportListAdapter, so binding code can reach adapter state.
 */
package app.adapter;

import android.widget.LinearLayout;

import binding.ProfileBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearRowHolder extends RecyclerView.ViewHolder {

    public final ProfileBinding viewBinding;

    public final ReportListAdapter owner;

    public LinearRowHolder(ReportListAdapter reportListAdapter, ProfileBinding adapterInvLinearBinding) {
        super((LinearLayout) adapterInvLinearBinding.root);
        this.owner = reportListAdapter;
        this.viewBinding = adapterInvLinearBinding;
    }
}
