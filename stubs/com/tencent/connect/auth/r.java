// Stand-in for the obfuscated QQ SDK entry class com.tencent.connect.auth.r (QQ login; not served): login reports an error, so no session is ever valid.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class r {
    private final QQToken token;

    private r(String appId) {
        token = new QQToken(appId);
    }

    /** The instance for appId. */
    public static r a(String appId, Context context) {
        return new r(appId);
    }

    /** The session's token. */
    public QQToken a() {
        return token;
    }

    /** Whether a login gave a token. */
    public boolean b() {
        return token.accessToken != null && token.openId != null;
    }

    /** Logout: forgets the token. */
    public void a(Activity activity) {
        token.accessToken = null;
        token.openId = null;
    }

    /** Login with the scope: QQ is not available, so the listener gets an error. */
    public int a(Activity activity, String scope, IUiListener listener) {
        UiError.postUnavailable(listener);
        return -1;
    }
}
