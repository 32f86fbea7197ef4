/*
 * Receives each incoming protocol message with its type, plus a signal when receiving fails.
 */
package com.talrania.app.imtest.listener;

import com.talrania.app.imtest.bean.MsgProtoBuf;

public interface MsgReceiveObserver {
    void onReceiveMsg(MsgProtoBuf.msg_protocol message, int messageType);

    void onMsgFailureReceive();
}
