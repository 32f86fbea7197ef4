package com.talrania.app.msg.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.talrania.app.R;

/**
 * The waiting dialog of the IM screens; it can't be cancelled by touching outside.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_layout);
        setCanceledOnTouchOutside(false);
    }
}
