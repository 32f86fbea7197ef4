/*
 * A check box that plays the standard click sound even when the inherited click handling reports
 * that nothing handled the click.
 */
package com.talrania.app.imtest_logic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 解决当AppCompatCheckBox 处于不可点击状态时，没有点击音效
 */
public class SuperCheckBox extends AppCompatCheckBox {
    public SuperCheckBox(@NonNull Context context) {
        super(context);
    }

    public SuperCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean performClick() {
        // View.performClick plays the sound itself only when it returns true, so the sound is
        // added here only for the false case, which keeps it to one sound per click.
        boolean handled = super.performClick();
        if (!handled) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handled;

    }
}
