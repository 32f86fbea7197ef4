/*
 * A ViewFlipper that turns a list of strings into single-line text views and cycles through them
 * every three seconds, using the platform's fade-in and fade-out animations.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Notice bar that flips through its lines from bottom to top.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void startWithList(List<String> notices) {
        // Stops and clears first, so a second call replaces the lines; a null list leaves the view
        // empty and stopped.
        stopFlipping();
        removeAllViews();
        if (notices == null) return;
        for (String notice : notices) {
            TextView tv = new TextView(getContext());
            tv.setText(notice);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            addView(tv);
        }
        // A single line stays still, since flipping would only fade it out and back in.
        if (notices.size() > 1) startFlipping();
    }
}
