// Stand-in for the obfuscated Weibo SDK auth-info class com.sina.weibo.sdk.auth.b_2 (not served): app key, redirect URL and scope.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class b_2 {
    public final String appKey;
    public final String redirectUrl;
    public final String scope;

    public b_2(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
