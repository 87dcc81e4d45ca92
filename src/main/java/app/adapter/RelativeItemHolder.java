package app.adapter;

import android.widget.RelativeLayout;

import binding.RelativeMemberBinding;

import y2.h1_2;

/**
 * Row holder over a RelativeLayout root; owner lets binding code reach the ReportAdapter that made
 * it.
 */
public final class RelativeItemHolder extends h1_2 {

    public final RelativeMemberBinding binding;

    public final ReportAdapter owner;

    public RelativeItemHolder(ReportAdapter reportAdapter, RelativeMemberBinding adapterMembersBinding) {
        super((RelativeLayout) adapterMembersBinding.root);
        this.owner = reportAdapter;
        this.binding = adapterMembersBinding;
    }
}
