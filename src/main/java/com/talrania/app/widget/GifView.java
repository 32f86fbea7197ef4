/*
 * Starts an animatable drawable when the view is attached to a window and stops it on detach. A
 * drawable that is not Animatable is drawn normally. A drawable set after attaching is not started
 * here.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that starts an animated drawable (a GIF or an animation list) while it is shown.
 */
public class GifView extends AppCompatImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Drawable d = getDrawable();
        // Only drawables implementing Animatable are started; any other drawable is left alone.
        if (d instanceof Animatable) ((Animatable) d).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        Drawable d = getDrawable();
        // Stops the animation before the superclass detach runs, so it does not keep running off
        // screen.
        if (d instanceof Animatable) ((Animatable) d).stop();
        super.onDetachedFromWindow();
    }
}
