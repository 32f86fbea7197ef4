/*
 * Holds the account answer of ApiService's login, register and fetchImToken calls: the accid and
 * token, the profile fields and two int flags, as a plain bean with no checks.
 */
package com.talrania.app.msg.bean;

/**
 * The IM login of the user: account, token and profile, kept as JSON by UserInfoManager.
 */
public class UserVo {

    /**
     * accid and token start null and stay so until an answer or a stored copy fills them, so code
     * must check them before use.
     */
    private String accid;
    private String token;
    private String phone;
    private String name;
    private String avatar;
    /**
     * register and initialize read 0 until set, so 0 cannot be told apart from a value that was
     * never sent.
     */
    private int register;
    private int initialize;
    /**
     * updatePasswordToken is kept apart from token; setting one leaves the other unchanged.
     */
    private String updatePasswordToken;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public int getInitialize() {
        return initialize;
    }

    public void setInitialize(int initialize) {
        this.initialize = initialize;
    }

    public String getUpdatePasswordToken() {
        return updatePasswordToken;
    }

    public void setUpdatePasswordToken(String updatePasswordToken) {
        this.updatePasswordToken = updatePasswordToken;
    }
}
