/*
 * Makes ViewPager page changes run at a fixed pace by overriding the scroll duration. A scroll of
 * exactly one page width takes 1200 ms and a longer one takes 2000 ms, while shorter scrolls keep
 * the requested or default duration. The width comes from the ViewPager passed to setViewPager,
 * which must be set before any scroll starts.
 */
package com.talrania.app.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.widget.Scroller;

public class FixedViewPagerScroller extends Scroller {
	private static final int DURATION_AUTO1 = 1200;
	private static final int DURATION_AUTO2 = 2000;
	private ViewPager viewPager;

	public FixedViewPagerScroller(Context context) {
		super(context);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		int absSx = Math.abs(dx);
		int width = viewPager.getMeasuredWidth();
		// With a measured width of 1080, a dx of -1080 gives 1200 ms, a dx of 2160 gives 2000 ms
		// and a dx of 300 keeps the passed duration.
		if (absSx == width) {
			duration = DURATION_AUTO1;
		} else if (absSx > width) {
			duration = DURATION_AUTO2;
		}
		super.startScroll(startX, startY, dx, dy, duration);
	}
	
	@Override
    public void startScroll(int startX, int startY, int dx, int dy) {
		int absSx = Math.abs(dx);
		int width = viewPager.getMeasuredWidth();
		if (absSx == width) {
			super.startScroll(startX, startY, dx, dy, DURATION_AUTO1);
		} else if (absSx > width) {
			super.startScroll(startX, startY, dx, dy, DURATION_AUTO2);
		} else {
			super.startScroll(startX, startY, dx, dy);
		}
	}
	
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}
}
