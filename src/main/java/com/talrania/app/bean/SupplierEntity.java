/*
 * Read-only view of one supplier parsed from an org.json JSONObject. Every field is fixed in the
 * constructor and only getters are exposed. In org.json, optString returns an empty string rather
 * than null for a missing key, so the getters return empty text for absent keys.
 */
package com.talrania.app.bean;

import org.json.JSONObject;

public class SupplierEntity {

    private final String createTime;
    private final String memo;
    private final String name;
    private final String showName;
    private final String updateTime;
    private final String deliveryType;
    private final String storagePattern;
    private final String code;
    /**
     * Unlike the other fields, id is not final, though nothing in this class writes it after
     * construction.
     */
    private String id;

    public SupplierEntity(JSONObject json) {
        this.id = json.optString("id");
        this.createTime = json.optString("createTime");
        this.updateTime = json.optString("updateTime");
        this.name = json.optString("name");
        this.showName = json.optString("showName");
        this.code = json.optString("code");
        this.deliveryType = json.optString("deliveryType");
        this.storagePattern = json.optString("storagePattern");
        this.memo = json.optString("memo");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getMemo() {
        return memo;
    }

    public String getShowName() {
        return showName;
    }

    public String getStoragePattern() {
        return storagePattern;
    }

    public String getUpdateTime() {
        return updateTime;
    }

}
