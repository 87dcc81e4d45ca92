package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the top-up list screen (activity_topup_list). The screen looks the views up itself and hands them to the constructor.
 */
public final class TopupListBinding {
    public final LinearLayout root;

    public final Button filterButton;

    public final RecyclerView recyclerView;

    public final TextView errorText;

    public final TextView totalText;

    public TopupListBinding(LinearLayout root, Button filterButton, RecyclerView recyclerView, TextView errorText, TextView totalText) {
        this.root = root;
        this.filterButton = filterButton;
        this.recyclerView = recyclerView;
        this.errorText = errorText;
        this.totalText = totalText;
    }
}
