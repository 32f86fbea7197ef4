/*
 * Shows a centred, 300 dp wide dialog with a message, an optional icon and confirm and cancel
 * buttons. The message and icon resource set before onCreate are kept in fields and applied once
 * the views exist, and later calls update the views directly. Confirm only forwards to its
 * listener and leaves the dialog open, so the caller has to dismiss it; cancel forwards and then
 * dismisses.
 */
package com.talrania.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.util.Utils;

public class BindDialog extends AlertDialog {

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    private TextView messageTv;
    private ImageView dialogImg;
    private String message;
    /**
     * Icon resource id; 0 stands for no icon.
     */
    private int resId;

    public BindDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind);

        messageTv = findViewById(R.id.dialog_msg);
        dialogImg = findViewById(R.id.dialog_img);

        // No dismiss here, so the dialog stays open unless the confirm listener closes it.
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                // Cancel always closes, whether or not a cancel listener was set.
                dismiss();
            }
        });

        // Reapplies values set before onCreate, when messageTv and dialogImg were still null.
        setMessageContent(message);
        setDialogIcon(resId);
    }

    public void setMessageContent(String message) {
        this.message = message;
        if (!TextUtils.isEmpty(message)) {
            if (messageTv != null) {
                messageTv.setText(message);
            }
        }
    }

    public void setDialogIcon(int resId) {
        this.resId = resId;
        // Android never hands out 0 as a resource id, so 0 means "keep the layout's default
        // image"; the id is stored either way.
        if (resId != 0) {
            if (dialogImg != null) {
                dialogImg.setImageResource(resId);
            }
        }
    }

    public void setConfirmButton(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelButton(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void show() {
        super.show();

        // Resizes the window after super.show() and writes the attributes back so the 300 dp width
        // applies; the transparent background leaves only the layout's own background visible.
        getWindow().getAttributes().width = Utils.dp2px(300);
        getWindow().setAttributes(getWindow().getAttributes());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
