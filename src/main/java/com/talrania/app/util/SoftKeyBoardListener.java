/*
 * setListener adds a global-layout listener to the activity's decor view. The listener compares
 * the visible window frame height with the last recorded height. The first layout only records the
 * height. A later drop of more than 200 pixels reports the keyboard shown, a rise of more than 200
 * reports it hidden, and the new height becomes the reference.
 */
package com.talrania.app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Tells when the soft keyboard opens or closes, from the visible height of the window. */
public class SoftKeyBoardListener {

    private int visibleHeight;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // 0 means no height has been recorded yet.
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            if (visibleHeight - height > 200) {
                listener.keyBoardShow();
                visibleHeight = height;
            } else if (height - visibleHeight > 200) {
                listener.keyBoardHide();
                visibleHeight = height;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance need not be kept, because the view tree observer holds the listener.
        new SoftKeyBoardListener(activity, listener);
    }
}
