package app.permission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one permission card (R.layout.item_permission_card), looked up by the adapter: the card
 * (a), accentStripe (b), badgeRequired (c), permissionDescription (d), permissionIcon (e),
 * permissionTitle (f), statusChip (g) and statusIcon (h).
 */
public final class ItemPermissionCardBinding {
    public final MaterialCardView a;
    public final View b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final ImageView h;

    public ItemPermissionCardBinding(MaterialCardView a, View b, TextView c, TextView d, TextView e, TextView f, TextView g, ImageView h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
