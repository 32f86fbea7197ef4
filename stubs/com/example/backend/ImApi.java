// Backend stand-in: the IM endpoints of msg/http/HttpCall (groups, the square, friends, labels, cards, posts, events).
package com.example.backend;

import com.example.imserver.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.talrania.app.imtest.bean.MsgProtoBuf.msg_protocol;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * IM state of the stand-in, kept per IM account (the user id, the accid of sm/user/fetchImToken): groups with
 * their members and join requests, friends, friend requests, remarks, black lists, labels, cards, posts with likes
 * and comments, events with their sign-ups, and pinned and do-not-disturb sessions. Two groups (701 open, 702
 * approval only), a post and an event (of the official account 10000) are there from the start. Group ids are
 * numbers, as the socket IM (ImServer) and the NetEase teams take them; the socket IM's messages of a group are read
 * from ImServer's log.
 */
final class ImApi {

    static final class Group {
        final String id;
        String name;
        String icon;
        String intro;
        String owner;
        String announcement = "";
        String announcedAt = "0";
        int openStatus;
        int recommendType;
        /** groupMark: the IM that holds the group, "1" a NetEase team (the official groups), "2" the socket IM. */
        String mark = "1";
        final List<String> labels = new ArrayList<>();
        final Map<String, String> members = new LinkedHashMap<>();
        final Set<String> applicants = new LinkedHashSet<>();
        /** The owner's 全员禁言: 1 on, -1 off (0 never set). */
        int muteStatus;
        final Map<String, Long> silencedUntil = new LinkedHashMap<>();

        Group(String id) {
            this.id = id;
        }
    }

    static final class Post {
        final String id;
        final String author;
        final String text;
        final int contentType;
        final String resourceUrl;
        final long time;
        final Map<String, String> likes = new LinkedHashMap<>();
        final List<Map<String, Object>> comments = new ArrayList<>();

        Post(String id, String author, String text, int contentType, String resourceUrl, long time) {
            this.id = id;
            this.author = author;
            this.text = text;
            this.contentType = contentType;
            this.resourceUrl = resourceUrl;
            this.time = time;
        }
    }

    static final Map<String, Group> GROUPS = new LinkedHashMap<>();
    static final Map<String, Set<String>> FRIENDS = new LinkedHashMap<>();
    static final Map<String, Map<String, String>> APPLIES = new LinkedHashMap<>();
    static final Map<String, Map<String, String>> REMARKS = new LinkedHashMap<>();
    static final Map<String, Set<String>> BLACK = new LinkedHashMap<>();
    static final Map<String, Map<String, Set<String>>> LABELS = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> CARDS = new LinkedHashMap<>();
    static final Map<String, Post> POSTS = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> EVENTS = new LinkedHashMap<>();
    static final Map<String, Map<String, String>> SIGNUPS = new LinkedHashMap<>();
    static final List<Map<String, String>> REPORTS = new ArrayList<>();
    /** Each account's pinned and do-not-disturb sessions, as "sessionType/sessionId". */
    static final Map<String, Set<String>> TOP = new LinkedHashMap<>();
    static final Map<String, Set<String>> SHIELD = new LinkedHashMap<>();
    private static int seq = 100;

    static {
        // 701's owner is a seed account that can log in (catalogue.json), so its settings offer the invite; the official
        // account 10000 is a member, so 701's member list reaches its card and home with the seed post
        Group hot = group("701", "美妆交流群", "行业交流，新品分享", Store.get().byPhone.get("13800000004").id, 1, 1);
        hot.members.put("10000", "");
        team(hot);
        hot.labels.add("美妆");
        Group review = group("702", "新品发布群", "每周新品", "10000", 2, 3);
        review.labels.add("新品");
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", "e1");
        e.put("name", "新品品鉴会");
        e.put("imgUrl", "https://img.shop.example/event/e1.png");
        e.put("activityTime", "2027-01-10 14:00");
        e.put("address", "上海市静安区");
        e.put("process", "签到、品鉴、交流");
        e.put("friendlyTips", "请准时到场");
        e.put("customerType", 1);
        e.put("joinAuth", "2");
        e.put("sharedLinkUrl", "pages/event/detail?id=e1");
        e.put("shareAddress", "上海市静安区");
        e.put("shareTime", "2027-01-10");
        e.put("progressStatus", "1");
        e.put("progressDesc", "立即报名");
        e.put("signupStartTime", "2026-12-01 00:00");
        e.put("signupEndTime", "2027-01-09 23:59");
        EVENTS.put("e1", e);
        Post p = new Post("c1", "10000", "新品到店，欢迎咨询", 2, "https://img.shop.example/post/c1a.png;https://img.shop.example/post/c1b.png",
                System.currentTimeMillis());
        POSTS.put(p.id, p);
    }

    private ImApi() {
    }

    private static Group group(String id, String name, String intro, String owner, int openStatus, int recommendType) {
        Group g = new Group(id);
        g.name = name;
        g.intro = intro;
        g.icon = "https://img.shop.example/group/" + id + ".png";
        g.owner = owner;
        g.openStatus = openStatus;
        g.recommendType = recommendType;
        g.members.put(owner, "");
        GROUPS.put(id, g);
        return g;
    }

    private static String next(String prefix) {
        return prefix + (++seq);
    }

    /** The caller's IM account. */
    static String me(Call c) throws Call.Fail {
        return c.user().id;
    }

    private static Group groupOf(Call c, String... names) throws Call.Fail {
        Group g = GROUPS.get(c.required(names));
        if (g == null) {
            throw c.fail(3101, "群不存在");
        }
        return team(g);
    }

    /** Keeps the group's NetEase IM team (same id) in line with the group, as the real backend does. */
    static Group team(Group g) {
        NIMClient.getService(TeamService.class).syncTeam(g.id, g.name, g.icon, g.intro, g.owner, g.members.keySet());
        return g;
    }

