/*
 * Loading dialog built in code rather than from a layout: a vertical, centred column with a
 * spinner and a message on a rounded, semi-transparent dark card, set as the content of an
 * RxDialog. The message starts with a default text that setLoadingMessage replaces.
 */
package com.melrovan.commonlib.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Loading dialog: a spinner with a short message under it. */
public class CustomProgressDialog extends RxDialog {

    private final TextView messageView;

    public CustomProgressDialog(Context context) {
        super(context);
        // Sizes are given in dp and turned into pixels by the screen density; at density 3, the 20
        // dp padding is 60 px and the corner radius is 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // The colour is black with alpha 0x99, about 60% opaque.
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setText("加载中..");
        root.addView(messageView);
        setContentView(root);
    }

    public void setLoadingMessage(String message) {
        messageView.setText(message);
    }
}
