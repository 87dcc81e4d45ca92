package app.discount;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one operator tile (adapter_operator_view): the row with the operator logo and name.
 * The adapter looks the views up itself and hands them to the constructor.
 */
public final class DiscountMatrixBinding {
    public final LinearLayout root;

    public final ImageView icon;

    public final TextView title;

    /** layoutKind numbers the row layouts built the same way; it is not kept. */
    public DiscountMatrixBinding(LinearLayout root, ImageView icon, TextView title, int layoutKind) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }
}
