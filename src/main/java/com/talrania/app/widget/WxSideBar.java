/*
 * Subclass of SideBar that adds only the plain and the layout-inflation constructors and passes
 * both through.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Letter index of the bank list.
 */
public class WxSideBar extends SideBar {

    public WxSideBar(Context context) {
        super(context);
    }

    public WxSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
