package app.menu;

import android.animation.ValueAnimator;

/**
 * Drives the side menu's opening slide: the panel moves from its start offset to 0 while the
 * overlay fades in; the last frame marks the panel as slid in.
 */
public final class SlideInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideMenu menu;
    public final float startX;

    public SlideInUpdateListener(SideMenu menu, float startX) {
        this.menu = menu;
        this.startX = startX;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        menu.drawerPanel.setTranslationX(startX * (1f - fraction));
        menu.overlay.setAlpha(fraction);
        if (fraction >= 1f) {
            menu.isAnimating = false;
            menu.open = true;
        }
    }
}
