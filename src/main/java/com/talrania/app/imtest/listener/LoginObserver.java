/*
 * Callbacks for a successful or failed login, each receiving a protobuf msg_protocol message.
 */
package com.talrania.app.imtest.listener;

import com.talrania.app.imtest.bean.MsgProtoBuf;

public interface LoginObserver {
    void onSuccessLogin(MsgProtoBuf.msg_protocol msg);

    void onFailLogin(MsgProtoBuf.msg_protocol msg);
}
