// Stand-in for the QQ SDK's Tencent (not served): QQ can't be reached, so login and each share report an error, and no session is ever valid.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The session's token. */
    public QQToken getQQToken() {
        return token;
    }

    /** Whether a login gave a token. */
    public boolean isSessionValid() {
        return token.accessToken != null && token.openId != null;
    }

    /** Logout: forgets the token. */
    public void logout(Activity activity) {
        token.accessToken = null;
        token.openId = null;
    }

    /** Login with the scope: QQ is not available, so the listener gets an error. */
    public int login(Activity activity, String scope, IUiListener listener) {
        UiError.postUnavailable(listener);
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        UiError.postUnavailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        UiError.postUnavailable(listener);
    }

    /** Result of a QQ screen; none is ever started here, so there is none to deliver. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
