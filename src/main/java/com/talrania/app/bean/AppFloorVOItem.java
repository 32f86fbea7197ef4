/*
 * Builds one floor section from a parsed JSON object: a name, an id, and the goods items decoded
 * one per element of its item array, in order.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppFloorVOItem {
    private String name;
    private String id;
    private List<GoodItemVO> itemList = new ArrayList<>();

    public AppFloorVOItem(BaseJSONObject object) {
        name = object.optString("name");
        id = object.optString("id");
        BaseJSONArray itemsArray = object.optBaseJSONArray("itemList");
        // The array length is read once, before the loop starts.
        int count = itemsArray.length();
        for (int i = 0; i < count; i++) {
            BaseJSONObject itemObj = itemsArray.getJSONObject(i);
            GoodItemVO vo = new GoodItemVO(itemObj);
            itemList.add(vo);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GoodItemVO> getItemList() {
        return itemList;
    }

    /**
     * Replaces the list wholesale; the getter then returns the caller's list itself, and the items
     * the constructor parsed are dropped.
     */
    public void setItemList(List<GoodItemVO> itemList) {
        this.itemList = itemList;
    }
}
