/*
 * Holds one IM user's profile: account id, IM nickname, avatar URL, friend remark, and the friend,
 * top and shield flags. There are only plain getters and setters with no validation. Flag fields
 * are boxed Integers, so an unset flag reads as null.
 */
package com.talrania.app.imtest_logic.bean;

public class UserInfo {
    private String accountId;
    /**
     * Boxed, so comparing it with == against an int literal unboxes it and throws
     * NullPointerException when it is null.
     */
    private Integer isFriend;//是否是好友
    private String imNick;//IM昵称
    private String iconUrl;//IM用户头像
    private String friendNick;//好友备注
    private Integer isTop;
    private Integer shieldStatus;


    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public Integer getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(Integer isFriend) {
        this.isFriend = isFriend;
    }

    public String getImNick() {
        return imNick;
    }

    public void setImNick(String imNick) {
        this.imNick = imNick;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getFriendNick() {
        return friendNick;
    }

    public void setFriendNick(String friendNick) {
        this.friendNick = friendNick;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public Integer getShieldStatus() {
        return shieldStatus;
    }

    public void setShieldStatus(Integer shieldStatus) {
        this.shieldStatus = shieldStatus;
    }


}
