package app.adapter;

import android.widget.LinearLayout;

import binding.ProfileBinding;

import y2.h1_2;

/**
 * Row holder over a LinearLayout root; owner lets binding code reach the ReportListAdapter that
 * made it.
 */
public final class LinearRowHolder extends h1_2 {

    public final ProfileBinding binding;

    public final ReportListAdapter owner;

    public LinearRowHolder(ReportListAdapter reportListAdapter, ProfileBinding adapterInvLinearBinding) {
        super((LinearLayout) adapterInvLinearBinding.root);
        this.owner = reportListAdapter;
        this.binding = adapterInvLinearBinding;
    }
}
