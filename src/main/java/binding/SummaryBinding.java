package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as RecentListBinding, with a total label in place of the title.
 */
public final class SummaryBinding {
    public final LinearLayout root;

    public final Button actionButton;

    public final RecyclerView recyclerView;

    public final TextView totalText;

    public SummaryBinding(LinearLayout root, Button actionButton, RecyclerView recyclerView, TextView totalText) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.totalText = totalText;
    }
}
