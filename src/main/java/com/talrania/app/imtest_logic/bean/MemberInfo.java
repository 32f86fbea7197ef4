/*
 * Describes one member of a group: account, group, icon, role, mute time and in-group nickname. It
 * overlaps IMsg.GroupJoin, but here muteTime is a long, whereas GroupJoin keeps muteTime as a
 * String.
 */
package com.talrania.app.imtest_logic.bean;

public class MemberInfo {
    private String accountId;
    private String groupId;
    private String iconUrl;
    private int groupRole;

    /**
     * Primitive long, so it reads 0 until set, unlike the String mute time in IMsg.GroupJoin.
     */
    private long muteTime;

    /**
     * groupRole above is a plain int as well, so a member built without setting it reads 0.
     */
    private String groupNick;// 群内昵称

    public long getMuteTime() {
        return muteTime;
    }

    public void setMuteTime(long muteTime) {
        this.muteTime = muteTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getGroupNick() {
        return groupNick;
    }

    public void setGroupNick(String groupNick) {
        this.groupNick = groupNick;
    }

    public int getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(int groupRole) {
        this.groupRole = groupRole;
    }
}
