/*
 * Builds a member centre screen with an image gallery on top and a three-fragment pager below, and
 * keeps both on the same index. The gallery gets three images and the pager three fragments in
 * matching order. Each pager's page-selected listener moves the other to the same position, so a
 * swipe on either side is mirrored.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.talrania.app.R;
import com.talrania.app.adapter.TabFragmentPagerAdapter;
import com.talrania.app.fragment.ChuChuangFragment;
import com.talrania.app.fragment.DacaFragment;
import com.talrania.app.fragment.DarenFragment;
import com.talrania.app.gallery.ViewPagerGallery;

import java.util.ArrayList;
import java.util.List;

public class MemberCenterActivity extends BaseActivity {
    private ViewPagerGallery topPager;
    private ViewPager bottomPager;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private TabFragmentPagerAdapter fragmentAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        topPager = (ViewPagerGallery) findViewById(R.id.gallery);
        bottomPager = (ViewPager) findViewById(R.id.viewpager);

        ChuChuangFragment fragment1= new ChuChuangFragment();
        DarenFragment fragment2= new DarenFragment();
        DacaFragment fragment3= new DacaFragment();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        // The fragment order here must match the image order given to the gallery below, since the
        // two pagers share positions one to one.
        fragmentAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        bottomPager.setAdapter(fragmentAdapter);


        List<Integer> list = new ArrayList<Integer>();
        list.add(R.mipmap.pic1);
        list.add(R.mipmap.pic2);
        list.add(R.mipmap.pic3);
        // Three images for three fragments: a position taken from either pager is always a valid
        // index in the other.
        topPager.setImgResources(list);
        topPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Selecting a gallery image moves the fragment pager to the same index, for
                // example image 2 shows fragment 2.
                bottomPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bottomPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Reverse direction of the sync above, so swiping the fragments also moves the
                // gallery.
                topPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }
}
