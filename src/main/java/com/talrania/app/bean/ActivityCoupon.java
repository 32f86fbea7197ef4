/*
 * Holds one coupon's fields through plain getters and setters, plus a nested holder for the priced
 * SKUs attached to it; getTimeString is the only method that derives a value.
 */
package com.talrania.app.bean;

import java.util.List;

public class ActivityCoupon extends BaseModel{

    private String beginTime;
    private String couponCode;
    private String couponSharePicUrl;
    /**
     * Discount and fee rule are whole numbers here; the code gives them no unit or range.
     */
    private int couponDiscount;
    private int couponTemplateId;
    private int couponId;
    private String couponType;
    private String endTime;
    private int feeRule;
    private String name;
    private int status;
    /**
     * The coupon keeps its goods cards and its SKU entries as separate lists, and nothing here
     * keeps them in step.
     */
    private List<GoodsCardModel> couponItemVo;
    private List<SkuInfoVoListBean> skuInfoVoList;

    /**
     * Joins the two time strings with a hyphen and no spaces: begin "10:00" and end "18:00" give
     * "10:00-18:00"; an unset end shows as "null" through string concatenation, as in
     * "10:00-null".
     */
    public String getTimeString() {
        return beginTime + "-" + endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponSharePicUrl() {
        return couponSharePicUrl;
    }

    public void setCouponSharePicUrl(String couponSharePicUrl) {
        this.couponSharePicUrl = couponSharePicUrl;
    }

    public int getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(int couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public int getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(int couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFeeRule() {
        return feeRule;
    }

    public void setFeeRule(int feeRule) {
        this.feeRule = feeRule;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it are seen by this
     * coupon.
     */
    public List<GoodsCardModel> getCouponItemVo() {
        return couponItemVo;
    }

    /**
     * Stores the caller's list as given, so later changes to that list show up here.
     */
    public void setCouponItemVo(List<GoodsCardModel> couponItemVo) {
        this.couponItemVo = couponItemVo;
    }

    public List<SkuInfoVoListBean> getSkuInfoVoList() {
        return skuInfoVoList;
    }

    public void setSkuInfoVoList(List<SkuInfoVoListBean> skuInfoVoList) {
        this.skuInfoVoList = skuInfoVoList;
    }

    /**
     * Holds one SKU's code, picture link and retail price; the price is a float, unlike the double
     * prices used by the goods classes in this package.
     */
    public static class SkuInfoVoListBean {

        private String code;
        private float retailPrice;
        private String skuPicUrl;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public float getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(float retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getSkuPicUrl() {
            return skuPicUrl;
        }

        public void setSkuPicUrl(String skuPicUrl) {
            this.skuPicUrl = skuPicUrl;
        }
    }
}
