/*
 * Callbacks for incoming message events: ordinary messages with a tip, unread totals, group and
 * member changes, revoked messages with their session, group and personal mutes, room joins,
 * member count changes and batches of roamed messages for a user.
 */
package com.talrania.app.imtest_logic.listener;

import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.bean.IMsg;

import java.util.List;

public interface INormalMsgService {
    //一般消息回调
    void onNormalMsg(IMsg msg, String tip);

    //未读对话数量更新
    void onTotalUnreadCount(int count);

    //群信息更改通知
    void onGroupInfoUpdate(GroupInfo groupInfo);

    //群成员信息更改通知
    void onGroupMemberInfoUpdate(int type, String userId);

    //撤销消息
    void onMsgRevoke(IMsg revokeOriginMsg, String sessionId);

    //群禁言回调
    void onGroupMute(int type);

    //被禁言回调
    void onMeMute(long operateTimeMillis);

    //加入房间结果
    void onJoinResult(IMsg msg, String userName);

    //人数更改
    void onMemberCountUpdate(IMsg msg, String userIds);

    //漫游的消息
    void onBaleMsg(List<IMsg> imsgList, String userId);
}
