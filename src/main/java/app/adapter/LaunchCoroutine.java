package app.adapter;

import app.poly.PolyRing;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ReportAdapter's plain-text rows (type 3).
 */
public final class LaunchCoroutine extends RecyclerView.ViewHolder {

    public final PolyRing binding;

    public LaunchCoroutine(PolyRing binding) {
        super(binding.root);
        this.binding = binding;
    }
}
