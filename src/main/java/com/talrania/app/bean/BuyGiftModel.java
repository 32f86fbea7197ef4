/*
 * Pairs a GoodsCardModel item with a flag for whether it contains a gift, both set and read
 * through plain setters and getters.
 */
package com.talrania.app.bean;

public class BuyGiftModel {

    private GoodsCardModel itemInfo;
    private boolean isContainGift;

    public GoodsCardModel getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(GoodsCardModel itemInfo) {
        this.itemInfo = itemInfo;
    }

    public boolean isIsContainGift() {
        return isContainGift;
    }

    public void setIsContainGift(boolean isContainGift) {
        this.isContainGift = isContainGift;
    }


}
