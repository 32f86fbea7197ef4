package com.talrania.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talrania.app.R;

/**
 * Asks the user to confirm an invoice application: confirm closes the dialog and runs the confirm
 * listener, cancel just closes it.
 */
public class ReceiptDialog extends AlertDialog {

    private View.OnClickListener confirmListener;

    public ReceiptDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receipt_alert_dialog);
        findViewById(R.id.button_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.button_confirm).setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onClick(v);
        });
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }
}
