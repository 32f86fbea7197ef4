/*
 * Fills the guide pager with one page per drawable in PAGES. The adapter builds a GuideFragment
 * for each position and flags only the final one as last. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * lets only the visible page reach the resumed state.
 */
package com.talrania.app.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrania.app.R;
import com.talrania.app.databinding.ActivityGuideBinding;
import com.talrania.app.fragment.GuideFragment;

/**
 * The first-run guide: one GuideFragment a page; the last page's button leads to login.
 */
public class GuideActivity extends AppCompatActivity {

    /**
     * The page count and order follow this array, so adding a drawable adds a page and moves the
     * last-page flag to it.
     */
    private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGuideBinding binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.guideViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                GuideFragment page = new GuideFragment(PAGES[position]);
                // With three pages, only position 2 is flagged.
                page.setIsLast(position == PAGES.length - 1);
                return page;
            }

            @Override
            public int getCount() {
                return PAGES.length;
            }
        });
    }
}
