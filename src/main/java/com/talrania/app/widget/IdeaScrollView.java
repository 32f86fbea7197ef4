/*
 * A NestedScrollView that does two jobs on every scroll change: it fades a toolbar's background in
 * over a distance, and it finds which section the scroll is in and tells a listener when that
 * section changes. Section starts come from the views given to setViews, measured from their
 * current tops on each call, or, when no views are set, from the list given to setArrayDistance.
 * setPosition records the chosen section and smooth-scrolls to its start.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail-page scroll view split into sections. It reports the section in view to an
 * {@link OnSelectedIndicateChangedListener} and scrolls to a section on {@link #setPosition}.
 * Section starts come from {@link #setArrayDistance} or from the views given to {@link #setViews}.
 */
public class IdeaScrollView extends NestedScrollView {

    private View mToolbar;
    private View mHeadLin;
    private View mLinHeight;
    private ViewPager mViewPager;
    /**
     * When above zero, it is used instead of the toolbar's height in every offset sum.
     */
    private int mOffset;
    private int mEndOffset;
    private List<Integer> mArrayDistance = new ArrayList<>();
    private List<View> mViews;
    /**
     * -1 means no section has been reported yet, so the first scroll change that finds any starts
     * always notifies the listener.
     */
    private int mPosition = -1;
    private OnSelectedIndicateChangedListener mListener;

    public IdeaScrollView(Context context) {
        super(context);
    }

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdeaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setToolbar(View toolbar) {
        mToolbar = toolbar;
    }

    public void setViewPager(ViewPager viewPager, int offset) {
        mViewPager = viewPager;
        mOffset = offset;
    }

    /** Scroll distance (dp) over which the toolbar background fades in. */
    public void setEndOffset(int endOffsetDp) {
        // Converted to pixels once; at density 3.0, 100 dp gives 300 px.
        mEndOffset = (int) (endOffsetDp * getResources().getDisplayMetrics().density);
    }

    public void setHeadLin(View headLin) {
        mHeadLin = headLin;
    }

    public void setLinHeight(View linHeight) {
        mLinHeight = linHeight;
    }

    public void setViews(List<View> views) {
        mViews = views;
    }

    public void setArrayDistance(List<Integer> arrayDistance) {
        mArrayDistance = arrayDistance;
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        mListener = listener;
    }

    /** Scrolls to the start of section position. */
    public void setPosition(int position) {
        List<Integer> starts = sectionStarts();
        // Out-of-range positions are ignored; while no starts are known, every position is out of
        // range.
        if (position < 0 || position >= starts.size()) return;
        mPosition = position;
        smoothScrollTo(0, starts.get(position));
    }

    private int toolbarHeight() {
        // An explicit offset wins; otherwise the toolbar's laid-out height is used, which is 0
        // before layout.
        return mOffset > 0 ? mOffset : (mToolbar == null ? 0 : mToolbar.getHeight());
    }

    private List<Integer> sectionStarts() {
        // Views take priority over the fixed distance list whenever at least one is set.
        if (mViews == null || mViews.isEmpty()) return mArrayDistance;
        List<Integer> starts = new ArrayList<>();
        int base = mLinHeight == null ? 0 : mLinHeight.getTop();
        for (int i = 0; i < mViews.size(); i++) {
            // Each start is the view's top plus mLinHeight's top, minus the toolbar height, so the
            // section lands just under the toolbar; the first section always starts at 0. For
            // example, base 400, view top 600 and toolbar 150 give 850. Negative results are
            // clamped to 0.
            int top = i == 0 ? 0 : base + mViews.get(i).getTop() - toolbarHeight();
            starts.add(Math.max(0, top));
        }
        return starts;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        fadeToolbar(t);
        List<Integer> starts = sectionStarts();
        int position = 0;
        // Keeps the last start that t has reached, which assumes the starts are ascending; with
        // starts 0, 850 and 1600, a t of 900 gives position 1.
        for (int i = 0; i < starts.size(); i++) {
            if (t >= starts.get(i)) position = i;
        }
        // Notifies only when the section changes, and never while there are no starts.
        if (!starts.isEmpty() && position != mPosition) {
            mPosition = position;
            if (mListener != null) mListener.onSelectedChanged(position);
        }
    }

    /** The toolbar background goes from transparent at the top to opaque past the header. */
    private void fadeToolbar(int scrollY) {
        if (mToolbar == null || mToolbar.getBackground() == null) return;
        int end = mEndOffset;
        if (end <= 0) {
            View header = mHeadLin != null ? mHeadLin : mViewPager;
            // Without a fixed distance, the fade spans the header's height less the toolbar's
            // height, so the toolbar becomes fully opaque when the header's bottom reaches it.
            end = header == null ? 0 : header.getHeight() - toolbarHeight();
        }
        // For example, an end of 500 and a scrollY of 250 give an alpha of 127; with no usable
        // end, the background is clear at the top and fully opaque once scrolled at all.
        int alpha = end <= 0 ? (scrollY > 0 ? 255 : 0) : Math.min(255, scrollY * 255 / end);
        // Calling mutate first keeps the alpha change from reaching other views that share this
        // drawable's constant state.
        mToolbar.getBackground().mutate().setAlpha(Math.max(0, alpha));
    }

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int position);
    }
}
