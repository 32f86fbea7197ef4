/*
 * Holds a goods package as two parts that are set independently: the package header in
 * ActivityPackageInfoBean and the per-SKU rows in PackageDetailSkuListBean. Nothing here links the
 * two, computes a field from another or checks a value. Each getter returns exactly what its
 * setter last stored, which is null for unset objects and lists and zero for unset numbers.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * A goods package (several SKUs sold together) and its SKUs.
 */
public class PackageInfoModel {
    /**
     * Null until setActivityPackageInfo is called, so readers of the package header must handle a
     * missing header.
     */
    private ActivityPackageInfoBean activityPackageInfo;
    /**
     * The list is held by reference: the setter keeps the caller's list and the getter hands the
     * same list back, so changes made through either are seen by both.
     */
    private List<PackageDetailSkuListBean> packageDetailSkuList;

    public ActivityPackageInfoBean getActivityPackageInfo() {
        return activityPackageInfo;
    }

    public void setActivityPackageInfo(ActivityPackageInfoBean activityPackageInfo) {
        this.activityPackageInfo = activityPackageInfo;
    }

    public List<PackageDetailSkuListBean> getPackageDetailSkuList() {
        return packageDetailSkuList;
    }

    public void setPackageDetailSkuList(List<PackageDetailSkuListBean> packageDetailSkuList) {
        this.packageDetailSkuList = packageDetailSkuList;
    }

    /** A goods package: prices in cents and as text, stock limit, sale period and pictures. */
    public static class ActivityPackageInfoBean {
        /**
         * id and numId are two separate identifiers stored side by side; neither is derived from
         * the other here.
         */
        private String id;
        private String numId;
        private String name;
        private String introduction;
        private String picUrl;
        /**
         * Kept apart from picUrl; the class neither copies picUrl into this list nor picks one
         * from the other.
         */
        private List<String> picList;
        /**
         * Held as a long; totalPriceToString is a separate text field, so updating one leaves the
         * other unchanged unless both are set.
         */
        private long totalPrice;
        private String totalPriceToString;
        /**
         * Only a text form of the saving is kept; there is no numeric saving field to compute it
         * from.
         */
        private String savingPriceToString;
        /**
         * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int minStorage;
        /**
         * A plain String rather than a Java enum, so any value is accepted; compare it with
         * equals.
         */
        private String activityStatusEnum;
        /**
         * Start and end of the sale period are text; no parsing or ordering check is done here.
         */
        private String startTime;
        private String endTime;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public List<String> getPicList() {
            return picList;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        public long getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(long totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalPriceToString() {
            return totalPriceToString;
        }

        public void setTotalPriceToString(String totalPriceToString) {
            this.totalPriceToString = totalPriceToString;
        }

        public String getSavingPriceToString() {
            return savingPriceToString;
        }

        public void setSavingPriceToString(String savingPriceToString) {
            this.savingPriceToString = savingPriceToString;
        }

        public int getMinStorage() {
            return minStorage;
        }

        public void setMinStorage(int minStorage) {
            this.minStorage = minStorage;
        }

        public String getActivityStatusEnum() {
            return activityStatusEnum;
        }

        public void setActivityStatusEnum(String activityStatusEnum) {
            this.activityStatusEnum = activityStatusEnum;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /** A SKU in a package: how many, and its prices. */
    public static class PackageDetailSkuListBean {
        private String itemNumId;
        private String title;
        private String picUrl;
        /**
         * Number of units of this SKU; 0 when never set.
         */
        private int skuCount;
        private String priceToString;
        /**
         * A double, while the package total is a long; retailPriceToString is supplied separately
         * and is not computed from it.
         */
        private double retailPrice;
        private String retailPriceToString;

        public String getItemNumId() {
            return itemNumId;
        }

        public void setItemNumId(String itemNumId) {
            this.itemNumId = itemNumId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(int skuCount) {
            this.skuCount = skuCount;
        }

        public String getPriceToString() {
            return priceToString;
        }

        public void setPriceToString(String priceToString) {
            this.priceToString = priceToString;
        }

        public double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getRetailPriceToString() {
            return retailPriceToString;
        }

        public void setRetailPriceToString(String retailPriceToString) {
            this.retailPriceToString = retailPriceToString;
        }
    }
}
