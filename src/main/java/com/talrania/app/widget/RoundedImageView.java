/*
 * Draws the image either normally or clipped to an oval that fills the view. When the border width
 * is above zero, it then strokes a rectangle or oval on top in the border colour, which is black
 * by default. Each setter stores its value and invalidates, and onDraw reads the current settings
 * on every frame, reusing one path and one rect.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn as an oval (when {@link #setOval} is on) or a plain rectangle, with an
 * optional border.
 */
public class RoundedImageView extends AppCompatImageView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private boolean mOval;
    private float mBorderWidth;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
    }

    public void setOval(boolean oval) {
        mOval = oval;
        invalidate();
    }

    public boolean isOval() {
        return mOval;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(float width) {
        mBorderWidth = width;
        mBorderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mOval) {
            super.onDraw(canvas);
        } else {
            mRect.set(0, 0, getWidth(), getHeight());
            mPath.reset();
            mPath.addOval(mRect, Path.Direction.CW);
            // Saves the canvas so the clip applies only to the image and not to the border drawn
            // afterwards.
            int save = canvas.save();
            canvas.clipPath(mPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }
        if (mBorderWidth > 0) {
            float half = mBorderWidth / 2;
            // Inset by half the stroke because a stroke is centred on its shape; a 4 px border on
            // a 100 px view uses the rect from 2 to 98, so the whole line stays inside.
            mRect.set(half, half, getWidth() - half, getHeight() - half);
            if (mOval) canvas.drawOval(mRect, mBorderPaint);
            else canvas.drawRect(mRect, mBorderPaint);
        }
    }
}
