/*
 * Builds a banner entry from a parsed JSON object by copying five text fields and turning each
 * element of its item array into a goods item, kept in array order.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class ActiveBannerVOList {
    public String title;
    public String picUrl;
    public String typeEnum;
    public String bannerUrl;
    public String activeType;
    /**
     * Starts empty and only the constructor appends to it; getItemList hands out this same list,
     * so edits by callers change the banner's contents.
     */
    private List<GoodItemVO> itemList = new ArrayList<>();

    public List<GoodItemVO> getItemList() {
        return itemList;
    }

    public ActiveBannerVOList(BaseJSONObject object) {
        title = object.optString("title");
        picUrl = object.optString("picUrl");
        typeEnum = object.optString("typeEnum");
        bannerUrl = object.optString("bannerUrl");
        activeType = object.optString("activeType");
        BaseJSONArray itemsArray = object.optBaseJSONArray("itemList");
        int count = itemsArray.length();
        for (int i = 0; i < count; i++) {
            BaseJSONObject itemObj = itemsArray.getJSONObject(i);
            GoodItemVO vo = new GoodItemVO(itemObj);
            itemList.add(vo);
        }
    }
}
