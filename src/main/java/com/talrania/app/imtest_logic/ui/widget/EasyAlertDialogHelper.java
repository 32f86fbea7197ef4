/*
 * Builds, but does not show, a system AlertDialog with OK and cancel buttons that call the
 * listener's two methods. The caller must show the dialog and pass a listener.
 */
package com.talrania.app.imtest_logic.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * A plain OK / cancel alert whose buttons report to a listener.
 */
public class EasyAlertDialogHelper {
    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                   boolean cancelable, OnDialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.doOkAction())
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.doCancelAction());
        // An empty or null title leaves the dialog without a title bar rather than showing a blank
        // one.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
