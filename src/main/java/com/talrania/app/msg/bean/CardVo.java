/*
 * Holds a small set of display fields for a card as mutable properties with plain accessors. Every
 * field starts null, and no value is checked or derived.
 */
package com.talrania.app.msg.bean;

public class CardVo {

    private String imNick;
    private String iconUrl;
    private String imSign;
    private String imPosition;
    private String imCompany;
    /**
     * Boxed Integer that stays null until set, so unboxing it to int in calling code throws if it
     * was never assigned.
     */
    private Integer showMobileFlag;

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

    public Integer getShowMobileFlag() {
        return showMobileFlag;
    }

    public void setShowMobileFlag(Integer showMobileFlag) {
        this.showMobileFlag = showMobileFlag;
    }
}
