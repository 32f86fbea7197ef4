package com.talrania.app.imtest;

/**
 * Send state codes of a message; 0 is in progress and 2 is failure.
 */
public interface MsgSendStatus {

    int sending = 0;    //发送中

    int beReceived = 1;    //接收成功

    int sendFaild = 2;//发送失败

}
