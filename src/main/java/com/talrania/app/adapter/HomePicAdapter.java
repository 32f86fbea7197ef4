/*
 * Pages a list of ready-made views. Each page adds the view at its position to the pager and
 * removes it when the page is destroyed, and the view itself serves as the page key.
 */
package com.talrania.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of ready-made views (the home banner pictures).
 */
public class HomePicAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();

    public void setViews(List<View> views) {
        // Does not notify by itself; after notifyDataSetChanged, POSITION_NONE makes the pager
        // rebuild every page from the new list.
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // addView throws if the view still has another parent, so each view can back one page
        // only.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed, so each notify rebuilds all of them.
        return POSITION_NONE;
    }
}
