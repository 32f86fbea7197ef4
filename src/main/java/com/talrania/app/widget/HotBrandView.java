/*
 * Rebuilds a grid of brand cells on each setDataList call, four cells to a row, each a 56 dp logo
 * loaded through Glide above a single-line name. Tapping a cell starts BrandDetailActivity with
 * the brand's numId in the "searchBid" extra. Apart from its child views the view keeps no state,
 * so a new list can be set any number of times.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrania.app.R;
import com.talrania.app.bean.SubBrandItem;
import com.talrania.app.brand.BrandDetailActivity;

import java.util.List;

/**
 * One section of the brand list drawn as a grid of logos with names, four per row; a tap opens
 * the brand.
 */
public class HotBrandView extends LinearLayout {

    private static final int COLUMNS = 4;

    public HotBrandView(Context context) {
        this(context, null);
    }

    public HotBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Changes only the bottom padding and keeps the left, top and right values as they are.
     */
    public void setPaddingBottom(int paddingBottom) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), paddingBottom);
    }

    public void setDataList(List<SubBrandItem> list) {
        // Clears the old grid first, so a null list leaves the view empty instead of showing the
        // previous brands.
        removeAllViews();
        if (list == null) return;
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                // A weight sum of 4 holds each cell at a quarter of the row even in a short last
                // row; with 6 brands the second row's two cells take half the width and leave the
                // rest blank.
                row.setWeightSum(COLUMNS);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Captured by the click lambda below, which needs an effectively final local.
            final SubBrandItem item = list.get(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = (int) (8 * density);
            cell.setPadding(pad, pad, pad, pad);
            ImageView logo = new ImageView(getContext());
            logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cell.addView(logo, new LayoutParams((int) (56 * density), (int) (56 * density)));
            // The default_img drawable shows until the logo has loaded, and also stays if loading
            // fails.
            Glide.with(getContext()).load(item.logoUrl).placeholder(R.drawable.default_img).into(logo);
            TextView name = new TextView(getContext());
            name.setText(item.chName);
            name.setSingleLine();
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setGravity(Gravity.CENTER);
            cell.addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            cell.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), BrandDetailActivity.class);
                // The brand's numId goes to the detail screen under the key "searchBid".
                intent.putExtra("searchBid", item.numId);
                getContext().startActivity(intent);
            });
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
