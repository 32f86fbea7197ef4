/*
 * Hides the soft keyboard when a touch starts outside the currently focused descendant. It checks
 * each ACTION_DOWN in onInterceptTouchEvent and compares screen coordinates of the focused view
 * and the touch. The event is always passed on unchanged, so children still handle the touch.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that hides the soft keyboard when the user touches outside the focused field.
 */
public class CustomRelativeLayout extends RelativeLayout {

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Acts only at the start of a gesture and only while attached, because hiding the keyboard
        // needs a window token.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Does nothing when no descendant has focus or when the touch lands on the focused
            // view itself.
            if (imm != null && findFocus() != null && !isTouchInside(findFocus(), ev)) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
        // Never intercepts on its own account; it leaves interception to RelativeLayout.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Compares the raw event position with the view's on-screen location. Both are in screen
     * coordinates, so scrolling and nesting do not matter, and edges count as inside.
     */
    private boolean isTouchInside(android.view.View view, MotionEvent ev) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        float x = ev.getRawX(), y = ev.getRawY();
        return x >= loc[0] && x <= loc[0] + view.getWidth() && y >= loc[1] && y <= loc[1] + view.getHeight();
    }
}
