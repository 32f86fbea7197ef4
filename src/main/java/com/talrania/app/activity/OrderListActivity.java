/*
 * Shows a user's orders as five swipeable tabs, each an OrderListFragment set to one Type, in the
 * order ALL, DAIFU, YIFU, RECEIVED, CANCEL. onCreate builds the fragment list before it creates
 * the adapter, wires the tab strip to the pager, and then jumps to the page named by the
 * "orderPage" extra.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import com.talrania.app.R;
import com.talrania.app.fragment.OrderListFragment;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {
	private ViewPager mViewPager;
	private MzdkFragmentViewPagerAdapter mPagerAdapter;
	private List<Fragment> mFragmentList;
	private PagerSlidingTabStrip indicator;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		View positionView = findViewById(R.id.position_view);
		findViewById(R.id.base_line).setVisibility(View.INVISIBLE);
		Utils.adjustStatusBar(this, positionView);
		Utils.setDarkMode(this, true, positionView);
		
		mViewPager = (ViewPager) findViewById(R.id.order_pager);
		indicator = (PagerSlidingTabStrip)findViewById(R.id.indicator);
		initFragments();
		mPagerAdapter = new MzdkFragmentViewPagerAdapter(this.getSupportFragmentManager(), mFragmentList);
		// With five pages, a limit of four keeps every other page alive from any position, so
		// switching tabs does not recreate fragments.
		mViewPager.setOffscreenPageLimit(4);
		mViewPager.setAdapter(mPagerAdapter);
		indicator.setViewPager(mViewPager);
		// The index follows the order used in initFragments: 0 is ALL and 4 is CANCEL. With no
		// extra, page 0 opens.
		int page = getIntent().getIntExtra("orderPage", 0);
		setCurrentItem(page);
	}
	
	private void initFragments() {
		// This must run before the adapter is constructed, since onCreate passes this list to it.
		mFragmentList = new ArrayList<Fragment>();
		initOrderListFragment(OrderListFragment.Type.ALL);
		initOrderListFragment(OrderListFragment.Type.DAIFU);
		initOrderListFragment(OrderListFragment.Type.YIFU);
		initOrderListFragment(OrderListFragment.Type.RECEIVED);
		initOrderListFragment(OrderListFragment.Type.CANCEL);
	}
	
	private void initOrderListFragment(OrderListFragment.Type type) {
		OrderListFragment fragment = new OrderListFragment();
		fragment.setType(type);
		mFragmentList.add(fragment);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow closes the screen, and the super call still runs afterward.
		case android.R.id.home:
			finish();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void setCurrentItem(int page) {
		mViewPager.setCurrentItem(page);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mFragmentList.clear();
	}
}
