/*
 * Serves a list of fragments to a ViewPager in list order. The page count equals the list size,
 * and page titles come from BaseFragment.getTitle.
 */
package com.talrania.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrania.app.fragment.BaseFragment;

import java.util.List;

public class MzdkFragmentViewPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragmentList;

	public MzdkFragmentViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
		super(fm);
		this.fragmentList = list;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		Fragment fragment = fragmentList.get(position);
		if (fragment instanceof BaseFragment) {
			return ((BaseFragment) fragment).getTitle();
		}
		// Fragments that are not BaseFragment instances get no title.
		return null;
	}

	@Override
	public int getCount() {
		return fragmentList.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragmentList.get(position);
	}
}
