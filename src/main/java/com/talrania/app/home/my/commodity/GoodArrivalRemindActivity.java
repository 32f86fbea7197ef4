/*
 * Shows two arrival-notice lists as tabs in a ViewPager. It builds two GoodArrivalRemindFragment
 * pages: index 0 with status "BEEN_NOTICE" and index 1 with "WAIT_NOTICE". Each page gets a copy
 * of the launching intent's extras and is handed to the pager adapter, and the tab layout is bound
 * to the pager. The "orderPage" extra picks the page shown first.
 */
package com.talrania.app.home.my.commodity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.adapter.MzdkFragmentViewPagerAdapter;
import com.melrovan.commonlib.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodArrivalRemindActivity extends BaseActivity {

    private ViewPager mViewPager;
    private List<Fragment> mFragmentList;
    /**
     * Starts at 0, which is also the pager's starting item, so setCurrentItem skips the pager call
     * when orderPage is 0.
     */
    private int mCurrentPage = 0;
    private FragmentPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_arrival_remind);

        mViewPager = findViewById(R.id.good_arrival_pager);
        MyTabLayout tabLayout = findViewById(R.id.order_tab);
        tabLayout.setTabTextSize(15, 15)
                .setSlideIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_tab_line))
                .setTabTextColor(Color.parseColor("#666666"), Color.BLACK)
                .setTabBottomMargin(1)
                .setTitleBold(true)
                .setupWithViewPager(mViewPager);

        mFragmentList = new ArrayList<>();
        GoodArrivalRemindFragment hadArrivalFragment = new GoodArrivalRemindFragment();
        // The order of these two calls fixes the page indexes, so orderPage 0 opens the notified
        // list and 1 opens the waiting list.
        initListFragment(hadArrivalFragment, "BEEN_NOTICE");

        GoodArrivalRemindFragment notArriveFragment = new GoodArrivalRemindFragment();
        initListFragment(notArriveFragment, "WAIT_NOTICE");

        mPagerAdapter = new MzdkFragmentViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        // When the extra is absent it defaults to 0, which leaves the first tab showing.
        int orderPage = getIntent().getIntExtra("orderPage", 0);
        setCurrentItem(orderPage);
        // This is recorded only after setCurrentItem, because that method compares the request
        // against the previous value.
        mCurrentPage = orderPage;
    }

    private void initListFragment(GoodArrivalRemindFragment fragment, String status) {
        Bundle bundle = new Bundle();
        // Arguments are attached only when the intent carries extras. The status is passed through
        // the setter, so it is not part of the copied bundle.
        if (getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
            fragment.setArguments(bundle);
        }
        fragment.setStatus(status);
        mFragmentList.add(fragment);
    }

    private void setCurrentItem(int position) {
        // A request for the page already recorded as current is ignored.
        if (mCurrentPage == position) {
            return;
        }
        mViewPager.setCurrentItem(position);
    }
}
