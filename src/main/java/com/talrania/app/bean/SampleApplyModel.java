/*
 * Plain holder for one sample application row, filled through setters and read back through
 * getters with no logic between them. Two state fields live side by side: statusEnum and status
 * are separate strings, and nothing here keeps them consistent.
 */
package com.talrania.app.bean;

/**
 * One sample application of the user: review state (statusEnum), delivery state (status) and parcel.
 */
public class SampleApplyModel {

    private String name;
    private String picUrl;
    /**
     * Kept as a String, so any value is accepted; compare it with equals rather than as an enum.
     */
    private String statusEnum;
    private String status;
    /**
     * Batch and sub-order numbers are stored separately; neither is derived from the other here.
     */
    private String purchaseBatchOrderNum;
    private String purchaseSubOrderNum;
    /**
     * Parcel tracking id and the carrier's name; both stay null until their setters are called.
     */
    private String logisticsId;
    private String logisticsCompany;
    /**
     * Time kept as text; it is not parsed or validated here.
     */
    private String receivedTime;
    /**
     * Link held as a plain string; it is not checked to be a URL.
     */
    private String feedbackUrl;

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

    public String getStatusEnum() {
        return statusEnum;
    }

    public void setStatusEnum(String statusEnum) {
        this.statusEnum = statusEnum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPurchaseBatchOrderNum() {
        return purchaseBatchOrderNum;
    }

    public void setPurchaseBatchOrderNum(String purchaseBatchOrderNum) {
        this.purchaseBatchOrderNum = purchaseBatchOrderNum;
    }

    public String getPurchaseSubOrderNum() {
        return purchaseSubOrderNum;
    }

    public void setPurchaseSubOrderNum(String purchaseSubOrderNum) {
        this.purchaseSubOrderNum = purchaseSubOrderNum;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public void setFeedbackUrl(String feedbackUrl) {
        this.feedbackUrl = feedbackUrl;
    }
}
