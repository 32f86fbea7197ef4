/*
 * Holds one menu entry, each field copied as a string from a BaseJSONObject; HomePageData builds
 * these from the menuVOList array.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

public class MenuVOItem {
    public String id;

    public String name;

    public String picUrl;

    public String typeEnum;

    public String content;

    public MenuVOItem(BaseJSONObject jsonObject) {
        id = jsonObject.optString("id");
        name = jsonObject.optString("name");
        picUrl = jsonObject.optString("picUrl");
        typeEnum = jsonObject.optString("typeEnum");
        content = jsonObject.optString("content");
    }
}
