/*
 * Carries one row of the conversation list as a plain serializable bean with a setter and a getter
 * per field. Nothing here checks or converts values. SessionAdapter reads the fields to draw a
 * row.
 */
package com.talrania.app.imtest_logic.bean;

import java.io.Serializable;

/**
 * One conversation of the session list: a group with its last message, unread count and flags.
 */
public class Session implements Serializable {
    private String sessionId;
    private int sessionType;
    private String sessionName;
    private String avatar;
    /**
     * This is the message whose sender prefix and content SessionAdapter shows as the digest. When
     * it is null, the digest is blank.
     */
    private IMsg lastMessage;
    /**
     * The time is kept as text. SessionAdapter parses it with Long.parseLong and leaves the time
     * blank when it is empty or null.
     */
    private String lastMessageTime;
    /**
     * SessionAdapter shows any count above 99 as "99+", and it hides the badge at zero.
     */
    private int notReadCount;
    private int isTop;
    /**
     * SessionAdapter treats only the value 1 as muted. Any other value counts as not muted.
     */
    private int shieldStatus;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public IMsg getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(IMsg lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(String lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getShieldStatus() {
        return shieldStatus;
    }

    public void setShieldStatus(int shieldStatus) {
        this.shieldStatus = shieldStatus;
    }
}
