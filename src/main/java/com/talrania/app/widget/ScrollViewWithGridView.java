package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView inside a scroll view: it measures all its rows so the outer view does the scrolling.
 */
public class ScrollViewWithGridView extends GridView {

    public ScrollViewWithGridView(Context context) {
        super(context);
    }

    public ScrollViewWithGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
