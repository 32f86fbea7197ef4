/*
 * Reads three profile fields by key once in the constructor and exposes them read-only; no field
 * is parsed or checked.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

/**
 * WeChat user profile (sns/userinfo), posted on the EventBus after WeChat authorization.
 */
public class WxUserInfo {

    /**
     * All three fields are final, so changed profile data needs a new WxUserInfo.
     */
    private final String openid;
    private final String nickname;
    private final String headimgurl;

    public WxUserInfo(BaseJSONObject obj) {
        this.openid = obj.optString("openid");
        this.nickname = obj.optString("nickname");
        this.headimgurl = obj.optString("headimgurl");
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
