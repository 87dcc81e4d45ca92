/*
 * Linear layout manager with a null context and no reversed layout that never scrolls vertically;
 * the beneficiary list uses it vertically inside a NestedScrollView.
 */
package com.galvilix.nppDMR.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NPPBeneListActivity$initAdapter$2$1 extends LinearLayoutManager {
    public NPPBeneListActivity$initAdapter$2$1(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
