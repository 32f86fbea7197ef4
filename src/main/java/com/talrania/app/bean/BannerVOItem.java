/*
 * Builds a banner entry from an org.json JSONObject, unlike the sibling classes that take
 * BaseJSONObject; the constructor fills six fields and leaves the rest to setters.
 */
package com.talrania.app.bean;

import org.json.JSONObject;

public class BannerVOItem {
    /**
     * The fields are public as well as having accessors, so direct writes skip the setters.
     */
    public String picUrl;
    public String bannerUrl;
    public String typeEnum;
    public String title;
    public String id;
    public boolean vip;
    /**
     * appPicUrl, sharePicUrl, clubTitle and payRead are not read by the constructor, so they stay
     * null or 0 until their setters run.
     */
    public String appPicUrl;
    public String sharePicUrl;
    public String clubTitle;
    public int payRead;

    public BannerVOItem(JSONObject object) {
        // org.json optString gives an empty string, not null, for a missing key, so these text
        // fields are non-null right after construction.
        id = object.optString("id");
        title = object.optString("title");
        picUrl = object.optString("picUrl");
        typeEnum = object.optString("typeEnum");
        bannerUrl = object.optString("bannerUrl");
        // optBoolean gives false when the key is missing or its value cannot be read as a boolean,
        // so vip stays false in those cases.
        vip = object.optBoolean("vip");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(String typeEnum) {
        this.typeEnum = typeEnum;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getAppPicUrl() {
        return appPicUrl;
    }

    public void setAppPicUrl(String appPicUrl) {
        this.appPicUrl = appPicUrl;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public String getClubTitle() {
        return clubTitle;
    }

    public void setClubTitle(String clubTitle) {
        this.clubTitle = clubTitle;
    }

    public int getPayRead() {
        return payRead;
    }

    public void setPayRead(int payRead) {
        this.payRead = payRead;
    }
}