    /**
     * Hands the group to its IMs once me has joined: the NetEase team, the socket IM's members, and for a socket IM
     * group me's join result and the members' notice (type 12).
     */
    private static void joined(Group g, String me) {
        team(g);
        ImServer.members(g.id, g.members.keySet());
        if ("2".equals(g.mark)) {
            ImServer.joined(me, g.id);
            notice(g, msg_protocol.newBuilder().setMessageType(12).setGroupJoin(msg_protocol.group_join.newBuilder().setAccountId(Long.parseLong(me))
                    .setGroupNick(g.members.get(me)).setImNick(String.valueOf(card(me).get("imNick"))).setGroupRole(me.equals(g.owner) ? 1 : 20)));
        }
    }

    /** Tells the members of a socket IM group what changed in it, as a message of the group. */
    private static void notice(Group g, msg_protocol.Builder m) {
        if ("2".equals(g.mark)) {
            ImServer.tell(g.members.keySet(), m.setSessionType(1).setTo(Long.parseLong(g.id)));
        }
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    // ---------------------------------------------------------------- groups and the square

    /** 1 may apply, 2 in review, 4 joined. */
    private static int audit(Group g, String me) {
        return g.members.containsKey(me) ? 4 : g.applicants.contains(me) ? 2 : 1;
    }

    private static String auditDesc(int audit) {
        return audit == 4 ? "进入群聊" : audit == 2 ? "审核中" : "申请加入";
    }

    private static Map<String, Object> square(Group g, String me) {
        Map<String, Object> m = new LinkedHashMap<>();
        int audit = audit(g, me);
        m.put("groupId", g.id);
        m.put("groupName", g.name);
        m.put("groupIntro", g.intro);
        m.put("groupIcon", g.icon);
        m.put("labels", g.labels);
        m.put("recommendType", g.recommendType);
        m.put("openStatus", g.openStatus);
        m.put("groupMark", g.mark);
        m.put("auditStatus", audit);
        m.put("auditStatusDesc", auditDesc(audit));
        return m;
    }

    /** getGroupSquareList2: the square's groups of one tab (recommendType 1 hot, 2 recommended, 3 new; 0 all). */
    static Object squareList2(Call c) throws Call.Fail {
        String me = me(c);
        String type = c.param("recommendType");
        List<Object> out = new ArrayList<>();
        for (Group g : GROUPS.values()) {
            if (type.isEmpty() || "0".equals(type) || type.equals(String.valueOf(g.recommendType))) {
                out.add(square(g, me));
            }
        }
        return out;
    }

    /** getGroupSquareList: all groups of the square as a page. */
    static Object squareList(Call c) throws Call.Fail {
        String me = me(c);
        List<Object> records = new ArrayList<>();
        for (Group g : GROUPS.values()) {
            Map<String, Object> m = square(g, me);
            m.put("openStatus", String.valueOf(g.openStatus));
            records.add(m);
        }
        return page(records);
    }

    private static Map<String, Object> page(List<?> records) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("records", records);
        return m;
    }

    /** applyJoinGroup: an open group (openStatus 1) takes the caller in at once; the others queue a request that the owner reviews. */
    static Object applyJoin(Call c) throws Call.Fail {
        String me = me(c);
        Group g = groupOf(c, "groupId");
        if (g.members.containsKey(me)) {
            throw c.fail(3102, "你已在群内");
        }
        if (g.openStatus == 1) {
            g.members.put(me, "");
            joined(g, me);
            return "已加入";
        }
        g.applicants.add(me);
        return "审核中";
    }

    /**
     * applyJoinGroupNew (from a shared group or its QR code): a valid invitation code or an open group (openStatus 1)
     * lets the caller in (answer openStatus 1). A group that only takes approved members first answers 20018 for the
     * caller to confirm; confirmed (applyMode 1), the request waits for review (answer openStatus 2).
     */
    static Object applyJoinNew(Call c) throws Call.Fail {
        String me = me(c);
        Group g = groupOf(c, "groupId");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupId", g.id);
        m.put("qrCodeUrl", qrUrl(g));
        if (g.members.containsKey(me) || g.openStatus == 1 || invitationCode(g).equals(c.param("invitationCode"))) {
            g.applicants.remove(me);
            g.members.putIfAbsent(me, "");
            joined(g, me);
            m.put("openStatus", 1);
        } else if ("1".equals(c.param("applyMode"))) {
            g.applicants.add(me);
            m.put("openStatus", 2);
        } else {
            throw c.fail(20018, "该群仅允许审批入群");
        }
        return m;
    }

    private static String invitationCode(Group g) {
        return Integer.toHexString(("inv" + g.id).hashCode()).toUpperCase();
    }

    private static String qrUrl(Group g) {
        return "https://api2.shop.example/sm/group/join?groupId=" + g.id + "&code=" + invitationCode(g);
    }

    /** getImGroupDetail: auditStatus 0 member, 1 may join, 2 in review. */
    static Object groupDetail(Call c) throws Call.Fail {
        String me = me(c);
        Group g = groupOf(c, "groupId");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupName", g.name);
        m.put("iconUrl", g.icon);
        m.put("announcement", g.announcement);
        m.put("announcementParse", g.announcement);
        m.put("groupIntro", g.intro);
        m.put("invitationCode", invitationCode(g));
        m.put("groupMark", g.mark);
        m.put("auditStatus", g.members.containsKey(me) ? 0 : g.applicants.contains(me) ? 2 : 1);
        m.put("invitationQrCodeUrl", qrUrl(g));
        m.put("openStatus", g.openStatus);
        return m;
    }

    /** createGroup: the caller's new group, a group of the socket IM, with the caller as owner; it shows on the square as new. */
    static Object createGroup(Call c) throws Call.Fail {
        String me = me(c);
        Group g = group(next(""), c.required("groupName"), c.param("groupIntro"), me, 1, 3);
        g.mark = "2";
        if (!c.param("groupIcon").isEmpty()) {
            g.icon = c.param("groupIcon");
        }
        joined(g, me);
        return g.id;
    }

    private static Map<String, Object> mine(Group g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupId", g.id);
        m.put("groupName", g.name);
        m.put("groupIcon", g.icon);
        m.put("groupIntro", g.intro);
        m.put("groupMark", g.mark);
        return m;
    }

