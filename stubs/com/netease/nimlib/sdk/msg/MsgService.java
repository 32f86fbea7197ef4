// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Messages, recent contacts and pinned sessions, kept per account in memory. */
public class MsgService {
    private final Map<String, List<IMMessage>> messages = new HashMap<>();
    private final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    private final Map<String, Map<String, StickTopSessionInfo>> sticks = new HashMap<>();
    private MsgAttachmentParser parser;

    private static String key(String id, SessionTypeEnum type) {
        return type + "/" + id;
    }

    private <V> Map<String, V> of(Map<String, Map<String, V>> all, String owner) {
        Map<String, V> m = all.get(owner);
        if (m == null) all.put(owner, m = new LinkedHashMap<>());
        return m;
    }

    private List<IMMessage> box(String owner) {
        List<IMMessage> l = messages.get(owner);
        if (l == null) messages.put(owner, l = new ArrayList<>());
        return l;
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** Stores the message, marks it sent, and hands a copy to each recipient (delivered when that account is logged in). */
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String me = NimCore.account;
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        if (NimCore.status != StatusCode.LOGINED || me == null) {
            message.setStatus(MsgStatusEnum.fail);
            NimCore.post(() -> observe.notifyStatus(message));
            return NimCore.fail(408);
        }
        List<String> to = new ArrayList<>();
        if (message.getSessionType() == SessionTypeEnum.Team) {
            List<TeamMember> members = NIMClient.getService(TeamService.class).queryMemberListBlock(message.getSessionId());
            if (!isMember(members, me)) {
                message.setStatus(MsgStatusEnum.fail);
                NimCore.post(() -> observe.notifyStatus(message));
                return NimCore.fail(803);
            }
            for (TeamMember m : members) if (!m.getAccount().equals(me)) to.add(m.getAccount());
        } else if (!me.equals(message.getSessionId())) {
            to.add(message.getSessionId());
        }
        // the attachment travels as its JSON and is parsed back with the registered parser
        MsgAttachment wire = message.getAttachment() != null && parser != null
                ? parser.parse(message.getAttachment().toJson(true)) : message.getAttachment();
        message.setFromAccount(me);
        message.setTime(System.currentTimeMillis());
        message.setStatus(MsgStatusEnum.success);
        if (!resend || !box(me).contains(message)) box(me).add(message);
        RecentContact mine = touch(me, message.getSessionId(), message, false);
        NimCore.post(() -> {
            observe.notifyStatus(message);
            observe.notifyRecent(Collections.singletonList(mine));
        });
        for (String account : to) {
            String session = message.getSessionType() == SessionTypeEnum.Team ? message.getSessionId() : me;
            IMMessage in = message.copyFor(session, wire);
            box(account).add(in);
            RecentContact theirs = touch(account, session, in, true);
            NimCore.deliver(account, () -> {
                observe.notifyReceive(Collections.singletonList(in));
                observe.notifyRecent(Collections.singletonList(theirs));
            });
        }
        return NimCore.done(null);
    }

    private static boolean isMember(List<TeamMember> members, String account) {
        if (members != null) for (TeamMember m : members) if (m.getAccount().equals(account)) return true;
        return false;
    }

    private RecentContact touch(String owner, String session, IMMessage message, boolean incoming) {
        Map<String, RecentContact> map = of(recents, owner);
        String k = key(session, message.getSessionType());
        RecentContact rc = map.remove(k);
        if (rc == null) rc = new RecentContact(session, message.getSessionType());
        rc.update(message, rc.getUnreadCount() + (incoming ? 1 : 0));
        map.put(k, rc);
        return rc;
    }

