package com.talrania.app.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The legacy screens of this package use the pager adapter under this name; it is the one in
 * com.talrania.app.adapter.
 */
public class MzdkFragmentViewPagerAdapter extends com.talrania.app.adapter.MzdkFragmentViewPagerAdapter {

	public MzdkFragmentViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
		super(fm, list);
	}
}
