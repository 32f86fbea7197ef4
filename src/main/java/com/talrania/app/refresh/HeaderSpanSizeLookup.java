/*
 * Sizes grid cells so that header and footer rows of the wrapped adapter span the given column
 * count, while every other item takes one column.
 */
package com.talrania.app.refresh;

import androidx.recyclerview.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private HeaderRecyclerViewAdapter adapter;
    private int mSpanSize = 1;

    public HeaderSpanSizeLookup(HeaderRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter =
                adapter.isHeader(position) || adapter.isFooter(position);
        // For example, with spanSize 3 a header position returns 3 and an ordinary item returns 1.
        return isHeaderOrFooter ? mSpanSize : 1;
    }

}
