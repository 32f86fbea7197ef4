/*
 * Shows a centred, 280 dp wide dialog with one message and a confirm button that runs the caller's
 * listener and then closes. A message set before onCreate is kept in the message field and applied
 * once the layout exists; a message set afterwards goes straight to the TextView.
 */
package com.talrania.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.util.Utils;

/**
 * Centred dialog that shows one message; its confirm button runs the confirm listener, if one is
 * set, and closes it.
 */
public class AuthorizeDialog extends android.app.AlertDialog {

    private String message;
    private TextView messageTv;

    private View.OnClickListener outClickListener;

    public AuthorizeDialog(Context context) {
        super(context);
        // Gravity is set in the constructor, so it already holds for the first show().
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authorize);

        messageTv = findViewById(R.id.auth_message);

        findViewById(R.id.auth_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outClickListener != null) {
                    outClickListener.onClick(v);
                }
                // Closes the dialog after the listener runs, and also when no listener was set.
                dismiss();
            }
        });

        // Applies a message stored by setMessageContent before onCreate ran, when messageTv was
        // still null and the text could not be set.
        setMessageContent(message);
    }

    public void setMessageContent(String message) {
        this.message = message;
        // A null or empty message is still stored, but it leaves the layout's default text in
        // place.
        if (!TextUtils.isEmpty(message) && messageTv != null) {
            messageTv.setText(message);
        }
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.outClickListener = listener;
    }

    @Override
    public void show() {
        super.show();

        // Resizes the window after super.show(), then writes the attributes back with
        // setAttributes so the new width takes effect; the transparent background lets the
        // layout's own background show instead of the default frame.
        getWindow().getAttributes().width = Utils.dp2px(280);
        getWindow().setAttributes(getWindow().getAttributes());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
