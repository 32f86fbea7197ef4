// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** User infos by account. Fetching an account nobody described yet files one named after the account, with no
 * avatar (an empty address, as the app's Kotlin callers take it for a non-null text). */
public class UserService {
    private final Map<String, NimUserInfo> users = new HashMap<>();

    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    /** The IM server's side of a user's info, as an app backend updates it through the server API: name and avatar. */
    public synchronized void syncUserInfo(String account, String name, String avatar) {
        users.put(account, new NimUserInfo(account, name, avatar, null, null));
    }

    /** The cached infos among accounts. */
    public synchronized List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> out = new ArrayList<>();
        for (String a : accounts) if (users.containsKey(a)) out.add(users.get(a));
        return out;
    }

    /** An info for each account, in order. */
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> out = new ArrayList<>();
        for (String a : accounts) {
            if (!users.containsKey(a)) users.put(a, new NimUserInfo(a, a, "", null, null));
            out.add(users.get(a));
        }
        return NimCore.done(out);
    }
}
