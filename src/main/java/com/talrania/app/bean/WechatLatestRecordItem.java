/*
 * Holds one recent notice record as five public strings, each copied once from the JSON object by
 * the constructor. A missing key yields an empty string.
 */
package com.talrania.app.bean;

import org.json.JSONObject;

public class WechatLatestRecordItem {
    public String nickName;
    public String noticeContent;
    public String noticeTime;
    public String noticeTimeString;
    public String wholeNoticeContent;

    public WechatLatestRecordItem(JSONObject jo) {
        this.nickName = jo.optString("nickName");
        this.noticeContent = jo.optString("noticeContent");
        this.noticeTime = jo.optString("noticeTime");
        this.noticeTimeString = jo.optString("noticeTimeString");
        this.wholeNoticeContent = jo.optString("wholeNoticeContent");
    }
}
