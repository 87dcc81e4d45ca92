package app.adapter;

import android.widget.RelativeLayout;

import rows.RelativeBinding;

import y2.h1_2;

/**
 * Row holder over a RelativeLayout root; owner lets binding code reach the ReportListAdapter that
 * made it.
 */
public final class RelativeRowHolder extends h1_2 {

    public final RelativeBinding binding;

    public final ReportListAdapter owner;

    public RelativeRowHolder(ReportListAdapter reportListAdapter, RelativeBinding adapterInvTransBinding) {
        super((RelativeLayout) adapterInvTransBinding.root);
        this.owner = reportListAdapter;
        this.binding = adapterInvTransBinding;
    }

}
