package com.talrania.app.imtest.listener;

import com.talrania.app.imtest.bean.MsgProtoBuf;

/**
 * Registry contract for incoming-message observers; MsgObserverManager implements it.
 */
public interface Observable {
    /**
     * 添加观察者
     *
     * @param observer
     */
    void addMsgObserver(MsgReceiveObserver observer);

    /**
     * 删除观察者
     *
     * @param observer
     */
    void removeMsgObserver(MsgReceiveObserver observer);

    /**
     * 通知观察者
     *
     * @param message
     * @param messageType
     */
    void notifyDataChanged(MsgProtoBuf.msg_protocol message, int messageType);

    /**
     * 当消息接收失败时通知观察者
     */
    void onMsgFailureReceive();
}
