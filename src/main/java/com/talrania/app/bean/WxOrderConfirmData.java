/*
 * Represents one cart or order-confirmation SKU line read from a BaseJSONObject. Two key names are
 * accepted for the picture and for the item number, so one class reads payloads that use either
 * name. Besides the product data, it carries two UI flags, checked and shake.
 * WxCartItemModel.statisticTotal reads the checked flag to decide which lines count toward the
 * selected total.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

public class WxOrderConfirmData {
    private String numId;
    private String itemNum;
    private String itemId;
    private String title;
    private String picUrl;
    private int storage;
    private int skuCount;
    private String cartDetailId;
    private String specification;
    private String isDirectMail;
    private String price;
    private String isVip;
    private String suppliersName;
    private Double totalPrice;
    private Double postagePrice;
    private String suppliersId;

    private String status;
    /**
     * Lines start selected, and setChecked toggles them. The constructor sets the flag to true
     * again, so every freshly parsed line is selected regardless of its input.
     */
    private boolean isChecked = true;
    /**
     * False by default and changed only through setShake; within this class only isShake reads it.
     */
    private boolean isShake;


    public WxOrderConfirmData(BaseJSONObject itemObj) {
        // The choice depends on whether the "picUrl" key is present, not on its value. When has
        // reports the key, its value is kept even if empty, and "mainPicUrl" is not consulted.
        if (itemObj.has("picUrl")) {
            picUrl = itemObj.optString("picUrl");
        } else {
            picUrl = itemObj.optString("mainPicUrl");
        }
        // Same fallback rule for the item number: "itemNum" when present, otherwise the value
        // under "numId".
        if (itemObj.has("itemNum")) {
            itemNum = itemObj.optString("itemNum");
        } else {
            itemNum = itemObj.optString("numId");
        }

        itemId = itemObj.optString("itemId");
        title = itemObj.optString("title");
        status = itemObj.optString("status");
        cartDetailId = itemObj.optString("cartDetailId");
        specification = itemObj.optString("specification");
        skuCount = itemObj.optInt("skuCount");
        storage = itemObj.optInt("storage");
        // Price stays a string here. WxCartItemModel.statisticTotal parses it with
        // Double.parseDouble when summing the selected lines.
        price = itemObj.optString("price");
        isVip = itemObj.optString("isVip");
        // WxCartItemModel compares this value to "Y" to decide whether its supplier group shows
        // tax.
        isDirectMail = itemObj.optString("isDirectMail");

        // These supplier fields let a line also carry supplier summary data; the name is read from
        // the "showName" key.
        suppliersName = itemObj.optString("showName");
        totalPrice = itemObj.optDouble("totalPrice");
        postagePrice = itemObj.optDouble("postagePrice");
        suppliersId = itemObj.optString("suppliersId");

        isChecked = true;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setShake(boolean shake) {
        isShake = shake;
    }

    public boolean isShake() {
        return isShake;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCartDetailId() {
        return cartDetailId;
    }

    public void setCartDetailId(String cartDetailId) {
        this.cartDetailId = cartDetailId;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public int getStorage() {
        return storage;
    }

    public void setStorage(int storage) {
        this.storage = storage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsDirectMail() {
        return isDirectMail;
    }

    public void setIsDirectMail(String isDirectMail) {
        this.isDirectMail = isDirectMail;
    }

    public String IsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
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
}
