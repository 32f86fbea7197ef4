/*
 * Holds one goods record's names, flags and price ranges, built either from the current row of an
 * Android Cursor or from a parsed JSON object. The two constructors fill different subsets of
 * fields. The JSON path sets every field. The cursor path skips isVip, the active price range,
 * mininum, storageStatus and both sales counts, which stay null or 0. Accessors then expose the
 * fields, and isMix converts its stored flag to a boolean.
 */
package com.talrania.app.bean;

import android.database.Cursor;
import android.text.TextUtils;

import com.talrania.app.http.BaseJSONObject;

public class BaseGoodData {
    private String id;
    private String numId;
    private String activityType;
    private String description;
    private String title;
    private String mainPicUrl;
    private String isMix;
    private String newPro;
    private String clearance;
    private String deliveryType;
    private double minRetailPrice;
    private double maxRetailPrice;
    private double activeMinPrice;
    /**
     * Holds the upper active price; the field, its getter and its setter all use this spelling,
     * while the JSON key read into it is activeMaxPrice.
     */
    private double actieMaxPrice;
    /**
     * Spelled mininum both here and as the JSON key, so renaming the key alone would stop the
     * value being read.
     */
    private int mininum;
    private int storageStatus;
    private int totalSalesCount;
    private int manualSalesCount;
    private String isVip;
    /**
     * The explicit 0 matches Java's default, and it is what a cursor without a minPrice or
     * maxPrice column leaves behind.
     */
    private double minPrice = 0;
    private double maxPrice = 0;
    private double minVipPrice;
    private double maxVipPrice;
    /**
     * These four are public and also have accessors, so code may write them directly, bypassing
     * the setters.
     */
    public String isExplosiveItem;
    public String isBrandPresent;
    public double minExplosivePrice;
    public double maxExplosivePrice;

    public String getIsExplosiveItem() {
        return isExplosiveItem;
    }

    public void setIsExplosiveItem(String isExplosiveItem) {
        this.isExplosiveItem = isExplosiveItem;
    }

    public String getIsBrandPresent() {
        return isBrandPresent;
    }

    public void setIsBrandPresent(String isBrandPresent) {
        this.isBrandPresent = isBrandPresent;
    }

    public double getMaxExplosivePrice() {
        return maxExplosivePrice;
    }

    public void setMaxExplosivePrice(double maxExplosivePrice) {
        this.maxExplosivePrice = maxExplosivePrice;
    }

    public double getMinExplosivePrice() {
        return minExplosivePrice;
    }

    public void setMinExplosivePrice(double minExplosivePrice) {
        this.minExplosivePrice = minExplosivePrice;
    }

    /**
     * Reads from the row the cursor is already on, so the caller must move it to a row first; the
     * cursor is not moved or closed here.
     */
    public BaseGoodData(Cursor cursor) {
        // The twelve text columns are looked up and read with no index check, so the cursor must
        // include every one of them.
        id = cursor.getString(cursor.getColumnIndex("id"));
        numId = cursor.getString(cursor.getColumnIndex("numId"));
        title = cursor.getString(cursor.getColumnIndex("title"));
        mainPicUrl = cursor.getString(cursor.getColumnIndex("mainPicUrl"));
        isMix = cursor.getString(cursor.getColumnIndex("isMix"));
        activityType = cursor.getString(cursor.getColumnIndex("activityType"));
        deliveryType = cursor.getString(cursor.getColumnIndex("deliveryType"));
        description = cursor.getString(cursor.getColumnIndex("description"));
        newPro = cursor.getString(cursor.getColumnIndex("newPro"));
        clearance = cursor.getString(cursor.getColumnIndex("clearance"));
        isExplosiveItem = cursor.getString(cursor.getColumnIndex("isExplosiveItem"));
        isBrandPresent = cursor.getString(cursor.getColumnIndex("isBrandPresent"));
        // getColumnIndex returns -1 for an absent column, so each price read below is guarded, and
        // a missing column keeps its field at 0: a cursor without minRetailPrice leaves
        // getMinRetailPrice() returning 0.0.
        int minRetailPriceIndex = cursor.getColumnIndex("minRetailPrice");
        if (minRetailPriceIndex >= 0) {
            minRetailPrice = cursor.getDouble(minRetailPriceIndex);
        }
        int maxRetailPriceIndex = cursor.getColumnIndex("maxRetailPrice");
        if (maxRetailPriceIndex >= 0) {
            maxRetailPrice = cursor.getDouble(maxRetailPriceIndex);
        }

        int minExplosivePriceIndex = cursor.getColumnIndex("minExplosivePrice");
        if (minExplosivePriceIndex >= 0) {
            minExplosivePrice = cursor.getDouble(minExplosivePriceIndex);
        }
        int maxExplosivePriceIndex = cursor.getColumnIndex("maxExplosivePrice");
        if (maxExplosivePriceIndex >= 0) {
            maxExplosivePrice = cursor.getDouble(maxExplosivePriceIndex);
        }

        int minPriceIndex = cursor.getColumnIndex("minPrice");
        if (minPriceIndex >= 0) {
            minPrice = cursor.getDouble(minPriceIndex);
        }
        int maxPriceIndex = cursor.getColumnIndex("maxPrice");
        if (maxPriceIndex >= 0) {
            maxPrice = cursor.getDouble(maxPriceIndex);
        }

        int minVipPriceIndex = cursor.getColumnIndex("minVipPrice");
        if (minVipPriceIndex >= 0) {
            minVipPrice = cursor.getDouble(minVipPriceIndex);
        }
        int maxVipPriceIndex = cursor.getColumnIndex("maxVipPrice");
        if (maxVipPriceIndex >= 0) {
            maxVipPrice = cursor.getDouble(maxVipPriceIndex);
        }
    }

