package app.dmr;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter3;

import binding.ReportBinding;

/** Row holder of the DMR transaction report list. */
public final class DmrHolder extends RecyclerView.ViewHolder {
    public final ReportAdapter3 host;
    public final ReportBinding binding;

    public DmrHolder(ReportAdapter3 host, ReportBinding binding) {
        super(binding.root);
        this.host = host;
        this.binding = binding;
    }
}
