// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** A non-null LoginInfo logs in at once (auto login); the options change nothing in this process. */
    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        if (info != null) getService(AuthService.class).login(info);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object s = services.get(clazz);
        if (s == null) {
            try {
                s = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + clazz.getName(), e);
            }
            services.put(clazz, s);
        }
        return (T) s;
    }

    public static StatusCode getStatus() {
        return NimCore.status;
    }

    /** Messages are shown by the UIKit screens here; no status-bar notices are posted. */
    public static void toggleNotification(boolean on) {
    }
}
