package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvilix.R;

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

    // Looks up every required child in turn; the id of the first missing one is reported.
    public static RecentListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_dmrupireport, null, false);
        int id = R.id.btnFilter;
        Button actionButton = ViewBindings.findChildViewById(root, id);
        if (actionButton != null) {
            id = R.id.rvReport;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = R.id.tvError;
                TextView titleText = ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    return new RecentListBinding((LinearLayout) root, actionButton, recyclerView, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
