// Stand-in for XPopup (com.lxj.xpopup): an attach popup drawn as a rounded, shadowed bubble whose arrow points up
// at the anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class BubbleAttachPopupView extends AttachPopupView {
    private final Bubble bubble = new Bubble();

    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    private View content() {
        View content = getPopupImplView();
        if (content != null && content.getBackground() != bubble) {
            content.setBackground(bubble);
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop() + bubble.arrowHeight,
                    content.getPaddingRight(), content.getPaddingBottom());
        }
        return content;
    }

    public void setBubbleBgColor(int color) {
        bubble.paint.setColor(color);
        content();
    }

    public void setBubbleShadowSize(int size) {
        View c = content();
        if (c != null) c.setElevation(size);
    }

    public void setBubbleShadowColor(int color) {
        View c = content();
        // Below API 28 the colour is not applied, because the outline shadow colour needs Android
        // 9; the library draws its bubble shadow itself.
        if (c != null && Build.VERSION.SDK_INT >= 28) c.setOutlineSpotShadowColor(color);
    }

    public void setArrowWidth(int width) {
        bubble.arrowWidth = width;
        bubble.invalidateSelf();
    }

    public void setArrowHeight(int height) {
        View c = content();
        if (c != null) c.setPadding(c.getPaddingLeft(), c.getPaddingTop() - bubble.arrowHeight + height,
                c.getPaddingRight(), c.getPaddingBottom());
        bubble.arrowHeight = height;
        bubble.invalidateSelf();
    }

    public void setArrowRadius(int radius) {
        bubble.radius = radius;
        bubble.invalidateSelf();
    }

    /** A rounded rectangle below a centred arrow of arrowWidth x arrowHeight. */
    private static final class Bubble extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int arrowWidth, arrowHeight, radius;

        private Path path() {
            Rect b = getBounds();
            Path path = new Path();
            path.addRoundRect(new RectF(b.left, b.top + arrowHeight, b.right, b.bottom), radius, radius, Path.Direction.CW);
            // The arrow sits at the bubble's centre and always points up, even when the popup is
            // moved above the anchor. The library turns it down in that case and points it at the
            // anchor.
            float cx = b.exactCenterX();
            path.moveTo(cx - arrowWidth / 2f, b.top + arrowHeight);
            path.lineTo(cx, b.top);
            path.lineTo(cx + arrowWidth / 2f, b.top + arrowHeight);
            path.close();
            return path;
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path(), paint);
        }

        @Override
        public void getOutline(Outline outline) {
            Rect b = getBounds();
            outline.setRoundRect(b.left, b.top + arrowHeight, b.right, b.bottom, radius);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
