// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {
    /** Takes any non-empty account and token (the token the app's backend issued); else fails with 302. */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return NimCore.fail(302);
        }
        AuthServiceObserver observer = NIMClient.getService(AuthServiceObserver.class);
        NimCore.account = info.getAccount();
        NimCore.status = StatusCode.LOGINED;
        observer.notifyStatus(StatusCode.LOGINED);
        NimCore.flush(info.getAccount());
        return NimCore.done(info);
    }

    public void logout() {
        NimCore.account = null;
        NimCore.status = StatusCode.UNLOGIN;
        NIMClient.getService(AuthServiceObserver.class).notifyStatus(StatusCode.UNLOGIN);
    }
}
