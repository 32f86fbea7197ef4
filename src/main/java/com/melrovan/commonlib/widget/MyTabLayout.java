/*
 * Restyles every tab as a centred TextView custom view and can draw a bitmap under the selected
 * tab. The listener registered in the constructor restyles tabs as the selection moves, addTab
 * styles each new tab, and each setter stores its value and then restyles the tabs already
 * present, so settings work before or after tabs are added. dispatchDraw draws the bitmap after
 * the children. It treats the first child as the tab strip and places the bitmap using the bounds
 * of the selected tab's view inside that strip.
 */
package com.melrovan.commonlib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout whose tabs are plain texts: the selected tab gets its own size, colour and weight, and
 * an optional bitmap is drawn under it in place of the indicator line.
 */
public class MyTabLayout extends TabLayout {

    /**
     * Sizes are in sp, applied with COMPLEX_UNIT_SP in style. Both default to 14, so selection
     * changes no size until setTabTextSize is called.
     */
    private int normalSize = 14;
    private int selectedSize = 14;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    /**
     * Bold applies only to the selected tab; unselected tabs keep Typeface.DEFAULT whatever this
     * flag holds.
     */
    private boolean titleBold;
    private Bitmap slideIcon;
    /**
     * Held in pixels, already converted from dp by setTabBottomMargin.
     */
    private int bottomMargin;

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                style(tab);
                // The redraw makes dispatchDraw move the slide icon under the newly selected tab.
                invalidate();
            }

            @Override
            public void onTabUnselected(Tab tab) {
                style(tab, false);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public MyTabLayout setTabTextSize(int normalSp, int selectedSp) {
        normalSize = normalSp;
        selectedSize = selectedSp;
        restyle();
        return this;
    }

    public MyTabLayout setTabTextColor(int normal, int selected) {
        normalColor = normal;
        selectedColor = selected;
        restyle();
        return this;
    }

    public MyTabLayout setTitleBold(boolean bold) {
        titleBold = bold;
        restyle();
        return this;
    }

    public MyTabLayout setSlideIcon(Bitmap icon) {
        slideIcon = icon;
        // With an icon the built-in indicator is hidden (height 0); without one it goes back to a
        // 2 dp line, e.g. 6 px at density 3.0.
        setSelectedTabIndicatorHeight(icon == null ? (int) dp(2) : 0);
        invalidate();
        return this;
    }

    /** Space in dp between the bottom edge and the slide icon. */
    public MyTabLayout setTabBottomMargin(int marginDp) {
        // The cast truncates: 5 dp at density 1.5 is 7.5, stored as 7 px.
        bottomMargin = (int) dp(marginDp);
        invalidate();
        return this;
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        // The tab's text is copied into the custom TextView at this point and is picked up again
        // only when style runs for this tab.
        super.addTab(tab, position, setSelected);
        style(tab);
    }

    private void restyle() {
        for (int i = 0; i < getTabCount(); i++) {
            style(getTabAt(i));
        }
    }

    private void style(Tab tab) {
        // getTabAt can return null; such a position is skipped.
        if (tab == null) return;
        style(tab, tab.isSelected());
    }

    private void style(Tab tab, boolean selected) {
        // A TextView set by an earlier call is reused; any other custom view is replaced by a new
        // TextView.
        View custom = tab.getCustomView();
        TextView tv;
        if (custom instanceof TextView) {
            tv = (TextView) custom;
        } else {
            tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tab.setCustomView(tv);
        }
        tv.setText(tab.getText());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSize : normalSize);
        tv.setTextColor(selected ? selectedColor : normalColor);
        tv.setTypeface(selected && titleBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing to draw without an icon, or before the tab strip exists.
        if (slideIcon == null || getChildCount() == 0) return;
        ViewGroup strip = (ViewGroup) getChildAt(0);
        // With no selection the position is -1, and getChildAt returns null for it, which is
        // handled next.
        View tabView = strip.getChildAt(getSelectedTabPosition());
        if (tabView == null) return;
        // Centres the icon on the tab: a 200 px tab at left 400 with a 40 px icon gives 400 + 80 =
        // 480.
        float left = tabView.getLeft() + (tabView.getWidth() - slideIcon.getWidth()) / 2f;
        // Bottom-aligned and lifted by bottomMargin: height 120, icon 10 and margin 6 put the top
        // at 104.
        float top = getHeight() - slideIcon.getHeight() - bottomMargin;
        canvas.drawBitmap(slideIcon, left, top, null);
    }
}
