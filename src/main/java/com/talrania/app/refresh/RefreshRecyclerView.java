/*
 * Combines pull-to-refresh with paged loading for a RecyclerView. setAdapter wraps the caller's
 * adapter in a HeaderRecyclerViewAdapter whose footer follows mLoadMoreEnable. The scroll listener
 * calls checkLoadMore on downward scrolls, which fires onNextPage once and sets mLoadingMore;
 * refreshComplete clears it. The caller must therefore call refreshComplete after each page, or no
 * further pages are asked for. getAdapter returns the caller's adapter, not the wrapper.
 */
package com.talrania.app.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Pull-to-refresh list. With load-more on, scrolling down to the last row shows a loading footer and
 * asks the {@link OnNextPageListener} for the next page once, until {@link #refreshComplete()}.
 */
public class RefreshRecyclerView extends BaseRefreshView<RecyclerView> {

    private HeaderRecyclerViewAdapter mWrapper;
    private OnNextPageListener mOnNextPageListener;
    private boolean mLoadMoreEnable = true;
    private boolean mLoadingMore;

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView getRefreshView() {
        // Linear by default; setLayoutManager can replace it.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // A layout pass reports (0, 0): only a scroll down to the end asks for the next page.
                if (dy > 0) checkLoadMore();
            }
        });
        return recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return mRefreshView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Each call makes a new wrapper; null clears the list.
        mWrapper = adapter == null ? null : new HeaderRecyclerViewAdapter(adapter);
        if (mWrapper != null) mWrapper.setFooterShown(mLoadMoreEnable);
        mRefreshView.setAdapter(mWrapper);
    }

    public RecyclerView.Adapter getAdapter() {
        return mWrapper == null ? null : mWrapper.getInnerAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // In a grid the footer takes the whole row: its span size is the span count, for
            // example 2 in a two-column grid, while other rows keep the grid's earlier lookup. A
            // lookup set on the grid after this call replaces this one. The check reads mWrapper
            // at layout time, so the adapter may be set before or after.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mWrapper != null && mWrapper.isFooter(position)) return grid.getSpanCount();
                    return inner.getSpanSize(position);
                }
            });
        }
        mRefreshView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRefreshView.getLayoutManager();
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRefreshView.addOnScrollListener(listener);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRefreshView.addItemDecoration(decoration);
    }

    public void setDividerDecoration(RecyclerView.ItemDecoration decoration) {
        // Works like addItemDecoration: each call adds one more decoration instead of replacing
        // the last.
        mRefreshView.addItemDecoration(decoration);
    }

    public void setOnNextPageListener(OnNextPageListener listener) {
        mOnNextPageListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        // Keeps the footer in step with the flag; if no adapter is set yet, setAdapter applies the
        // flag later.
        if (mWrapper != null) mWrapper.setFooterShown(enable);
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();
        mLoadingMore = false;
    }

    private void checkLoadMore() {
        // Nothing is requested while a page or a refresh is pending, when there is no listener or
        // adapter, or when load-more is off.
        if (!mLoadMoreEnable || mLoadingMore || mOnNextPageListener == null || mWrapper == null
                || isRefreshing()) {
            return;
        }
        // The count includes the footer. With 20 rows plus the footer (21), the request goes out
        // once position 20, the footer, is visible.
        if (findLastVisiblePosition() >= mWrapper.getItemCount() - 1) {
            mLoadingMore = true;
            mOnNextPageListener.onNextPage();
        }
    }

    private int findLastVisiblePosition() {
        RecyclerView.LayoutManager lm = mRefreshView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids are handled here too.
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            int max = -1;
            // A staggered grid reports one last position per span, and the largest is used.
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                max = Math.max(max, p);
            }
            return max;
        }
        // Other layout managers give -1. Since the footer is shown whenever load-more is on, the
        // count is at least 1 and -1 never reaches it.
        return -1;
    }
}
