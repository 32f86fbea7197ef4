/*
 * Hosts a scrollable Material TabLayout that fills this frame. Tabs are created, renamed, selected
 * and cleared by position through small wrapper methods. setupWithViewPager links the pager and
 * the tabs in both directions with the library's listeners. It does not build tabs from the pager,
 * so the tabs added with addTab stay as they are.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Wraps a scrollable {@link TabLayout} whose tabs are added by text; linking a ViewPager keeps the
 * added tabs (the pager's titles are not used).
 */
public class EnhanceTabLayout extends FrameLayout {

    private final TabLayout mTabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabLayout = new TabLayout(context);
        // Scrollable mode lets many tabs overflow sideways instead of shrinking to fit.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public void addTab(String text) {
        mTabLayout.addTab(mTabLayout.newTab().setText(text));
    }

    /**
     * Positions with no tab are ignored.
     */
    public void upDateTab(int position, String text) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null) tab.setText(text);
    }

    public void onTabItemSelected(int position) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        // Selects only when the tab is not already selected, which avoids a reselect callback.
        if (tab != null && !tab.isSelected()) tab.select();
    }

    public void clear() {
        mTabLayout.removeAllTabs();
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Pager swipes move the tab selection and indicator, and tab selection sets the pager's
        // page. Tab and page counts are not checked against each other.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
