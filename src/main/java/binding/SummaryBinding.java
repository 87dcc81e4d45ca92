/*
 * Binds a transfer report layout's filter button, list and error text under generic names and
 * layout-id aliases. The list also appears as rvTranssts and the error text as titleText. inflate
 * inflates the layout with no parent, resolves the three children in a fixed order and passes them
 * to the constructor. If a child is absent, it fails with a NullPointerException naming that
 * child's id.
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

public final class SummaryBinding {
    public final LinearLayout root;

    public final Button actionButton;

    public final RecyclerView recyclerView;

    public final TextView totalText;

    /** The same views under the layout's ids, as the report screens read them. */
    public final LinearLayout rootView;
    public final Button btnFilter;
    public final RecyclerView rvReport;
    public final TextView tvError;
    public final RecyclerView rvTranssts;
    public final TextView titleText;

    /**
     * Six aliases map onto three views: rvReport and rvTranssts are both recyclerView, while
     * tvError and titleText are both totalText.
     */
    public SummaryBinding(LinearLayout root, Button actionButton, RecyclerView recyclerView, TextView totalText) {
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.totalText = totalText;
        this.rootView = root;
        this.btnFilter = actionButton;
        this.rvReport = recyclerView;
        this.tvError = totalText;
        this.rvTranssts = recyclerView;
        this.titleText = totalText;
    }

    // Looks up every required child in turn; the id of the first missing one is reported.
    public static SummaryBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must attach binding.root
        // itself.
        View root = inflater.inflate(R.layout.activity_nppreport, null, false);
        // id is set before each lookup; e.g. with btnFilter present and rvReport absent, id is
        // R.id.rvReport when the chain falls through to the throw.
        int id = R.id.btnFilter;
        Button actionButton = ViewBindings.findChildViewById(root, id);
        if (actionButton != null) {
            id = R.id.rvReport;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = R.id.tvError;
                TextView totalText = ViewBindings.findChildViewById(root, id);
                if (totalText != null) {
                    // The layout's top-level view must be a LinearLayout for this cast to succeed.
                    return new SummaryBinding((LinearLayout) root, actionButton, recyclerView, totalText);
                }
            }
        }
        // Reached only after a null lookup; the message carries the full resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
