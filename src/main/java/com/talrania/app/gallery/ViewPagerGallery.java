/*
 * Shows a list of drawable resources as swipeable pages, one cropped ImageView each;
 * setImgResources installs an adapter that builds each page's view on demand and removes it when
 * the pager drops that page.
 */
package com.talrania.app.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * A pager that shows one picture a page.
 */
public class ViewPagerGallery extends ViewPager {

    public ViewPagerGallery(@NonNull Context context) {
        super(context);
    }

    public ViewPagerGallery(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these drawable resources, one a page, in list order. */
    public void setImgResources(final List<Integer> resources) {
        // A new adapter replaces any earlier one on each call; it reads the caller's list
        // directly, so pager positions index that list.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return resources.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, as instantiateItem returns, so
                // matching is by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(resources.get(position));
                container.addView(image);
                // The view itself is returned as the page key, which isViewFromObject and
                // destroyItem both rely on.
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
