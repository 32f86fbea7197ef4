/*
 * RecyclerView that coordinates its scrolling with the nearest CategorySectionLayout ancestor.
 * Each ACTION_DOWN reports this view to that layout as touching view 1, and onTouchEvent then asks
 * the layout whether the list may scroll.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SectionRecyclerView extends RecyclerView {

    private CategorySectionLayout sectionLayout;

    public SectionRecyclerView(Context context) {
        super(context);
    }

    public SectionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // The ancestor is searched only on the first down event and cached after that.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 初始化viewgroup
            if (sectionLayout == null) {
                findSectionLayuout();
            }

            // 让viewgroup分发事件
            sectionLayout.setTouchingViewIndex(1);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // Uses the sectionLayout found by an earlier ACTION_DOWN in onInterceptTouchEvent.
        if (sectionLayout.isExpanded()) {

            // 初次没滑动，让底部自己处理事件(可能会拦截事件进行滑动)
            if (sectionLayout.getMoveState() == 0) {

                return true;
            } else {

                // 移动状态不为2时，自己拦截事件(不做处理)
                if (sectionLayout.getMoveState() != 2) {
                    return true;
                }
            }
        }

        // Reached when the layout is collapsed or its move state is 2. For example, when expanded
        // with state 1 the method returns true above, and the list never scrolls.
        return super.onTouchEvent(e);
    }

    /**
     * 找到CategorySectionLayout
     */
    private void findSectionLayuout() {
        // Walks up from the direct parent and keeps the first CategorySectionLayout it finds.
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
}
