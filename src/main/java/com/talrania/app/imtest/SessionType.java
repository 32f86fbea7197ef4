package com.talrania.app.imtest;

/**
 * Session type codes; 3 to 6 are control packets rather than chat sessions.
 */
public interface SessionType {
    int GROUP = 1;// 群聊
    int C2C = 2; // 单聊
    int SEND_ACK = 3;//数据发送成功返回状态
    int FORCED_OFFLINE = 4;// 被踢下线
    int LOGIN = 5;// 返回登陆状态
    int HEART_BEAT = 6;// 心跳
    int SYSTEM = 7; // 系统消息
}
