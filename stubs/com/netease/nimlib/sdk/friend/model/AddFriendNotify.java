// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;

public class AddFriendNotify implements Serializable {
    public enum Event {
        RECV_ADD_FRIEND_DIRECT, RECV_ADD_FRIEND_VERIFY_REQUEST, RECV_AGREE_ADD_FRIEND, RECV_REJECT_ADD_FRIEND
    }

    private final String account;
    private final String msg;
    private final Event event;

    public AddFriendNotify(String account, String msg, Event event) {
        this.account = account;
        this.msg = msg;
        this.event = event;
    }

    public String getAccount() {
        return account;
    }

    public String getMsg() {
        return msg;
    }

    public Event getEvent() {
        return event;
    }
}
