/*
 * AppCompatTextView subclass that adds no behaviour: each constructor and the requestLayout
 * override only pass through to the superclass, so it lays out and draws like a plain text view.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SectionTextView extends AppCompatTextView {

    public SectionTextView(Context context) {
        super(context);
    }

    public SectionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void requestLayout() {
        super.requestLayout();
    }

}
