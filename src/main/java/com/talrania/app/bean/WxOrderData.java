/*
 * Builds one order from a reply object in the constructor. Every field except buyerMemo and
 * suppliersName is read once and kept final, and each element of the "orders" array becomes a
 * WxOrderGoodData in array order. Amounts other than activityAdjustPrice stay as strings, and the
 * tracking fields are plain strings copied as they arrive.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An order of the WeChat-style order screens: goods, receiver, prices, state and the latest
 * tracking line of its parcel (code, company, content, time).
 */
public class WxOrderData {

    /**
     * Unlike the rest, buyerMemo and suppliersName are public and not final, so code elsewhere can
     * overwrite them after construction.
     */
    public String buyerMemo;
    public String suppliersName;

    private final String id;
    private final String purchaseBatchOrderNum;
    private final String orderCreateTime;
    private final String orderPayTime;
    /**
     * status, statusText and orderStatus are three separate strings from three keys; nothing here
     * keeps them consistent.
     */
    private final String status;
    private final String statusText;
    private final String orderStatus;
    private final String updateTime;
    private final String payPrice;
    private final String postagePrice;
    /**
     * The only amount held as a double; the call that reads it passes 0 as its default.
     */
    private final double activityAdjustPrice;
    /**
     * Kept as an int flag from optInt rather than a boolean.
     */
    private final int isBatchReceive;
    private final String receiver;
    private final String phone;
    private final String province;
    private final String city;
    private final String area;
    /**
     * Filled from the "location" key, not a "street" key, so renaming the field must keep that
     * key.
     */
    private final String street;
    private final String logisticId;
    private final String company;
    /**
     * code, company, content and time are read from top-level keys of the order, not from a nested
     * tracking object.
     */
    private final String code;
    private final String content;
    private final String time;
    /**
     * Created empty and returned as the same list, so it is never null and callers see and can
     * change its contents.
     */
    private final List<WxOrderGoodData> orders = new ArrayList<>();

    /**
     * The json argument must not be null; missing keys are left to optString and optInt to handle.
     */
    public WxOrderData(BaseJSONObject json) {
        id = json.optString("id");
        purchaseBatchOrderNum = json.optString("purchaseBatchOrderNum");
        orderCreateTime = json.optString("orderCreateTime");
        orderPayTime = json.optString("orderPayTime");
        status = json.optString("status");
        statusText = json.optString("statusText");
        orderStatus = json.optString("orderStatus");
        updateTime = json.optString("updateTime");
        payPrice = json.optString("payPrice");
        postagePrice = json.optString("postagePrice");
        activityAdjustPrice = json.optDouble("activityAdjustPrice", 0);
        isBatchReceive = json.optInt("isBatchReceive");
        receiver = json.optString("receiver");
        phone = json.optString("phone");
        province = json.optString("province");
        city = json.optString("city");
        area = json.optString("area");
        street = json.optString("location");
        logisticId = json.optString("logisticId");
        company = json.optString("company");
        code = json.optString("code");
        content = json.optString("content");
        time = json.optString("time");
        buyerMemo = json.optString("buyerMemo");
        suppliersName = json.optString("suppliersName");
        // When no "orders" array is present, the goods list stays empty; each element is passed to
        // WxOrderGoodData as it is.
        BaseJSONArray orderArray = json.optBaseJSONArray("orders");
        if (orderArray != null) {
            for (int i = 0; i < orderArray.length(); i++) {
                orders.add(new WxOrderGoodData(orderArray.getJSONObject(i)));
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getPurchaseBatchOrderNum() {
        return purchaseBatchOrderNum;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getPostagePrice() {
        return postagePrice;
    }

    public double getActivityAdjustPrice() {
        return activityAdjustPrice;
    }

    public int getIsBatchReceive() {
        return isBatchReceive;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getLogisticId() {
        return logisticId;
    }

    public String getCompany() {
        return company;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public List<WxOrderGoodData> getOrders() {
        return orders;
    }
}
