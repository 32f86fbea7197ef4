/*
 * Shows a tab row with one tab per training module from the intent, over a pager holding one
 * FrameLayout per module. Each page gets a VideoFragment only the first time it is selected. Tab
 * clicks and page swipes both go through fillTabFragment, which highlights the tab and adds the
 * page's fragment if it is missing, while fragmentArray caches fragments by page index. Tab
 * padding is widened evenly so the tabs fill the screen width when their labels are short.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talrania.app.R;
import com.talrania.app.bean.TrainingModule;
import com.talrania.app.fragment.VideoFragment;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.CustViewPager;
import com.talrania.app.widget.VideoTabItemView;

import java.util.ArrayList;

public class VideoListActivity extends BaseActivity {

    public static final String EXTRA_CURRENT_ITEM = "extraCurrentItem";
    public static final String EXTRA_MODULE_LIST = "extraModuleList";

    private LinearLayout tabContainer;
    private CustViewPager viewPager;

    private ArrayList<TrainingModule> moduleList;

    /**
     * One fixed container id per page, so at most 20 modules fit; fixed ids let the fragment
     * manager find each page's fragment again after recreation.
     */
    private int[] frameIdsContainer = {R.id.video_frame1, R.id.video_frame2, R.id.video_frame3,
            R.id.video_frame4, R.id.video_frame5, R.id.video_frame6, R.id.video_frame7,
            R.id.video_frame8, R.id.video_frame9, R.id.video_frame10, R.id.video_frame11,
            R.id.video_frame12, R.id.video_frame13, R.id.video_frame14, R.id.video_frame15,
            R.id.video_frame16, R.id.video_frame17, R.id.video_frame18, R.id.video_frame19,
            R.id.video_frame20
    };

    /**
     * Fragments by page index, filled either from the fragment manager after recreation or on
     * first selection.
     */
    private SparseArray<VideoFragment> fragmentArray = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        initView();
    }

    private void initView() {
        tabContainer = (LinearLayout) findViewById(R.id.tab_container);
        viewPager = (CustViewPager) findViewById(R.id.video_viewpager);

        int itemPadding = (int) getResources()
                .getDimension(R.dimen.home_floor_tab_margin);
        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the tab index set in the loop below; a repeated fillTabFragment for a
                // cached index only re-highlights the tab.
                int index = Integer.parseInt(v.getTag().toString());
                fillTabFragment(index);

                viewPager.setCurrentItem(index);
            }
        };
        // The module list extra must be present; its size decides the number of tabs and pages.
        moduleList = getIntent().getParcelableArrayListExtra(EXTRA_MODULE_LIST);
        int currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);

        String[] texts = new String[moduleList.size()];
        int textLen = moduleList.size();
        for (int i = 0; i < textLen; i++) {
            texts[i] = moduleList.get(i).getName();
        }
        for (int i = 0; i < textLen; i++) {
            VideoTabItemView tabItemView = new VideoTabItemView(this);
            tabItemView.setText(texts[i]);
            tabItemView.setTag(i);
            tabItemView.setOnClickListener(tabClickListener);
            // Padding is computed once, with the first tab's text paint measuring all labels, and
            // then applied to every tab.
            if (i == 0) {
                itemPadding = calcFloorTabIndicatorItemPadding(itemPadding,
                        tabItemView.getTextView(), texts);
            }
            tabItemView.setPadding(itemPadding, 0, itemPadding, 0);

            ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabContainer.addView(tabItemView, itemParams);

            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setId(frameIdsContainer[i]);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewPager.addView(frameLayout, params);

            // After recreation the fragment manager restores the fragment for this page; reuse it.
            VideoFragment restored = (VideoFragment) getSupportFragmentManager()
                    .findFragmentById(frameIdsContainer[i]);
            if (restored != null) {
                // The restored fragment is given its module again and cached, so fillTabFragment
                // will not add a second fragment to the same frame.
                restored.setTrainingModule(moduleList.get(i));
                fragmentArray.put(i, restored);
            }
        }

        // 监听viewPager滚动
        viewPager.setOnPageChangeListener(new CustViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fillTabFragment(position);
            }
        });

        fillTabFragment(currentItem);
        viewPager.setCurrentItem(currentItem);
    }

    /**
     * 更新tab指示
     */
    private void updateIndicator(int targetIndex) {
        int childCount = tabContainer.getChildCount();
        for (int index = 0; index < childCount; index++) {
            VideoTabItemView itemView = (VideoTabItemView) tabContainer.getChildAt(index);
            if (targetIndex == index) {
                itemView.setTabSelected(true);
            } else {
                itemView.setTabSelected(false);
            }
        }
    }

    /**
     * Adds a fragment to the page's frame only on its first visit and commits even if state was
     * already saved; for a cached index the transaction is empty.
     */
    private void fillTabFragment(int currentItem) {
        updateIndicator(currentItem);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        VideoFragment fragment1 = fragmentArray.get(currentItem);
        if (fragment1 == null) {
            fragment1 = new VideoFragment();
            fragment1.setTrainingModule(moduleList.get(currentItem));
            fragmentArray.put(currentItem, fragment1);
            ft.add(frameIdsContainer[currentItem], fragment1);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Example: width 1080, dp2px(20)=60, labels 200, 150 and 250, padding 20: 1080-60-600-3*40=300
     * left, 300/3=100 per tab, so padding becomes 20+50=70 per side; with nothing left over the
     * predefined padding is kept.
     */
    private int calcFloorTabIndicatorItemPadding(int preDefinePadding, TextView textView,
                                                 String[] tabNames) {
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        int maxAllTextWidth = displayWidth - Utils.dp2px(20);
        int len = tabNames.length;
        for (int i = 0; i < len; i++) {
            int strlen = (int) textView.getPaint().measureText(tabNames[i]);
            maxAllTextWidth -= strlen;
            maxAllTextWidth -= preDefinePadding * 2;
        }
        int tempPadding = preDefinePadding;
        if (maxAllTextWidth > 0) {
            int morePadding = maxAllTextWidth / tabNames.length;
            tempPadding = preDefinePadding + morePadding / 2;
        }
        return tempPadding;
    }

}
