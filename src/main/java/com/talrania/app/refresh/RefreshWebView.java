/*
 * Wraps an X5WebView, created in getRefreshView, in a pull-to-refresh container; loadUrl and
 * getWebView reach that view.
 */
package com.talrania.app.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.talrania.app.widget.X5WebView;

/**
 * Pull-to-refresh around an {@link X5WebView}; pulling reloads the page.
 */
public class RefreshWebView extends BaseRefreshView<X5WebView> {

    public RefreshWebView(Context context) {
        super(context);
    }

    public RefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected X5WebView getRefreshView() {
        return new X5WebView(getContext());
    }

    public X5WebView getWebView() {
        return mRefreshView;
    }

    public void loadUrl(String url) {
        mRefreshView.loadUrl(url);
    }

    @Override
    public boolean canChildScrollUp() {
        // Any vertical offset above 0 means the page is below its top and can still scroll up;
        // only at offset 0 does this return false.
        return mRefreshView.getScrollY() > 0;
    }
}
