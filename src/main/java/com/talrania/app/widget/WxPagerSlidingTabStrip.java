/*
 * Subclass of PagerSlidingTabStrip that adds only the plain and the layout-inflation constructors,
 * passing both straight through.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip of the WeChat-style order list.
 */
public class WxPagerSlidingTabStrip extends PagerSlidingTabStrip {

    public WxPagerSlidingTabStrip(Context context) {
        super(context);
    }

    public WxPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
