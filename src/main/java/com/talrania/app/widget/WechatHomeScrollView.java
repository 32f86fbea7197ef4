/*
 * Vertical scroll container that stops intercepting a drag once it runs mostly sideways, so
 * children that scroll horizontally keep it. All other gestures go through NestedScrollView's own
 * interception.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * Home page scroll view that leaves mostly-horizontal drags to its children (banners, tab rows).
 */
public class WechatHomeScrollView extends NestedScrollView {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public WechatHomeScrollView(Context context) {
        this(context, null);
    }

    public WechatHomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX), dy = Math.abs(ev.getY() - mDownY);
                // Once the sideways distance from the down point passes the touch slop and exceeds
                // the vertical distance (for example dx 30, dy 10, slop 24), returning false
                // leaves the gesture with the child.
                if (dx > mTouchSlop && dx > dy) return false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
