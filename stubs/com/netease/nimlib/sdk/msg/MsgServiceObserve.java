// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceObserve {
    private final List<Observer<List<IMMessage>>> receive = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recent = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> status = new CopyOnWriteArrayList<>();
    private final List<Observer<RevokeMsgNotification>> revoke = new CopyOnWriteArrayList<>();

    private static <T> void toggle(List<Observer<T>> list, Observer<T> o, boolean register) {
        if (register) list.add(o);
        else list.remove(o);
    }

    private static <T> void fire(List<Observer<T>> list, T event) {
        for (Observer<T> o : list) o.onEvent(event);
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        toggle(receive, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        toggle(recent, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        toggle(status, observer, register);
    }

    /**
     * Revoke observers are stored, but no method here ever calls them, so they never fire in this
     * stub, unlike the SDK, which calls them when a message is revoked.
     */
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        toggle(revoke, observer, register);
    }

    void notifyReceive(List<IMMessage> messages) {
        fire(receive, messages);
    }

    void notifyRecent(List<RecentContact> contacts) {
        fire(recent, contacts);
    }

    void notifyStatus(IMMessage message) {
        fire(status, message);
    }
}
