/*
 * Carries a screen title plus a mutable map of extra values, and is Serializable so it can be
 * passed along whole. The constructor's mask decides whether the given map or a fresh one is kept.
 * equals, hashCode and toString all cover the title and the map.
 */
package app.model2;

import java.io.Serializable;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationData implements Serializable {
    public final String title;
    public HashMap<String, Object> extraData;

    public NavigationData(String title, HashMap extraData, int defaultsMask) {
        // bit 4 of the mask requests a fresh, empty extra-data map
        if ((defaultsMask & 4) != 0) {
            extraData = new HashMap();
        }
        // This runs after the mask check, so a null map is accepted only when the mask replaces
        // it; otherwise the call throws.
        Intrinsics.checkNotNullParameter(extraData, "extraData");
        this.title = title;
        this.extraData = extraData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NavigationData)) return false;
        NavigationData navigationData = (NavigationData) o;
        if (!Intrinsics.areEqual(this.title, navigationData.title)) return false;
        if (!Intrinsics.areEqual(this.extraData, navigationData.extraData)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        // 961 = 31 * 31: the id component is always null and adds nothing
        int result = (title == null ? 0 : title.hashCode()) * 961;
        // extraData is public and mutable, so changing its contents changes this hash. Example:
        // title "a" with an empty map gives 97 * 961 = 93217.
        return this.extraData.hashCode() + result;
    }

    @Override
    public final String toString() {
        HashMap extraData = this.extraData;
        return "NavigationData(title=" + this.title + ", id=null, extraData=" + extraData + ")";
    }
}
