/*
 * Adds only the two constructors to the NIM uikit CircleImageView, which is written fully
 * qualified because it has the same simple name.
 */
package com.talrania.app.wxapi;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round avatar image.
 */
public class CircleImageView extends com.netease.nim.uikit.common.ui.imageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
