/*
 * Builds a two-page tabbed screen of platform order lists. onCreate inflates the layout, then
 * initFragments creates one PlatformOrderListFragment per order type, then fillViewPager gives
 * that list to the pager adapter, links the tab strip to the pager and opens the page named by the
 * "orderPage" extra.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;
import com.talrania.app.fragment.OrderListFragment;
import com.talrania.app.fragment.PlatformOrderListFragment;
import com.talrania.app.widget.PagerSlidingTabStrip;
import com.talrania.app.adapter.MzdkFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlatformOrderListActivity extends BaseActivity {

    private List<Fragment> mFragmentList;
    private ViewPager mViewPager;
    private PagerSlidingTabStrip indicator;
    private MzdkFragmentViewPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_order_list);
        mViewPager = findViewById(R.id.order_pager);
        indicator = findViewById(R.id.indicator);
        // initFragments must run before fillViewPager, because the adapter is built from
        // mFragmentList, which is still null until this call.
        initFragments();
        fillViewPager();
    }

    private void fillViewPager() {
        mPagerAdapter = new MzdkFragmentViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        indicator.setViewPager(mViewPager);
        // The default is 0, the first page, when the extra is absent. Indexes follow the add order
        // in initFragments, so 1 opens the PLATFORM_YIFU page.
        int page = getIntent().getIntExtra("orderPage", 0);
        setCurrentItem(page);
    }

    private void initFragments() {
        mFragmentList = new ArrayList<>();
        // Add order fixes page order: PLATFORM_DAIFU is page 0 and PLATFORM_YIFU is page 1.
        initOrderListFragment(OrderListFragment.Type.PLATFORM_DAIFU);
        initOrderListFragment(OrderListFragment.Type.PLATFORM_YIFU);
    }

    private void initOrderListFragment(OrderListFragment.Type type) {
        PlatformOrderListFragment fragment = new PlatformOrderListFragment();
        fragment.setType(type);
        Bundle bundle = new Bundle();
        // Each fragment gets its own new Bundle holding all of the intent's extras. Without extras
        // it still gets an empty bundle, not null arguments.
        if (getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
        }
        fragment.setArguments(bundle);
        mFragmentList.add(fragment);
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
