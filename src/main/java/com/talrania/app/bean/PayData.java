/*
 * Reads the four reply fields once, in the constructor, and exposes them read-only; amounts stay
 * as the strings the reply held, with no parsing.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

/**
 * Answer of order creation: what to pay for which order.
 */
public class PayData {

    private String orderId;
    private String orderNum;
    private String payMoney;
    private String walletBalance;

    /**
     * Takes each field by key with optString; the object passed in must not be null.
     */
    public PayData(BaseJSONObject obj) {
        this.orderId = obj.optString("orderId");
        this.orderNum = obj.optString("orderNum");
        this.payMoney = obj.optString("payMoney");
        this.walletBalance = obj.optString("walletBalance");
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getWalletBalance() {
        return walletBalance;
    }
}
