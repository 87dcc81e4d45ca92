/*
 * Turns layout suppression on a ViewGroup on or off across Android versions, giving up quietly on
 * older ones once the call proves unavailable.
 */
package app.data;

import android.os.Build;
import android.view.ViewGroup;
import transition.LayoutSuppressor;

public abstract class ViewGroupCompat {
    public static boolean sUseFallback = true;

    public static void setSuppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            LayoutSuppressor.suppress(viewGroup, suppress);
        } else if (sUseFallback) {
            try {
                LayoutSuppressor.suppress(viewGroup, suppress);
            } catch (NoSuchMethodError e) {
                // Once cleared, later calls below API 29 skip the attempt; API 29 and above never
                // read this flag.
                sUseFallback = false;
            }
        }
    }
}
