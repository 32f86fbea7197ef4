// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.friend.model;

public class Friend {
    private final String account;

    public Friend(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    /** Remarks are kept by the app's backend; none is set through this SDK. */
    public String getAlias() {
        return null;
    }
}
