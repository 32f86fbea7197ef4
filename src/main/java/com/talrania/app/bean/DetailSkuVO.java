/*
 * Parses one SKU entry of a product from JSON into public fields: specification, stock, several
 * price and quantity values, codes, picture, gift and coupon amounts. Everything is read once in
 * the constructor, which also keeps the entire source object as text in dataStr.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

/**
 * 商品详情
 *
 */
public class DetailSkuVO {
    /**
     * 内部ID
     */
    public String id;
    /**
     * 产品规格
     */
    public String specification;
    /**
     * 商家编号
     */
    public String code;
    /**
     * 库存数量
     */
    public int storage;
    /**
     * 是否有货：Y=有货，N=无货
     */
    public String isReserve;
    /**
     * 数据
     */
    public String dataStr;
    /**
     * 价格1
     */
    public double price1;
    /**
     * 价格2
     */
    public double price2;
    /**
     * 价格3
     */
    public double price3;
    /**
     * 活动价格
     */
    public double activePirce;
    /**
     * 数量1
     */
    public int num1;
    /**
     * 数量2
     */
    public int num2;
    /**
     * 数量3
     */
    public int num3;
    /**
     * 最小数量
     */
    public int minNum;
    /**
     * 条形码
     */
    public String barCode;
    /**
     * 规格
     */
    public String spec;
    /**
     * 储存类型 回显使用
     */
    public String storageType;
    /**
     * vip 价格
     */
    public double vipPrice;
    /**
     * 箱价
     */
    public double boxPrice;
    /**
     * 图片url
     */
    public String picUrl;
    /**
     * 零售价
     */
    public Double retailPrice;
    /**
     * 是否赠品
     */
    public String isGift;
    /**
     * 赠品的详情
     */
    public String giftInfo;
    public Double flagshipPrice; //精选促销价格（天天特价）
    public Double explosivePrice; //爆款价格（闪购）:有活动时展示
    public Double cShopPrice; //c端店铺价格
    public Double newOrActivePrice; //新品/活动价格

    /*
    优惠券相关
     */
    //优惠券总金额，单位元
    public Integer couponFeeTotal;
    //优惠券优惠金额，单位元
    public Integer couponDisCount;

    /**
     * Each value is read by a key equal to its field name, including activePirce as spelled.
     */
    public DetailSkuVO(BaseJSONObject dict) {
        id = dict.optString("id");
        specification = dict.optString("specification");
        code = dict.optString("code");
        // Here storage is the numeric stock count, while isReserve carries the Y/N availability
        // flag as a string.
        storage = dict.optInt("storage");
        isReserve = dict.optString("isReserve");
        // Keeps the whole object's JSON text, including keys that no field maps.
        dataStr = dict.toString();
        price1 = dict.optDouble("price1");
        price2 = dict.optDouble("price2");
        price3 = dict.optDouble("price3");
        activePirce = dict.optDouble("activePirce");
        num1 = dict.optInt("num1");
        num2 = dict.optInt("num2");
        num3 = dict.optInt("num3");
        minNum = dict.optInt("minNum");
        barCode = dict.optString("barCode");
        spec = dict.optString("spec");
        storageType = dict.optString("storageType");
        vipPrice = dict.optDouble("vipPrice");
        boxPrice = dict.optDouble("boxPrice");
        picUrl = dict.optString("picUrl");
        // retailPrice and the four promotion prices below are boxed from primitive doubles, so
        // none is null once constructed.
        retailPrice = dict.optDouble("retailPrice");
        isGift = dict.optString("isGift");
        giftInfo = dict.optString("giftInfo");
        flagshipPrice = dict.optDouble("flagshipPrice");
        explosivePrice = dict.optDouble("explosivePrice");
        cShopPrice = dict.optDouble("cShopPrice");
        newOrActivePrice = dict.optDouble("newOrActivePrice");
        // The Integer coupon fields likewise receive boxed primitive ints and are non-null after
        // construction.
        couponFeeTotal = dict.optInt("couponFeeTotal");
        couponDisCount = dict.optInt("couponDisCount");

    }

    /**
     * Object's default toString: class name and hash code, without the field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
