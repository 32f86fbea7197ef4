/*
 * Shows the finance detail screen as a two-tab pager: page 0 is a BillListFragment and page 1 a
 * BillReserveListFragment. Both fragments get the launching intent's extras as arguments. Swiping
 * the pager updates the tab strip through a page-change listener. The "orderPage" extra picks the
 * opening page, 0 by default.
 */
package com.talrania.app.home.my.serv;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.adapter.MzdkFragmentViewPagerAdapter;
import com.talrania.app.fragment.BaseFragment;
import com.talrania.app.fragment.BillReserveListFragment;
import com.talrania.app.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单列表
 */
public class BillListActivity extends BaseActivity{

    private ViewPager mViewPager;
    private EnhanceTabLayout indicator;
    private FragmentPagerAdapter mPagerAdapter;
    private List<Fragment> mFragmentList;
    /**
     * Index of the page last recorded as shown. setCurrentItem compares against it to skip moving
     * the pager to the page it is already on.
     */
    private int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        setTitle("财务明细");

        indicator = findViewById(R.id.indicator);
        indicator.addTab("现货单明细");
        indicator.addTab("订货单明细");

        mViewPager = (ViewPager) findViewById(R.id.bill_pager);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(indicator.getTabLayout()));
        indicator.setupWithViewPager(mViewPager);
        indicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is stored in mCurrentPage before setCurrentItem is called, so
                // the guard there finds them equal and the call leaves the pager unchanged.
                mCurrentPage = tab.getPosition();
                setCurrentItem(mCurrentPage);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mCurrentPage = tab.getPosition();
                setCurrentItem(mCurrentPage);
            }
        });

        mFragmentList = new ArrayList<>();
        BillListFragment collectionFragment = new BillListFragment();//现货单账单列表
        BillReserveListFragment reserveListFragment = new BillReserveListFragment();//订货单账单列表

        // The order of these calls sets the page order, which has to match the two tabs added
        // above: index 0 holds the bill list, index 1 the reserve list.
        initListFragment(collectionFragment);
        initListFragment(reserveListFragment);

        mPagerAdapter = new MzdkFragmentViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        int startPage = getIntent().getIntExtra("orderPage", 0);
        // Example: orderPage 1 with mCurrentPage still 0 moves the pager to the second page.
        // orderPage 0 equals the default and is skipped, since the pager starts there.
        // mCurrentPage is assigned only afterwards, so the guard does not see them equal too
        // early.
        setCurrentItem(startPage);
        mCurrentPage = startPage;
    }

    private void initListFragment(BaseFragment fragment){
        Bundle mParams = getIntent().getExtras();
        // With no intent extras nothing is set, and the fragment is left without arguments.
        if (mParams != null) {
            fragment.setArguments(mParams);
        }
        mFragmentList.add(fragment);
    }

    private void setCurrentItem(int position) {
        if(mCurrentPage == position){
            return;
        }
        mViewPager.setCurrentItem(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home button closes the screen; the item is still passed on to the base
        // class handling.
        if (id == android.R.id.home) {

            finish();

        }

        return super.onOptionsItemSelected(item);
    }
}
