/*
 * Callbacks reporting a sent message's acknowledgement, or its send failure code.
 */
package com.talrania.app.imtest_logic.listener;

import com.talrania.app.imtest_logic.bean.IMsg;

public interface IAckMsgService {
    void onAckMsg(IMsg msg, String errorMsg);

    void onAckMsgSendFail(IMsg msg, int errorCode);
}
