/*
 * Stacks two full-size pages vertically and switches between them by scrolling the container. A
 * drag is intercepted only when the current page cannot scroll further in the drag's direction.
 * onTouchEvent then follows the finger, and on release the page changes if the drag passed an
 * eighth of the height. switchPage tells the activity's interface before and after the change and
 * animates the settle through the Scroller and computeScroll.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.talrania.app.activity.GoodsDetailActivity.LayoutSwitchInterface;

/**
 * Two full-height pages stacked vertically (goods on top, details below). Dragging up at the end
 * of the top page moves to the bottom page; dragging down at the start of the bottom page moves
 * back. The listener hears each switch (0 = top, 1 = bottom).
 */
public class DetailDragLayout extends ViewGroup {

    private final Scroller mScroller;
    private final int mTouchSlop;
    private LayoutSwitchInterface mSwitchIntf;
    /**
     * Settled page: 0 is the top page and 1 is the bottom page.
     */
    private int mPage;
    private float mDownY;
    private float mLastY;

    public DetailDragLayout(Context context) {
        this(context, null);
    }

    public DetailDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutSwitchIntf(LayoutSwitchInterface switchIntf) {
        mSwitchIntf = switchIntf;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        // Each child is forced to exactly this layout's size.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // After a size change, jumps to the current page at the new height.
        if (changed) scrollTo(0, mPage * height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is no second page, so touches are left to the
        // children.
        if (getChildCount() < 2) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View page = getChildAt(mPage);
                // Moves to the bottom page only when the drag goes up past the slop and the top
                // page is already scrolled to its end.
                if (mPage == 0 && dy < -mTouchSlop && !page.canScrollVertically(1)) return true;
                // Moves back only when the drag goes down past the slop and the bottom page is
                // scrolled to its top.
                if (mPage == 1 && dy > mTouchSlop && !page.canScrollVertically(-1)) return true;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (mLastY - event.getY());
                // Scrolling is kept between the top page (0) and the bottom page (height).
                scrollTo(0, Math.max(0, Math.min(getHeight(), getScrollY() + dy)));
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Distance dragged from the settled page. With height 800 on page 0, a scrollY of
                // 120 exceeds 800 / 8 = 100, so the target becomes page 1.
                int offset = getScrollY() - mPage * getHeight();
                int target = mPage;
                if (mPage == 0 && offset > getHeight() / 8) target = 1;
                else if (mPage == 1 && offset < -getHeight() / 8) target = 0;
                switchPage(target);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void switchPage(int page) {
        // requireSwitchBottomPage is called before mPage changes; onPageSwitch is called after the
        // animation starts. Both are called only on a real change.
        if (page != mPage && mSwitchIntf != null) mSwitchIntf.requireSwitchBottomPage(page);
        boolean changed = page != mPage;
        mPage = page;
        // Settles in 300 ms from the current scroll to the chosen page, including when the page
        // stays the same.
        mScroller.startScroll(0, getScrollY(), 0, page * getHeight() - getScrollY(), 300);
        invalidate();
        if (changed && mSwitchIntf != null) mSwitchIntf.onPageSwitch(page);
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation one frame per redraw.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }
}
