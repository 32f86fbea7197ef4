/*
 * Implements a horizontal pager without an adapter: each child is sized to the pager and placed
 * one width further to the right. Touch handling moves the view's scroll position directly while a
 * finger drags. On release it picks a page by position or fling speed and animates there through
 * setCurrentItem and the Scroller, which computeScroll advances frame by frame. mCurrentItem holds
 * the settled page, and the listener hears only real changes of it.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pager over its own child views (no adapter): each child fills the width, a horizontal swipe
 * turns one page and the listener hears the page selected.
 */
public class CustViewPager extends ViewGroup {

    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * Obtained on the first touch event and recycled on up or cancel.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Gesture start, used only for the touch-slop test; mLastX tracks the previous position for
     * incremental scrolling.
     */
    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    private int mCurrentItem;
    private OnPageChangeListener mListener;

    public CustViewPager(Context context) {
        this(context, null);
    }

    public CustViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        // Clamps to a valid index: with 3 children, 5 becomes 2 and -1 becomes 0; with no children
        // the result is 0.
        item = Math.max(0, Math.min(getChildCount() - 1, item));
        boolean changed = item != mCurrentItem;
        mCurrentItem = item;
        int dx = item * getWidth() - getScrollX();
        // Animation time in ms equals the distance in pixels, capped at 400, so short settles are
        // quick and a zero distance takes no time.
        mScroller.startScroll(getScrollX(), 0, dx, 0, Math.min(Math.abs(dx), 400));
        invalidate();
        // Notifies only when the index changed, after the settle animation has been started.
        if (changed && mListener != null) mListener.onPageSelected(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The second pass below overrides these measurements, forcing every child to the pager's
        // exact size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
        // After a size change, jumps straight to the current page at the new width so it does not
        // show a partial page.
        if (changed) scrollTo(mCurrentItem * width, 0);
    }

    @Override
    public void computeScroll() {
        // Runs on each redraw while the Scroller is animating, applying its next position and
        // asking for another frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes over the gesture once horizontal movement passes the slop. mLastX is reset
                // so the drag starts from here without a jump.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    mLastX = ev.getX();
                }
                break;
        }
        // Returning true makes children receive a cancel and sends the rest of the gesture to
        // onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle animation so the finger catches the page where it
                // is.
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Finger moving left gives a positive dx, which scrolls toward later pages.
                int dx = (int) (mLastX - event.getX());
                // Keeps scrolling between the first page (0) and the last page ((count − 1) ×
                // width).
                int max = Math.max(0, (getChildCount() - 1) * getWidth());
                scrollTo(Math.max(0, Math.min(max, getScrollX() + dx)), 0);
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float vx = mVelocityTracker.getXVelocity();
                // Nearest page by position: with width 1000 and scrollX 1600, (1600 + 500) / 1000
                // = 2.
                int target = getWidth() == 0 ? mCurrentItem : (getScrollX() + getWidth() / 2) / getWidth();
                // A fling faster than 600 px/s overrides the position and moves one page from the
                // settled one. A rightward fling goes back one page. setCurrentItem clamps the
                // result.
                if (vx > 600) target = mCurrentItem - 1;
                else if (vx < -600) target = mCurrentItem + 1;
                setCurrentItem(target);
                // Releases the tracker so the next gesture starts with fresh velocity data.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