    /** getMyGroupList: the groups the caller is in, filtered by name. */
    static Object myGroups(Call c) throws Call.Fail {
        String me = me(c);
        String name = c.param("searchName");
        List<Object> records = new ArrayList<>();
        for (Group g : GROUPS.values()) {
            if (g.members.containsKey(me) && g.name.contains(name)) {
                records.add(mine(g));
            }
        }
        return page(records);
    }

    /** getGroupsCheck: the caller's groups with their invitation data (to pick one to share). */
    static Object groupsChecked(Call c) throws Call.Fail {
        String me = me(c);
        List<Object> records = new ArrayList<>();
        for (Group g : GROUPS.values()) {
            if (g.members.containsKey(me)) {
                Map<String, Object> m = mine(g);
                m.put("openStatus", String.valueOf(g.openStatus));
                m.put("appQrCode", qrUrl(g));
                m.put("invitationCode", invitationCode(g));
                m.put("showCodeFlag", "1");
                m.put("invitationQrCodeUrl", qrUrl(g));
                m.put("applyStatus", 4);
                m.put("auditStatusDesc", auditDesc(4));
                records.add(m);
            }
        }
        return page(records);
    }

    /** getInvitationCode */
    static Object invitation(Call c) throws Call.Fail {
        Group g = groupOf(c, "groupId");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("invitationQrCodeUrl", qrUrl(g));
        m.put("invitationCode", invitationCode(g));
        m.put("appQrCode", qrUrl(g));
        return m;
    }

    /** inviteToGroup: members invite accounts (a JSON list); they are in at once. */
    static Object invite(Call c) throws Call.Fail {
        String me = me(c);
        Group g = groupOf(c, "groupsId");
        if (!g.members.containsKey(me)) {
            throw c.fail(3104, "你不在本群内");
        }
        if (c.json instanceof List) {
            for (Object account : (List<?>) c.json) {
                g.applicants.remove(String.valueOf(account));
                if (g.members.putIfAbsent(String.valueOf(account), "") == null) {
                    joined(g, String.valueOf(account));
                }
            }
        }
        team(g);
        return true;
    }

    /** quitGroup: the owner can't leave; a socket IM group's members are told (type 13). */
    static Object quitGroup(Call c) throws Call.Fail {
        String me = me(c);
        Group g = groupOf(c, "groupId");
        if (me.equals(g.owner)) {
            throw c.fail(3105, "群主不能退出群聊");
        }
        boolean left = g.members.remove(me) != null;
        team(g);
        if (left) {
            notice(g, msg_protocol.newBuilder().setMessageType(13).setGroupOut(msg_protocol.group_out.newBuilder().setAccountId(Long.parseLong(me))));
        }
        return left;
    }

    /** kickMember: only the owner removes members; a socket IM group's member is told (system 7, type 11). */
    static Object kick(Call c) throws Call.Fail {
        Group g = groupOf(c, "groupId");
        if (!me(c).equals(g.owner)) {
            throw c.fail(3106, "只有群主可以移除成员");
        }
        String account = c.required("accountId");
        boolean removed = g.members.remove(account) != null;
        team(g);
        if (removed && "2".equals(g.mark)) {
            notice(g, msg_protocol.newBuilder().setMessageType(13).setGroupOut(msg_protocol.group_out.newBuilder()
                    .setAccountId(Long.parseLong(account)).setIsKick(true).setKickAccountId(Long.parseLong(g.owner))));
            ImServer.tell(List.of(account), msg_protocol.newBuilder().setSessionType(7).setMessageType(11).setMessageContent(g.id));
        }
        return removed;
    }

    /** updateGroupAnnouncement: the owner's text; answers the announcement. */
    static Object announcement(Call c) throws Call.Fail {
        Group g = groupOf(c, "groupId");
        if (!me(c).equals(g.owner)) {
            throw c.fail(3106, "只有群主可以修改群公告");
        }
        g.announcement = c.param("announcement", "content");
        g.announcedAt = String.valueOf(System.currentTimeMillis());
        return announcementOf(g);
    }

    private static Map<String, Object> announcementOf(Group g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("by", g.owner);
        m.put("content", g.announcement);
        m.put("time", g.announcedAt);
        return m;
    }

    /** updateGroupNickName: the caller's nick in the group; a socket IM group's members are told (type 15). */
    static Object groupNick(Call c) throws Call.Fail {
        String me = me(c);
        Group g = groupOf(c, "groupId");
        if (!g.members.containsKey(me)) {
            throw c.fail(3104, "你不在本群内");
        }
        g.members.put(me, c.param("nickName"));
        notice(g, msg_protocol.newBuilder().setMessageType(15).setGroupAccount(msg_protocol.group_account.newBuilder()
                .setAccountId(Long.parseLong(me)).setGroupNick(c.param("nickName"))));
        return true;
    }

    /** updateMuteStatus: the owner's 全员禁言 (muteStatus 1 on, -1 off); a socket IM group's members are told (type 31, isAll). */
    static Object groupMute(Call c) throws Call.Fail {
        Group g = groupOf(c, "groupId");
        if (!me(c).equals(g.owner)) {
            throw c.fail(3106, "只有群主可以禁言");
        }
        g.muteStatus = "1".equals(c.param("muteStatus")) ? 1 : -1;
        notice(g, msg_protocol.newBuilder().setMessageType(31).setFrom(Long.parseLong(g.owner))
                .setMuteContent(msg_protocol.mute.newBuilder().setIsAll(true).setStatus(g.muteStatus)));
        return true;
    }

    /** updateSessionTop / updateSessionShield: the caller's pin or do-not-disturb of a session (enable 1 on, 0 off). */
    private static Object sessionFlag(Call c, Map<String, Set<String>> flags) throws Call.Fail {
        String session = c.required("sessionType") + "/" + c.required("sessionId");
        if ("1".equals(c.param("enable"))) {
            set(flags, me(c)).add(session);
        } else {
            set(flags, me(c)).remove(session);
        }
        return true;
    }

    static Object sessionTop(Call c) throws Call.Fail {
        return sessionFlag(c, TOP);
    }

    static Object sessionShield(Call c) throws Call.Fail {
        return sessionFlag(c, SHIELD);
    }

