/*
 * Keeps a banner row's binding, whose root is cast to a RelativeLayout to serve as the item view,
 * together with the owning ReportAdapter, so binding code can reach adapter state.
 */
package app.adapter;

import android.widget.RelativeLayout;

import app.banner.RelativeBannerBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeBannerHolder extends RecyclerView.ViewHolder {

    public final RelativeBannerBinding binding;

    public final ReportAdapter owner;

    public RelativeBannerHolder(ReportAdapter reportAdapter, RelativeBannerBinding recyclerBannerBinding) {
        super((RelativeLayout) recyclerBannerBinding.root);
        this.owner = reportAdapter;
        this.binding = recyclerBannerBinding;
    }
}