    /** Newest first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimCore.done(queryRecentContactsBlock());
    }

    /**
     * Private here, while the SDK's MsgService offers queryRecentContactsBlock publicly; callers
     * outside this class go through queryRecentContacts.
     */
    private synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list = new ArrayList<>(of(recents, NimCore.account).values());
        Collections.reverse(list);
        return list;
    }

    public synchronized void deleteRecentContact(RecentContact recent) {
        if (recent != null) of(recents, NimCore.account).remove(key(recent.getContactId(), recent.getSessionType()));
    }

    public synchronized int getTotalUnreadCount() {
        int n = 0;
        for (RecentContact rc : of(recents, NimCore.account).values()) n += rc.getUnreadCount();
        return n;
    }

    /** Marks the session read: its unread count goes to 0 and observers hear of it. */
    public synchronized void clearUnreadCount(String account, SessionTypeEnum type) {
        RecentContact rc = of(recents, NimCore.account).get(key(account, type));
        if (rc == null || rc.getUnreadCount() == 0) return;
        for (IMMessage m : box(NimCore.account)) {
            if (m.getSessionId().equals(account) && m.getSessionType() == type && m.getStatus() == MsgStatusEnum.unread) {
                m.setStatus(MsgStatusEnum.read);
            }
        }
        rc.update(lastOf(account, type), 0);
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        NimCore.post(() -> observe.notifyRecent(Collections.singletonList(rc)));
    }

    private IMMessage lastOf(String session, SessionTypeEnum type) {
        List<IMMessage> box = box(NimCore.account);
        for (int i = box.size() - 1; i >= 0; i--) {
            IMMessage m = box.get(i);
            if (m.getSessionId().equals(session) && m.getSessionType() == type) return m;
        }
        return null;
    }

    public void clearChattingHistory(String account, SessionTypeEnum type) {
        clearChattingHistory(account, type, false);
    }

    public synchronized void clearChattingHistory(String account, SessionTypeEnum type, boolean ignore) {
        List<IMMessage> box = box(NimCore.account);
        for (int i = box.size() - 1; i >= 0; i--) {
            if (box.get(i).getSessionId().equals(account) && box.get(i).getSessionType() == type) box.remove(i);
        }
    }

    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        for (IMMessage m : box(NimCore.account)) if (uuids.contains(m.getUuid())) out.add(m);
        return out;
    }

    /** Up to limit messages of the anchor's session older than the anchor (time 0 = from the newest), oldest first. */
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, int limit) {
        return NimCore.done(select(anchor, null, null, null, limit));
    }

    public synchronized InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        return NimCore.done(select(anchor, type, null, null, limit));
    }

    /** Messages of the anchor's session whose text holds keyword or that come from one of fromAccounts. */
    public synchronized InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts, IMMessage anchor, int limit) {
        return NimCore.done(select(anchor, null, keyword, fromAccounts, limit));
    }

    private List<IMMessage> select(IMMessage anchor, MsgTypeEnum type, String keyword, List<String> from, int limit) {
        List<IMMessage> out = new ArrayList<>();
        List<IMMessage> box = box(NimCore.account);
        for (int i = box.size() - 1; i >= 0 && out.size() < limit; i--) {
            IMMessage m = box.get(i);
            if (!m.getSessionId().equals(anchor.getSessionId()) || m.getSessionType() != anchor.getSessionType()) continue;
            if (anchor.getTime() > 0 && m.getTime() >= anchor.getTime() && !m.getUuid().equals(anchor.getUuid())) continue;
            if (m.getUuid().equals(anchor.getUuid())) continue;
            if (type != null && m.getMsgType() != type) continue;
            boolean textHit = keyword != null && m.getContent() != null && m.getContent().contains(keyword);
            boolean fromHit = from != null && from.contains(m.getFromAccount());
            if ((keyword != null || from != null) && !textHit && !fromHit) continue;
            out.add(m);
        }
        Collections.reverse(out);
        return out;
    }

    /** No local anti-spam word library is loaded in this process: every text passes (operator 0). */
    public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        return new LocalAntiSpamResult(0, content);
    }

    /**
     * The ext argument is dropped here, while the SDK keeps it on the returned
     * StickTopSessionInfo.
     */
    public synchronized InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum type, String ext) {
        StickTopSessionInfo info = new StickTopSessionInfo(sessionId);
        of(sticks, NimCore.account).put(key(sessionId, type), info);
        return NimCore.done(info);
    }

    public synchronized InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum type, String ext) {
        of(sticks, NimCore.account).remove(key(sessionId, type));
        return NimCore.done(null);
    }

    public synchronized boolean isStickTopSession(String sessionId, SessionTypeEnum type) {
        return of(sticks, NimCore.account).containsKey(key(sessionId, type));
    }

    public synchronized List<StickTopSessionInfo> queryStickTopSessionBlock() {
        return new ArrayList<>(of(sticks, NimCore.account).values());
    }
}
