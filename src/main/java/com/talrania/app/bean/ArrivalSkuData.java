/*
 * Holds one SKU's id, specification, code, stock count, reserve flag and notice id, all copied
 * from a parsed JSON object in the constructor and changeable through setters.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

public class ArrivalSkuData {
    private String id;
    private String specification;
    private String code;
    private int storage;
    /**
     * Kept as the raw string; unlike the isMix flags in this package, no boolean accessor reads
     * it.
     */
    private String isReserve;
    private String skuNoticeId;

    /**
     * Reads each key once, with no checks, so the object passed in must be a single SKU element,
     * not its enclosing array.
     */
    public ArrivalSkuData(BaseJSONObject obj) {
        id = obj.optString("id");
        specification = obj.optString("specification");
        code = obj.optString("code");
        // storage comes through optInt, while every other field uses optString.
        storage = obj.optInt("storage");
        isReserve = obj.optString("isReserve");
        skuNoticeId = obj.optString("skuNoticeId");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getStorage() {
        return storage;
    }

    public void setStorage(int storage) {
        this.storage = storage;
    }

    public String getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(String isReserve) {
        this.isReserve = isReserve;
    }

    public String getSkuNoticeId() {
        return skuNoticeId;
    }

    public void setSkuNoticeId(String skuNoticeId) {
        this.skuNoticeId = skuNoticeId;
    }
}
