package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ReportAdapter's topup-request rows (type 4); owner lets binding code reach the
 * adapter that made it.
 */
public final class TopupListHolder extends RecyclerView.ViewHolder {

    public final com.google.android.material.datepicker.e_2 binding;

    public final ReportAdapter owner;

    public TopupListHolder(ReportAdapter reportAdapter, com.google.android.material.datepicker.e_2 binding) {
        super(binding.a);
        this.owner = reportAdapter;
        this.binding = binding;
    }
}
