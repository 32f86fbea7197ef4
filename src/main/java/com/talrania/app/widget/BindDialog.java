/*
 * A centred alert dialog showing an icon, a message, a confirm button and a close control, sized
 * 300dp wide on a transparent background. The message and the icon resource can be set before the
 * dialog is created; both are stored and applied again in onCreate. The confirm button only calls
 * its listener and leaves the dialog open, while close calls its listener and then dismisses.
 */
package com.talrania.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.util.Utils;

public class BindDialog extends AlertDialog {
    private TextView messageTv;
    private ImageView dialogImg;
    private String message;
    private int resId;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public BindDialog(@NonNull Context context) {
        super(context);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind);
        messageTv = (TextView) findViewById(R.id.dialog_msg);
        dialogImg = (ImageView) findViewById(R.id.dialog_img);
        // Confirm never dismisses by itself; the dialog stays open unless the listener closes it.
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });

        // Applies the values stored by setters that were called before the views existed.
        setMessageContent(message);
        setDialogIcon(resId);
    }

    public void setMessageContent(String message) {
        this.message = message;
        if (!TextUtils.isEmpty(message) && messageTv != null) {
            messageTv.setText(message);
        }
    }

    public void setDialogIcon(int resId) {
        this.resId = resId;
        // A resource id of zero means no icon, so the layout's own image stays. Before onCreate,
        // the id is only stored.
        if (resId != 0 && dialogImg != null) {
            dialogImg.setImageResource(resId);
        }
    }

    public void setConfirmButton(View.OnClickListener listener){
        confirmListener=listener;
    }

    public void setCancelButton(View.OnClickListener cancelListener){
        this.cancelListener=cancelListener;
    }

    @Override
    public void show() {
        super.show();
        // The width is set after super.show(), so it applies to the window that was just created.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = Utils.dp2px(300);
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
