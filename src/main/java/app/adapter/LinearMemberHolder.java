/*
 * Keeps a member row's binding, whose root is cast to a LinearLayout to serve as the item view,
 * together with the owning ReportAdapter, so binding code can reach adapter state.
 */
package app.adapter;

import android.widget.LinearLayout;

import app.bank.BankSelectBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearMemberHolder extends RecyclerView.ViewHolder {

    public final BankSelectBinding binding;

    public final ReportAdapter owner;

    public LinearMemberHolder(ReportAdapter reportAdapter, BankSelectBinding adapterMembersBinding) {
        super((LinearLayout) adapterMembersBinding.root);
        this.owner = reportAdapter;
        this.binding = adapterMembersBinding;
    }

}
