/*
 * Confirm dialog built in code: a white rounded column of icon, title, head line and content, then
 * a row in which cancel and sure share the width. Every text view starts hidden, and each text
 * setter shows its view only for non-empty text, so unused parts take no space. The setters return
 * the dialog, so calls can be chained before show(). Until setSureListener is called, a tap on
 * sure does nothing and the dialog stays open.
 */
package com.melrovan.commonlib.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog: optional icon, title, head line and content, with a sure and a cancel button.
 * Cancel closes the dialog; sure runs the listener given by setSureListener.
 */
public class RxDialogSureCancel extends RxDialog {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView headView;
    private final TextView contentView;
    private final TextView sureView;
    private final TextView cancelView;

    public RxDialogSureCancel(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        // The card is at least 280 dp wide, so short texts still give a dialog of usable width.
        root.setMinimumWidth((int) (280 * density));

        iconView = new ImageView(context);
        // Stays hidden until setIcon gives it an image.
        iconView.setVisibility(View.GONE);
        titleView = text(context, 17, Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        headView = text(context, 14, Color.parseColor("#333333"));
        contentView = text(context, 14, Color.parseColor("#666666"));
        root.addView(iconView);
        root.addView(titleView);
        root.addView(headView);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad, 0, 0);
        cancelView = text(context, 15, Color.parseColor("#666666"));
        cancelView.setText("取消");
        // text() creates every view hidden, so the two buttons are made visible here, while the
        // other texts wait for their setters.
        cancelView.setVisibility(View.VISIBLE);
        sureView = text(context, 15, Color.parseColor("#FF3355"));
        sureView.setText("确定");
        sureView.setVisibility(View.VISIBLE);
        // Width 0 with weight 1 for each button splits the row in two equal halves, whatever the
        // length of the labels.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sureView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // cancel() runs any cancel listener set on the dialog and then dismisses it, which
        // dismiss() alone would not do.
        cancelView.setOnClickListener(v -> cancel());
    }

    /**
     * Makes a centred, hidden text view; setTextSize with one argument takes the size in sp.
     */
    private static TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(View.GONE);
        return tv;
    }

    private static void show(TextView tv, String text) {
        tv.setText(text);
        // TextUtils.isEmpty is true for both null and "", so setTitle(null) or setTitle("")
        // removes the title row from the layout.
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public RxDialogSureCancel setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    public RxDialogSureCancel setTitle(String title) {
        show(titleView, title);
        return this;
    }

    public RxDialogSureCancel setHead(String head) {
        show(headView, head);
        return this;
    }

    public RxDialogSureCancel setContent(String content) {
        show(contentView, content);
        return this;
    }

    /**
     * Only the label changes; unlike setTitle, an empty text does not hide the button.
     */
    public RxDialogSureCancel setSure(String text) {
        sureView.setText(text);
        return this;
    }

    public RxDialogSureCancel setCancel(String text) {
        cancelView.setText(text);
        return this;
    }

    /**
     * The listener replaces any earlier one. The dialog is not dismissed after it runs, so the
     * listener must call dismiss() if the dialog should close.
     */
    public RxDialogSureCancel setSureListener(View.OnClickListener listener) {
        sureView.setOnClickListener(listener);
        return this;
    }
}
