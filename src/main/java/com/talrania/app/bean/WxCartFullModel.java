/*
 * Parses the cart response into one WxCartItemModel for each supplier group in
 * "cartIndexWithSuppliersList", keeping the response order. As a side effect, it records a
 * persistent preference flag when the cart spans several suppliers.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class WxCartFullModel {
    private List<WxCartItemModel> goodList = new ArrayList<WxCartItemModel>();

    public WxCartFullModel(BaseJSONObject itemObj) {
        BaseJSONArray supplyArray = itemObj.optBaseJSONArray("cartIndexWithSuppliersList");
        if (supplyArray != null) {
            int len = supplyArray.length();
            BaseJSONObject itemObj2;
            WxCartItemModel wxCartItemModel;
            for (int i = 0; i < len; i++) {
                itemObj2 = supplyArray.getJSONObject(i);
                wxCartItemModel = new WxCartItemModel(itemObj2);
                goodList.add(wxCartItemModel);
            }

            // With two or more groups, saves "manySuppliers" as true. This constructor never
            // writes false, so a cart with one supplier leaves any earlier stored value in place.
            if (goodList != null && goodList.size() >= 2) {
                PreferenceUtils.saveBoolean("manySuppliers", true);
            }
        }
    }

    public List<WxCartItemModel> getGoodList() {
        return goodList;
    }
}
