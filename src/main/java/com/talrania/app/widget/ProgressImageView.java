/*
 * Spins the image in place: startProgress runs an endless linear rotation about the view's centre,
 * and stopProgress removes it.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that spins while a page is loading.
 */
public class ProgressImageView extends AppCompatImageView {

    private RotateAnimation mAnimation;

    public ProgressImageView(Context context) {
        super(context);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startProgress() {
        // Built on the first start and reused, so later starts restart the same animation object.
        if (mAnimation == null) {
            mAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // One full turn every 800 ms, repeated until cleared.
            mAnimation.setDuration(800);
            mAnimation.setRepeatCount(Animation.INFINITE);
            mAnimation.setInterpolator(new LinearInterpolator());
        }
        startAnimation(mAnimation);
    }

    public void stopProgress() {
        // Removing the animation returns the image to its unrotated state.
        clearAnimation();
    }
}
