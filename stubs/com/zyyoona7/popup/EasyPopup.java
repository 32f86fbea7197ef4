// Stand-in for EasyPopup (com.zyyoona7.popup): a PopupWindow configured in a chain; apply() sets it up.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup extends PopupWindow {
    private boolean focusAndOutside;
    private boolean dimEnabled;
    private float dimValue = 0.7f;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dimEnabled = enable;
        return this;
    }

    /** How dark the window behind gets while the popup shows (0..1). */
    public EasyPopup setDimValue(float value) {
        dimValue = value;
        return this;
    }

    public EasyPopup apply() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(focusAndOutside);
        setOutsideTouchable(focusAndOutside);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dimming here sets FLAG_DIM_BEHIND on the popup's own window at its first layout while
        // showing, where EasyPopup lays a dim overlay over the activity's root view.
        if (dimEnabled && getContentView() != null) {
            getContentView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (!isShowing()) return;
                android.view.View root = getContentView().getRootView();
                android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) return;
                lp.flags |= android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = dimValue;
                ((android.view.WindowManager) getContentView().getContext().getSystemService(Context.WINDOW_SERVICE))
                        .updateViewLayout(root, lp);
            });
        }
        return this;
    }
}
