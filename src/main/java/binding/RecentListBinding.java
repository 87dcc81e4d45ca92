package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Immutable holder of the views of one layout; every field is fixed at construction.
 */
public final class RecentListBinding {
    public final LinearLayout root;

    public final Button actionButton;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    /**
     * Stores the views as given; nothing here checks them for null.
     */
    public RecentListBinding(LinearLayout root, Button actionButton, RecyclerView recyclerView, TextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
