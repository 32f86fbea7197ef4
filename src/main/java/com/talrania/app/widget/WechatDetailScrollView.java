/*
 * Fades the attached toolbar's background in as the content scrolls. It is fully transparent at
 * the top, fully opaque once scrollY reaches endOffset, and linear in between. Nothing happens
 * until setToolbar is called. Alpha is set on the toolbar's background drawable, so the toolbar
 * must have one.
 */
package com.talrania.app.widget;

import android.content.Context;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;

import com.talrania.app.R;

public class WechatDetailScrollView extends NestedScrollView {

    /**
     * 滚动显示和隐藏toolbar时的起始滚动坐标
     */
    private int startOffset = 0;

    /**
     * 滚动显示和隐藏toolbar时的结束滚动坐标
     */
    private int endOffset = -1;

    private Toolbar toolbar;

    public WechatDetailScrollView(Context context) {
        this(context, null);
    }

    public WechatDetailScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatDetailScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (toolbar != null) {
            // endOffset is computed lazily because the toolbar must be measured first. While
            // header height minus toolbar height is 0 or less, it is recomputed on every scroll.
            if (endOffset <= 0) {
                endOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.header_height) - toolbar.getMeasuredHeight();
            }
            int scrollUntilOffscreen = getScrollY();
            if (scrollUntilOffscreen <= startOffset) {
                toolbar.getBackground().setAlpha(0);
            } else if (scrollUntilOffscreen > startOffset && scrollUntilOffscreen < endOffset) {
                // 中间区域透明度渐变
                float precent = (float) (scrollUntilOffscreen - startOffset) / endOffset;
                // Example: a 300px header and a 100px toolbar give endOffset 200. scrollY 50 gives
                // 50/200 = 0.25, so alpha is round(63.75) = 64. Dividing by endOffset alone spans
                // the whole range only while startOffset is 0.
                int alpha = Math.round(precent * 255);
                toolbar.getBackground().setAlpha(alpha);
            } else if (scrollUntilOffscreen >= endOffset) {
                // Past endOffset the alpha stays at 255, however far the content scrolls.
                toolbar.getBackground().setAlpha(255);
            }
        }
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
