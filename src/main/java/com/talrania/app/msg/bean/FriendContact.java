package com.talrania.app.msg.bean;

import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * A friend request on the new-friends list: who asks (account, name, avatar) and the system message that carries it.
 */
public class FriendContact {

    private String account;
    private String nickName;
    private String avatar;
    private SystemMessage msg;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public SystemMessage getMsg() {
        return msg;
    }

    public void setMsg(SystemMessage msg) {
        this.msg = msg;
    }
}
