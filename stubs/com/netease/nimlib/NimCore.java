// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Process-wide state of the stand-in: logged-in account, status, deliveries waiting for their account. */
public final class NimCore {
    public static String account;
    public static StatusCode status = StatusCode.UNLOGIN;
    private static final Map<String, List<Runnable>> pending = new HashMap<>();

    private NimCore() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Runs r on the main looper now if owner is logged in, otherwise when owner logs in. */
    public static synchronized void deliver(String owner, Runnable r) {
        if (owner != null && owner.equals(account) && status == StatusCode.LOGINED) {
            post(r);
        } else {
            List<Runnable> list = pending.get(owner);
            if (list == null) pending.put(owner, list = new ArrayList<>());
            list.add(r);
        }
    }

    public static synchronized void flush(String owner) {
        List<Runnable> list = pending.remove(owner);
        if (list != null) for (Runnable r : list) post(r);
    }

    public static <T> InvocationFuture<T> done(T result) {
        return new Future<>(200, result);
    }

    public static <T> InvocationFuture<T> fail(int code) {
        return new Future<>(code, null);
    }

    private static final class Future<T> implements InvocationFuture<T> {
        private final int code;
        private final T result;

        Future(int code, T result) {
            this.code = code;
            this.result = result;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) return;
            post(() -> {
                if (code == 200) callback.onSuccess(result);
                else callback.onFailed(code);
            });
        }
    }
}
