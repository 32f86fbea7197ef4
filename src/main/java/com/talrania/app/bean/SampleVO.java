/*
 * Plain bean for one sample offer: each field is set and read back as given, with no derived
 * values or checks. Prices and stock are all strings, so any arithmetic on them needs parsing by
 * the caller.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * A sample (free trial goods) offered for application, with the user's application state.
 */
public class SampleVO {

    private String id;
    private String numId;
    private String name;
    private String picUrl;
    /**
     * Stock kept as text rather than a number; null until set.
     */
    private String storage;
    /**
     * Two price texts side by side; the class keeps no numeric price to derive either from.
     */
    private String priceToString;
    private String retailPriceToString;
    /**
     * applyStatus and applyMsg are independent strings; setting one does not touch the other.
     */
    private String applyStatus;
    private String applyMsg;
    /**
     * End time as text, not parsed or compared here.
     */
    private String endTime;
    /**
     * Held by reference: the getter returns the list the setter was given, or null if it was never
     * set.
     */
    private List<String> requirement;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getPriceToString() {
        return priceToString;
    }

    public void setPriceToString(String priceToString) {
        this.priceToString = priceToString;
    }

    public String getRetailPriceToString() {
        return retailPriceToString;
    }

    public void setRetailPriceToString(String retailPriceToString) {
        this.retailPriceToString = retailPriceToString;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyMsg() {
        return applyMsg;
    }

    public void setApplyMsg(String applyMsg) {
        this.applyMsg = applyMsg;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getRequirement() {
        return requirement;
    }

    public void setRequirement(List<String> requirement) {
        this.requirement = requirement;
    }
}
