package app.adapter;

import android.widget.LinearLayout;

import members.BankSelectBinding;

import y2.h1_2;

/**
 * Member row holder over a LinearLayout root, owned by ReportAdapter.
 */
public final class LinearMemberHolder extends h1_2 {

    public final BankSelectBinding binding;

    public final ReportAdapter owner;

    public LinearMemberHolder(ReportAdapter reportAdapter, BankSelectBinding adapterMembersBinding) {
        super((LinearLayout) adapterMembersBinding.root);
        this.owner = reportAdapter;
        this.binding = adapterMembersBinding;
    }

}
