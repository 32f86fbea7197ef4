/*
 * ScrollView that coordinates with the nearest CategorySectionLayout ancestor. Each ACTION_DOWN
 * caches that layout and reports this view as touching view 2, and touches are consumed without
 * scrolling while the layout is not expanded. isAtBottom lets callers check whether the content is
 * scrolled to its end.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class SectionScrollView extends ScrollView {

    private CategorySectionLayout sectionLayout;

    public SectionScrollView(Context context) {
        super(context);
    }

    public SectionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 这里只是将CategorySectionLayout对象获取一下，并告知当前触摸的子View
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // 初始化viewgroup
            if (sectionLayout == null) {
                // Looked up once on the first down event, then reused.
                findSectionLayuout();
            }

            // 让viewgroup分发事件
            sectionLayout.setTouchingViewIndex(2);
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Depends on the sectionLayout set by an earlier ACTION_DOWN in onInterceptTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // 未展开时消费事件，不滚动
        if (!sectionLayout.isExpanded()) {
            return true;
        }

        return super.onTouchEvent(e);
    }

    /**
     * 找到CategorySectionLayout
     */
    private void findSectionLayuout() {
        View parent = (View) getParent();

        while (parent != null) {
            if (parent instanceof CategorySectionLayout) {
                sectionLayout = (CategorySectionLayout) parent;
                break;
            } else {
                parent = (View) parent.getParent();
            }
        }
    }

    /**
     * ScrollView滑到底部判断
     */
    public boolean isAtBottom() {
        boolean isAtBottom = false;
        // computeVerticalScrollRange gives the content height; a range of 0 reports false.
        int range = computeVerticalScrollRange();

        if (range > 0) {
            // Allows 2 px of slack: range 2000, height 800 and scrollY 1198 give 1998 >= 1998, so
            // the result is true.
            if (getScrollY() + getMeasuredHeight() >= range - 2) {
                isAtBottom = true;
            }
        }

        return isAtBottom;
    }
}
