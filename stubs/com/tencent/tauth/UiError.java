// Stand-in for the QQ SDK's UiError (not served).
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    /** What every call reports here: the QQ SDK is not available. */
    public static void postUnavailable(final IUiListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ SDK unavailable", "QQ 不可用"));
            }
        });
    }
}
