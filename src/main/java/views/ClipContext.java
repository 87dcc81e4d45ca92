package views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one row of the report menu (adapter_menu_report_view): the icon and the two lines of
 * text. The adapter looks the views up itself and hands them in.
 */
public final class ClipContext {
    public final LinearLayout root;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public ClipContext(LinearLayout root, ImageView icon, TextView title, TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
