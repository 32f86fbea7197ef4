/*
 * Follows a ViewPager's page changes and mirrors them in a horizontally scrolling row of text tabs
 * built from the adapter's page titles. onPageScrolled stores the position and fraction that
 * onDraw uses to slide a 2 dp underline between neighbouring tabs. onPageSelected recolours the
 * tabs and scrolls the strip so the selected tab sits centred. Every page callback is then passed
 * to the listener given to setOnPageChangeListener. Tabs are rebuilt only in setViewPager and
 * notifyDataSetChanged, so the latter must be called after the adapter's pages change.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip over a ViewPager: one tab per page title, an underline under the current page, and a
 * tap on a tab turns to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements PageIndicatorInterface {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private int mSelectedColor = 0xFFE4393C;
    private int mTextColor = 0xFF333333;
    private ViewPager mPager;
    /**
     * Receives every page callback after the strip has handled it.
     */
    private ViewPager.OnPageChangeListener mDelegate;
    /**
     * The page at the left of the current scroll, and below it the fraction from 0 to 1 toward the
     * next page, as ViewPager reports them.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets weighted tabs stretch across the strip when their total width is
        // smaller.
        setFillViewport(true);
        // A HorizontalScrollView skips its own onDraw by default; without this line the underline
        // would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        mIndicatorPaint.setColor(mSelectedColor);
    }

    @Override
    public void setViewPager(ViewPager pager) {
        // Detaches from the old pager so it stops moving this strip.
        if (mPager != null) mPager.removeOnPageChangeListener(this);
        mPager = pager;
        pager.addOnPageChangeListener(this);
        mCurrentPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager pager, int initialPosition) {
        setViewPager(pager);
        // Binds first and then asks the pager to turn, so the change arrives here through
        // onPageSelected.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mPager != null) mPager.setCurrentItem(item);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegate = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setSingleLine();
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            // Each tab captures its own position and reads mPager only when tapped.
            tab.setOnClickListener(v -> mPager.setCurrentItem(position));
            // A width of 0 with weight 1 gives each tab an equal share of the container's width.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == mCurrentPosition ? mSelectedColor : mTextColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        // Nothing is drawn before tabs exist, or while the position lies beyond them.
        if (count == 0 || mCurrentPosition >= count) return;
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        float left = current.getLeft(), right = current.getRight();
        if (mCurrentOffset > 0 && mCurrentPosition + 1 < count) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            // Moves both edges toward the next tab; at offset 0.25, with tabs spanning 0 to 200
            // and 200 to 500, the underline spans 50 to 275.
            left += mCurrentOffset * (next.getLeft() - left);
            right += mCurrentOffset * (next.getRight() - right);
        }
        // Drawn along the bottom edge, mIndicatorHeight pixels tall.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only redraws the underline here; tab colours change in onPageSelected.
        mCurrentPosition = position;
        mCurrentOffset = positionOffset;
        invalidate();
        if (mDelegate != null) mDelegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        updateTabStyles();
        View tab = mTabsContainer.getChildAt(position);
        // The scroll x that centres the tab: a tab with left edge 600 and width 200 in a 1000-wide
        // strip gives 600 - 400 = 200.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
        if (mDelegate != null) mDelegate.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mDelegate != null) mDelegate.onPageScrollStateChanged(state);
    }
}
