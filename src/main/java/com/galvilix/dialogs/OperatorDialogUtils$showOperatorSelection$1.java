/*
 * Linear layout manager built with a null context and no reversed layout, which reports that it
 * can never scroll vertically.
 */
package com.galvilix.dialogs;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class OperatorDialogUtils$showOperatorSelection$1 extends LinearLayoutManager {
    public OperatorDialogUtils$showOperatorSelection$1(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
