/*
 * Contract for a page indicator that attaches to a ViewPager, hears its page changes as a
 * listener, and can be refreshed.
 */
package com.talrania.app.widget;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicatorInterface extends ViewPager.OnPageChangeListener {
	public void setViewPager(ViewPager view);
	
	public void setViewPager(ViewPager view, int initialPosition);
	
	public void setCurrentItem(int item);
	
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
	
	public void notifyDataSetChanged();
}
