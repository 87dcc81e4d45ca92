package app.menu;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.callbacks2.ParentResultHandler;
import app.listeners.ClickDispatcher;
import app.nav.ActionClickListener;

/**
 * The navigation drawer of the galvilix screens, built in code: a dimming overlay and a panel
 * that slides in from the left, holding a header and titled sections of entries. The owner
 * attaches drawerView to rootLayout once. A tap on the overlay closes it; a tap on an entry
 * closes it and runs the entry's action (ActionClickListener kind 1).
 */
public final class SideMenu {
    public final Context context;
    /** The activity's content frame, which the drawer covers. */
    public final ViewGroup rootLayout;
    public final FrameLayout drawerView;
    public final View overlay;
    public final LinearLayout drawerPanel;
    /** The panel's column: the header at index 0, then the sections and entries. */
    public final LinearLayout headerContainer;
    public View headerView;
    public final long animDuration = 250L;
    public boolean isAttached;
    public boolean isAnimating;
    /**
     * The drawer is in the shown window (its panel slid in or out of sight); the drawer icon's
     * handler (ActivityCallback 8) slides the panel in only then.
     */
    public boolean isShowing;
    /** The panel is slid in. */
    boolean open;
    /** Stays empty: the entries are added to the panel as views, not kept in a list. */
    public final java.util.ArrayList<Object> items = new java.util.ArrayList<>();

    private final int panelWidth;

    public SideMenu(Activity activity) {
        this.context = activity;
        this.rootLayout = activity.findViewById(android.R.id.content);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.panelWidth = Math.min(dp(300), (int) (screenWidth * 0.85f));

        drawerView = new FrameLayout(context);
        drawerView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                isShowing = true;
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                isShowing = false;
            }
        });

        overlay = new View(context);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundColor(0x80000000);
        overlay.setAlpha(0f);
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(new ClickDispatcher(5, this));
        drawerView.addView(overlay);

        drawerPanel = new LinearLayout(context);
        drawerPanel.setOrientation(LinearLayout.VERTICAL);
        drawerPanel.setLayoutParams(new FrameLayout.LayoutParams(
                panelWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        drawerPanel.setBackgroundColor(Color.WHITE);
        drawerPanel.setElevation(dp(8));
        drawerPanel.setClickable(true);
        drawerPanel.setTranslationX(-panelWidth);

        ScrollView scroll = new ScrollView(context);
        scroll.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setPadding(0, 0, 0, dp(16));
        scroll.addView(headerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        drawerPanel.addView(scroll);
        drawerView.addView(drawerPanel);
    }

    public int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Adds a section title in the given colour. */
    public void addSection(int color, String title) {
        TextView label = new TextView(context);
        label.setText(title);
        label.setTextColor(color);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        label.setTypeface(label.getTypeface(), Typeface.BOLD);
        label.setPadding(dp(20), dp(16), dp(20), dp(6));
        headerContainer.addView(label);
    }

    /** Adds an entry; a tap closes the drawer and hands the action to ActionClickListener. */
    public void addItem(int iconRes, String title, ParentResultHandler action) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(20), dp(12), dp(20), dp(12));
        TypedValue ripple = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true)) {
            row.setBackgroundResource(ripple.resourceId);
        }

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        row.addView(icon, new LinearLayout.LayoutParams(dp(22), dp(22)));

        TextView label = new TextView(context);
        label.setText(title);
        label.setTextColor(0xFF333333);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMarginStart(dp(16));
        row.addView(label, labelParams);

        row.setOnClickListener(new ActionClickListener(1, this, action));
        headerContainer.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Slides the panel in; ignored while animating or already shown. */
    public void open() {
        if (isAnimating || open) {
            return;
        }
        drawerView.bringToFront();
        overlay.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new SlideInUpdateListener(this, drawerPanel.getTranslationX()));
        isAnimating = true;
        animator.start();
    }

    /** Slides the panel out; ignored while animating or already hidden. */
    public void close() {
        if (isAnimating || !open) {
            return;
        }
        final float startX = drawerPanel.getTranslationX();
        final float endX = -panelWidth;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            drawerPanel.setTranslationX(startX + (endX - startX) * fraction);
            overlay.setAlpha(1f - fraction);
            if (fraction >= 1f) {
                overlay.setVisibility(View.GONE);
                isAnimating = false;
                open = false;
            }
        });
        isAnimating = true;
        animator.start();
    }
}
