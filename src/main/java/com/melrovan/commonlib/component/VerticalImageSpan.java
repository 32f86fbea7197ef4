/*
 * Image span that centres its drawable vertically in the text line instead of resting it on the
 * baseline. getSize reports the drawable's right bound as the span width and, when font metrics
 * are supplied, resizes the line's ascent and descent around the image. draw then shifts the
 * canvas so the drawable sits midway between the line's top and bottom.
 */
package com.melrovan.commonlib.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        //image to draw
        Drawable b = getDrawable();
        // save and restore keep the translation from leaking into drawing that happens after this
        // span.
        canvas.save();
        // Example: top 0, bottom 60, drawable bottom 40 gives (60 - 0 - 40) / 2 + 0 = 10, so the
        // image covers 10 to 50.
        canvas.translate(x, (bottom - top - b.getBounds().bottom) / 2 + top);//在行内垂直居中
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHalfHeight = (rect.bottom - rect.top) / 2;
            int quarterFontHeight = fontHeight / 4;

            // Example: drawable height 40 gives half 20; font height 48 gives quarter 12; ascent
            // -32 and descent 8 span exactly 40, raised by a quarter of the font height.
            fm.ascent = -(drHalfHeight + quarterFontHeight);
            fm.top = fm.ascent;
            fm.bottom = drHalfHeight - quarterFontHeight;
            fm.descent = fm.bottom;
        }
        // The span's width is the bounds' right edge, which equals the drawable width when its
        // left bound is 0.
        return rect.right;
    }

}