    /**
     * Reads every field from the JSON object by key; the key names match the field names except
     * activeMaxPrice, which lands in actieMaxPrice.
     */
    public BaseGoodData(BaseJSONObject obj) {
        id = obj.optString("id");
        numId = obj.optString("numId");
        title = obj.optString("title");

        // isVip is set only on this path, so cursor-built objects return null from both IsVip()
        // and getIsVip().
        isVip = obj.optString("isVip");

        mainPicUrl = obj.optString("mainPicUrl");
        // For an absent key, each field takes whatever BaseJSONObject's optDouble, optInt or
        // optString returns, unlike the guarded 0 defaults of the cursor path.
        minPrice = obj.optDouble("minPrice");
        maxPrice = obj.optDouble("maxPrice");

        activeMinPrice = obj.optDouble("activeMinPrice");
        actieMaxPrice = obj.optDouble("activeMaxPrice");
        isMix = obj.optString("isMix");
        activityType = obj.optString("activityType");
        deliveryType = obj.optString("deliveryType");
        // mininum, storageStatus and the two sales counts come only from JSON, so a cursor-built
        // object reports 0 for them.
        mininum = obj.optInt("mininum");
        storageStatus = obj.optInt("storageStatus");


        minVipPrice = obj.optDouble("minVipPrice");
        maxVipPrice = obj.optDouble("maxVipPrice");


        maxRetailPrice = obj.optDouble("maxRetailPrice");
        minRetailPrice = obj.optDouble("minRetailPrice");
        description = obj.optString("description");
        manualSalesCount = obj.optInt("manualSalesCount");
        totalSalesCount = obj.optInt("totalSalesCount");
        newPro = obj.optString("newPro");
        clearance = obj.optString("clearance");
        isExplosiveItem = obj.optString("isExplosiveItem");
        isBrandPresent = obj.optString("isBrandPresent");
        maxExplosivePrice = obj.optDouble("maxExplosivePrice");
        minExplosivePrice = obj.optDouble("minExplosivePrice");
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

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    /**
     * True only for the exact string "Y"; TextUtils.equals accepts null, so an unset flag, "y" or
     * "N" all give false; getIsMix returns the raw string instead.
     */
    public boolean isMix() {
        return TextUtils.equals("Y", isMix);
    }

    public void setIsMix(String isMix) {
        this.isMix = isMix;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActieMaxPrice(double actieMaxPrice) {
        this.actieMaxPrice = actieMaxPrice;
    }

    public void setActiveMinPrice(double activeMinPrice) {
        this.activeMinPrice = activeMinPrice;
    }

    public double getActieMaxPrice() {
        return actieMaxPrice;
    }

    public double getActiveMinPrice() {
        return activeMinPrice;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getMininum() {
        return mininum;
    }

    public void setMininum(int mininum) {
        this.mininum = mininum;
    }

    public int getStorageStatus() {
        return storageStatus;
    }

    public void setStorageStatus(int storageStatus) {
        this.storageStatus = storageStatus;
    }

    /**
     * Returns the same field as getIsVip, as the raw string rather than a boolean.
     */
    public String IsVip() {
        return isVip;
    }

    public String getIsMix() {
        return isMix;
    }

    /**
     * These setters let callers override the parsed minPrice and maxPrice; nothing checks that the
     * minimum stays at or below the maximum.
     */
    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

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

    /**
     * The VIP range is read on both paths, from the minVipPrice and maxVipPrice keys or columns;
     * absent cursor columns leave it at 0.
     */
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

    /**
     * Stays 0 for cursor-built objects, since only the JSON constructor reads it.
     */
    public int getManualSalesCount() {
        return manualSalesCount;
    }

    public void setManualSalesCount(int manualSalesCount) {
        this.manualSalesCount = manualSalesCount;
    }

    /**
     * newPro and clearance stay raw strings on both paths, and no accessor turns them into
     * booleans.
     */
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
