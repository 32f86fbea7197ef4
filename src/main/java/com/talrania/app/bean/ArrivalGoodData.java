/*
 * Copies one goods record's fields out of a parsed JSON object in the constructor and exposes them
 * through accessors; isMix turns its stored flag into a boolean, while the other flags stay raw
 * strings.
 */
package com.talrania.app.bean;

import android.text.TextUtils;

import com.talrania.app.http.BaseJSONObject;

public class ArrivalGoodData {
    private String id;
    private String brandId;
    private String categoryId;
    private String title;
    private String mainPicUrl;
    private String numId;
    private int storage;
    private String isMix;
    private int minimum;
    private String moduleDetailUrl;
    private String isFav;
    /**
     * The price range is set only by the constructor; unlike most other fields it has no setters.
     */
    private double minPrice;
    private double maxPrice;
    private String isEqualPrice;

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Declared after its accessors, which Java allows; it is filled from the nested object's own
     * deliveryType key.
     */
    private String deliveryType;

    public ArrivalGoodData(BaseJSONObject object) {
        id = object.optString("id");
        brandId = object.optString("brandId");
        categoryId = object.optString("categoryId");
        title = object.optString("title");
        mainPicUrl = object.optString("mainPicUrl");
        numId = object.optString("numId");
        // Counts use optInt and prices use optDouble, so whatever BaseJSONObject returns for an
        // absent key becomes the stored value.
        storage = object.optInt("storage");
        isMix = object.optString("isMix");
        minPrice = object.optDouble("minPrice");
        maxPrice = object.optDouble("maxPrice");
        minimum = object.optInt("minimum");
        isEqualPrice = object.optString("isEqualPrice");
        moduleDetailUrl = object.optString("moduleDetailUrl");
        isFav =  object.optString("isFav");
        deliveryType =  object.optString("deliveryType");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public int getStorage() {
        return storage;
    }

    public void setStorage(int storage) {
        this.storage = storage;
    }

    /**
     * True only for the exact string "Y"; TextUtils.equals accepts null, so an unset flag, or a
     * value such as "y" or "N", gives false.
     */
    public boolean isMix() {
        return TextUtils.equals("Y", isMix);
    }

    /**
     * Takes the raw string; isMix() then reports true only when it is "Y".
     */
    public void setIsMix(String isMix) {
        this.isMix = isMix;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public String getModuleDetailUrl() {
        return moduleDetailUrl;
    }

    public void setModuleDetailUrl(String moduleDetailUrl) {
        this.moduleDetailUrl = moduleDetailUrl;
    }

    /**
     * isFav and isEqualPrice come back as raw strings, so callers compare the text themselves.
     */
    public String getIsFav() {
        return isFav;
    }

    public void setIsFav(String isFav) {
        this.isFav = isFav;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public String getIsEqualPrice() {
        return isEqualPrice;
    }
}
