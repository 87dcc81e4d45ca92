package remittance.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportListAdapter;
import binding.ItemBinding;

/**
 * Holder of one money-transfer beneficiary row (ReportListAdapter type 5); owner lets the click
 * handlers reach the adapter's host and payload.
 */
public final class BeneficiaryHolder extends RecyclerView.ViewHolder {
    public final ItemBinding viewBinding;
    public final ReportListAdapter owner;

    public BeneficiaryHolder(ReportListAdapter reportListAdapter, ItemBinding itemBinding) {
        super((LinearLayout) itemBinding.root);
        this.owner = reportListAdapter;
        this.viewBinding = itemBinding;
    }
}
