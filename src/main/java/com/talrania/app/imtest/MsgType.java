package com.talrania.app.imtest;

/**
 * Codes for message content types. They are plain ints, so each code must stay unique within this
 * interface.
 */
public interface MsgType {
    // 消息类型
    int TEXT = 1;//文本消息
    int VOICE = 2;//语音
    int IMAGE = 3;//图片
    int VIDEO = 4;//视频
    int CARD = 5;//名片
    int AT = 6;  // @
    int STICKER = 7; // 贴纸
    int JOIN = 12;//邀请入群
    int OUT = 13;//群成员主动退群
    int GROUP_INFO = 14;//群信息（包括群名，群头像等）
    int ACCOUNT_INFO = 15;//个人信息（包括昵称，头像等）
    int SHARE_ACTIVITY = 16;//分享活动
    int SHARE_BRAND = 17;//分享品牌
    int SHARE_CIRCLE = 18;//分享帖子
    int SHARE_LIVE = 19;  //分享直播
    int SHARE_GROUP = 20;  //分享群
    /**
     * MUTE (31) is listed before REVOKE (30); the order here carries no meaning.
     */
    int MUTE = 31;     //全局禁言/解禁
    int REVOKE = 30; //撤回

    int BALE = 99;//系统卖萌

    // 系统消息类型
    interface System {
        /**
         * System message subtypes use their own code space, so ACCOUNT_INFO here can share value 1
         * with TEXT.
         */
        int ACCOUNT_INFO = 1;//账户信息
        int JOIN_RESULT = 10;//入群结果
        int KICK_OUT_GROUP = 11;//踢出群聊
        int DISBAND = 16;//解散群
    }
}
