package app.views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import icons.NetworkCallback;

/**
 * Binding of adapter_menu_view as the menu adapter creates it (root, imgIcon, root again as the
 * row layout, txtMenu).
 */
public final class MenuViewBinding extends NetworkCallback {
    public MenuViewBinding(LinearLayout root, ImageView icon, LinearLayout layout, TextView title) {
        super(root, icon, layout, title);
    }
}
