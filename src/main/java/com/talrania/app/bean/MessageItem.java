/*
 * Holds one message, each field copied once as a string from a BaseJSONObject; there is no logic
 * beyond the constructor.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

public class MessageItem {
    public String id;
    public String title;
    public String mark;
    public String content;
    public String createTime;

    public MessageItem(BaseJSONObject jsonObject) {
        id = jsonObject.optString("id");
        title = jsonObject.optString("title");
        mark = jsonObject.optString("mark");
        content = jsonObject.optString("content");
        createTime = jsonObject.optString("createTime");
    }
}
