/*
 * Binds a report layout's filter button, report list and error text, exposing each under a generic
 * name and under its layout-id name. inflate builds the view tree with no parent, finds the three
 * children in a fixed order and hands them to the constructor. If any child is absent, a
 * NullPointerException is thrown before any binding is constructed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvilix.R;

public final class RecentListBinding {
    public final LinearLayout root;

    public final Button actionButton;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    /** The same views under the layout's ids, as the report screens read them. */
    public final LinearLayout rootView;
    public final Button btnFilter;
    public final RecyclerView rvReport;
    public final TextView tvError;

    /**
     * Each alias is the same view as its generic field, e.g. tvError is titleText, so text set
     * through either name shows in one place.
     */
    public RecentListBinding(LinearLayout root, Button actionButton, RecyclerView recyclerView, TextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.rootView = root;
        this.btnFilter = actionButton;
        this.rvReport = recyclerView;
        this.tvError = titleText;
    }

    // Looks up every required child in turn; the id of the first missing one is reported.
    public static RecentListBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and not attached, so the caller must add binding.root to its
        // window itself.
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
                    // The cast needs the layout's top-level view to be a LinearLayout; otherwise a
                    // ClassCastException is thrown instead of the missing-view error.
                    return new RecentListBinding((LinearLayout) root, actionButton, recyclerView, titleText);
                }
            }
        }
        // getResourceName turns the stored id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
