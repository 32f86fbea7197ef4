/*
 * Shows one banner item at a time and rolls to the next by sliding two reusable views. The view in
 * sight moves up and out while the other, just bound to the next item, moves in from below.
 * setAdapter builds both views and shows item 0, and start schedules the first roll after GAP.
 * Each roll reposts itself while mRunning is set, and stop and detaching cancel the pending roll.
 * Rolling needs at least two items.
 */
package com.talrania.app.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One-line banner that rolls its items upward, one every few seconds.
 */
public class VerticalBannerView extends FrameLayout {

    private static final long GAP = 3000;
    private static final long ANIM_DURATION = 500;

    private BaseBannerAdapter mAdapter;
    private View mFirstView;
    private View mSecondView;
    private int mPosition;
    private boolean mRunning;

    private final Runnable mTask = new Runnable() {
        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            if (mAdapter == null || mAdapter.getCount() < 2) return;
            // Wraps around: with 3 items, position 2 advances to 0.
            mPosition = (mPosition + 1) % mAdapter.getCount();
            mAdapter.setItem(mSecondView, mAdapter.getItem(mPosition));
            float h = getHeight();
            // Places the incoming view one full height below so it slides in from just under the
            // visible area.
            mSecondView.setTranslationY(h);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(mFirstView, "translationY", 0, -h),
                    ObjectAnimator.ofFloat(mSecondView, "translationY", h, 0));
            set.setDuration(ANIM_DURATION);
            set.start();
            // Swaps the references right after the animation starts, so the next roll moves the
            // view that is now sliding in.
            View tmp = mFirstView;
            mFirstView = mSecondView;
            mSecondView = tmp;
            if (mRunning) postDelayed(this, GAP);
        }
    };

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(BaseBannerAdapter adapter) {
        stop();
        mAdapter = adapter;
        removeAllViews();
        mPosition = 0;
        if (adapter == null || adapter.getCount() == 0) return;
        mFirstView = adapter.getView(this);
        mSecondView = adapter.getView(this);
        addView(mFirstView);
        addView(mSecondView);
        adapter.setItem(mFirstView, adapter.getItem(0));
        // Keeps the unused view far below the visible area until the first roll places it.
        mSecondView.setTranslationY(10000);
    }

    public void start() {
        if (mRunning || mAdapter == null || mAdapter.getCount() < 2) return;
        mRunning = true;
        postDelayed(mTask, GAP);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
