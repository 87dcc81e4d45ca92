package layouts;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the top-up request list screen (activity_top_req_list): the request list and the
 * message shown when there is nothing to list. The screen looks the views up itself and hands
 * them to the constructor.
 */
public final class DiscountMatrixBinding {
    public final LinearLayout rootView;

    public final RecyclerView listView;

    public final TextView messageView;

    /** The list under the name the top-up request handler reads it by. */
    public final RecyclerView recyclerView;

    /** layoutKind numbers the layouts built the same way; it is not kept. */
    public DiscountMatrixBinding(LinearLayout rootView, RecyclerView listView, TextView messageView, int layoutKind) {
        this.rootView = rootView;
        this.listView = listView;
        this.messageView = messageView;
        this.recyclerView = listView;
    }
}
