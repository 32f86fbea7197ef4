/*
 * Single callback for a successful logout, receiving the protocol message.
 */
package com.talrania.app.imtest.listener;

import com.talrania.app.imtest.bean.MsgProtoBuf;

public interface LogoutObserver {
    void onSuccessLogout(MsgProtoBuf.msg_protocol msg);
}
