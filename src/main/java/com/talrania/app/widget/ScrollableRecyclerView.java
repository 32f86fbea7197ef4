/*
 * Adds an animated scroll by a fixed pixel distance to RecyclerView. smoothScrollForDistance runs
 * an ObjectAnimator on the scrollDistance property, whose setter scrolls by the change since the
 * previous frame. Any touch the view intercepts cancels a running animation.
 */
package com.talrania.app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollableRecyclerView extends RecyclerView {

    private ObjectAnimator scrollAnimator;
    private int scrollDistance;

    public ScrollableRecyclerView(Context context) {
        super(context);
    }

    public ScrollableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Cancelling here stops an in-progress animated scroll as soon as a touch reaches the
        // list.
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        scrollAnimator = null;

        return super.onInterceptTouchEvent(e);
    }

    /**
     * 平滑滚动为一定距离
     *
     * @param distance 滚动总距离
     * @param time     滚动动画时间
     */
    public void smoothScrollForDistance(int distance, int time) {
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }

        // Reset to 0 so that each animated value is measured from this run's start rather than the
        // last run's end.
        scrollDistance = 0;
        // ObjectAnimator finds setScrollDistance and getScrollDistance by this property name, so
        // the name must match them.
        scrollAnimator = ObjectAnimator.ofInt(this, "scrollDistance", new int[]{0, distance});
        scrollAnimator.setDuration(time);
        scrollAnimator.start();
    }

    public void setScrollDistance(int scrollDistance) {
        // Scrolls by the difference from the last value. Animating to 300 through the values 120
        // and 300 scrolls by 120, then by 180.
        int revampDy = scrollDistance - this.scrollDistance;
        scrollBy(0, revampDy);
        this.scrollDistance = scrollDistance;
    }

    public int getScrollDistance() {
        return scrollDistance;
    }
}
