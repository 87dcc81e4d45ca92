/*
 * Renders permission cards in a RecyclerView list. onCreateViewHolder inflates a card and resolves
 * its child views into a binding, failing with the ID of the first missing view. onBindViewHolder
 * fills text, sets the status chip, icon and colours from the item's state, wires a click
 * listener, and plays a one-time slide-in keyed by adapter position. The adapter instance owns the
 * set of already-animated positions, and every holder reaches that set through its adapter field.
 */
package app.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.galvilix.R;

import app.callbacks2.ClickHandler;
import androidx.viewbinding.ViewBindings;
import app.menu.PermissionState;
import app.model2.PermissionItem;
import app.nav.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

import payment.parts.PartDiffCallback;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class PermissionAdapter extends ListAdapter {
    /**
     * A single static diff callback is shared by every adapter instance, and ListAdapter uses it
     * to compare old and new lists.
     */
    public static final PartDiffCallback diffCallback = new PartDiffCallback(1);
    public final ClickHandler clickHandler;
    /**
     * Holds positions, as boxed Integers, whose entrance animation has already started. This code
     * only ever adds to it, so a position animates at most once for the adapter's lifetime.
     */
    public final LinkedHashSet animatedPositions;

    public PermissionAdapter(ClickHandler clickHandler) {
        super(diffCallback);
        this.clickHandler = clickHandler;
        this.animatedPositions = new LinkedHashSet();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PermissionViewHolder holder = (PermissionViewHolder) viewHolder;
        Object next = this.getItem(i);
        Intrinsics.checkNotNullExpressionValue(next, "getItem(...)");
        PermissionItem item = (PermissionItem) next;
        // holder.adapter is the adapter that created the holder, so this is the same set and the
        // same adapter passed to the click listener.
        PermissionAdapter adapter = holder.adapter;
        Set animatedPositions = adapter.animatedPositions;
        PermissionState newState = item.state;
        ItemPermissionCardBinding binding = holder.binding;
        MaterialCardView root = (MaterialCardView) binding.a;
        View accentStripe = (View) binding.b;
        ImageView statusIcon = (ImageView) binding.h;
        TextView statusChip = (TextView) binding.g;
        Context context = root.getContext();
        ((TextView) binding.e).setText(item.iconRes);
        ((TextView) binding.f).setText(item.title);
        ((TextView) binding.d).setText(item.description);
        TextView badgeRequired = (TextView) binding.c;
        // 0 and 8 are View.VISIBLE and View.GONE, so the badge takes no layout space on optional
        // items.
        badgeRequired.setVisibility(item.isRequired ? 0 : 8);
        badgeRequired.setText("Required");
        Intrinsics.checkNotNull(context);
        // The chip depends on the enum's declaration order: 0 Not Allowed, 1 Allowed, 2 Denied, 3
        // Restricted. Reordering PermissionState changes the labels, and any ordinal above 3
        // throws NoWhenBranchMatchedException.
        int iOrdinal = newState.ordinal();
        // White is the icon tint in every state and also the card background when the permission
        // is not granted.
        int i3 = R.color.white;
        if (iOrdinal == 0) {
            statusChip.setText("Not Allowed");
            statusChip.setBackgroundResource(R.drawable.bg_chip_pending);
            statusChip.setTextColor(context.getColor(R.color.colorAccentApp));
            statusIcon.setImageResource(R.drawable.ic_arrow_forward);
            statusIcon.setImageTintList(context.getColorStateList(i3));
        } else if (iOrdinal == 1) {
            statusChip.setText("Allowed");
            statusChip.setBackgroundResource(R.drawable.bg_chip_granted);
            statusChip.setTextColor(context.getColor(R.color.green));
            statusIcon.setImageResource(R.drawable.ic_checked);
            statusIcon.setImageTintList(context.getColorStateList(i3));
            // The granted check grows from half size to full size over 250 ms. Unlike the card
            // slide-in, it replays on every bind of a granted item.
            statusIcon.setScaleX(0.5f);
            statusIcon.setScaleY(0.5f);
            statusIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(250L).start();
        } else if (iOrdinal == 2) {
            statusChip.setText("Denied");
            statusChip.setBackgroundResource(R.drawable.bg_chip_denied);
            statusChip.setTextColor(context.getColor(R.color.red));
            statusIcon.setImageResource(R.drawable.ic_error);
            statusIcon.setImageTintList(context.getColorStateList(i3));
        } else {
            if (iOrdinal != 3) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            statusChip.setText("Restricted");
            statusChip.setBackgroundResource(R.drawable.bg_chip_denied);
            statusChip.setTextColor(context.getColor(R.color.red));
            statusIcon.setImageResource(R.drawable.ic_settings);
            statusIcon.setImageTintList(context.getColorStateList(i3));
        }
        // Granted cards get a light green background and a half-faded accent stripe. The stripe's
        // tint stays the same in every state.
        root.setCardBackgroundColor(context.getColor(newState.isGranted() ? R.color.lightGreen : i3));
        accentStripe.setBackgroundTintList(context.getColorStateList(R.color.colorPrimaryApp));
        accentStripe.setAlpha(newState.isGranted() ? 0.5f : 1.0f);
        // A new listener is set on each bind so that a recycled card never keeps a previous item.
        root.setOnClickListener(new ActionClickListener(19, item, adapter));
        // This must run after setOnClickListener, which makes a view clickable again. Granted
        // cards therefore ignore taps.
        root.setClickable(!newState.isGranted());
        // The check is by position, not by item, so a different item that later lands on an
        // animated position appears without sliding.
        if (animatedPositions.contains(i)) {
            return;
        }
        animatedPositions.add(i);
        // The card starts transparent and 80 px to the right, then slides in over 380 ms. Its
        // delay is position × 70 ms, so position 3 waits 210 ms and position 20 waits 1400 ms.
        root.setAlpha(0.0f);
        root.setTranslationX(80.0f);
        root.animate().alpha(1.0f).translationX(0.0f).setDuration(380L).setStartDelay(i * 70L).setInterpolator(new DecelerateInterpolator(1.5f)).start();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_card, parent, false);
        // i always holds the ID of the view being looked up, so the exception below names the
        // first child that could not be found.
        int i = R.id.accentStripe;
        View viewA = ViewBindings.findChildViewById(viewInflate, R.id.accentStripe);
        if (viewA != null) {
            i = R.id.badgeRequired;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.badgeRequired);
            if (textView != null) {
                i = R.id.iconContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.iconContainer);
                if (frameLayout != null) {
                    i = R.id.permissionDescription;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.permissionDescription);
                    if (textView2 != null) {
                        i = R.id.permissionIcon;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.permissionIcon);
                        if (textView3 != null) {
                            i = R.id.permissionTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.permissionTitle);
                            if (textView4 != null) {
                                i = R.id.statusChip;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.statusChip);
                                if (textView5 != null) {
                                    i = R.id.statusContainer;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.statusContainer);
                                    if (linearLayout != null) {
                                        i = R.id.statusIcon;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.statusIcon);
                                        if (imageView != null) {
                                            // The layout root must be a MaterialCardView,
                                            // otherwise this cast throws ClassCastException.
                                            return new PermissionViewHolder(this, new ItemPermissionCardBinding((MaterialCardView) viewInflate, viewA, textView, textView2, textView3, textView4, textView5, imageView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returns null. getResourceName turns i into
        // a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
