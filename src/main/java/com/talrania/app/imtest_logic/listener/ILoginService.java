/*
 * Callbacks for login results carrying the protocol message, finished data initialization, and
 * going offline.
 */
package com.talrania.app.imtest_logic.listener;

import com.talrania.app.imtest.bean.MsgProtoBuf;

public interface ILoginService {
    //登录成功回调
    void onLoginSuccess(MsgProtoBuf.msg_protocol msgProtocol);

    //登录失败回调
    void onLoginFail(MsgProtoBuf.msg_protocol msgProtocol);

    //初始化数据完成回调
    void onInitDataSuccess();

    //下线通知
    void onOffline();
}
