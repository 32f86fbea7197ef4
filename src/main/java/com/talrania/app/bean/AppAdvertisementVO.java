package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

/**
 * App advertisement (pop-up ad): picture, size type, and where a tap leads (typeEnum + content).
 */
public class AppAdvertisementVO {

    public String id;
    public String picType;
    public String picUrl;
    public String typeEnum;
    public String content;

    public AppAdvertisementVO() {
    }

    public AppAdvertisementVO(BaseJSONObject obj) {
        id = obj.optString("id");
        picType = obj.optString("picType");
        picUrl = obj.optString("picUrl");
        typeEnum = obj.optString("typeEnum");
        content = obj.optString("content");
    }
}
