/*
 * Holds one recent-record entry read from a BaseJSONObject, with a count read through optInt;
 * HomePageData builds these from the recordList array.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

public class LatestRecordItem {
    public String unit;
    public int num;
    public String title;
    public String numId;
    public String username;
    public LatestRecordItem(BaseJSONObject jsonObject){
        unit = jsonObject.optString("unit");
        num = jsonObject.optInt("num");
        title = jsonObject.optString("title");
        numId = jsonObject.optString("numId");
        username = jsonObject.optString("username");
    }
}
