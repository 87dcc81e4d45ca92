/*
 * Row holder for ReportAdapter2's member rows. It keeps the member binding, whose relative layout
 * root becomes the item view, and the owning adapter, whose activity supplies the rupee string.
 */
package app.adapter;

import android.widget.RelativeLayout;

import members.BankSelectBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class MemberRowHolder extends RecyclerView.ViewHolder {

    public final BankSelectBinding binding;

    public final ReportAdapter2 owner;

    public MemberRowHolder(ReportAdapter2 reportAdapter2, BankSelectBinding adapterMembersObjectBinding) {
        super((RelativeLayout) adapterMembersObjectBinding.root);
        this.owner = reportAdapter2;
        this.binding = adapterMembersObjectBinding;
    }
}
