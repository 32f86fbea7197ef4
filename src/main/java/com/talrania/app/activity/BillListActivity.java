/*
 * Shows finance details as two swipeable tabs, a purchase list and a reserve list, under a sliding
 * tab strip. Both fragments receive the activity's intent extras, and the "orderPage" extra
 * chooses the tab that opens first.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.talrania.app.R;
import com.talrania.app.fragment.BaseFragment;
import com.talrania.app.fragment.BillListFragment;
import com.talrania.app.fragment.BillReserveListFragment;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<Fragment> mFragmentList;
    private FragmentPagerAdapter mPagerAdapter;
    private PagerSlidingTabStrip indicator;
    /**
     * Starts at 0, which is also the ViewPager's initial page.
     */
    private int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);

        View positionView = findViewById(R.id.position_view);
        Utils.adjustStatusBar(this,positionView);
        Utils.setDarkMode(this,true,positionView);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("财务明细");

        indicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        mViewPager = (ViewPager)findViewById(R.id.bill_pager);
        mFragmentList = new ArrayList<Fragment>();

        BillListFragment purchaseFragment = new BillListFragment();
        BillReserveListFragment reserveFragment = new BillReserveListFragment();

        // The call order fixes the tab order: purchase is page 0 and reserve is page 1, and both
        // get the same extras.
        initListFragment(purchaseFragment);
        initListFragment(reserveFragment);

        mPagerAdapter = new MzdkFragmentViewPagerAdapter(getSupportFragmentManager(),mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);

        indicator.setViewPager(mViewPager);

        // For example, "orderPage" 1 opens the reserve tab; 0 or a missing extra changes nothing,
        // because mCurrentPage already equals 0.
        setCurrentItem(getIntent().getIntExtra("orderPage", 0));
    }

    private void initListFragment(BaseFragment vFrag) {
        if (getIntent().getExtras() != null) {
            vFrag.setArguments(getIntent().getExtras());
        }
        mFragmentList.add(vFrag);
    }

    private void setCurrentItem(int currentPage) {
        if (mCurrentPage != currentPage) {
            mViewPager.setCurrentItem(currentPage);
            mCurrentPage = currentPage;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's up arrow closes the screen; the item is still passed to super
            // afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
