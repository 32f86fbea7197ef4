/*
 * Read-only specification, quantity and unit price of one SKU, taken from an org.json object.
 */
package com.talrania.app.bean;

import org.json.JSONObject;

public class WechatOrderConfirmSkuData {
    private String specification;
    private int skuCount;
    private Double price;

    public WechatOrderConfirmSkuData(JSONObject itemObj) {
        specification = itemObj.optString("specification");
        skuCount = itemObj.optInt("skuCount");
        // A missing or non-numeric price gives NaN from optDouble, and a missing skuCount gives 0.
        price = itemObj.optDouble("price");
    }

    public String getSpecification() {
        return specification;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public Double getPrice() {
        return price;
    }
}
