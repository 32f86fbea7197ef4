/*
 * RecyclerView layout manager that places every item in one pass, left to right, and starts a new
 * row when the next item would pass the right padding edge. It does not scroll, so with
 * autoMeasure the RecyclerView takes its height from the rows laid out here.
 */
package com.melrovan.commonlib.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Lays items left to right and wraps to a new row when a row is full (tags, channels). */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final boolean autoMeasure;

    /** @param autoMeasure true: the RecyclerView wraps its height to the rows. */
    public FlowLayoutManager(Context context, boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views go to scrap first and are laid out again from position 0, so each layout pass
        // rebuilds the whole flow.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Widths and heights include item decorations and margins, so x and rowHeight move by
            // the full space each item takes.
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > left test keeps an item wider than the row at the start of a row instead of
            // leaving an empty row before it. Example with left 0 and right 300: widths 120, 120
            // and 100 are placed at x 0 and 120, then 240 + 100 > 300, so the third starts a new
            // row at y = the row height.
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin,
                    x + w - lp.rightMargin, y + h - lp.bottomMargin);
            x += w;
            // A row is as tall as its tallest item, so a short item next to a tall one leaves a
            // gap below it.
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
