/*
 * Splits the action list into pages by index range and builds each page, when the pager asks, as a
 * new GridView whose inline adapter shows icon and title for the actions of that page. A click on
 * a cell calls onClick of that action; destroyItem removes the page view from the container again.
 * The page count is fixed in the constructor from the list size.
 */
package com.talrania.app.imtest_logic.actions;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages of the input panel's actions, eight (two rows of four) to a page; a click runs the action.
 */
public class ActionsPagerAdapter extends PagerAdapter {
    private static final int ITEM_COUNT_PER_GRID_VIEW = 8;

    private final Context context;
    private final List<BaseAction> actions;
    private final int gridViewCount;

    public ActionsPagerAdapter(ViewPager viewPager, List<BaseAction> actions) {
        this.context = viewPager.getContext();
        this.actions = actions;
        // Rounds up: 9 actions give (9 + 7) / 8 = 2 pages, 8 give 1, and an empty list gives 0.
        this.gridViewCount = (actions.size() + ITEM_COUNT_PER_GRID_VIEW - 1) / ITEM_COUNT_PER_GRID_VIEW;
    }

    @Override
    public int getCount() {
        return gridViewCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the GridView itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int start = position * ITEM_COUNT_PER_GRID_VIEW;
        // Page 1 of 9 actions covers indices 8 to 9 exclusive, one action; subList gives a view
        // over actions, not a copy.
        List<BaseAction> page = actions.subList(start, Math.min(actions.size(), start + ITEM_COUNT_PER_GRID_VIEW));
        GridView gridView = new GridView(context);
        // Four columns with eight actions a page make two rows.
        gridView.setNumColumns(4);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new android.widget.BaseAdapter() {
            @Override
            public int getCount() {
                return page.size();
            }

            @Override
            public Object getItem(int i) {
                return page.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // Each call builds a new item view; convertView is not reused.
                LinearLayout item = new LinearLayout(context);
                item.setOrientation(LinearLayout.VERTICAL);
                item.setGravity(Gravity.CENTER);
                ImageView icon = new ImageView(context);
                icon.setImageResource(page.get(i).getIconResId());
                TextView title = new TextView(context);
                title.setText(page.get(i).getTitleId());
                title.setGravity(Gravity.CENTER);
                item.addView(icon);
                item.addView(title);
                return item;
            }
        });
        // i is the index within this page, so page.get(i) picks the clicked action.
        gridView.setOnItemClickListener((parent, view, i, id) -> page.get(i).onClick());
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
