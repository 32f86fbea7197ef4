/*
 * Describes one purchased goods line of an order, built from a BaseJSONObject response. The
 * constructor copies each scalar field from the key with the same name and takes the first entry
 * of the "logisticIds" array as logisticsId. Most fields have getter and setter pairs, but
 * itemNumId and logisticsId have only getters, so those two stay fixed after construction.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

public class WxOrderGoodData {
    private String id;
    private String  isDirectMail;
    /**
     * isLogistics and isRefundApply are read as ints. The other flag-like fields, isDirectMail,
     * isReceive, isRefundUpdate and isVip, stay strings as the response gives them.
     */
    private int isLogistics;
    private String isReceive;
    private int isRefundApply;
    private String isRefundUpdate;
    private String isVip;
    private String itemPicUrl;
    private String price;
    private String purchaseSubOrderNum;
    private String skuCount;
    private String specification;
    private String status;
    private String title;
    private String createTime;
    private String payPrice;
    private String itemNumId;
    /**
     * Holds only the first logistics id. It stays null when the response has no "logisticIds"
     * array or the array is empty.
     */
    private String logisticsId;

    public String getItemNumId() {
        return itemNumId;
    }
    public WxOrderGoodData(BaseJSONObject json) {
            id = json.optString("id");
            isDirectMail = json.optString("isDirectMail");
            isLogistics = json.optInt("isLogistics");
            isReceive = json.optString("isReceive");
            isRefundApply = json.optInt("isRefundApply");
            isRefundUpdate = json.optString("isRefundUpdate");
            isVip =  json.optString("isVip");
            itemPicUrl =  json.optString("itemPicUrl");
            price =  json.optString("price");
            purchaseSubOrderNum =  json.optString("purchaseSubOrderNum");
            skuCount =  json.optString("skuCount");
            specification =  json.optString("specification");
            status =  json.optString("status");
            title =  json.optString("title");
            createTime =  json.optString("createTime");
            payPrice =  json.optString("payPrice");
            itemNumId =  json.optString("itemNumId");
            // The key is "logisticIds" while the field is logisticsId. The null and length checks
            // keep get(0) from running on a missing or empty array. Only index 0 is kept, so an
            // array holding "A" and "B" gives logisticsId "A" and drops "B".
            BaseJSONArray logisticIds =  json.optBaseJSONArray("logisticIds");
            if (logisticIds != null && logisticIds.length() > 0) {
                // toString turns the first element into text whatever its type, so a numeric id 42
                // becomes "42".
                logisticsId = logisticIds.get(0).toString();
            }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDirectMail() {
        return isDirectMail;
    }

    public void setIsDirectMail(String isDirectMail) {
        this.isDirectMail = isDirectMail;
    }

    public int getIsLogistics() {
        return isLogistics;
    }

    public void setIsLogistics(int isLogistics) {
        this.isLogistics = isLogistics;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public int getIsRefundApply() {
        return isRefundApply;
    }

    public void setIsRefundApply(int isRefundApply) {
        this.isRefundApply = isRefundApply;
    }

    public String getIsRefundUpdate() {
        return isRefundUpdate;
    }

    public void setIsRefundUpdate(String isRefundUpdate) {
        this.isRefundUpdate = isRefundUpdate;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getItemPicUrl() {
        return itemPicUrl;
    }

    public void setItemPicUrl(String itemPicUrl) {
        this.itemPicUrl = itemPicUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPurchaseSubOrderNum() {
        return purchaseSubOrderNum;
    }

    public void setPurchaseSubOrderNum(String purchaseSubOrderNum) {
        this.purchaseSubOrderNum = purchaseSubOrderNum;
    }

    public String getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(String skuCount) {
        this.skuCount = skuCount;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    /**
     * Returns null unless the constructor found a non-empty "logisticIds" array. With no setter,
     * it always reflects the response the object was built from.
     */
    public String getLogisticsId() {
        return logisticsId;
    }
}
