// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh, NestedScrollView fork): a vertical layout with a
// label header above a scrollable view. Pulling down while the view is at its top opens the header; letting go
// past the threshold starts a refresh (onRefresh) until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements ILoadingLayout {
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView header;
    private final T refreshableView;
    private final int threshold;
    private final int touchSlop;
    private CharSequence pullLabel = "Pull to refresh...", releaseLabel = "Release to refresh...", refreshingLabel = "Loading...";
    private OnRefreshListener<T> listener;
    private boolean refreshing, scrollingWhileRefreshing, dragging;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True while the refreshable view is scrolled to its top. */
    protected boolean isReadyForPull() {
        return !refreshableView.canScrollVertically(-1);
    }

    /** Children declared inside this layout in XML go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup && child != header && child != refreshableView) {
            ((ViewGroup) refreshableView).addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public final void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
        scrollingWhileRefreshing = allowScrollingWhileRefreshing;
    }

    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // Ignores both arguments and returns this layout, whose labels apply to its one header.
        // The library returns a proxy over the header, the footer or both, as the arguments
        // choose.
        return this;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        // Drops the header to zero height at once; the library scrolls it back with an animation.
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.setText(refreshing ? refreshingLabel : height >= threshold ? releaseLabel : pullLabel);
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) return !scrollingWhileRefreshing;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - downY > touchSlop && isReadyForPull()) dragging = true;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) return !scrollingWhileRefreshing;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (dragging || (event.getY() - downY > touchSlop && isReadyForPull())) {
                    dragging = true;
                    setHeaderHeight((int) Math.max(0, (event.getY() - downY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (header.getLayoutParams().height >= threshold) {
                        refreshing = true;
                        setHeaderHeight(threshold);
                        if (listener != null) listener.onRefresh(this);
                    } else {
                        setHeaderHeight(0);
                    }
                }
                return true;
        }
        return false;
    }

    @Override
    public void setPullLabel(CharSequence label) {
        pullLabel = label;
    }

    @Override
    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    @Override
    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }
}
