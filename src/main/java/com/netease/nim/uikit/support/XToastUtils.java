/*
 * Shows a short toast through the application context and does nothing when the context or the
 * message is null.
 */
package com.netease.nim.uikit.support;

import android.content.Context;
import android.widget.Toast;

/** Short toasts for the chat screens. */
public class XToastUtils {

    public static void showSuccessToast(Context context, String message) {
        if (context == null || message == null) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
