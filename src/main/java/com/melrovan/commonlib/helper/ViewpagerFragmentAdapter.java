package com.melrovan.commonlib.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages over a fixed list of fragments, each with the title at the same index. */
public class ViewpagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewpagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles == null ? new ArrayList<>() : new ArrayList<>(titles);
    }

    /**
     * The page that the manager restored at this position of the pager after a recreate, or null. The pager
     * shows that one, not a new instance, so a caller that keeps its pages takes it in the new one's place.
     */
    public static Fragment restoredPage(FragmentManager fm, int pagerId, int position) {
        // FragmentPagerAdapter tags a page "android:switcher:<pager id>:<item id>"; the item id is the position
        return fm.findFragmentByTag("android:switcher:" + pagerId + ":" + position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }

    /** Renames one tab; a TabLayout set up with this pager shows the new title. */
    public void setPageTitle(int position, String title) {
        while (titles.size() <= position) {
            titles.add(null);
        }
        titles.set(position, title);
        notifyDataSetChanged();
    }
}
