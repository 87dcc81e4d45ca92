package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Immutable holder for a details screen, with a nested scroll container around the content.
 */
public final class DetailsBinding {
    public final NestedScrollView scrollView;

    public final ImageView iconImage;

    public final LinearLayout contentLayout;

    public final RecyclerView itemsRecyclerView;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    /**
     * Three TextViews sit side by side in the parameters, so swapping their order compiles but
     * binds the wrong text.
     */
    public DetailsBinding(NestedScrollView scrollView, ImageView iconImage, LinearLayout contentLayout, RecyclerView itemsRecyclerView, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.itemsRecyclerView = itemsRecyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
