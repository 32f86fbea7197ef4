// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NimUIKit {
    private static Context context;
    private static String account;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> holders = new HashMap<>();
    private static Class<? extends MsgViewHolderBase> tipHolder;
    private static SessionCustomization p2pCustomization, teamCustomization;
    private static RecentCustomization recentCustomization;
    private static SessionEventListener sessionListener;
    private static MsgRevokeFilter revokeFilter;

    public static void init(Context ctx, UIKitOptions uiKitOptions) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        ScreenUtil.init(context);
    }

    public static Context getContext() {
        return context;
    }

    /** Logs into the SDK; on success the account becomes the UIKit's account. */
    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                setAccount(param.getAccount());
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    public static void setAccount(String a) {
        account = a;
    }

    public static String getAccount() {
        return account;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> holder) {
        holders.put(attach, holder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> holder) {
        tipHolder = holder;
    }

    public static void registerChatRoomMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> holder) {
        holders.put(attach, holder);
    }

    /** The holder registered for the message's attachment (or the tip holder for tips), else null. */
    public static Class<? extends MsgViewHolderBase> getViewHolder(IMMessage message) {
        if (message.getMsgType() == com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.tip) return tipHolder;
        return message.getAttachment() == null ? null : holders.get(message.getAttachment().getClass());
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization c) {
        p2pCustomization = c;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization c) {
        teamCustomization = c;
    }

    public static SessionCustomization getCommonCustomization(SessionTypeEnum type) {
        return type == SessionTypeEnum.Team ? teamCustomization : p2pCustomization;
    }

    public static void setRecentCustomization(RecentCustomization c) {
        recentCustomization = c;
    }

    public static RecentCustomization getRecentCustomization() {
        return recentCustomization;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        revokeFilter = filter;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return revokeFilter;
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        NimUIKitImpl.startChatting(context, account, SessionTypeEnum.P2P, p2pCustomization, anchor);
    }

    public static void startTeamSession(Context context, String tid, SessionCustomization customization, IMMessage anchor) {
        NimUIKitImpl.startChatting(context, tid, SessionTypeEnum.Team, customization != null ? customization : teamCustomization, anchor);
    }

    public static void startChatting(Context context, String id, SessionTypeEnum type, SessionCustomization customization, IMMessage anchor) {
        NimUIKitImpl.startChatting(context, id, type, customization, anchor);
    }

    public static UserInfoProvider getUserInfoProvider() {
        return USERS;
    }

    public static ContactProvider getContactProvider() {
        return CONTACTS;
    }

    public static TeamProvider getTeamProvider() {
        return TEAMS;
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return ROBOTS;
    }

    private static final UserInfoProvider USERS = new UserInfoProvider();
    private static final ContactProvider CONTACTS = new ContactProvider();
    private static final TeamProvider TEAMS = new TeamProvider();
    private static final RobotInfoProvider ROBOTS = new RobotInfoProvider();

    public static class UserInfoProvider {
        public NimUserInfo getUserInfo(String account) {
            return NIMClient.getService(UserService.class).getUserInfo(account);
        }

        public void getUserInfoAsync(List<String> accounts, SimpleCallback<List<NimUserInfo>> callback) {
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new Callback<>(callback));
        }
    }

    public static class ContactProvider {
        /** The remark set on the friend, or null. */
        public String getAlias(String account) {
            Friend f = NIMClient.getService(FriendService.class).getFriendByAccount(account);
            return f == null ? null : f.getAlias();
        }
    }

    public static class TeamProvider {
        public Team getTeamById(String tid) {
            return NIMClient.getService(TeamService.class).queryTeamBlock(tid);
        }

        public void fetchTeamById(String tid, SimpleCallback<Team> callback) {
            NIMClient.getService(TeamService.class).queryTeam(tid).setCallback(new Callback<>(callback));
        }

        public TeamMember getTeamMember(String tid, String account) {
            return NIMClient.getService(TeamService.class).queryTeamMemberBlock(tid, account);
        }

        public List<TeamMember> getTeamMemberList(String tid) {
            return NIMClient.getService(TeamService.class).queryMemberListBlock(tid);
        }

        public void fetchTeamMemberList(String tid, SimpleCallback<List<TeamMember>> callback) {
            NIMClient.getService(TeamService.class).queryMemberList(tid).setCallback(new Callback<>(callback));
        }
    }

    /** Robot accounts: none exist in this process. */
    public static class RobotInfoProvider {
        public UserInfo getRobotByAccount(String account) {
            return null;
        }
    }

    private static final class Callback<T> implements RequestCallback<T> {
        private final SimpleCallback<T> callback;

        Callback(SimpleCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(T param) {
            callback.onResult(true, param, 200);
        }

        @Override
        public void onFailed(int code) {
            callback.onResult(false, null, code);
        }

        @Override
        public void onException(Throwable exception) {
            callback.onResult(false, null, 1000);
        }
    }
}
