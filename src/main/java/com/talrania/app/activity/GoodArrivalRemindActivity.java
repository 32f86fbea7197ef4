/*
 * Shows two tabs of the same arrival-reminder list, each a GoodArrivalRemindFragment given its own
 * status string and a copy of this screen's intent extras. The two fragments go into mFragmentList
 * in a fixed order, and that order becomes the tab order in the ViewPager and the
 * PagerSlidingTabStrip. The optional "orderPage" extra picks which tab is shown first. The
 * toolbar's home button closes the screen.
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
import com.talrania.app.fragment.GoodArrivalRemindFragment;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class GoodArrivalRemindActivity extends AppCompatActivity {
    /**
     * Starts at 0 to match the ViewPager's initial page, so setCurrentItem skips the call when
     * page 0 is requested.
     */
    private int mCurrentPage = 0;
    private ViewPager mViewPager;

    private FragmentPagerAdapter mPagerAdapter;

    private List<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_good_arrival_remind);
        View positionView = findViewById(R.id.position_view);
        Utils.adjustStatusBar(this, positionView);
        Utils.setDarkMode(this, true, positionView);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mViewPager = (ViewPager) findViewById(R.id.good_arrival_pager);
        PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);

        // Order of the initListFragment calls sets the tab index: BEEN_NOTICE is tab 0 and
        // WAIT_NOTICE is tab 1.
        mFragmentList = new ArrayList<>();
        GoodArrivalRemindFragment arrivalFragment = new GoodArrivalRemindFragment();
        initListFragment(arrivalFragment, "BEEN_NOTICE");

        GoodArrivalRemindFragment notArrivalFragment = new GoodArrivalRemindFragment();
        initListFragment(notArrivalFragment, "WAIT_NOTICE");

        mPagerAdapter = new MzdkFragmentViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        indicator.setViewPager(mViewPager);

        // Falls back to 0 when "orderPage" is missing, so the first tab shows; for example,
        // orderPage=1 opens the WAIT_NOTICE tab.
        int page = getIntent().getIntExtra("orderPage", 0);
        setCurrentItem(page);
        mCurrentPage = page;
    }

    private void initListFragment(GoodArrivalRemindFragment fragment, String status) {
        Bundle bundle = new Bundle();
        // Arguments are attached only when the intent has extras; otherwise the fragment gets its
        // status but no arguments.
        if (getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
            fragment.setArguments(bundle);
        }
        fragment.setStatus(status);
        mFragmentList.add(fragment);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Moves the pager only when page differs from mCurrentPage, so it must run before mCurrentPage
     * is updated.
     */
    private void setCurrentItem(int page) {
        if (mCurrentPage != page) {
            mViewPager.setCurrentItem(page);
        }
    }
}
