/*
 * Shows short toasts with a custom layout near the bottom of the screen through one lazily created
 * instance. Each call cancels the previous toast before showing the new one, so rapid calls
 * replace the message instead of queueing behind it. The layout is inflated from the application
 * context on every call.
 */
package com.melrovan.commonlib.component;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melrovan.commonlib.R;
import com.melrovan.commonlib.base.BaseApplication;

public class CustomizedToast {

    private Toast lastToast;
    private static CustomizedToast instance;

    private CustomizedToast() {

    }

    public static CustomizedToast getInstance() {
        if (instance == null) {
            instance = new CustomizedToast();
        }
        return instance;
    }

    public void showToast(String text, int yOffset) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        Context context = BaseApplication.getContext();
        // A null root is passed because the view becomes the toast's own content and has no
        // parent.
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout,
                null);
        TextView toast_tv = (TextView) layout.findViewById(R.id.toast_tv);
        toast_tv.setText(text);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        // yOffset moves the toast up from the bottom edge, in pixels.
        toast.setGravity(Gravity.BOTTOM, 0, yOffset);
        toast.show();
        // Kept only so the next call can cancel it.
        lastToast = toast;
    }
}
