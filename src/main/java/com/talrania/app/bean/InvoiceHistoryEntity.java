/*
 * Holds one invoice application history entry read from an org.json object, plus an expanded flag
 * for display state. Most fields come through optString and are empty strings when their key is
 * absent. The logistics company name and code come from a nested logistics object and stay null
 * when that object is missing. Only the expanded flag can change after construction.
 */
package com.talrania.app.bean;

import org.json.JSONObject;

public class InvoiceHistoryEntity {
    private String invoceNum;
    private String batchOrderNums;
    private String userName;
    private String invoiceType;
    private String applyMoney;
    private String createTime;

    public String getAddress() {
        return address;
    }

    private String address;

    public String getSuppliers() {
        return suppliers;
    }

    private String suppliers;
    private String logisticsid;

    public String getStatus() { return status; }

    private String status;

    public String getUserName() { return userName; }

    public String getCreateTime() { return createTime; }

    public String getBatchOrderNums() {
        return batchOrderNums;
    }

    public String getApplyMoney() {
        return applyMoney;
    }

    public String getInvoceNum() {
        return invoceNum;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getLogisticsid() {
        return logisticsid;
    }

    private String refuseCause;

    public String getRefuseCause() {
        return refuseCause;
    }

    private String logisticsCompanyName;

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    /**
     * Not part of the JSON; starts collapsed and changes only through setExpanded.
     */
    private boolean expanded = false;

    public boolean isExpanded() {
        return expanded;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    private String logisticCode;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public InvoiceHistoryEntity(JSONObject historyObject) {
        invoceNum = historyObject.optString("invoceNum");
        batchOrderNums = historyObject.optString("batchOrderNums");
        userName = historyObject.optString("userName");
        invoiceType = historyObject.optString("invoiceType");
        applyMoney = historyObject.optString("applyMoney");
        createTime=historyObject.optString("createTime");
        address=historyObject.optString("address");
        suppliers=historyObject.optString("suppliers");
        logisticsid=historyObject.optString("logisticsid");
        status = historyObject.optString("status");
        refuseCause = historyObject.optString("refuseCause");
        JSONObject jsonObject=historyObject.optJSONObject("logistics");
        // optJSONObject yields null when logistics is missing or is not an object. Both logistics
        // fields then keep their default null rather than an empty string, so callers need a null
        // check as well as an empty check.
        if(jsonObject !=null){
            logisticsCompanyName = jsonObject.optString("company");
            logisticCode = jsonObject.optString("code");
        }
    }
}
