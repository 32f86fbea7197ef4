package com.talrania.app.widget;

import android.content.Context;

/**
 * Loading dialog of the WeChat-style screens; the same as the app's loading dialog.
 */
public class CustomProgressDialog extends com.talrania.app.dialog.CustomProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }
}
