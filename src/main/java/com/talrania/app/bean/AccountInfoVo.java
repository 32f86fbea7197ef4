/*
 * Holds five independent string properties for an account: imNick, iconUrl, imSign, imPosition and
 * imCompany. Each has a plain getter and setter that store and return the value unchanged. No
 * validation or defaults apply, so every field reads null until its setter is called.
 */
package com.talrania.app.bean;

public class AccountInfoVo {

    private String imNick;
    private String iconUrl;
    private String imSign;
    private String imPosition;
    private String imCompany;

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

    public String getImSign() {
        return imSign;
    }

    public void setImSign(String imSign) {
        this.imSign = imSign;
    }

    public String getImPosition() {
        return imPosition;
    }

    public void setImPosition(String imPosition) {
        this.imPosition = imPosition;
    }

    public String getImCompany() {
        return imCompany;
    }

    public void setImCompany(String imCompany) {
        this.imCompany = imCompany;
    }
}
