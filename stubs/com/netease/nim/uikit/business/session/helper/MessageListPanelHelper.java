// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.helper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells open session screens that a session's history was cleared or a message revoked. */
public class MessageListPanelHelper {
    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();
    private final List<Observer<String>> clearObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> revokeObservers = new CopyOnWriteArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    public void registerObservers(Observer<String> onClear, Observer<IMMessage> onRevoke, boolean register) {
        if (register) {
            clearObservers.add(onClear);
            revokeObservers.add(onRevoke);
        } else {
            clearObservers.remove(onClear);
            revokeObservers.remove(onRevoke);
        }
    }

    public void notifyClearMessages(String sessionId) {
        for (Observer<String> o : clearObservers) o.onEvent(sessionId);
    }

    public void notifyRevoked(IMMessage message) {
        for (Observer<IMMessage> o : revokeObservers) o.onEvent(message);
    }
}
