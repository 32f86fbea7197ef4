/*
 * Reserves space above the first row of each header group in getItemOffsets and paints the header
 * views over the list in onDrawOver. hasNewHeader decides where a group starts by comparing a
 * row's header id with that of the row before it. Header views come from HeaderCache, which
 * builds, binds, measures and lays out one view per id and reuses it. A cached header keeps its
 * first binding and size until invalidateHeaders clears the cache.
 */
package com.talrania.app.libs.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header above each group of rows that share a header id (ids below 0 have none); the
 * header of the top group sticks to the top of the list until the next group pushes it out.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter mAdapter;
    private final HeaderProvider mHeaderProvider;

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        mAdapter = adapter;
        mHeaderProvider = new HeaderCache();
    }

    /**
     * Drops every cached header, so the next getHeader call binds and measures them again.
     */
    public void invalidateHeaders() {
        mHeaderProvider.invalidate();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed has NO_POSITION and gets no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasNewHeader(position)) {
            // The gap equals the cached header's measured height, which is exactly the space
            // onDrawOver paints the header into.
            outRect.top = mHeaderProvider.getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Child 0 is treated as the top row and always gets the sticky header; other children get
        // one only where a group starts.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows with a negative header id have no header, not even when they are at the top.
            if (position == RecyclerView.NO_POSITION || mAdapter.getHeaderId(position) < 0) continue;
            boolean first = i == 0;
            if (!first && !hasNewHeader(position)) continue;
            View header = mHeaderProvider.getHeader(parent, position);
            // Places the header directly above its row.
            int top = child.getTop() - header.getHeight();
            if (first) {
                // Pins the header at the top while its row scrolls off. For example, a row top of
                // 20 with a 48 px header gives -28, clamped to 0.
                top = Math.max(0, top);
                // The next group's header pushes this one up.
                for (int j = i + 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPos = parent.getChildAdapterPosition(next);
                    if (nextPos != RecyclerView.NO_POSITION && hasNewHeader(nextPos)) {
                        // Keeps this header's bottom at or above the top of the next header. For
                        // example, with the next row at 80 and both headers 48 px, the limit is 80
                        // - 48 - 48 = -16, so the sticky header is pushed up 16 px.
                        int limit = next.getTop() - mHeaderProvider.getHeader(parent, nextPos).getHeight() - header.getHeight();
                        top = Math.min(top, limit);
                        break;
                    }
                }
            }
            // Save and restore undo the translate, so later drawing is not shifted.
            int save = canvas.save();
            // Shifting by the left padding matches the measured width, which excludes both
            // paddings.
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    private boolean hasNewHeader(int position) {
        long id = mAdapter.getHeaderId(position);
        if (id < 0) return false;
        // Position 0 always starts a group; after that a group starts wherever the id differs from
        // the previous row's. Equal ids that are not adjacent each start their own group.
        return position == 0 || mAdapter.getHeaderId(position - 1) != id;
    }

    /** Builds, measures and keeps one header view per header id. */
    private class HeaderCache implements HeaderProvider {
        /**
         * Keyed by header id, so each id is bound once, with the position of the first row that
         * asked for it.
         */
        private final LongSparseArray<View> mHeaders = new LongSparseArray<>();

        @SuppressWarnings("unchecked")
        @Override
        public View getHeader(RecyclerView parent, int itemPosition) {
            long id = mAdapter.getHeaderId(itemPosition);
            View header = mHeaders.get(id);
            if (header == null) {
                RecyclerView.ViewHolder holder = mAdapter.onCreateHeaderViewHolder(parent);
                mAdapter.onBindHeaderViewHolder(holder, itemPosition);
                header = holder.itemView;
                // Gives a header without layout params match-parent width and wrap-content height,
                // so the measure specs below have values to work from.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // The width is fixed to the list's inner width; the height is unspecified, so the
                // header takes its natural height.
                int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
                int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, 0, header.getLayoutParams().width);
                int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, 0, header.getLayoutParams().height);
                header.measure(childWidth, childHeight);
                // Laid out at the origin; onDrawOver moves the canvas instead of the view.
                header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
                mHeaders.put(id, header);
            }
            return header;
        }

        @Override
        public void invalidate() {
            mHeaders.clear();
        }
    }
}
