/*
 * Shows a centered confirmation dialog with a message, a cancel action that only dismisses it, and
 * a delete action that forwards the click to a caller-supplied listener. The message may be set
 * before or after the dialog is created: it is stored in a field and pushed to the view once the
 * view exists.
 */
package com.talrania.app.dialog;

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

public class DeleteDialog extends AlertDialog {

    private TextView cancelTv;
    private TextView deleteTv;
    private TextView contentTv;
    private String message;
    private View.OnClickListener confirmListener;
    public DeleteDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);

        cancelTv = (TextView) findViewById(R.id.cancel);
        deleteTv = (TextView) findViewById(R.id.delete);
        contentTv = (TextView) findViewById(R.id.content);

        // Applies a message set before onCreate, when contentTv was still null and the text could
        // only be stored.
        setMessageContent(message);


        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so closing after a delete is up to the
                // listener; setConfirmButton must be called before the user can tap delete.
                confirmListener.onClick(v);

            }
        });

    }

    public void setConfirmButton(View.OnClickListener confirm) {
        confirmListener = confirm;

    }

    public void setMessageContent(String msg){
        message = msg;
        // Null or empty text leaves the current content unchanged, and before onCreate only the
        // field is updated.
        if(!TextUtils.isEmpty(msg) && contentTv != null){
            contentTv.setText(msg);
        }
    }

    @Override
    public void show() {
        super.show();

        // The width is set after super.show(), on the window of the shown dialog; 270 dp is
        // converted to pixels by Utils.dp2px.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = Utils.dp2px(270);
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }
}
