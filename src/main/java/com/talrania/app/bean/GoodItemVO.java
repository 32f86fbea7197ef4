/*
 * Holds one product summary: ids, title, picture, and price ranges for standard, VIP, retail and
 * best-seller pricing. It also keeps a stock status, two sales counts and several flags stored as
 * strings. The JSON constructor reads every field except floorId by key, and the no-argument
 * constructor leaves everything at Java defaults to be filled through setters. Fields are public,
 * so getters, setters and direct access all read and write the same state.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

public class GoodItemVO {
    /**
     * 内部id
     */
    public String id;
    /**
     * 商品id
     */
    public String numId;
    /**
     * 商品标题
     */
    public String title;
    /**
     * 是否混批
     */
    public String isMix;
    /**
     * 商品图片
     */
    public String mainPicUrl;
    /**
     * 最小价格
     */
    public double minPrice;
    /**
     * 最大价格
     */
    public double maxPrice;
    /**
     * 活动类型，M为满减
     */
    public String activityType;
    /**
     * 配送方式
     */
    public String deliveryType;
    /**
     * 楼层id
     */
    public String floorId;

    /**
     * 无线库存状态, 0 无货,1有货,2下架
     */
    public int storageStatus;
    /**
     * 是否vip
     */
    public String isVip;

    //最大零售价
    public double maxRetailPrice;
    //最小零售价
    public double minRetailPrice;

    public double minVipPrice;

    public double maxVipPrice;
    //便签字段
    public String description;
    //Y为是新品
    public String newPro;
    //Y 为haitao
    public String clearance;
    //手动销量
    public int manualSalesCount;
    //总销量
    public int totalSalesCount;
    //是否爆款
    public String isExplosiveItem;
    //爆款最大价格
    public double maxExplosivePrice;
    //爆款最小价格
    public double minExplosivePrice;
    //是否品牌赠品
    public String isBrandPresent;

    /**
     * Leaves every field at its Java default: null strings and 0 for numbers, including
     * storageStatus 0, which the field comment reads as out of stock.
     */
    public GoodItemVO() {
    }

    /**
     * Reads by keys equal to the field names; unlike DetailItemVO, isMix and isVip stay as raw
     * strings rather than becoming booleans, and manualSalesCount comes from its own key.
     */
    public GoodItemVO(BaseJSONObject dict) {
        id = dict.optString("id");
        numId = dict.optString("numId");
        title = dict.optString("title");
        isMix = dict.optString("isMix");
        isVip = dict.optString("isVip");
        mainPicUrl = dict.optString("mainPicUrl");
        minPrice = dict.optDouble("minPrice");
        maxPrice = dict.optDouble("maxPrice");
        minVipPrice = dict.optDouble("minVipPrice");
        maxVipPrice = dict.optDouble("maxVipPrice");
        activityType = dict.optString("activityType");
        deliveryType = dict.optString("deliveryType");
        // Stored as the raw int without range checks, so values other than 0, 1 or 2 pass through
        // unchanged.
        storageStatus = dict.optInt("storageStatus");
        maxRetailPrice = dict.optDouble("maxRetailPrice");
        minRetailPrice = dict.optDouble("minRetailPrice");
        description = dict.optString("description");
        // Manual and total sales are read from separate keys and kept apart; nothing here sums
        // them.
        manualSalesCount = dict.optInt("manualSalesCount");
        totalSalesCount = dict.optInt("totalSalesCount");
        newPro = dict.optString("newPro");//Y为新品
        clearance = dict.optString("clearance");
        // The best-seller flag and its price range are read independently; no check ties the
        // prices to isExplosiveItem being set.
        isExplosiveItem = dict.optString("isExplosiveItem");//是否是爆款商品，Y
        maxExplosivePrice = dict.optDouble("maxExplosivePrice");//爆款商品的最大
        minExplosivePrice = dict.optDouble("minExplosivePrice");//爆款商品的最小
        isBrandPresent = dict.optString("isBrandPresent");

    }

    /**
     * getMainPicUrl/setMainPicUrl and getmainPicUrl/setmainPicUrl below all read and write the
     * same mainPicUrl field.
     */
    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    /**
     * isBrandPresent is a string flag copied straight from JSON with no Y/N conversion.
     */
    public String getIsBrandPresent() {
        return isBrandPresent;
    }

    public void setIsBrandPresent(String isBrandPresent) {
        this.isBrandPresent = isBrandPresent;
    }

    public String getIsExplosiveItem() {
        return isExplosiveItem;
    }

    public void setIsExplosiveItem(String isExplosiveItem) {
        this.isExplosiveItem = isExplosiveItem;
    }

    public double getMaxExplosivePrice() {
        return maxExplosivePrice;
    }

    public void setMaxExplosivePrice(double maxExplosivePrice) {
        this.maxExplosivePrice = maxExplosivePrice;
    }

    /**
     * floorId is only set through this setter or the public field, because the JSON constructor
     * does not read it.
     */
    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public double getMinExplosivePrice() {
        return minExplosivePrice;
    }

    public void setMinExplosivePrice(double minExplosivePrice) {
        this.minExplosivePrice = minExplosivePrice;
    }

    public int getTotalSalesCount() {
        return totalSalesCount;
    }

    public void setTotalSalesCount(int totalSalesCount) {
        this.totalSalesCount = totalSalesCount;
    }

    /**
     * Object's default toString: class name and hash code, no field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsMix() {
        return isMix;
    }

    public void setIsMix(String isMix) {
        this.isMix = isMix;
    }

    /**
     * Lower-case-m duplicate of getMainPicUrl, returning the same field.
     */
    public String getmainPicUrl() {
        return mainPicUrl;
    }

    /**
     * Lower-case-m duplicate of setMainPicUrl; a value set through either is seen by both getters.
     */
    public void setmainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Returns the raw status code, not a derived in-stock flag.
     */
    public int getStorageStatus() {
        return storageStatus;
    }

    public void setStorageStatus(int storageStatus) {
        this.storageStatus = storageStatus;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    /**
     * Retail prices here are primitive doubles, so after the no-argument constructor they read
     * 0.0, not null.
     */
    public double getMaxRetailPrice() {
        return maxRetailPrice;
    }

    public void setMaxRetailPrice(double maxRetailPrice) {
        this.maxRetailPrice = maxRetailPrice;
    }

    public double getMinRetailPrice() {
        return minRetailPrice;
    }

    public void setMinRetailPrice(double minRetailPrice) {
        this.minRetailPrice = minRetailPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getMinVipPrice() {
        return minVipPrice;
    }

    public void setMinVipPrice(double minVipPrice) {
        this.minVipPrice = minVipPrice;
    }

    public double getMaxVipPrice() {
        return maxVipPrice;
    }

    public void setMaxVipPrice(double maxVipPrice) {
        this.maxVipPrice = maxVipPrice;
    }

    public int getManualSalesCount() {
        return manualSalesCount;
    }

    public void setManualSalesCount(int manualSalesCount) {
        this.manualSalesCount = manualSalesCount;
    }

    public String getNewPro() {
        return newPro;
    }

    public void setNewPro(String newPro) {
        this.newPro = newPro;
    }

    public String getClearance() {
        return clearance;
    }

    public void setClearance(String clearance) {
        this.clearance = clearance;
    }
}
