/*
 * Test helpers for the IM jobs. as logs a phone in at the backend with a fixed password and stores
 * the returned token in the app. call turns a callback-style HttpCall method into a blocking
 * return by recording its callbacks and waiting with Backend.await. loginIm chains the two: it
 * logs in, fetches the IM token, saves it, then logs into NimUIKit and waits for success. texts
 * lays out an activity's window at phone size and gathers the visible TextView text depth-first.
 */
package com.talrania.app.msg;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.talrania.app.MzdkApplication;
import com.talrania.app.account.Backend;
import com.talrania.app.msg.bean.UserVo;
import com.talrania.app.msg.http.HttpCall;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Test support for the IM jobs: a shop login, calls through HttpCall, and the IM login. */
public final class Im {

    private Im() {
    }

    /** Logs the phone in at the backend and makes its token the app's. */
    public static void as(String phone) throws Exception {
        String token = Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345")
                .getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(token);
    }

    /** Runs one HttpCall method and waits for its answer (an error is thrown). */
    public static <T> T call(BiConsumer<HttpCall, Observer<T>> method) throws Exception {
        // out[0] holds the last onNext value; out[1] holds the outcome, either the Throwable from
        // onError or the marker "done" from onComplete; the wait ends once out[1] is set.
        Object[] out = new Object[2];
        method.accept(HttpCall.getInstance(MzdkApplication.getInstance()), new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                out[0] = t;
            }

            @Override
            public void onError(Throwable e) {
                out[1] = e;
            }

            @Override
            public void onComplete() {
                // Keeps an error that is already recorded instead of overwriting it with the
                // marker.
                out[1] = out[1] == null ? "done" : out[1];
            }
        });
        Backend.await(() -> out[1] != null);
        if (out[1] instanceof Throwable) {
            throw new AssertionError("call failed", (Throwable) out[1]);
        }
        // A stream that completes without onNext yields null here.
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    /**
     * Pairs are read two at a time. For example, map("a", 1, "b", 2) gives {a=1, b=2}. A repeated
     * key keeps its later value. An odd count fails on the last key's missing value, and a
     * non-String key fails the cast.
     */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The IM login of the shop login: the IM token HttpCall fetches, then NimUIKit.login. Returns the accid. */
    public static String loginIm(String phone) throws Exception {
        as(phone);
        // The IM token request needs the shop token that as just saved, so this call must come
        // after as.
        UserVo vo = call((h, o) -> h.fetchImToken(new HashMap<>(), o));
        UserInfoManager.getInstance().saveLoginInfo(vo);
        boolean[] done = new boolean[1];
        // Only onSuccess sets done, so a failed or throwing login never satisfies the wait below.
        NimUIKit.login(new LoginInfo(vo.getAccid(), vo.getToken()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The account is set before the flag, so it is in place by the time loginIm
                // returns.
                NimUIKit.setAccount(param.getAccount());
                done[0] = true;
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        Backend.await(() -> done[0]);
        return vo.getAccid();
    }

    /** The texts a screen shows once laid out on a phone-sized window. */
    public static String texts(android.app.Activity a) {
        android.view.View root = a.getWindow().getDecorView();
        // EXACTLY specs force a 1080 by 1920 px size whatever the content wants; layout then
        // places every child inside it.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(android.view.View v, StringBuilder out) {
        // isShown rejects views hidden themselves or through an ancestor; each shown text goes on
        // its own line, in pre-order.
        if (v instanceof android.widget.TextView && v.isShown()) {
            out.append(((android.widget.TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
