/*
 * Adds only the three standard view constructors over X5WebView, each passing its arguments
 * straight to the matching super constructor.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Web view placed inside a scrolling page.
 */
public class ScrollWebView extends X5WebView {

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
