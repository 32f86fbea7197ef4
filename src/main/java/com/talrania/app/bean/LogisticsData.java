/*
 * Holds a single tracking event as two strings, filled either field by field or straight from a
 * JSON object.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

/**
 * One tracking event of a parcel: what happened and when.
 */
public class LogisticsData {

    private String content;
    private String time;

    public LogisticsData() {
    }

    /**
     * Reads only the content and time keys, and time stays a string rather than a parsed date.
     */
    public LogisticsData(BaseJSONObject obj) {
        this.content = obj.optString("content");
        this.time = obj.optString("time");
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
