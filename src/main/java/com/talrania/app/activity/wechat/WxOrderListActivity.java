/*
 * Shows purchase orders as five swipeable tabs: all, pending payment, paid, received and
 * cancelled, in that order. Each tab is a WxOrderListFragment with its own type. The "orderPage"
 * intent extra picks the starting tab by index, so 0 opens all orders and 4 opens cancelled ones.
 */
package com.talrania.app.activity.wechat;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.adapter.MzdkFragmentViewPagerAdapter;
import com.talrania.app.fragment.wechat.WxOrderListFragment;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.WxPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 微信订单列表页
 */
public class WxOrderListActivity extends BaseActivity {

    private WxPagerSlidingTabStrip indicator;
    private MzdkFragmentViewPagerAdapter mPagerAdapter;
    private ViewPager mViewPager;
    private List<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_order_list);

        View positionView = findViewById(R.id.position_view);
        findViewById(R.id.base_line).setVisibility(View.INVISIBLE);
        Utils.adjustStatusBar(this, positionView);
        Utils.setDarkMode(this, true, positionView);

        mViewPager = (ViewPager) findViewById(R.id.order_pager);
        indicator = (WxPagerSlidingTabStrip) findViewById(R.id.indicator);

        initFragments();
        mPagerAdapter = new MzdkFragmentViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        // With five pages, a limit of 4 keeps every other page alive from any position, so
        // switching tabs never rebuilds a fragment.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mPagerAdapter);
        // The tab strip is attached only after the adapter is set, so it can read the pages.
        indicator.setViewPager(mViewPager);

        // Defaults to the first tab, all orders, when the extra is absent.
        int page = getIntent().getIntExtra("orderPage", 0);
        setCurrentItem(page);
    }

    private void initFragments() {
        // The order of the calls below fixes each tab's index, which the "orderPage" extra relies
        // on.
        mFragmentList = new ArrayList<Fragment>();
        initOrderListFragment(WxOrderListFragment.Type.ALL);
        initOrderListFragment(WxOrderListFragment.Type.DAIFU);
        initOrderListFragment(WxOrderListFragment.Type.YIFU);
        initOrderListFragment(WxOrderListFragment.Type.RECEIVED);
        initOrderListFragment(WxOrderListFragment.Type.CANCEL);
    }

    private void initOrderListFragment(WxOrderListFragment.Type type) {
        WxOrderListFragment fragment = new WxOrderListFragment();
        fragment.setType(type);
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
