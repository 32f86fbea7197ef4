/*
 * Hosts two pages, the category list and the brand list, in a ViewPager tied to an
 * EnhanceTabLayout, with a search button opening SearchActivity. On KitKat and later a spacer view
 * is sized to the status bar height. The spacer is passed to Utils.setDarkMode each time the
 * fragment becomes visible. setCurrentTab may be called before the view exists, so the wanted tab
 * is kept and applied in initView.
 */
package com.talrania.app.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.MzdkFragmentViewPagerAdapter;
import com.talrania.app.activity.SearchActivity;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {

    private EnhanceTabLayout tabLayout;
    private View positionView;
    private ViewPager viewPager;

    /**
     * Tab to show when the ViewPager is created; setCurrentTab writes it while viewPager is still
     * null.
     */
    private int initIndex = 0;
    private String[] tab = new String[]{"分类", "品牌"};
    TextView tabText;
    private ImageView categorySearch;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, null);
        positionView = rootView.findViewById(R.id.position_view);
        // On KitKat and later, stretches the spacer to the status bar height.
        adjustStatusPositionView();
        initView(rootView);
        // onHiddenChanged runs only when hidden state changes, so it is called here to apply dark
        // mode on first creation.
        onHiddenChanged(false);
        return rootView;
    }

    private void adjustStatusPositionView(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            int statusBarHeight = Utils.getStatusBarHeight(getActivity());
            ViewGroup.LayoutParams layoutParams = positionView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            positionView.setLayoutParams(layoutParams);
        }
    }



    private void initView(View rootView) {
        tabLayout = (EnhanceTabLayout) rootView.findViewById(R.id.category_tab);
        viewPager = (ViewPager) rootView.findViewById(R.id.category_viewpager);
        categorySearch = (ImageView) rootView.findViewById(R.id.category_search);
        CategoryLeftFragment categoryLeftFragment = new CategoryLeftFragment();
        CategoryBrandFragment categoryBrandFragment = new CategoryBrandFragment();
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(categoryLeftFragment);
        fragmentList.add(categoryBrandFragment);
        MzdkFragmentViewPagerAdapter fragmentViewPagerAdapter = new MzdkFragmentViewPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentViewPagerAdapter);
        // Page swipes move the tab indicator.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);

        // Tab titles are added after setupWithViewPager, in the same order as fragmentList.
        for (String s : tab){
            tabLayout.addTab(s);
        }
        // Applies an index stored by setCurrentTab before the view existed.
        viewPager.setCurrentItem(initIndex);

        categorySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            Utils.setDarkMode(getActivity(), true,positionView);
        }
    }
    
    /**
     * Switches immediately once viewPager exists; before that the index is stored for initView.
     */
    public void setCurrentTab(int tabIndex){
        if (viewPager != null){
            viewPager.setCurrentItem(tabIndex);
        } else {
            initIndex = tabIndex;
        }
    }

}
