/*
 * Lays out a swipe row. onMeasure sizes the swipe_left and swipe_right menus to their content at
 * the row's height, and onLayout places them just outside the left and right edges. A menu opens
 * by scrolling the whole layout sideways: a positive scrollX brings the right menu in, a negative
 * one the left. onInterceptTouchEvent claims a horizontal drag, onTouchEvent follows the finger
 * within the menu widths and snaps on release, and mScroller with computeScroll animates the
 * opening and closing.
 */
package com.talrania.app.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.talrania.app.R;

/**
 * A list row whose content (swipe_content) slides sideways to uncover the menu beside it:
 * swiping left opens the right menu (swipe_right), swiping right the left one (swipe_left).
 */
public class SwipeMenuLayout extends FrameLayout {

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View left() {
        return findViewById(R.id.swipe_left);
    }

    private View right() {
        return findViewById(R.id.swipe_right);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Menus take the width of their buttons, whatever the layout asks for.
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        // An unspecified width lets each menu take the width of its content, while the height is
        // exactly the row's.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (left() != null) left().measure(unspecified, height);
        if (right() != null) right().measure(unspecified, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int width = r - l;
        View left = left();
        // Example: on a 1080 px row with a 200 px right menu, the right menu spans 1080 to 1280
        // and is revealed as scrollX rises to 200.
        if (left != null) left.layout(-left.getMeasuredWidth(), 0, 0, left.getMeasuredHeight());
        View right = right();
        if (right != null) right.layout(width, 0, width + right.getMeasuredWidth(), right.getMeasuredHeight());
    }

    private int maxLeft() {
        View left = left();
        // Uses the laid-out width, so this is 0 until the first layout and 0 when the menu is
        // absent.
        return left == null ? 0 : left.getWidth();
    }

    private int maxRight() {
        View right = right();
        return right == null ? 0 : right.getWidth();
    }

    public boolean isMenuOpen() {
        // True for any offset, including partway through an animation.
        return getScrollX() != 0;
    }

    public void smoothCloseMenu() {
        // Animates from the current offset back to 0 over 250 ms; computeScroll applies it frame
        // by frame.
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
        invalidate();
    }

    private void smoothOpenTo(int x) {
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current x and requests another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // mDragging is reset at the start of each new gesture.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX), dy = Math.abs(ev.getY() - mDownY);
                // A drag starts only when horizontal travel passes the touch slop and exceeds
                // vertical travel, and at least one menu has width.
                if (dx > mTouchSlop && dx > dy && (maxLeft() > 0 || maxRight() > 0)) {
                    mDragging = true;
                    // mLastX restarts here so the first move doesn't jump by the distance already
                    // travelled.
                    mLastX = ev.getX();
                    // Keeps the parent list from taking the gesture back for vertical scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left by 30 px raises scrollX by 30, bringing the right menu in.
                int x = getScrollX() + (int) (mLastX - event.getX());
                // Clamped to the range from -maxLeft to maxRight; with a 200 px right menu and no
                // left menu, that is 0 to 200.
                scrollTo(Math.max(-maxLeft(), Math.min(maxRight(), x)), 0);
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int scroll = getScrollX();
                // Half the menu width decides: with maxRight 200, a release at 120 opens fully and
                // one at 80 closes.
                if (scroll > maxRight() / 2 && maxRight() > 0) smoothOpenTo(maxRight());
                else if (scroll < -maxLeft() / 2 && maxLeft() > 0) smoothOpenTo(-maxLeft());
                else smoothCloseMenu();
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
