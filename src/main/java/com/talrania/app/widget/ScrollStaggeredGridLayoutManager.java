/*
 * Staggered grid layout manager whose canScrollVertically always returns false, so its
 * RecyclerView never scrolls vertically by itself.
 */
package com.talrania.app.widget;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ScrollStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public ScrollStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
