/*
 * Draws one dot per ViewPager page, centred in the view, with the current page's dot in the
 * selected colour and the rest in gray. setViewPager registers this view as the pager's
 * page-change listener and reads its current item. After that, onPageSelected moves the highlight,
 * and every page callback is passed on to the listener given to setOnPageChangeListener, if any.
 * The dot count is read from the pager's adapter at each measure and draw. After the adapter's
 * count changes, notifyDataSetChanged re-measures and redraws.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager; the dot of the current page is drawn in the selected colour.
 */
public class CirclePageIndicatorView extends View implements PageIndicatorInterface {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private int mGrayDotColor = 0x66FFFFFF;
    private int mSelectedDotColor = Color.WHITE;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentItem;

    public CirclePageIndicatorView(Context context) {
        this(context, null);
    }

    public CirclePageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The radius is 3 dp and the gap 6 dp, in pixels; at density 2 that is 6 px and 12 px.
        mRadius = 3 * density;
        mGap = 6 * density;
    }

    public void setGrayDotColor(int color) {
        mGrayDotColor = color;
        invalidate();
    }

    public void setSelectedDotColor(int color) {
        mSelectedDotColor = color;
        invalidate();
    }

    private int getCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Setting the same pager again does nothing, so this view is never added as its listener
        // twice.
        if (mViewPager == view) return;
        // The old pager stops reporting to this view before the new one is attached.
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(this);
        mViewPager = view;
        // view must not be null here, because it is dereferenced.
        mViewPager.addOnPageChangeListener(this);
        mCurrentItem = view.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager != null) mViewPager.setCurrentItem(item);
        // The index is stored even with no pager attached, so the highlight can be set before
        // setViewPager.
        mCurrentItem = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The width fits count dots plus the gaps between them. Three dots with a 6 px radius and
        // a 12 px gap need 36 + 24 = 60 px plus padding. With no pages, the width is only the
        // padding.
        int width = (int) (count * 2 * mRadius + Math.max(0, count - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        // resolveSize makes an exact or at-most constraint from the parent take priority over the
        // wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        // One page or none draws no dots, although a single page still measures room for one dot.
        if (count <= 1) return;
        float total = count * 2 * mRadius + (count - 1) * mGap;
        // The row is centred on the full width without subtracting padding. The first centre is
        // half the leftover space plus one radius.
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrentItem ? mSelectedDotColor : mGrayDotColor);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mGap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // The highlight moves to the new page before the passed-on listener runs.
        mCurrentItem = position;
        invalidate();
        if (mListener != null) mListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) mListener.onPageScrollStateChanged(state);
    }
}
