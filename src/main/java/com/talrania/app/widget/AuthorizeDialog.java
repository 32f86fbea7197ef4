/*
 * A centred alert dialog with a message and a single confirm button, shown 280dp wide on a
 * transparent window background. The message can be set before or after the views exist, because
 * it is stored and applied again in onCreate. Confirm runs the optional listener and then
 * dismisses the dialog.
 */
package com.talrania.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.util.Utils;

public class AuthorizeDialog extends AlertDialog {

    private TextView messageTv;
    private String message;
    private View.OnClickListener outClickListener;

    public AuthorizeDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authorize);
        messageTv = (TextView) findViewById(R.id.auth_message);
        findViewById(R.id.auth_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and the dialog dismisses whether or not one is set.
                if (outClickListener != null) {
                    outClickListener.onClick(v);
                }
                dismiss();
            }
        });
        setMessageContent(message);
    }

    public void setMessageContent(String message) {

        this.message = message;
        // Before onCreate, messageTv is null, so the text is only stored. A null or empty message
        // leaves any earlier text on screen.
        if (!TextUtils.isEmpty(message) && messageTv != null) {
            messageTv.setText(message);
        }
    }


    public void setConfirmListener(View.OnClickListener onClickListener){
        outClickListener=onClickListener;
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show(), once the window is shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = Utils.dp2px(280);
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
