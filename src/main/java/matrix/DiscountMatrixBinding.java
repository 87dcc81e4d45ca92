package matrix;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one discount-matrix row (adapter_discount_matrix): the service name and its discount.
 * The adapter looks the views up itself and hands them to the constructor.
 */
public final class DiscountMatrixBinding {
    public final LinearLayout root;

    public final TextView tvDiscount;

    public final TextView tvSerName;

    /** layoutKind numbers the row layouts built the same way; it is not kept. */
    public DiscountMatrixBinding(LinearLayout root, TextView tvDiscount, TextView tvSerName, int layoutKind) {
        this.root = root;
        this.tvDiscount = tvDiscount;
        this.tvSerName = tvSerName;
    }
}