    // ---------------------------------------------------------------- friends and labels

    private static boolean friends(String a, String b) {
        return set(FRIENDS, a).contains(b);
    }

    /** sendFriendApply: a request the other side answers with handleFriendApply. */
    static Object sendApply(Call c) throws Call.Fail {
        String me = me(c);
        String to = c.required("friendAccountId");
        if (me.equals(to)) {
            throw c.fail(3201, "不能添加自己为好友");
        }
        if (set(BLACK, to).contains(me)) {
            throw c.fail(3202, "对方拒绝添加好友");
        }
        if (friends(me, to)) {
            return true;
        }
        APPLIES.computeIfAbsent(to, k -> new LinkedHashMap<>()).put(me, c.param("applyDesc"));
        NIMClient.getService(FriendService.class).syncAddFriend(me, to, c.param("applyDesc"), false);
        if (!c.param("friendNick").isEmpty()) {
            REMARKS.computeIfAbsent(me, k -> new LinkedHashMap<>()).put(to, c.param("friendNick"));
        }
        return true;
    }

    /** handleFriendApply: applyStatus 1 agrees (friends both ways), other values refuse. */
    static Object handleApply(Call c) throws Call.Fail {
        String me = me(c);
        String from = c.required("applyAccountId");
        Map<String, String> mine = APPLIES.getOrDefault(me, new LinkedHashMap<>());
        if (mine.remove(from) == null) {
            throw c.fail(3203, "好友申请不存在");
        }
        boolean agree = "1".equals(c.param("applyStatus"));
        if (agree) {
            set(FRIENDS, me).add(from);
            set(FRIENDS, from).add(me);
        }
        NIMClient.getService(FriendService.class).syncAckFriend(me, from, agree);
        return agree;
    }

    /** deleteFriend: both sides lose the friendship. */
    static Object deleteFriend(Call c) throws Call.Fail {
        String me = me(c);
        String other = c.required("friendAccountId");
        set(FRIENDS, other).remove(me);
        NIMClient.getService(FriendService.class).syncDeleteFriend(me, other);
        return set(FRIENDS, me).remove(other);
    }

    /** The account is in the caller's black list afterwards, also when it was already there. */
    static Object saveBlack(Call c) throws Call.Fail {
        set(BLACK, me(c)).add(c.required("targetAccountId"));
        return true;
    }

    static Object removeBlack(Call c) throws Call.Fail {
        return set(BLACK, me(c)).remove(c.required("targetAccountId"));
    }

    /** updateFriendNick: the caller's remark for a friend. */
    static Object friendNick(Call c) throws Call.Fail {
        REMARKS.computeIfAbsent(me(c), k -> new LinkedHashMap<>()).put(c.required("friendAccountId"), c.param("friendNick"));
        NIMClient.getService(FriendService.class).syncFriendAlias(me(c), c.required("friendAccountId"), c.param("friendNick"));
        return true;
    }

    /** accusationUser / addAccusation: a report is kept for review. */
    static Object report(Call c) throws Call.Fail {
        Map<String, String> r = new LinkedHashMap<>(c.params);
        r.put("from", me(c));
        REPORTS.add(r);
        return true;
    }

    /**
     * updateAccountMute: a group owner silences a member for some minutes (muteStatus 1) or lifts it; a socket IM
     * group's members are told (type 31, the account and the time its silence ends).
     */
    static Object memberMute(Call c) throws Call.Fail {
        Group g = groupOf(c, "groupId");
        if (!me(c).equals(g.owner)) {
            throw c.fail(3106, "只有群主可以禁言");
        }
        String account = c.required("muteAccountId");
        if ("1".equals(c.param("muteStatus"))) {
            long minutes = c.param("minute").isEmpty() ? 0 : Long.parseLong(c.param("minute"));
            g.silencedUntil.put(account, System.currentTimeMillis() + minutes * 60_000L);
        } else {
            g.silencedUntil.remove(account);
        }
        notice(g, msg_protocol.newBuilder().setMessageType(31).setFrom(Long.parseLong(g.owner)).setMuteContent(msg_protocol.mute.newBuilder()
                .setAccountId(Long.parseLong(account)).setStatus("1".equals(c.param("muteStatus")) ? 1 : -1).setMuteTime(g.silencedUntil.getOrDefault(account, 0L))));
        return true;
    }

    private static Map<String, Set<String>> labels(String me) {
        return LABELS.computeIfAbsent(me, k -> new LinkedHashMap<>());
    }

