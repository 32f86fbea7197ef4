/*
 * SwipeRefreshLayout base that wraps one child view, which the subclass supplies through
 * getRefreshView. The child is added at full width and wrap-content height during construction,
 * and refreshComplete stops the spinner.
 */
package com.talrania.app.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrania.app.R;

public abstract class BaseRefreshView<T extends View> extends SwipeRefreshLayout {

    protected T mRefreshView;

    public BaseRefreshView(Context context) {
        super(context);
        initView();
    }

    public BaseRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setColorSchemeResources(R.color.index_select_color);
    }

    private void initView() {
        mRefreshView = getRefreshView();
        final LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
            .WRAP_CONTENT);
        addView(mRefreshView, params);
    }

    /**
     * Called from the superclass constructor, before subclass field initializers run, so
     * implementations must not depend on their own fields.
     */
    protected abstract T getRefreshView();

    public void refreshComplete() {
        this.setRefreshing(false);
    }

}
