/*
 * Integer codes for whether a message was read: 0 unread, 1 read.
 */
package com.talrania.app.imtest;

public interface MsgReadStatus {

    int unread = 0;       // 消息未读状态

    int readed = 1;        // 消息已读状态

}
