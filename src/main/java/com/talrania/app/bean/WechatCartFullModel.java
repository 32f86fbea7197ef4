/*
 * Read-only summary of one supplier's cart totals, parsed from an org.json object in the
 * constructor and exposed only through getters.
 */
package com.talrania.app.bean;

import org.json.JSONObject;

public class WechatCartFullModel {
    private String suppliersName;
    private Double totalPrice;
    private Double postagePrice;
    private String suppliersId;
    private int skuCount;

    public WechatCartFullModel(JSONObject itemObj) {
        // The supplier name comes from the "showName" key.
        suppliersName = itemObj.optString("showName");
        // optDouble returns NaN when the key is missing or not numeric, so in that case these
        // Double fields hold NaN rather than null.
        totalPrice = itemObj.optDouble("totalPrice");
        postagePrice = itemObj.optDouble("postagePrice");
        suppliersId = itemObj.optString("suppliersId");
        skuCount = itemObj.optInt("skuCount");
    }

    public String getSuppliersName() {
        return suppliersName;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Double getPostagePrice() {
        return postagePrice;
    }

    public String getSuppliersId() {
        return suppliersId;
    }

    public int getSkuCount() {
        return skuCount;
    }
}
