package com.talrania.app.widget;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * The marker of the sample detail chart: the given layout drawn above the highlighted point.
 */
public class CustomMarkerView extends MarkerView {

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
