/*
 * Holds the caller's own member data as answered by ApiService.getMemberDetail, which takes no
 * parameters; it is a plain bean with a getter and setter per field and no checks.
 */
package com.talrania.app.msg.bean;

/**
 * The member data of the user that the own card shows.
 */
public class MemberDetail {

    /**
     * Every field starts null and stays null for any value the answer leaves out, so a screen must
     * check each one before showing it.
     */
    private String realName;
    private String mobile;
    private String wechat;
    private String companyName;
    private String companyPosition;
    private String shopCity;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPosition() {
        return companyPosition;
    }

    public void setCompanyPosition(String companyPosition) {
        this.companyPosition = companyPosition;
    }

    public String getShopCity() {
        return shopCity;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }
}
