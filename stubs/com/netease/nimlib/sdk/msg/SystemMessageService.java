// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** System messages (friend requests and answers) of every account, newest first. */
public class SystemMessageService {
    private final Map<String, List<SystemMessage>> boxes = new HashMap<>();

    private List<SystemMessage> box(String owner) {
        List<SystemMessage> l = boxes.get(owner);
        if (l == null) boxes.put(owner, l = new ArrayList<>());
        return l;
    }

    /** Files a system message for owner; its observers hear of it when owner is logged in. */
    public void receive(String owner, SystemMessage message) {
        synchronized (this) {
            box(owner).add(0, message);
        }
        SystemMessageObserver observer = NIMClient.getService(SystemMessageObserver.class);
        NimCore.deliver(owner, () -> observer.notifyReceive(message));
    }

    private int count(String owner) {
        int n = 0;
        for (SystemMessage m : box(owner)) if (m.isUnread()) n++;
        return n;
    }

    public synchronized List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
        List<SystemMessage> all = box(NimCore.account);
        if (offset >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
    }

    public synchronized int querySystemMessageUnreadCountBlock() {
        return count(NimCore.account);
    }

    public synchronized void resetSystemMessageUnreadCount() {
        for (SystemMessage m : box(NimCore.account)) m.setUnread(false);
    }

    public synchronized void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
        for (SystemMessage m : box(NimCore.account)) if (m.getMessageId() == messageId) m.setStatus(status);
    }
}
