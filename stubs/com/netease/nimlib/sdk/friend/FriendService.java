// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Friend lists and mute flags of every account, in memory. */
public class FriendService {
    private final Map<String, Map<String, Friend>> friends = new HashMap<>();
    private final Map<String, Set<String>> muted = new HashMap<>();

    private Map<String, Friend> friendsOf(String owner) {
        Map<String, Friend> m = friends.get(owner);
        if (m == null) friends.put(owner, m = new LinkedHashMap<>());
        return m;
    }

    private Set<String> mutedOf(String owner) {
        Set<String> s = muted.get(owner);
        if (s == null) muted.put(owner, s = new HashSet<>());
        return s;
    }

    private void befriend(String a, String b) {
        if (!friendsOf(a).containsKey(b)) friendsOf(a).put(b, new Friend(b));
        if (!friendsOf(b).containsKey(a)) friendsOf(b).put(a, new Friend(a));
    }

    private static void notice(String to, String from, String msg, AddFriendNotify.Event event) {
        SystemMessage sm = new SystemMessage(SystemMessageType.AddFriend, from, to, msg, new AddFriendNotify(from, msg, event));
        NIMClient.getService(SystemMessageService.class).receive(to, sm);
    }

    /** DIRECT_ADD makes both friends at once; VERIFY_REQUEST sends the other side a request to accept. */
    public InvocationFuture<Void> addFriend(AddFriendData data) {
        String me = NimCore.account;
        if (me == null) return NimCore.fail(408);
        if (data.getAccount() == null || data.getAccount().equals(me)) return NimCore.fail(414);
        syncAddFriend(me, data.getAccount(), data.getMsg(), data.getVerifyType() == VerifyType.DIRECT_ADD);
        return NimCore.done(null);
    }

    /** Answers a request from account: agreeing makes both friends; the requester is told either way. */
    public InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree) {
        String me = NimCore.account;
        if (me == null) return NimCore.fail(408);
        syncAckFriend(me, account, agree);
        return NimCore.done(null);
    }

    /**
     * The IM server's side of a friend request, as an app backend files it through the server API: from asks to
     * (to gets a system message to verify), or adds to at once (direct).
     */
    public synchronized void syncAddFriend(String from, String to, String msg, boolean direct) {
        if (direct) befriend(from, to);
        notice(to, from, msg, direct ? AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT : AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST);
    }

    /** The IM server's side of an answer: me agrees to (both become friends) or refuses account's request. */
    public synchronized void syncAckFriend(String me, String account, boolean agree) {
        if (agree) befriend(me, account);
        notice(account, me, null, agree ? AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND : AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND);
    }

    /** The IM server's side of a deleted friendship: neither is the other's friend any more. */
    public synchronized void syncDeleteFriend(String a, String b) {
        friendsOf(a).remove(b);
        friendsOf(b).remove(a);
    }

    /** The IM server's side of a remark: owner's friend account shows as alias (empty: no remark). */
    public synchronized void syncFriendAlias(String owner, String account, String alias) {
        if (friendsOf(owner).containsKey(account)) {
            friendsOf(owner).put(account, new Friend(account, alias == null || alias.isEmpty() ? null : alias));
        }
    }

    public synchronized List<Friend> getFriends() {
        return new ArrayList<>(friendsOf(NimCore.account).values());
    }

    public synchronized Friend getFriendByAccount(String account) {
        return friendsOf(NimCore.account).get(account);
    }

    public synchronized boolean isMyFriend(String account) {
        return friendsOf(NimCore.account).containsKey(account);
    }

    /** The black list is kept by the app's backend; none is set through this SDK. */
    public boolean isInBlackList(String account) {
        return false;
    }

    public synchronized boolean isNeedMessageNotify(String account) {
        return !mutedOf(NimCore.account).contains(account);
    }

    public synchronized InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (notify) mutedOf(NimCore.account).remove(account);
        else mutedOf(NimCore.account).add(account);
        return NimCore.done(null);
    }
}
