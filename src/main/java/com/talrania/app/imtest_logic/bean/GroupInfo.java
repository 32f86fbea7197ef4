/*
 * Mutable, Serializable holder for a group's attributes, in which each private field has a plain
 * getter and setter that store and return the value unchanged, with no validation or copying.
 * Unset int fields read as 0, and unset String or Announcement fields read as null.
 */
package com.talrania.app.imtest_logic.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * retyping a field changes it and makes previously serialized instances unreadable.
 */
public class GroupInfo implements Serializable {

    private String groupId;
    private String groupName;
    private int groupType;
    private String by;
    /**
     * Held by reference and returned as is, so callers share and can mutate the same Announcement;
     * a non-null value must itself be Serializable for this object to serialize.
     */
    private Announcement announcement;
    private String groupIntro;
    private String groupIconUrl;
    private String qrCodeUrl;
    private int inviteMode;
    private int updateInfoMode;
    private int updateCustomMode;
    /**
     * Stored as set, not derived; nothing here keeps it in step with any list of members.
     */
    private int memberCount;

    /**
     * Kept separately from groupIconUrl; neither setter updates the other, so the two can differ.
     */
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBy() {
        return by;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    private int muteStatus;
    private int isTop;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public Announcement getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(Announcement announcement) {
        this.announcement = announcement;
    }

    public String getGroupIntro() {
        return groupIntro;
    }

    public void setGroupIntro(String groupIntro) {
        this.groupIntro = groupIntro;
    }

    public String getGroupIconUrl() {
        return groupIconUrl;
    }

    public void setGroupIconUrl(String groupIconUrl) {
        this.groupIconUrl = groupIconUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getInviteMode() {
        return inviteMode;
    }

    public void setInviteMode(int inviteMode) {
        this.inviteMode = inviteMode;
    }

    public int getUpdateInfoMode() {
        return updateInfoMode;
    }

    public void setUpdateInfoMode(int updateInfoMode) {
        this.updateInfoMode = updateInfoMode;
    }

    public int getUpdateCustomMode() {
        return updateCustomMode;
    }

    public void setUpdateCustomMode(int updateCustomMode) {
        this.updateCustomMode = updateCustomMode;
    }

    public int getMuteStatus() {
        return muteStatus;
    }

    public void setMuteStatus(int muteStatus) {
        this.muteStatus = muteStatus;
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

    /**
     * Declared after its accessors, which Java allows; like the other int fields it defaults to 0.
     */
    private int shieldStatus;


}
