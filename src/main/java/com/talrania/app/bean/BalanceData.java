/*
 * Wraps one wallet record read from JSON; the constructor copies four keys of the same names, and
 * the getters return them unchanged.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

/**
 * One change of the wallet balance.
 */
public class BalanceData {

    /**
     * The record and operation types stay as raw codes; nothing here maps them to labels.
     */
    private String recordType;
    private String operateType;
    private String createTime;
    /**
     * The amount stays text, so sums or sign checks need parsing.
     */
    private String balanceUpdate;

    public BalanceData(BaseJSONObject obj) {
        this.recordType = obj.optString("recordType");
        this.operateType = obj.optString("operateType");
        this.createTime = obj.optString("createTime");
        this.balanceUpdate = obj.optString("balanceUpdate");
    }

    public String getRecordType() {
        return recordType;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBalanceUpdate() {
        return balanceUpdate;
    }
}
