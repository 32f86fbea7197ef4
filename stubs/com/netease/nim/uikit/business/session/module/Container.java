// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** The session an action works in. */
public class Container {
    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final Proxy proxy;

    public Container(Activity activity, String account, SessionTypeEnum sessionType, Proxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }

    public interface Proxy {
        boolean sendMessage(IMMessage message);
    }
}
