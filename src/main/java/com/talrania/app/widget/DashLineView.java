/*
 * Draws a light grey dashed line across the full width at half the view's height. The stroke width
 * and the dash pattern scale with screen density.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal dashed line across the view's width, centred vertically.
 */
public class DashLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFDDDDDD);
        // Stroke is 1 dp thick.
        mPaint.setStrokeWidth(density);
        // Dashes are 4 dp long with 3 dp gaps, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, mPaint);
    }
}
