// Stand-in for AndroidPicker (com.github.gzuliyujiang): a dialog with a cancel / title / OK bar above a body view.
// onCreate runs onInit, shows the content and then initData; OK calls onOk and closes.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The cancel / title / OK bar is built in code the same way whatever DialogConfig's style is set
 * to, whereas AndroidPicker picks the dialog's header layout from that global style.
 */
public abstract class ModalDialog extends Dialog implements DialogInterface.OnDismissListener {
    protected Activity activity;
    private final LinearLayout contentView;
    private final TextView cancelView, titleView, okView;

    public ModalDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        cancelView.setPadding(pad, pad, pad, pad);
        cancelView.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        okView.setPadding(pad, pad, pad, pad);
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(okView);
        contentView.addView(bar);
        setOnDismissListener(this);
    }

    protected abstract View createBodyView();

    protected abstract void onOk();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
        contentView.addView(createBodyView());
        setContentView(contentView);
        initData();
    }

    protected void onInit(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public final View getContentView() {
        return contentView;
    }

    public final TextView getCancelView() {
        return cancelView;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getOkView() {
        return okView;
    }

    public final void setWidth(int width) {
        Window window = getWindow();
        if (window != null) window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) window.setGravity(gravity);
    }

    public final void setBackgroundColor(int color) {
        contentView.setBackgroundColor(color);
    }
}
