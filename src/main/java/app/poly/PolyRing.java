package app.poly;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a single-text row (R.layout.adapter_string_view).
 */
public final class PolyRing {
    public final LinearLayout root;

    public final TextView textView;

    /**
     * layoutKind numbers the layout among the rows built the same way; this binding serves the
     * single-text row alone, so it is not kept.
     */
    public PolyRing(int layoutKind, LinearLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }
}
