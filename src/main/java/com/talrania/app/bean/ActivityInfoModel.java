/*
 * Describes one SKU row of a promotion listing as a bean of text fields plus one boolean, with no
 * logic. Every flag and number is kept as a String, and the nested CountRatio list carries the
 * tiered ratios. The top-level ratioBuy and ratioGift sit beside the per-tier pairs, and nothing
 * here ties one to the other, so a reader decides which applies. The first flag is the only value
 * not held as text and defaults to false until set.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * A promotion on a goods SKU: buy-gift (isBuyGift) or gift ratio (isGift) with its tiers; first marks the first row of a buy-gift group.
 */
public class ActivityInfoModel {

    private String activityName;
    private String title;
    private String specification;
    private String picUrl;
    /**
     * Stock is text here, so compared as strings "10" sorts before "9"; parse it before any
     * numeric check.
     */
    private String storage;
    /**
     * Both flags are Strings, not booleans, so their truth depends on the exact text a reader
     * tests for.
     */
    private String isBuyGift;
    private String isGift;
    private String buyGiftInfo;
    private String giftInfo;
    /**
     * Independent of the tiers in countRatioList; setting one never updates the other.
     */
    private String ratioBuy;
    private String ratioGift;
    private List<CountRatio> countRatioList;
    /**
     * Defaults to false, so only rows explicitly marked start a new group.
     */
    private boolean first;

    /** A tier: from count pieces, ratioBuy:ratioGift is given. */
    public static class CountRatio {
        /**
         * All three tier values are unchecked text, and the tier list is neither sorted nor
         * validated here.
         */
        private String count;
        private String ratioBuy;
        private String ratioGift;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getRatioBuy() {
            return ratioBuy;
        }

        public void setRatioBuy(String ratioBuy) {
            this.ratioBuy = ratioBuy;
        }

        public String getRatioGift() {
            return ratioGift;
        }

        public void setRatioGift(String ratioGift) {
            this.ratioGift = ratioGift;
        }
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getIsBuyGift() {
        return isBuyGift;
    }

    public void setIsBuyGift(String isBuyGift) {
        this.isBuyGift = isBuyGift;
    }

    public String getIsGift() {
        return isGift;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    public String getBuyGiftInfo() {
        return buyGiftInfo;
    }

    public void setBuyGiftInfo(String buyGiftInfo) {
        this.buyGiftInfo = buyGiftInfo;
    }

    public String getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(String giftInfo) {
        this.giftInfo = giftInfo;
    }

    public String getRatioBuy() {
        return ratioBuy;
    }

    public void setRatioBuy(String ratioBuy) {
        this.ratioBuy = ratioBuy;
    }

    public String getRatioGift() {
        return ratioGift;
    }

    public void setRatioGift(String ratioGift) {
        this.ratioGift = ratioGift;
    }

    public List<CountRatio> getCountRatioList() {
        return countRatioList;
    }

    public void setCountRatioList(List<CountRatio> countRatioList) {
        this.countRatioList = countRatioList;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
