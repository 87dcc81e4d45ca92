/*
 * Caches one row's description TextView, kept as a view tag by SimpleTextAdapter.
 */
package app.logos;

import android.widget.TextView;

public final class DescriptionHolder {
    public TextView descText;
}
