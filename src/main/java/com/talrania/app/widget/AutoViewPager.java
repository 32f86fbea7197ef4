/*
 * A ViewPager that moves forward one page every four seconds and wraps from the last page to the
 * first. A background CarouselThread sleeps and then posts to a Handler, which changes the page.
 * Setting an adapter, or lifting or cancelling a touch, restarts the timer. A touch down or
 * detaching from the window stops it. At construction, reflection swaps the pager's scroller for a
 * FixedViewPagerScroller.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.reflect.Field;

public class AutoViewPager extends ViewPager {

	public AutoViewPager(Context context) {
		this(context, null);
	}

	public AutoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		controlViewPagerSpeed();
	}

	/**
	 * The Handler uses the looper of the thread that builds the view. Each message it receives
	 * moves the pager one page.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			gotoNextPage();
		}
	};

	private void gotoNextPage() {
		PagerAdapter adapter = getAdapter();
		if (adapter != null) {
			int num = adapter.getCount();
			if (num > 1) {
				int nextItem = getCurrentItem() + 1;
				// With 3 pages and the current item at 2, nextItem becomes 3, which is more than
				// 2, so it wraps to 0. An adapter with 0 or 1 pages never moves.
				if (nextItem > num - 1) {
					nextItem = 0;
				}
				setCurrentItem(nextItem);// 此方法会触发OnPageChangeListener.onPageSelected(int position)
			}
		}
	}

	private CarouselThread carouselThread;
	private FixedViewPagerScroller scroller;

	// 每隔4秒通知切换到下一页
	class CarouselThread extends Thread {
		/**
		 * This flag is set before the thread interrupt, so the loop exits after the
		 * InterruptedException is caught.
		 */
		private boolean isInterrupt = false;

		@Override
		public void run() {
			super.run();
			while (!isInterrupt) {
				try {
					sleep(4000);
					handler.obtainMessage().sendToTarget();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void interrupt() {
			isInterrupt = true;
			super.interrupt();
		}
	}

	private void controlViewPagerSpeed() {
		try {
			// If the field lookup or the assignment fails, the exception is printed and the
			// default scroller stays in place.
			Field mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			scroller = new FixedViewPagerScroller(getContext());
			scroller.setViewPager(this);
			mField.set(this, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		startCarousel();
	}

	public void startCarousel() {
		// Any running thread is stopped first, so a restart replaces the old timer rather than
		// adding a second one.
		if (carouselThread != null) {
			carouselThread.interrupt();
		}
		carouselThread = new CarouselThread();
		carouselThread.start();

	}

	private void stopCarousel() {
		if (carouselThread != null) {
			carouselThread.interrupt();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		stopCarousel();
		super.onDetachedFromWindow();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			stopCarousel();
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			startCarousel();
		}
		return super.dispatchTouchEvent(ev);
	}
}
