package com.talrania.app.dialog;

import android.content.Context;

/**
 * The app's loading dialog (the common library's spinner with a message).
 */
public class CustomProgressDialog extends com.melrovan.commonlib.dialog.CustomProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }
}
