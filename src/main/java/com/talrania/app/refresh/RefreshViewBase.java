/*
 * Extends SwipeRefreshLayout by adding a child view that the subclass supplies, at full width and
 * content height, while constructing. getRefreshView is therefore called before the subclass's
 * field initializers run. stopRefreshing hides the spinner.
 */
package com.talrania.app.refresh;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.talrania.app.R;

public abstract class RefreshViewBase extends SwipeRefreshLayout {

    protected View refreshView;

    public RefreshViewBase(Context context) {
        super(context);
        initRefreshView();
    }

    public RefreshViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRefreshView();
        // Only the attribute constructor sets the spinner color; the one-argument constructor
        // keeps the default.
        setColorSchemeResources(R.color.text_c0);
    }

    private void initRefreshView() {
        this.refreshView = getRefreshView();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(refreshView, lp);
    }

    protected abstract View getRefreshView();

    public void stopRefreshing() {
        setRefreshing(false);
    }
}
