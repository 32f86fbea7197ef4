/*
 * Serves a fixed list of fragments to a pager, with page index equal to list index, so the pages
 * show the fragments in list order.
 */
package com.talrania.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, in order.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, not copied.
     */
    private final List<Fragment> fragmentList;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    /**
     * A position outside the list throws, as List.get does.
     */
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
