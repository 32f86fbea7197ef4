// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh, NestedScrollView fork): pull-to-refresh around
// a NestedScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<NestedScrollView> {
    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected NestedScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // attrs is dropped here; the library passes it to the scroll view.
        return new NestedScrollView(context);
    }
}
