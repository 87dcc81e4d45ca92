/*
 * Lays items out in a line but reports that vertical scrolling is unavailable for every mode
 * value, so the RecyclerView does not scroll vertically itself.
 */
package app.nav;

import androidx.recyclerview.widget.LinearLayoutManager;

/** LinearLayoutManager whose overridden flag is false in every mode. */
public final class NonScrollingLayoutManager extends LinearLayoutManager {
    public final int mode;

    public NonScrollingLayoutManager(int orientation, int mode) {
        // The context argument is null and reverseLayout is false.
        super(null, orientation, false);
        this.mode = mode;
    }

    @Override
    public final boolean canScrollVertically() {
        switch (mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
