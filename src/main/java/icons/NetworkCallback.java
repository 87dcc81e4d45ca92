package icons;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one menu tile (adapter_menu_view): the row layout with its icon and title. The menu
 * adapter builds it as app.views.MenuViewBinding; the pulsing holder and its animator read it
 * through this type.
 */
public class NetworkCallback {
    public final LinearLayout root;

    public final ImageView icon;

    public final LinearLayout layout;

    public final TextView title;

    public NetworkCallback(LinearLayout root, ImageView icon, LinearLayout layout, TextView title) {
        this.root = root;
        this.icon = icon;
        this.layout = layout;
        this.title = title;
    }
}
