// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SystemMessageObserver {
    private final List<Observer<SystemMessage>> receive = new CopyOnWriteArrayList<>();

    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        if (register) receive.add(observer);
        else receive.remove(observer);
    }

    void notifyReceive(SystemMessage message) {
        for (Observer<SystemMessage> o : receive) o.onEvent(message);
    }
}
