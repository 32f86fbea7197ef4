/*
 * Holds a product's title and picture URL, taking the picture from the "mainPicUrl" key; optString
 * turns missing keys into empty strings.
 */
package com.talrania.app.bean;

import org.json.JSONObject;

public class WechatOrderConfirmData {
    private String title;
    private String picUrl;

    public WechatOrderConfirmData(JSONObject itemObj) {
        picUrl = itemObj.optString("mainPicUrl");
        title = itemObj.optString("title");
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

}
