package app.upi;

import app.adapter.ReportAdapter;

import binding.UpiReportBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ReportAdapter's UPI report rows; owner lets binding code reach the adapter that
 * made it.
 */
public final class UpiReportHolder extends RecyclerView.ViewHolder {

    public final UpiReportBinding binding;

    public final ReportAdapter owner;

    public UpiReportHolder(ReportAdapter reportAdapter, UpiReportBinding binding) {
        super(binding.root);
        this.owner = reportAdapter;
        this.binding = binding;
    }
}
