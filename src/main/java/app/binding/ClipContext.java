package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvilix.R;

/** Views of the list dialog with a title, a close icon and a list (dialog_list). */
public final class ClipContext {
    public final LinearLayout root;
    public final TextView title;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;

    public ClipContext(LinearLayout root, TextView title, ImageView closeButton, RecyclerView recyclerView) {
        this.root = root;
        this.title = title;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.rootLayout = root;
    }

    public static ClipContext inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_list, null, false);
        int missingId = R.id.tvTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (title != null) {
            missingId = R.id.ivClose;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
            if (closeButton != null) {
                missingId = R.id.rvList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvList);
                if (recyclerView != null) {
                    return new ClipContext((LinearLayout) view, title, closeButton, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
