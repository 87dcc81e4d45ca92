package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvilix.R;

/** Views of the list dialog with a title, a close icon and a list (dialog_list). */
public final class DialogListBinding {
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;

    public DialogListBinding(LinearLayout rootLayout, TextView titleText, ImageView closeButton, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    public static DialogListBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_list, null, false);
        int missingId = R.id.tvTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (titleText != null) {
            missingId = R.id.ivClose;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
            if (closeButton != null) {
                missingId = R.id.rvList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvList);
                if (recyclerView != null) {
                    return new DialogListBinding((LinearLayout) view, titleText, closeButton, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
