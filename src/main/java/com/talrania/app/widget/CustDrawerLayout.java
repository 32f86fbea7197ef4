package com.talrania.app.widget;

import android.content.Context;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustDrawerLayout extends DrawerLayout {
    public CustDrawerLayout(Context context) {
        super(context);
    }

    public CustDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean allowedDrag = true;

    /**
     * The flag gates DrawerLayout's own decision. When true, DrawerLayout decides as usual
     * whether to take the touch; when false, children always get touches first.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowedDrag && super.onInterceptTouchEvent(ev);
    }

    public void setAllowedDrag(boolean allowedDrag) {
        this.allowedDrag = allowedDrag;
    }
}
