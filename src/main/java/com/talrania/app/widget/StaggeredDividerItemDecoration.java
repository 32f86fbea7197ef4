/*
 * Adds spacing to grid and staggered-grid lists so each gap between neighbouring cells is equally
 * wide, the outer edges get none, and each item gets a gap below it. The dp size is turned into
 * pixels once, and getItemOffsets splits it by the cell's span index.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps between the cells of a two-or-more column grid (staggered or not). The gap is in dp.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public StaggeredDividerItemDecoration(Context context, int spaceDp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1, spanIndex = 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (lm instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
            // A full-span cell of a staggered grid returns before any offset is set here.
            if (lp.isFullSpan()) return;
            spanIndex = lp.getSpanIndex();
        } else if (lm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) lm).getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        // With space 15 and 3 spans, spans 0, 1 and 2 get left/right 0/10, 5/5 and 10/0, so each
        // neighbouring pair adds up to 15 and each cell gives up 10. Any other layout manager
        // keeps one span, which gives 0 on both sides.
        outRect.left = space * spanIndex / spanCount;
        outRect.right = space - space * (spanIndex + 1) / spanCount;
        outRect.bottom = space;
    }
}
