// Stand-in for the obfuscated QQ SDK user-info class com.tencent.connect.a_2 (not served): the QQ server can't be reached, so the listener gets an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class a_2 {
    private final QQToken token;

    public a_2(Context context, QQToken token) {
        this.token = token;
    }

    /** Fetches the user's info. */
    public void a(IUiListener listener) {
        UiError.postUnavailable(listener);
    }
}
