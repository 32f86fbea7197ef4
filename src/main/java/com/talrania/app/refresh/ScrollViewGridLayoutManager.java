package com.talrania.app.refresh;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid of the goods lists: the results scroll (and page) on their own; inside a scroll view, where the
 * list is measured whole and nested scrolling is off, the outer view scrolls it.
 */
public class ScrollViewGridLayoutManager extends GridLayoutManager {

    public ScrollViewGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
