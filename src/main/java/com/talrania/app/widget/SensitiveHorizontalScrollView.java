/*
 * Horizontal scroll view that classifies each gesture by its first clear direction. A down event
 * records the raw touch point, resets the mode and stops ancestors from intercepting. The first
 * move past the slop on one axis fixes the mode, and a vertical one hands interception back to the
 * parent. Scroll changes go to an optional listener.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 对滑动操作进行手势识别和分析的横向滚动控件，可以更好的兼容ViewPager
 */
public class SensitiveHorizontalScrollView extends HorizontalScrollView {
    private static final int MODE_IDLE = 0;
    private static final int MODE_HORIZONTAL = 1;
    private static final int MODE_VERTICAL = 2;

    /**
     * Fixed slop in raw pixels, not the system touch slop.
     */
    private int mTouchSlop = 4;
    private float downX;
    private float downY;
    private int scrollMode;
    private ScrollListener scrollListener;

    public SensitiveHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SensitiveHorizontalScrollView(Context context) {
        this(context, null);
    }

    public SensitiveHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            scrollMode = MODE_IDLE;
            getParent().requestDisallowInterceptTouchEvent(true); // 开始时禁止父控件滚动
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && scrollMode == MODE_IDLE) {
            float curDy = Math.abs(downX - ev.getRawX()); // 判断横滑距离
            float curDx = Math.abs(downY - ev.getRawY()); // 判断竖滑距离

            // Equal distances, or both within the slop, leave the mode idle, and the next move is
            // checked again. For example, 10 px across and 3 px down selects horizontal and keeps
            // the parent blocked.
            if (curDy > curDx && curDy > mTouchSlop) {           // 横滑处理
                scrollMode = MODE_HORIZONTAL;
            } else if (curDx > curDy && curDx > mTouchSlop) {     // 竖滑处理
                scrollMode = MODE_VERTICAL;
                getParent().requestDisallowInterceptTouchEvent(false); // 竖向滑动时允许父控件滚动
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null)
            scrollListener.onScrollChange();
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrollChange();
    }
}
