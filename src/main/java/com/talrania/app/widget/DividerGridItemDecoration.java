/*
 * Adds gaps between the cells of a RecyclerView. For a GridLayoutManager, the horizontal space is
 * shared out by span index so that adjacent columns end up horizontalSpace apart, and each cell
 * gets the vertical space below it. Any other layout manager gets only the bottom gap.
 */
package com.talrania.app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between grid cells: horizontal between columns, vertical below each row (in pixels).
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public DividerGridItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) {
            // Layouts that are not grids have no columns, so only the bottom gap applies.
            outRect.bottom = verticalSpace;
            return;
        }
        int spanCount = ((GridLayoutManager) lm).getSpanCount();
        int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // Each cell gives up the same width, and neighbours sum to the full space. With 3 spans
        // and 30 px, the cells get left/right 0/20, 10/10 and 20/0.
        outRect.left = horizontalSpace * spanIndex / spanCount;
        outRect.right = horizontalSpace - horizontalSpace * (spanIndex + 1) / spanCount;
        outRect.bottom = verticalSpace;
    }
}
