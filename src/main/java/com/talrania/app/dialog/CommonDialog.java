/*
 * General two-button dialog with a title, a message and button texts the caller can change. Every
 * setter stores its value and also updates the view when it already exists, so values can be set
 * before or after show(); onCreate applies the stored values once the layout is inflated. Either
 * button first dismisses the dialog, then calls the matching caller listener. show() widens the
 * window to 85% of the display width.
 */
package com.talrania.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talrania.app.R;

public class CommonDialog extends AlertDialog {

    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    private TextView contentTv;
    private TextView titleTv;
    private TextView cancelButton;
    private TextView confirmButton;

    private String message;
    private String cancelText;
    private String confirmText;
    private CharSequence title;

    /**
     * Whether the cancel button and its divider are hidden; stored so that onCreate can apply a
     * value set before the views existed.
     */
    private boolean hidCancelButton = false;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);

        // One listener shared by both buttons, which tells them apart by view id.
        innerListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the caller's listener, so the dialog is already closing
                // when that listener runs, and views without an id handled below still close the
                // dialog.
                dismiss();

                switch (v.getId()) {
                    case R.id.common_cancel:
                        if (cancelListener != null) {
                            cancelListener.onClick(v);
                        }
                        break;
                    case R.id.common_confirm:
                        if (confirmListener != null) {
                            confirmListener.onClick(v);
                        }
                        break;
                }

            }
        };

        contentTv = findViewById(R.id.common_content);
        titleTv = findViewById(R.id.common_title);

        confirmButton = findViewById(R.id.common_confirm);
        cancelButton = findViewById(R.id.common_cancel);

        cancelButton.setOnClickListener(innerListener);
        confirmButton.setOnClickListener(innerListener);

        // Empty or null stored values keep the texts from the layout.
        if (!TextUtils.isEmpty(message)) {
            contentTv.setText(message);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }

        // Reapplies the stored flag now that cancelButton exists; before onCreate the setter could
        // only store it.
        setHidCancelButton(hidCancelButton);
    }

    /**
     * Assigned in onCreate and null until then.
     */
    private View.OnClickListener innerListener;

    public void setConfirmButton(View.OnClickListener listener, String text) {
        this.confirmListener = listener;
        this.confirmText = text;
        if (!TextUtils.isEmpty(text) && confirmButton != null) {
            confirmButton.setText(confirmText);
        }
    }

    public void setCancelButton(View.OnClickListener listener, String text) {
        this.cancelListener = listener;
        this.cancelText = text;
        if (!TextUtils.isEmpty(text) && cancelButton != null) {
            cancelButton.setText(cancelText);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        // super.setMessage also passes the text to AlertDialog's own controller; the string kept
        // here is what onCreate puts into contentTv. A null message throws at toString().
        super.setMessage(message);
        this.message = message.toString();
        if (contentTv != null) {
            contentTv.setText(message);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Kept as a CharSequence, so styled titles keep their spans when onCreate applies them.
        this.title = title;
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    @Override
    public void show() {
        super.show();

        // Dialog takes 85% of the screen width
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Width is in pixels: a 1080 px wide display gives (int)(1080 × 0.85) = 918 px.
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        params.width = (int) (screenWidth * 0.85f);
        getWindow().setAttributes(params);
    }

    /**
     * Changes only the cancel text; unlike setCancelButton it leaves the cancel listener as it is.
     */
    public void setNegativeButton(String message) {
        this.cancelText = message;
        if (cancelButton != null) {
            cancelButton.setText(cancelText);
        }
    }

    public void setHidCancelButton(boolean hidCancelButton) {
        this.hidCancelButton = hidCancelButton;
        if (cancelButton != null) {
            cancelButton.setVisibility(hidCancelButton ? View.GONE : View.VISIBLE);
            // The vertical divider is hidden with the cancel button, so confirm stands alone.
            findViewById(R.id.common_vertical_line).setVisibility(hidCancelButton ? View.GONE : View.VISIBLE);
        }
    }
}
