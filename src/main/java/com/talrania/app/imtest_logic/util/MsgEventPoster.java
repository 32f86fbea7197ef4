/*
 * Forwards the socket IM's callbacks from IMHelper to the default EventBus as MessageEvent
 * objects, which the screens tell apart by name. loginIM registers one new instance as IMHelper's
 * login, normal-message and ack listener and only then starts the login, so callbacks raised while
 * logging in already have a receiver. Each callback builds an event with post (name, text content,
 * message) and hands it to send. Several callbacks send two events, one named for the chat screen
 * (2chat) and one for the session list (2session).
 */
package com.talrania.app.imtest_logic.util;

import com.talrania.app.imtest.bean.MsgProtoBuf;
import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.listener.IAckMsgService;
import com.talrania.app.imtest_logic.listener.ILoginService;
import com.talrania.app.imtest_logic.listener.INormalMsgService;
import com.talrania.app.msg.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Hands IMHelper's callbacks on to the socket IM screens as the EventBus events they subscribe to
 * (SessionFragment: "...2session" and init; TeamMessageActivity: "...2chat").
 */
public class MsgEventPoster implements ILoginService, INormalMsgService, IAckMsgService {

    /** Joins IMHelper to the screens and logs the logged-in user in to the socket IM. */
    public static void loginIM(android.content.Context context) {
        // The poster has no fields, so one instance behaves the same in all three listener roles.
        MsgEventPoster poster = new MsgEventPoster();
        IMHelper im = IMHelper.getInstance();
        // The listeners are set before loginIM runs, so callbacks fired during login reach this
        // poster.
        im.setLoginService(poster);
        im.setNormalMsgService(poster);
        im.setAckMsgService(poster);
        im.loginIM(context);
    }

    /**
     * Only builds the event; posting happens in send, so callers can first set extra fields such
     * as the group info, position, mute time or message list.
     */
    private static MessageEvent post(String name, String content, IMsg msg) {
        MessageEvent event = new MessageEvent(name);
        event.setContent(content);
        event.setiMsg(msg);
        return event;
    }

    private static void send(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Login success, login failure and going offline post nothing; of the login callbacks only
     * finished data init reaches the screens.
     */
    @Override
    public void onLoginSuccess(MsgProtoBuf.msg_protocol msgProtocol) {
    }

    @Override
    public void onLoginFail(MsgProtoBuf.msg_protocol msgProtocol) {
    }

    @Override
    public void onInitDataSuccess() {
        send(post("msg_init_data_success", null, null));
    }

    @Override
    public void onOffline() {
    }

    @Override
    public void onNormalMsg(IMsg msg, String tip) {
        // The same message and tip go out twice, once to the chat screen and once to the session
        // list.
        send(post("msg_receive_msg2chat", tip, msg));
        send(post("msg_receive_msg2session", tip, msg));
    }

    @Override
    public void onTotalUnreadCount(int count) {
        // The event carries only its name, neither the count nor a message.
        send(post("msg_update_unread2chat", null, null));
    }

    @Override
    public void onGroupInfoUpdate(GroupInfo groupInfo) {
        // The chat event carries the whole GroupInfo besides its id; the session event carries
        // only the id as content. groupInfo is dereferenced, so it must not be null.
        MessageEvent event = post("msg_update_group_info2chat", groupInfo.getGroupId(), null);
        event.setGroupInfo(groupInfo);
        send(event);
        send(post("msg_update_group_info2session", groupInfo.getGroupId(), null));
    }

    @Override
    public void onGroupMemberInfoUpdate(int type, String userId) {
        MessageEvent event = post("msg_update_group_member_info2chat", userId, null);
        // The update type travels in the event's position field, the user id as content.
        event.setPosition(type);
        send(event);
    }

    @Override
    public void onMsgRevoke(IMsg revokeOriginMsg, String sessionId) {
        // The session list is sent the same name as a newly received message, with the session id
        // as content in place of a tip.
        send(post("msg_revoke_msg2chat", sessionId, revokeOriginMsg));
        send(post("msg_receive_msg2session", sessionId, revokeOriginMsg));
    }

    @Override
    public void onGroupMute(int type) {
        // The mute type travels in the position field.
        MessageEvent event = post("msg_group_mute_msg2chat", null, null);
        event.setPosition(type);
        send(event);
    }

    @Override
    public void onMeMute(long operateTimeMillis) {
        MessageEvent event = post("msg_member_mute_msg2chat", null, null);
        // The operate time in milliseconds travels in the mute-time field.
        event.setMuteTime(operateTimeMillis);
        send(event);
    }

    @Override
    public void onJoinResult(IMsg msg, String userName) {
        send(post("msg_im_self_join_result", userName, msg));
    }

    @Override
    public void onMemberCountUpdate(IMsg msg, String userIds) {
        send(post("msg_update_member_count", userIds, msg));
    }

    @Override
    public void onBaleMsg(List<IMsg> imsgList, String userId) {
        // Only the chat event carries the list of bale messages; the session list gets a pull
        // event with just the user id.
        MessageEvent event = post("msg_receive_bale_msg2chat", userId, null);
        event.setMessageList(imsgList);
        send(event);
        send(post("msg_pull_msg2session", userId, null));
    }

    @Override
    public void onAckMsg(IMsg msg, String errorMsg) {
        // Both events carry errorMsg as content; the session list receives it under the send-file
        // name.
        send(post("msg_receive_ack2chat", errorMsg, msg));
        send(post("msg_send_file_msg2session", errorMsg, msg));
    }

    @Override
    public void onAckMsgSendFail(IMsg msg, int errorCode) {
        // Uses the same name as a normal ack but with null content; the error code is not put on
        // the event.
        send(post("msg_receive_ack2chat", null, msg));
    }
}