    /** queryLabels: the caller's labels with the number of friends in each. */
    static Object queryLabels(Call c) throws Call.Fail {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : labels(me(c)).entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("labelsId", e.getKey());
            m.put("labelName", e.getKey());
            m.put("count", String.valueOf(e.getValue().size()));
            out.add(m);
        }
        return out;
    }

    /** addFriendLabel: a new (or the same) label named labelsName; answers it with its accounts. */
    static Object addLabel(Call c) throws Call.Fail {
        String name = c.required("labelsName", "labelName");
        Set<String> members = labels(me(c)).computeIfAbsent(name, k -> new LinkedHashSet<>());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("labelsId", name);
        m.put("labelName", name);
        List<Object> accounts = new ArrayList<>();
        for (String a : members) {
            Map<String, Object> who = new LinkedHashMap<>();
            who.put("accountId", a);
            who.put("nickName", card(a).get("imNick"));
            accounts.add(who);
        }
        m.put("accountList", accounts);
        return m;
    }

    /** addLabelForFriend: the friend's labels become exactly labelsNameList (a JSON list as text); answers all labels. */
    static Object labelFriend(Call c) throws Call.Fail {
        String account = c.required("accountId");
        Map<String, Set<String>> mine = labels(me(c));
        List<?> names = (List<?>) Json.parse(c.param("labelsNameList").isEmpty() ? "[]" : c.param("labelsNameList"));
        for (Set<String> members : mine.values()) {
            members.remove(account);
        }
        for (Object n : names) {
            String name = n instanceof Map ? String.valueOf(((Map<?, ?>) n).get("labelName")) : String.valueOf(n);
            mine.computeIfAbsent(name, k -> new LinkedHashSet<>()).add(account);
        }
        return queryLabels(c);
    }

    /** deleteLables: removes the labels named in labelsIds (comma separated). */
    static Object deleteLabels(Call c) throws Call.Fail {
        Map<String, Set<String>> mine = labels(me(c));
        for (String id : c.required("labelsIds", "labelsId").split(",")) {
            mine.remove(id.trim());
        }
        return true;
    }

    // ---------------------------------------------------------------- cards

    private static Map<String, Object> card(String account) {
        return CARDS.computeIfAbsent(account, a -> {
            Map<String, Object> m = new LinkedHashMap<>();
            Store.User u = Store.get().byId.get(a);
            m.put("imNick", u == null || u.nickname.isEmpty() ? a : u.nickname);
            m.put("iconUrl", u == null ? "" : u.logoUrl);
            m.put("mobile", u == null ? "" : u.phone);
            m.put("imSign", "");
            m.put("imPosition", "");
            m.put("imCompany", "");
            m.put("showMobileFlag", 0);
            m.put("identityCodes", "");
            m.put("customerType", u != null && u.clubUser ? 3 : 1);
            return m;
        });
    }

    /** The card's nickname, handed on to the NetEase IM user info as the real backend keeps it in line. */
    static String nick(String account) {
        Map<String, Object> card = card(account);
        NIMClient.getService(UserService.class).syncUserInfo(account, String.valueOf(card.get("imNick")), String.valueOf(card.get("iconUrl")));
        return String.valueOf(card.get("imNick"));
    }

    private static final String[] IDENTITIES = {"", "美容院", "代理商", "品牌方", "门店"};

    /** The card of account as the caller sees it: relation, remark and labels included. */
    private static Map<String, Object> accountInfo(String me, String account) {
        Map<String, Object> m = new LinkedHashMap<>(card(account));
        List<String> codes = List.of(String.valueOf(m.remove("identityCodes")).split(","));
        List<Object> identities = new ArrayList<>();
        for (int i = 1; i < IDENTITIES.length; i++) {
            Map<String, Object> id = new LinkedHashMap<>();
            id.put("identityCode", i);
            id.put("identityName", IDENTITIES[i]);
            id.put("selectType", codes.contains(String.valueOf(i)) ? 1 : 0);
            identities.add(id);
        }
        m.put("identityList", identities);
        boolean self = me.equals(account);
        if (!self && !"1".equals(String.valueOf(m.get("showMobileFlag")))) {
            m.put("mobile", "");
        }
        // 0 may ask, -1 the other side blocks the caller, 1 friends, 2 the caller's request waits
        m.put("friendType", self ? 0 : friends(me, account) ? 1 : set(BLACK, account).contains(me) ? -1
                : APPLIES.getOrDefault(account, Map.of()).containsKey(me) ? 2 : 0);
        m.put("friendNoteName", REMARKS.getOrDefault(me, Map.of()).getOrDefault(account, ""));
        List<Object> labelList = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (Map.Entry<String, Set<String>> e : labels(me).entrySet()) {
            if (e.getValue().contains(account)) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("labelsId", e.getKey());
                l.put("labelName", e.getKey());
                labelList.add(l);
                names.append(names.length() == 0 ? "" : ",").append(e.getKey());
            }
        }
        m.put("friendLabelList", labelList);
        m.put("friendLabel", names.toString());
        List<Object> posts = new ArrayList<>();
        for (Post p : POSTS.values()) {
            if (p.author.equals(account)) {
                posts.add(post(p, me));
            }
        }
        m.put("imBeautyCircleVOList", posts);
        return m;
    }

    /** getAccountInfoVO: the caller's own card. */
    static Object myCard(Call c) throws Call.Fail {
        String me = me(c);
        return accountInfo(me, me);
    }

    /** getOtherAccountInfoVO: someone's card. */
    static Object otherCard(Call c) throws Call.Fail {
        return accountInfo(me(c), c.required("accountId"));
    }

    /**
     * updateAccount: the caller's card fields that come with the request (nickName, company, position, imSign, iconUrl);
     * the members of the caller's socket IM groups are told its nick and icon (system 7, type 1).
     */
    static Object updateCard(Call c) throws Call.Fail {
        Map<String, Object> card = card(me(c));
        String[][] fields = {{"nickName", "imNick"}, {"iconUrl", "iconUrl"}, {"imSign", "imSign"}, {"position", "imPosition"}, {"company", "imCompany"}};
        for (String[] f : fields) {
            if (c.params.containsKey(f[0])) {
                card.put(f[1], c.params.get(f[0]));
            }
        }
        if (c.params.containsKey("showMobileFlag")) {
            card.put("showMobileFlag", Integer.parseInt(c.params.get("showMobileFlag")));
        }
        if (c.params.containsKey("ImIdentityCodes")) {
            card.put("identityCodes", c.params.get("ImIdentityCodes"));
        }
        nick(me(c));
        Set<String> others = new LinkedHashSet<>();
        for (Group g : GROUPS.values()) {
            if ("2".equals(g.mark) && g.members.containsKey(me(c))) {
                others.addAll(g.members.keySet());
            }
        }
        ImServer.tell(others, msg_protocol.newBuilder().setSessionType(7).setMessageType(1).setSystemAccount(msg_protocol.system_account.newBuilder()
                .setAccountId(Long.parseLong(me(c))).setImNick(String.valueOf(card.get("imNick"))).setIconUrl(String.valueOf(card.get("iconUrl")))));
        Map<String, Object> out = new LinkedHashMap<>(card);
        out.remove("identityCodes");
        return out;
    }

    /** getMemberDetail: the member data of the caller. */
    static Object memberDetail(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("realName", u.realName == null ? u.nickname : u.realName);
        m.put("mobile", u.phone);
        m.put("wechat", "");
        m.put("companyName", u.enterprise.getOrDefault("shopName", ""));
        m.put("companyPosition", "");
        m.put("shopCity", u.enterprise.getOrDefault("city", ""));
        return m;
    }

    // ---------------------------------------------------------------- posts

    /** A time as the post and comment rows show it (they print releaseTime as it comes). */
    private static String shown(long time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(time));
    }

    private static Map<String, Object> post(Post p, String me) {
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> author = card(p.author);
        m.put("circleId", p.id);
        m.put("accountId", p.author);
        m.put("accountIcon", author.get("iconUrl"));
        m.put("nickName", author.get("imNick"));
        m.put("releaseTime", shown(p.time));
        m.put("textContent", p.text);
        m.put("contentType", p.contentType);
        m.put("resourceUrl", p.resourceUrl);
        // no smaller copies are kept: the thumbnails are the pictures themselves
        m.put("thumbnailUrl", p.resourceUrl);
        m.put("mainPictureUrl", p.resourceUrl.split(";")[0]);
        m.put("likesCount", p.likes.size());
        m.put("commentCount", p.comments.size());
        String likeId = null;
        for (Map.Entry<String, String> e : p.likes.entrySet()) {
            if (e.getValue().equals(me)) {
                likeId = e.getKey();
            }
        }
        m.put("likesId", likeId);
        return m;
    }

    private static Post postOf(Call c, String... names) throws Call.Fail {
        Post p = POSTS.get(c.required(names));
        if (p == null) {
            throw c.fail(3301, "内容已删除");
        }
        return p;
    }

    /** getBeautyCircleList: the posts of homepageId, newest first. */
    static Object posts(Call c) throws Call.Fail {
        String me = me(c);
        String owner = c.param("homepageId");
        List<Object> list = new ArrayList<>();
        for (Post p : POSTS.values()) {
            if (owner.isEmpty() || owner.equals(p.author)) {
                list.add(0, post(p, me));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("imBeautyCircleVOList", list);
        return m;
    }

    /** getBeautyCircle */
    static Object postDetail(Call c) throws Call.Fail {
        return post(postOf(c, "circleId"), me(c));
    }

    /** likeEnable: without likeId a like is made (its id answered); with it, that like is taken back. */
    static Object like(Call c) throws Call.Fail {
        String me = me(c);
        Post p = postOf(c, "circleId");
        Map<String, Object> m = new LinkedHashMap<>();
        String likeId = c.param("likeId");
        if (likeId.isEmpty()) {
            likeId = next("l");
            p.likes.put(likeId, me);
            m.put("likeId", likeId);
        } else {
            p.likes.remove(likeId);
            m.put("likeId", null);
        }
        return m;
    }

    /** getLikesDetailList: the likes after lastLikesId (all when it is empty). */
    static Object likes(Call c) throws Call.Fail {
        Post p = postOf(c, "circleId");
        List<Object> list = new ArrayList<>();
        String last = c.param("lastLikesId");
        boolean after = last.isEmpty();
        for (Map.Entry<String, String> e : p.likes.entrySet()) {
            if (!after) {
                after = e.getKey().equals(last);
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> who = card(e.getValue());
            m.put("likesId", e.getKey());
            m.put("accountId", e.getValue());
            m.put("circleId", p.id);
            m.put("nickName", who.get("imNick"));
            m.put("accountIcon", who.get("iconUrl"));
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("findSize", list.size());
        m.put("smCircleLikesVOList", list);
        return m;
    }

    /** addComment: a comment on the post, or a reply (parentCommentId) to one. */
    static Object addComment(Call c) throws Call.Fail {
        String me = me(c);
        Post p = postOf(c, "circleId");
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> who = card(me);
        String parent = c.param("parentCommentId");
        m.put("commentId", next("m"));
        m.put("accountId", me);
        m.put("commentContent", c.required("commentContent"));
        m.put("createTime", String.valueOf(System.currentTimeMillis()));
        m.put("releaseTime", shown(System.currentTimeMillis()));
        m.put("commentLevel", parent.isEmpty() ? 1 : 2);
        m.put("circleId", p.id);
        m.put("nickName", who.get("imNick"));
        m.put("accountIcon", who.get("iconUrl"));
        m.put("parentCommentId", parent.isEmpty() ? null : parent);
        m.put("isAuthor", me.equals(p.author) ? 1 : 0);
        m.put("circleAccountId", p.author);
        m.put("replyAccountId", c.param("replyAccountId"));
        m.put("replyAccountNickName", c.param("replyAccountId").isEmpty() ? "" : card(c.param("replyAccountId")).get("imNick"));
        p.comments.add(m);
        return m;
    }

    /** getFirstLevelCommentList / getSecondLevelCommentList (parentCommentId given), each with its replies. */
    static Object comments(Call c) throws Call.Fail {
        Post p = postOf(c, "circleId");
        String parent = c.param("parentCommentId");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : p.comments) {
            boolean second = m.get("parentCommentId") != null;
            if (parent.isEmpty() ? !second : parent.equals(m.get("parentCommentId"))) {
                Map<String, Object> out = new LinkedHashMap<>(m);
                List<Object> replies = new ArrayList<>();
                for (Map<String, Object> r : p.comments) {
                    if (m.get("commentId").equals(r.get("parentCommentId"))) {
                        replies.add(r);
                    }
                }
                out.put("secondLevelCommentTotal", replies.size());
                out.put("list", replies);
                list.add(out);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("findSize", list.size());
        m.put("smCircleCommentVOList", list);
        return m;
    }

    /** delComment: the comment's author or the post's author removes it (and its replies). */
    static Object delComment(Call c) throws Call.Fail {
        String me = me(c);
        String id = c.required("id", "commentId");
        for (Post p : POSTS.values()) {
            for (Map<String, Object> m : p.comments) {
                if (id.equals(m.get("commentId"))) {
                    if (!me.equals(m.get("accountId")) && !me.equals(p.author)) {
                        throw c.fail(3302, "无权删除");
                    }
                    p.comments.removeIf(x -> id.equals(x.get("commentId")) || id.equals(x.get("parentCommentId")));
                    return true;
                }
            }
        }
        throw c.fail(3303, "评论不存在");
    }

    /** delCircleContent: the author removes the post. */
    static Object delPost(Call c) throws Call.Fail {
        Post p = postOf(c, "id");
        if (!me(c).equals(p.author)) {
            throw c.fail(3302, "无权删除");
        }
        POSTS.remove(p.id);
        return true;
    }

    // ---------------------------------------------------------------- events

    /** activityDetail: the event with the caller's sign-up state (0 none, 1 in review, 2 accepted, 4 cancelled). */
    static Object event(Call c) throws Call.Fail {
        String me = me(c);
        Map<String, Object> e = EVENTS.get(c.required("id"));
        if (e == null) {
            throw c.fail(3401, "活动不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>(e);
        String status = SIGNUPS.getOrDefault((String) e.get("id"), Map.of()).getOrDefault(me, "0");
        m.put("signupStatus", status);
        m.put("signupStatusDesc", "1".equals(status) ? "审核中" : "2".equals(status) ? "报名成功" : "");
        return m;
    }

    /** signUp: the caller's sign-up to the event, in review (1) until it is accepted. */
    static Object signUp(Call c) throws Call.Fail {
        String me = me(c);
        Map<String, Object> e = EVENTS.get(c.required("activityId"));
        if (e == null) {
            throw c.fail(3401, "活动不存在");
        }
        SIGNUPS.computeIfAbsent((String) e.get("id"), k -> new LinkedHashMap<>()).put(me, "1");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "1");
        return m;
    }

    /** signupCancel: only a pending or accepted sign-up can be cancelled. */
    static Object signupCancel(Call c) throws Call.Fail {
        String me = me(c);
        Map<String, String> signups = SIGNUPS.getOrDefault(c.required("activityId"), new LinkedHashMap<>());
        String status = signups.get(me);
        if (!"1".equals(status) && !"2".equals(status)) {
            return false;
        }
        signups.put(me, "4");
        return true;
    }

    // ---------------------------------------------------------------- the socket IM (imtest): groups, members, messages

    /** How many of ImServer.LOG each account has pulled. */
    static final Map<String, Integer> PULLED = new LinkedHashMap<>();

    private static Map<String, Object> groupInfo(Group g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupId", g.id);
        m.put("groupName", g.name);
        m.put("groupIntro", g.intro);
        m.put("groupIconUrl", g.icon);
        m.put("iconUrl", g.icon);
        m.put("by", g.owner);
        m.put("memberCount", g.members.size());
        m.put("qrCodeUrl", qrUrl(g));
        m.put("announcement", g.announcement.isEmpty() ? null : announcementOf(g));
        m.put("muteStatus", g.muteStatus);
        return m;
    }

    /** The group as the caller sees it: with the caller's pin and do-not-disturb. */
    private static Map<String, Object> groupInfo(Group g, String me) {
        Map<String, Object> m = groupInfo(g);
        m.put("isTop", set(TOP, me).contains("1/" + g.id) ? 1 : 0);
        m.put("shieldStatus", set(SHIELD, me).contains("1/" + g.id) ? 1 : 0);
        return m;
    }

    /** A member as the socket IM keeps it: role 1 owner, 20 member; muteTime while silenced. */
    private static Map<String, Object> member(Group g, String account) {
        Map<String, Object> m = new LinkedHashMap<>();
        long until = g.silencedUntil.getOrDefault(account, 0L);
        m.put("accountId", account);
        m.put("groupId", g.id);
        m.put("iconUrl", card(account).get("iconUrl"));
        m.put("imNick", card(account).get("imNick"));
        m.put("groupRole", account.equals(g.owner) ? 1 : 20);
        m.put("groupNick", g.members.get(account));
        m.put("muteTime", until > System.currentTimeMillis() ? until : 0);
        return m;
    }

    /** initialLoginInfo: the caller's groups, their members, and the people in them (what ImServer kept for it is in them). */
    static Object initialLoginInfo(Call c) throws Call.Fail {
        String me = me(c);
        c.user().imInitialized = true;
        ImServer.PENDING.remove(Long.parseLong(me));
        List<Object> groups = new ArrayList<>();
        List<Object> members = new ArrayList<>();
        Map<String, Object> people = new LinkedHashMap<>();
        for (Group g : GROUPS.values()) {
            if (g.members.containsKey(me)) {
                groups.add(groupInfo(g, me));
                List<Object> list = new ArrayList<>();
                for (String a : g.members.keySet()) {
                    list.add(member(g, a));
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("accountId", a);
                    user.put("imNick", card(a).get("imNick"));
                    user.put("iconUrl", card(a).get("iconUrl"));
                    user.put("isFriend", friends(me, a) ? 1 : 0);
                    user.put("friendNick", REMARKS.getOrDefault(me, Map.of()).getOrDefault(a, ""));
                    people.put(a, user);
                }
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("groupId", Long.parseLong(g.id));
                one.put("groupAccountDetailList", list);
                members.add(one);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accountDetailList", new ArrayList<>(people.values()));
        m.put("groupDetailList", groups);
        m.put("oneGroupAccountList", members);
        return m;
    }

    /** groupMemberList: the group and its members. */
    static Object groupMembers(Call c) throws Call.Fail {
        Group g = groupOf(c, "groupId");
        List<Object> list = new ArrayList<>();
        for (String a : g.members.keySet()) {
            Map<String, Object> m = member(g, a);
            m.put("muteTime", String.valueOf(m.get("muteTime")));
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupDetail", groupInfo(g, me(c)));
        m.put("accountList", list);
        return m;
    }

    private static Map<String, Object> imsg(msg_protocol p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("from", p.getFrom());
        m.put("to", p.getTo());
        m.put("appKey", p.getAppKey());
        m.put("messageId", p.getMessageId());
        m.put("messageTime", p.getMessageTime());
        m.put("sessionType", p.getSessionType());
        m.put("messageType", p.getMessageType());
        m.put("messageContent", p.getMessageContent());
        if (p.hasImageContent()) {
            m.put("imageContent", Map.of("imageUrl", p.getImageContent().getImageUrl(), "thImageUrl", p.getImageContent().getThImageUrl()));
        }
        if (p.hasVoiceContent()) {
            m.put("voiceContent", Map.of("voiceUrl", p.getVoiceContent().getVoiceUrl(), "length", p.getVoiceContent().getLength()));
        }
        if (p.hasVideoContent()) {
            m.put("videoContent", Map.of("videoUrl", p.getVideoContent().getVideoUrl(), "imageUrl", p.getVideoContent().getImageUrl(),
                    "length", p.getVideoContent().getLength()));
        }
        if (p.getMessageContentsCount() > 0) {
            // a bundle (messageType 99) carries its messages
            List<Object> parts = new ArrayList<>();
            for (msg_protocol part : p.getMessageContentsList()) {
                parts.add(imsg(part));
            }
            m.put("messageContents", parts);
        }
        return m;
    }

    /** The messages of the caller's groups from LOG position start on, but those of the ids left out, by group (oldest or newest first). */
    private static Object byGroup(String me, int start, Set<Long> leftOut, boolean newestFirst) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        List<msg_protocol> log = ImServer.LOG;
        for (int i = start; i < log.size(); i++) {
            Group g = GROUPS.get(String.valueOf(log.get(i).getTo()));
            if (g != null && g.members.containsKey(me) && !leftOut.contains(log.get(i).getMessageId())) {
                List<Object> msgs = groups.computeIfAbsent(g.id, k -> new ArrayList<>());
                msgs.add(newestFirst ? 0 : msgs.size(), imsg(log.get(i)));
            }
        }
        List<Object> list = new ArrayList<>();
        groups.forEach((id, msgs) -> list.add(Map.of("id", id, "msgProtocolList", msgs)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupMsgProtocolList", list);
        m.put("pullStatus", 1);
        return m;
    }

    /** pullGroupMessage: what arrived in the caller's groups since the caller last pulled, but what its client had live. */
    static Object pullMessages(Call c) throws Call.Fail {
        String me = me(c);
        Object out = byGroup(me, PULLED.getOrDefault(me, 0), ImServer.HAD.getOrDefault(Long.parseLong(me), Set.of()), false);
        PULLED.put(me, ImServer.LOG.size());
        return out;
    }

    /** syncGroupMessage: the whole history of the caller's groups, newest first (the app's session takes the first). */
    static Object syncMessages(Call c) throws Call.Fail {
        return byGroup(me(c), 0, Set.of(), true);
    }

    /** slideUpGroupMessage: the 20 messages of the group before messageId (0: the newest), newest first. */
    static Object olderMessages(Call c) throws Call.Fail {
        Group g = groupOf(c, "groupId");
        long before = c.param("messageId").isEmpty() ? 0 : Long.parseLong(c.param("messageId"));
        List<Object> list = new ArrayList<>();
        List<msg_protocol> log = ImServer.LOG;
        for (int i = log.size() - 1; i >= 0 && list.size() < 20; i--) {
            msg_protocol p = log.get(i);
            if (String.valueOf(p.getTo()).equals(g.id) && (before == 0 || p.getMessageId() < before)) {
                list.add(imsg(p));
            }
        }
        return list;
    }

    /**
     * withdraw (sm/mall/withdraw): the sender takes back its message (messageId) of a socket IM group (to) within three
     * minutes. In the group's kept history the recall (messageType 30, content the message's id) stands in its place,
     * and every member, the sender too, is told it.
     */
    static Object withdraw(Call c) throws Call.Fail {
        String me = me(c);
        Group g = groupOf(c, "to");
        String id = c.required("messageId");
        List<msg_protocol> log = ImServer.LOG;
        for (int i = 0; i < log.size(); i++) {
            msg_protocol p = log.get(i);
            if (String.valueOf(p.getTo()).equals(g.id) && String.valueOf(p.getMessageId()).equals(id) && p.getMessageType() != 30) {
                if (!String.valueOf(p.getFrom()).equals(me)) {
                    throw c.fail(3107, "只能撤回自己的消息");
                }
                if (System.currentTimeMillis() - p.getMessageTime() > 3 * 60_000L) {
                    throw c.fail(3108, "消息发出已超过3分钟，不能撤回");
                }
                msg_protocol.Builder recall = msg_protocol.newBuilder().setSessionType(1).setMessageType(30).setFrom(p.getFrom())
                        .setTo(p.getTo()).setAppKey(p.getAppKey()).setMessageContent(id);
                log.set(i, recall.setMessageId(p.getMessageId()).setMessageTime(p.getMessageTime()).build());
                ImServer.tell(g.members.keySet(), recall);
                return true;
            }
        }
        throw c.fail(3109, "消息不存在");
    }

    // ---------------------------------------------------------------- files

    /** The files kept on the image host (img.shop.example), by path. */
    static final Map<String, byte[]> FILES = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * imFileUpload: keeps a chat file (part "file") on the image host and answers its urls by messageType as a JSON
     * text: 3 a picture (imageUrl; no smaller copy is kept, so thImageUrl is the picture too), 2 a voice (voiceUrl),
     * 4 a video (videoUrl, and imageUrl its cover, a picture the image host draws as a plain square).
     */
    static Object imFileUpload(Call c) throws Call.Fail {
        c.user();
        Call.Part file = c.part("file");
        if (file == null || file.content.length == 0) {
            throw c.fail(1002, "缺少参数 file");
        }
        String type = c.required("messageType");
        String name = java.net.URLDecoder.decode(file.fileName, java.nio.charset.StandardCharsets.UTF_8);
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        String path = "im/" + next("f") + ext;
        String url = "https://img.shop.example/" + path;
        Map<String, Object> m = new LinkedHashMap<>();
        if ("3".equals(type)) {
            m.put("imageUrl", url);
            m.put("thImageUrl", url);
        } else if ("2".equals(type)) {
            m.put("voiceUrl", url);
        } else if ("4".equals(type)) {
            m.put("videoUrl", url);
            m.put("imageUrl", url.replaceAll("\\.[^./]*$", "") + "-cover.jpg");
        } else {
            throw c.fail(1002, "不支持的文件消息类型");
        }
        FILES.put(path, file.content);
        return Json.write(m);
    }


    /** uploadImage: answers the url the picture is served at (the picture itself is not kept). */
    static Object upload(Call c) throws Call.Fail {
        c.user();
        return "https://img.shop.example/upload/" + next("f") + ".jpg";
    }
}
