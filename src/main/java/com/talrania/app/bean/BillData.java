/*
 * Builds a bill record from a BaseJSONObject, copying the deal, time, order, amount, status,
 * company and user strings and turning an embedded array into SubOrder entries. All parsing
 * happens in the constructor. Afterwards the getters and setters only read or replace the copied
 * strings, and the sub-order list is exposed without a setter.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 账单实体
 *
 */
public class BillData {

    private String dealNum;//流水号
    private String tradeTime;//交易时间
    private String orderNum;//交易订单
    private String payPrice;//支付金额
    private String tradeStatus;//交易状态
    private String companyName;
    private String userName;
    /**
     * Initialised here so it is never null, even when the JSON carries no sub-order array.
     */
    private List<SubOrder> subOrderList = new ArrayList<>();


    /**
     * Each scalar field is read by its own key; the sub-order array is looked up under two
     * alternative keys.
     */
    public BillData(BaseJSONObject dict){
        dealNum = dict.optString("dealNum");
        tradeTime = dict.optString("tradeTime");
        orderNum = dict.optString("orderNum");
        payPrice = dict.optString("payPrice");
        tradeStatus = dict.optString("tradeStatus");
        companyName = dict.optString("companyName");
        userName = dict.optString("userName");

        BaseJSONArray subOrderArray = dict.optBaseJSONArray("orderInfoVOs");
        // Falls back to orderInfos when orderInfoVOs is absent or empty. For example, orderInfoVOs
        // = [] with orderInfos holding two objects yields two sub-orders, while a non-empty
        // orderInfoVOs wins and orderInfos is never read.
        if (subOrderArray == null || subOrderArray.length() == 0) {
            subOrderArray = dict.optBaseJSONArray("orderInfos");
        }
        // Still null when neither key gave an array, in which case the list stays empty.
        if (subOrderArray != null) {
            int count = subOrderArray.length();
            for (int i = 0; i < count; i++) {
                BaseJSONObject d = subOrderArray.getJSONObject(i);
                SubOrder o = new SubOrder(d);
                subOrderList.add(o);
            }

        }

    }

    public String getDealNum() {
        return dealNum;
    }

    public void setDealNum(String dealNum) {
        this.dealNum = dealNum;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the bill's own list, so callers that add or remove entries change this bill.
     */
    public List<SubOrder> getSubOrderList() {
        return subOrderList;
    }

    public static class SubOrder {
        public String orderNum;
        public String money;
        public String batchOrderId;
        /**
         * Copies the order number, amount and batch order id as strings from one array element.
         */
        public SubOrder(JSONObject d) {
            orderNum = d.optString("orderNum");
            money = d.optString("money");
            batchOrderId = d.optString("batchOrderId");
        }
    }
}
