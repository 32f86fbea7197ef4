/*
 * Shows reserve order lists as swipeable tabs of ReserveListFragment pages. The seller-entrance
 * extra picks the pages: three created with codes 4 to 6 for sellers, or four with codes 0 to 3
 * for buyers. The list goes to the pager adapter, the tab strip binds to the pager, and the
 * currentPage extra chooses the opening tab.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.talrania.app.R;
import com.talrania.app.fragment.ReserveListFragment;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.PagerSlidingTabStrip;
import com.talrania.app.adapter.MzdkFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReserveListActivity extends AppCompatActivity {
	/**
	 * 判断进入订货单列表来自买家入口还是卖家入口
	 */
	public static final String SELLER_ENTRANCE = "sellerEntrance";
	
	private ViewPager viewpager;
	private PagerSlidingTabStrip indicator;
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	private boolean isSeller = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reserve);
		View positionView = findViewById(R.id.position_view);
		// Adjusts the status bar area through the position view before the views are set up.
		Utils.adjustStatusBar(this, positionView);
		Utils.setDarkMode(this, true, positionView);
		initView();
	}

	private void initView() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// Defaults to the first tab; it is applied only after the adapter is set, because the
		// pager has no pages before that.
		int currentPage = getIntent().getIntExtra("currentPage", 0);
		viewpager = (ViewPager) findViewById(R.id.reserve_viewpager);
		indicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);

		isSeller = getIntent().getBooleanExtra(SELLER_ENTRANCE, false);
		if (isSeller) {
			fragmentList.add(ReserveListFragment.create(4));
			fragmentList.add(ReserveListFragment.create(5));
			fragmentList.add(ReserveListFragment.create(6));
		} else {
			fragmentList.add(ReserveListFragment.create(0));
			fragmentList.add(ReserveListFragment.create(1));
			fragmentList.add(ReserveListFragment.create(2));
			fragmentList.add(ReserveListFragment.create(3));
		}
		// With at most four pages, a limit of four keeps every tab's fragment alive while
		// switching.
		viewpager.setOffscreenPageLimit(4);
		MzdkFragmentViewPagerAdapter adapter = new MzdkFragmentViewPagerAdapter(getSupportFragmentManager(),
		        fragmentList);
		viewpager.setAdapter(adapter);
		indicator.setViewPager(viewpager);
		viewpager.setCurrentItem(currentPage);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar home button closes the list.
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

}
