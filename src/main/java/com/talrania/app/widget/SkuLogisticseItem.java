/*
 * Holds one logistics record for a SKU, with type, id, tracking code and company read from a JSON
 * object through optString.
 */
package com.talrania.app.widget;

import com.talrania.app.http.BaseJSONObject;

public class SkuLogisticseItem {

    public String type;
    public String id;
    public String code;
    public String company;

    public SkuLogisticseItem(BaseJSONObject jsonObject) {
        type = jsonObject.optString("type");
        id = jsonObject.optString("id");
        code = jsonObject.optString("code");
        company = jsonObject.optString("company");
    }
}
