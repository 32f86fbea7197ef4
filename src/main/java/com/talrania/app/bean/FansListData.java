/*
 * Copies one fan record from JSON into six fields in the constructor. Each key matches its field
 * name, and the getters are read-only, so the object does not change after it is built.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

/**
 * A fan (invited buyer) with the profit earned from them.
 */
public class FansListData {

    private String logoUrl;
    private String userName;
    private String createTime;
    /**
     * The member level is kept as raw text.
     */
    private String memberLevel;
    /**
     * Actual and predicted profit stay separate texts; nothing here adds, compares or formats
     * them.
     */
    private String fansActualProfit;
    private String fansPredictedProfit;

    public FansListData(BaseJSONObject obj) {
        this.logoUrl = obj.optString("logoUrl");
        this.userName = obj.optString("userName");
        this.createTime = obj.optString("createTime");
        this.memberLevel = obj.optString("memberLevel");
        this.fansActualProfit = obj.optString("fansActualProfit");
        this.fansPredictedProfit = obj.optString("fansPredictedProfit");
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getFansActualProfit() {
        return fansActualProfit;
    }

    public String getFansPredictedProfit() {
        return fansPredictedProfit;
    }
}
