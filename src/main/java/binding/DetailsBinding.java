/*
 * Holds the views of a beneficiary-list screen and exposes each view under several field names, so
 * different screens and handlers read the same view objects. The static inflate method inflates
 * the layout, looks up six required children by id, and passes them with the root to the
 * constructor. The constructor stores each argument once under its generic name and again under
 * every alias. The secondary and tertiary texts are the sender mobile and sender name views, so a
 * write through any of their aliases changes the same TextView.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvilix.R;

public final class DetailsBinding {
    public final NestedScrollView scrollView;

    public final ImageView iconImage;

    public final LinearLayout contentLayout;

    public final RecyclerView itemsRecyclerView;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    /**
     * The same views under the ids of the beneficiary list layouts (activity_npp_bene_list,
     * activity_dmrcmnbene_list), as those screens read them.
     */
    public final NestedScrollView rootView;
    public final ImageView ivAddBene;
    public final LinearLayout llAddBene;
    public final RecyclerView rvList;
    public final TextView tvLimit;
    public final TextView tvSenderMobNo;
    public final TextView tvSenderName;

    /** The sender's mobile and name views under the names the transfer handlers use. */
    public final TextView senderMobileText;
    public final TextView senderNameText;
    public final TextView mobileInput;
    public final TextView etMobile;
    public final TextView mobileNumberField;
    public final TextView mobileField;

    /**
     * Assigns references only, so every alias field is the very same view object as its generic
     * field.
     */
    public DetailsBinding(NestedScrollView scrollView, ImageView iconImage, LinearLayout contentLayout, RecyclerView itemsRecyclerView, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.itemsRecyclerView = itemsRecyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        // From here the layout-id names are assigned; rootView and scrollView are one
        // NestedScrollView.
        this.rootView = scrollView;
        this.ivAddBene = iconImage;
        this.llAddBene = contentLayout;
        this.rvList = itemsRecyclerView;
        this.tvLimit = primaryText;
        this.tvSenderMobNo = secondaryText;
        this.tvSenderName = tertiaryText;
        // secondaryText backs six names (tvSenderMobNo, senderMobileText and four mobile names),
        // while tertiaryText backs tvSenderName and senderNameText.
        this.senderMobileText = secondaryText;
        this.senderNameText = tertiaryText;
        this.mobileInput = secondaryText;
        this.etMobile = secondaryText;
        this.mobileNumberField = secondaryText;
        this.mobileField = secondaryText;
    }

    /** Inflates the common money-transfer beneficiary list (activity_dmrcmnbene_list). */
    public static DetailsBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and not attached, so the caller must place binding.rootView
        // in its own window.
        View root = inflater.inflate(R.layout.activity_dmrcmnbene_list, null, false);
        // missingId is advanced before each lookup, so when the chain stops it names the child not
        // found; e.g. with ivAddBene and llAddBene present but rvList absent, it holds
        // R.id.rvList.
        int missingId = R.id.ivAddBene;
        ImageView ivAddBene = (ImageView) ViewBindings.findChildViewById(root, R.id.ivAddBene);
        if (ivAddBene != null) {
            missingId = R.id.llAddBene;
            LinearLayout llAddBene = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llAddBene);
            if (llAddBene != null) {
                missingId = R.id.rvList;
                RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvList);
                if (rvList != null) {
                    missingId = R.id.tvLimit;
                    TextView tvLimit = (TextView) ViewBindings.findChildViewById(root, R.id.tvLimit);
                    if (tvLimit != null) {
                        missingId = R.id.tvSenderMobNo;
                        TextView tvSenderMobNo = (TextView) ViewBindings.findChildViewById(root, R.id.tvSenderMobNo);
                        if (tvSenderMobNo != null) {
                            missingId = R.id.tvSenderName;
                            TextView tvSenderName = (TextView) ViewBindings.findChildViewById(root, R.id.tvSenderName);
                            if (tvSenderName != null) {
                                // The root is cast to NestedScrollView, so the layout's top-level
                                // element must be one or a ClassCastException is thrown.
                                return new DetailsBinding((NestedScrollView) root, ivAddBene, llAddBene, rvList, tvLimit, tvSenderMobNo, tvSenderName);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns missingId into the
        // resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
