package app.report;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.State;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

// ── Bottom spacing decoration ─────────────────────────────────────────────────
public final class SpacingItemDecoration extends ItemDecoration {

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, State state) {
        float f = view.getResources().getDisplayMetrics().density;
        // Adds a 10 dp bottom gap, converted to pixels and truncated. At density 2.75 that is 27
        // px.
        rect.bottom = (int) (10 * f);
    }
}
