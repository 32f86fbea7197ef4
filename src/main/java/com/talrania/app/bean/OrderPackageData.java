/*
 * Mutable holder for one package in an order: its identity, picture, unit price, count and total,
 * plus the OrderGoodData items it contains. Every field starts null or zero and is filled only
 * through setters. Nothing here parses JSON or checks values.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * 订单包裹实体类
 *
 */

public class OrderPackageData {
    // 包裹id
    private String id;

    // 包裹名
    private String name;

    // 包裹编码
    private String numId;

    // 包裹图片
    private String picUrl;

    // 单个包裹价格
    private String packagePrice;

    // 包裹数量
    private int packageCount;

    // 总价 = 包裹数量 * 包裹价格
    private String packageTotalPrice;

    // 子订单列表
    private List<OrderGoodData> orders;

    /**
     * 包裹id
     * @return
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 包裹名
     * @return
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 包裹编码
     * @return
     */
    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    /**
     * 包裹图片
     * @return
     */
    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * 单个包裹价格
     * @return
     */
    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    /**
     * 包裹数量
     * @return
     */
    public int getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    /**
     * 总价 = 包裹数量 * 包裹价格
     * @return
     */
    public String getPackageTotalPrice() {
        return packageTotalPrice;
    }

    /**
     * The total is stored as given. This class never multiplies packageCount by packagePrice, so
     * the caller must keep the three values consistent.
     */
    public void setPackageTotalPrice(String packageTotalPrice) {
        this.packageTotalPrice = packageTotalPrice;
    }

    /**
     * 子订单列表
     * @return
     */
    public List<OrderGoodData> getOrders() {
        // Returns the stored list itself, or null if setOrders was never called.
        return orders;
    }

    public void setOrders(List<OrderGoodData> orders) {
        this.orders = orders;
    }
}
