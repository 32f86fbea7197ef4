/*
 * Implements a chart marker for the MPAndroidChart library. It adds a white-on-dark text view to
 * the marker's inflated layout and fills that view with the highlighted entry's Y value, formatted
 * with grouping separators, each time the chart refreshes the marker.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * Chart marker: shows the value of the highlighted point above it.
 */
public class CustomMarkerView extends MarkerView {

    /**
     * Groups digits by thousands and keeps at most two decimals: 1234567.891 shows as
     * "1,234,567.89" and 0.5 as "0.5".
     */
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.##");
    private final TextView mValueView;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mValueView = new TextView(context);
        mValueView.setTextColor(Color.WHITE);
        mValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // 4 dp converted to pixels with the screen density.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        mValueView.setPadding(pad, pad, pad, pad);
        // Dark grey background with alpha 0xCC, so it is partly transparent.
        mValueView.setBackgroundColor(0xCC333333);
        ((ViewGroup) getChildAt(0)).addView(mValueView);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        mValueView.setText(mFormat.format(e.getY()));
        // The text is set before the superclass call, which measures and lays out the marker
        // again.
        super.refreshContent(e, highlight);
    }
}
