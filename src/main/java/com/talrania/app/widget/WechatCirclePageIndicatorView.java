package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Dot indicator of the detail and home pages: grey dots, the current one in the app's red.
 */
public class WechatCirclePageIndicatorView extends CirclePageIndicatorView {

    public WechatCirclePageIndicatorView(Context context) {
        this(context, null);
    }

    public WechatCirclePageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelectedDotColor(0xFFE4393C);
    }
}
