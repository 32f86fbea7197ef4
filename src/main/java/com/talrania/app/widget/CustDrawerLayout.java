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
     * The flag replaces DrawerLayout's own decision. When true, every touch is taken from the
     * children; when false, children always get touches first.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowedDrag;
    }

    public void setAllowedDrag(boolean allowedDrag) {
        this.allowedDrag = allowedDrag;
    }
}
