package com.talrania.app.msg.widget;

import android.graphics.drawable.Drawable;

/**
 * An image in a line of text centred on the text's height (see {@link CenterImageSpan}).
 */
public class CenterAlignImageSpan extends CenterImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }
}
