/*
 * Keeps a transaction row's binding, whose root is cast to a RelativeLayout to serve as the item
 * view, together with the owning ReportListAdapter, so binding code can reach adapter state.
 */
package app.adapter;

import android.widget.RelativeLayout;

import rows.RelativeBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeRowHolder extends RecyclerView.ViewHolder {

    public final RelativeBinding viewBinding;

    public final ReportListAdapter owner;

    public RelativeRowHolder(ReportListAdapter reportListAdapter, RelativeBinding adapterInvTransBinding) {
        super((RelativeLayout) adapterInvTransBinding.root);
        this.owner = reportListAdapter;
        this.viewBinding = adapterInvTransBinding;
    }

}
