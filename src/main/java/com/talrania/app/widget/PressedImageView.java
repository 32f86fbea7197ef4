/*
 * Image view that darkens itself while pressed and can draw a white border whose width comes from
 * the pressedImage styleable attribute.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talrania.app.R;

public class PressedImageView extends AppCompatImageView {

    private Paint paint;
    private int strokeWidth = 0; // 边框宽度

    public PressedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pressedImage);
        // Reads index 0 of that styleable; the default of 0 means no border is drawn.
        strokeWidth = (int) a.getDimension(0, 0);
        a.recycle();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true); // 设置抗锯齿模式
    }

    public PressedImageView(Context context) {
        this(context, null);
    }

    public PressedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) {
            // A mostly transparent black fill drawn over the image gives the pressed shade.
            canvas.drawColor(0x1F000000);
        }

        // Four white bars, each strokeWidth thick, for the top, right, bottom and left edges,
        // drawn over the image and the shade.
        if (strokeWidth > 0) {
            canvas.drawRect(0, 0, getWidth(), strokeWidth, paint);
            canvas.drawRect(getWidth()-strokeWidth, 0, getWidth(), getHeight(), paint);
            canvas.drawRect(0, getHeight()-strokeWidth, getWidth(), getHeight(), paint);
            canvas.drawRect(0, 0, strokeWidth, getHeight(), paint);
        }
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // Forces onDraw to run again whenever the pressed state changes, so the shade appears and
        // clears with the touch.
        invalidate();
    }
}
