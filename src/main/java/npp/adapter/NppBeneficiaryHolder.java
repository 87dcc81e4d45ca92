package npp.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportListAdapter;
import binding.ItemBinding;

/**
 * Holder of one NPP beneficiary row of the beneficiary list (ReportListAdapter type 9); owner lets
 * the click handlers reach the adapter's host and payload.
 */
public final class NppBeneficiaryHolder extends RecyclerView.ViewHolder {
    public final ItemBinding viewBinding;
    public final ReportListAdapter owner;

    public NppBeneficiaryHolder(ReportListAdapter reportListAdapter, ItemBinding itemBinding) {
        super((LinearLayout) itemBinding.root);
        this.owner = reportListAdapter;
        this.viewBinding = itemBinding;
    }
}
