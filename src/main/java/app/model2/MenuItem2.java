package app.model2;

import app.menu.ScreenType;

/**
 * One entry of the menu catalogue: what the grid or list shows and the screen a tap opens.
 * A single icon is drawn tinted; two or more are cycled by the adapter.
 */
public final class MenuItem2 {
    public final String title;
    public final String subtitle;
    public final Integer[] icons;
    public final ScreenType screenType;
    /** Key under which the item is kept in the recents ("code-title"). */
    public final String code;
    /** Whether a tap first asks for KYC when KYC is mandatory and not yet done. */
    public final boolean kycRequired;
    public final boolean animated;

    public MenuItem2(String title, String subtitle, ScreenType screenType, boolean kycRequired,
                     boolean animated, Integer... icons) {
        this.title = title;
        this.subtitle = subtitle;
        this.screenType = screenType;
        this.code = String.valueOf(screenType.ordinal());
        this.kycRequired = kycRequired;
        this.animated = animated;
        this.icons = icons;
    }
}
