/*
 * Parses one category group: its key string and its value array, turning each array element into a
 * SubBrandItem that also receives this group's key.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类品牌接口实体
 *
 */
public class CategoryBrandItem {
    public String key;
    public List<SubBrandItem> subList = new ArrayList<>();

    public CategoryBrandItem(BaseJSONObject dict) {
        key = dict.optString("key");
        BaseJSONArray subArray = dict.optBaseJSONArray("value");
        int count = subArray.length();
        for (int i = 0; i < count; i++) {
            BaseJSONObject subDict = subArray.getJSONObject(i);
            // Each child is given the same key as its group.
            SubBrandItem subBrandItem = new SubBrandItem(subDict, key);
            subList.add(subBrandItem);
        }
    }
}
