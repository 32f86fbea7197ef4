// Stand-in for the Weibo SDK's SsoHandler (not served): Weibo can't be reached, so login reports an error.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.AuthInfo;

public class SsoHandler {
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    /** Authorize. */
    public void authorize(final WeiboAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new IllegalStateException("Weibo SDK unavailable: " + authInfo.appKey));
            }
        });
    }

    /** Activity result of the SSO screen; none is ever started here, so there is nothing to deliver. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
