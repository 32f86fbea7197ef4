/*
 * Holds one goods summary read from a BaseJSONObject: identifiers, title and picture link as
 * strings, and price, minimum and maximum price as doubles. isMix and activityType are kept as raw
 * strings with no interpretation here.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

public class HuanBItem {
    public String numId;
    public String title;
    public double price;
    public String isMix;
    public String mainPicUrl;
    public double minPrice;
    public double maxPrice;
    public String activityType;
    public HuanBItem(BaseJSONObject jsonObject){
        numId = jsonObject.optString("numId");
        title = jsonObject.optString("title");
        price = jsonObject.optDouble("price");
        isMix = jsonObject.optString("isMix");
        mainPicUrl = jsonObject.optString("mainPicUrl");
        minPrice = jsonObject.optDouble("minPrice");
        maxPrice = jsonObject.optDouble("maxPrice");
        activityType = jsonObject.optString("activityType");
    }
}
