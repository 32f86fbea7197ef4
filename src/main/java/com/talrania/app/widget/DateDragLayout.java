/*
 * Turns horizontal flings into page changes for a single reused item view. setAdapter inflates
 * that view once from the adapter's layout and binds position 0. Each later setPosition rebinds
 * the same view. A GestureDetector sees every event, both in onInterceptTouchEvent and in
 * onTouchEvent. A rightward fling adds one to the position with no upper limit, and a leftward
 * fling subtracts one but stops at 0.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one month page from its {@link Adapter}; a horizontal fling to the right turns to the
 * previous page (a higher position, further back in time), to the left back towards position 0.
 */
public class DateDragLayout extends FrameLayout {

    private Adapter mAdapter;
    /**
     * One view serves every position; bindView must reset whatever a previous position set.
     */
    private View mItemView;
    private int mPosition;
    private final GestureDetector mDetector;

    public DateDragLayout(Context context) {
        this(context, null);
    }

    public DateDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claims the down event so the detector keeps receiving the gesture and can report
                // a fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Ignores flings that are more vertical than horizontal, and flings whose start
                // event is missing.
                if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                if (velocityX > 0) {
                    setPosition(mPosition + 1);
                } else if (mPosition > 0) {
                    setPosition(mPosition - 1);
                }
                return true;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        // Inflating with this as parent but not attaching gives the view this layout's params;
        // addView then attaches it.
        mItemView = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
        addView(mItemView);
        // Every new adapter starts at position 0.
        setPosition(0);
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        // No range check here; the position is stored even when no adapter is set yet.
        mPosition = position;
        if (mAdapter != null) mAdapter.bindView(mItemView, position);
    }

    /** Stops a running page animation. */
    public void onPause() {
        if (mItemView != null) mItemView.clearAnimation();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mDetector.onTouchEvent(ev);
        // Feeds the detector without intercepting, so children still get the touch while a fling
        // over them is still seen here.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface Adapter {
        int getLayoutId();

        void bindView(View itemView, int position);
    }
}
