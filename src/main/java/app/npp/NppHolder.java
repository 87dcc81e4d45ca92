package app.npp;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter3;

import binding.ReportBinding;

/** Row holder of the NPP transaction report list. */
public final class NppHolder extends RecyclerView.ViewHolder {
    public final ReportAdapter3 host;
    public final ReportBinding binding;

    public NppHolder(ReportAdapter3 host, ReportBinding binding) {
        super(binding.root);
        this.host = host;
        this.binding = binding;
    }
}
