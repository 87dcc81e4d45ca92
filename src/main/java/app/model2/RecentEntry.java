package app.model2;

/**
 * One recently opened menu item as stored in KEY_RECENTS ("type-name"): the menu's title and its
 * code.
 */
public final class RecentEntry {
    public final String menuName;
    public final String menuType;

    public RecentEntry(String menuName, String menuType) {
        this.menuName = menuName;
        this.menuType = menuType;
    }
}
