package com.talrania.app.imtest;

/**
 * System message codes with the same values as MsgType.System, plus ADD_FRIEND (2).
 */
public interface SystemMsgType {
    int ACCOUNT_INFO = 1;//账户信息
    int JOIN_RESULT = 10;//邀请入群
    int KICK_OUT_GROUP = 11;//踢出群聊
    int ADD_FRIEND = 2;//添加好友
    int DISBAND = 16;//解散群

}
