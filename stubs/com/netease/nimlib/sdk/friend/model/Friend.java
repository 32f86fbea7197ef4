// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.friend.model;

public class Friend {
    private final String account;
    private final String alias;

    public Friend(String account) {
        this(account, null);
    }

    /** A friend with the remark the app's backend handed on (null: none). */
    public Friend(String account, String alias) {
        this.account = account;
        this.alias = alias;
    }

    public String getAccount() {
        return account;
    }

    /** The remark, as the app's backend hands it on (FriendService.syncFriendAlias); null if none. */
    public String getAlias() {
        return alias;
    }
}
