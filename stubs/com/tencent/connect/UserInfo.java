// Stand-in for the QQ SDK's UserInfo (not served): the QQ server can't be reached, so the listener gets an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Fetches the user's info. */
    public void getUserInfo(IUiListener listener) {
        UiError.postUnavailable(listener);
    }
}
