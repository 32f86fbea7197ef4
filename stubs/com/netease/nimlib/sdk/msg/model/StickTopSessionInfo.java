// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.msg.model;

public class StickTopSessionInfo {
    private final String sessionId;

    public StickTopSessionInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
