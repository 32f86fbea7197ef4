// Stand-in for UnionPay (chinaums) UnifyPayPlugin (not served): no pay client can be opened, so every request answers unpaid.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class UnifyPayPlugin {
    public static final String CODE_PARAM_ERROR = "1001";
    public static final String CODE_CLIENT_NOT_INSTALLED = "1003";

    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread: "1001" without pay data, else "1003" (the pay client is not there). */
    public void sendPayRequest(UnifyPayRequest request) {
        final UnifyPayListener l = listener;
        if (l == null) return;
        final boolean noData = request == null || TextUtils.isEmpty(request.payData);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noData) l.onResult(CODE_PARAM_ERROR, "pay data missing");
                else l.onResult(CODE_CLIENT_NOT_INSTALLED, "pay client not installed");
            }
        });
    }
}
