package com.talrania.app.msg.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter index of the IM member lists (the app's side bar: touching a letter reports its index and text).
 */
public class IndexBar extends com.talrania.app.widget.IndexBar {

    public IndexBar(Context context) {
        super(context);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
