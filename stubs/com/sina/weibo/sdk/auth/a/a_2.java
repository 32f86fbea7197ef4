// Stand-in for the obfuscated Weibo SDK SSO handler com.sina.weibo.sdk.auth.a.a_2 (not served): Weibo can't be reached, so login reports an error.
package com.sina.weibo.sdk.auth.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.b_2;

public class a_2 {
    private final b_2 authInfo;

    public a_2(Activity activity, b_2 authInfo) {
        this.authInfo = authInfo;
    }

    /** Authorize. */
    public void a(final WeiboAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new IllegalStateException("Weibo SDK unavailable: " + authInfo.appKey));
            }
        });
    }

    /** Activity result of the SSO screen; none is ever started here, so there is nothing to deliver. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
