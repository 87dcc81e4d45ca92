package npp.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportListAdapter;
import binding.ItemBinding;

/**
 * Holder of one NPP beneficiary row of the search dialog (ReportListAdapter type 10); owner lets
 * the click handlers reach the adapter's host and payload.
 */
public final class NppBeneficiaryRowHolder extends RecyclerView.ViewHolder {
    public final ItemBinding viewBinding;
    public final ReportListAdapter owner;

    public NppBeneficiaryRowHolder(ReportListAdapter reportListAdapter, ItemBinding itemBinding) {
        super((LinearLayout) itemBinding.root);
        this.owner = reportListAdapter;
        this.viewBinding = itemBinding;
    }
}
