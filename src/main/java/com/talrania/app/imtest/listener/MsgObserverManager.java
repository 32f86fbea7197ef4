/*
 * Keeps a list of message observers and passes each incoming protocol message, or each receive
 * failure, to all of them in the order they were added. getInstance hands out one shared manager
 * built lazily by a holder class. The public constructor can still create separate managers, each
 * with its own list.
 */
package com.talrania.app.imtest.listener;

import com.talrania.app.imtest.bean.MsgProtoBuf;

import java.util.ArrayList;
import java.util.List;

public class MsgObserverManager implements Observable {

    private List<MsgReceiveObserver> msgObservers;

    /**
     * The JVM initializes this holder only on the first getInstance call, so the shared manager is
     * created once and on demand.
     */
    private static class ObserverManagerHolder {
        private static final MsgObserverManager X_OBSERVER_MANAGER = new MsgObserverManager();
    }

    public static MsgObserverManager getInstance() {
        return ObserverManagerHolder.X_OBSERVER_MANAGER;
    }

    public MsgObserverManager() {
        msgObservers = new ArrayList<>();
    }

    @Override
    public void addMsgObserver(MsgReceiveObserver observer) {
        // There is no duplicate check, so an observer added twice is notified twice per message.
        msgObservers.add(observer);
    }

    @Override
    public void removeMsgObserver(MsgReceiveObserver observer) {
        // List.remove(Object) drops only the first matching entry, and an observer that is not in
        // the list is ignored.
        if (msgObservers.indexOf(observer) >= 0)
            msgObservers.remove(observer);
    }

    @Override
    public void notifyDataChanged(MsgProtoBuf.msg_protocol message, int messageType) {
        for (int i = 0; i < msgObservers.size(); i++) {
            msgObservers.get(i).onReceiveMsg(message, messageType);
        }
    }

    @Override
    public void onMsgFailureReceive() {
        for (int i = 0; i < msgObservers.size(); i++) {
            msgObservers.get(i).onMsgFailureReceive();
        }
    }
}
