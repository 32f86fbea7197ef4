/*
 * Builds one parcel either from an order's JSON object or from a carrier name, tracking number and
 * event array. Both routes fill the event list through parseEvents, which turns each array element
 * into a LogisticsData, so the events keep the array's order. After either parsing constructor the
 * event list is never null; only the no-argument constructor leaves it null.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One parcel of an order: carrier, tracking number and its tracking events (newest first).
 */
public class LogisticsOrderData {

    private String logisticsId;
    private String logisticsCode;
    private String logisticsCompany;
    private String logisticsCompanyName;
    private String companyIcon;
    private List<LogisticsData> logistics;

    public LogisticsOrderData() {
    }

    /** A parcel of the order's sub-order list ("logisticses"). */
    public LogisticsOrderData(BaseJSONObject obj) {
        this.logisticsId = obj.optString("logisticsId");
        this.logisticsCode = obj.optString("logisticsCode");
        this.logisticsCompany = obj.optString("logisticsCompany");
        this.logisticsCompanyName = obj.optString("logisticsCompanyName");
        this.companyIcon = obj.optString("companyIcon");
        this.logistics = parseEvents(obj.optBaseJSONArray("logistics"));
    }

    /** A parcel from a tracking answer keyed by tracking number. */
    public LogisticsOrderData(String companyName, String logisticsCode, BaseJSONArray events) {
        // Company code and shown name get the same value here, and the tracking number doubles as
        // the id. companyIcon is left null because this source supplies none.
        this.logisticsCompany = companyName;
        this.logisticsCompanyName = companyName;
        this.logisticsId = logisticsCode;
        this.logisticsCode = logisticsCode;
        this.logistics = parseEvents(events);
    }

    /**
     * Walks the array by index, turning each element into a LogisticsData. A null array yields an
     * empty list rather than null, so callers can iterate without a check.
     */
    private static List<LogisticsData> parseEvents(BaseJSONArray array) {
        List<LogisticsData> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(new LogisticsData(array.getJSONObject(i)));
            }
        }
        return list;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    public void setLogisticsCompanyName(String logisticsCompanyName) {
        this.logisticsCompanyName = logisticsCompanyName;
    }

    public String getCompanyIcon() {
        return companyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        this.companyIcon = companyIcon;
    }

    public List<LogisticsData> getLogistics() {
        return logistics;
    }

    /**
     * Stores the list as given, so unlike the parsing constructors this can leave the event list
     * null.
     */
    public void setLogistics(List<LogisticsData> logistics) {
        this.logistics = logistics;
    }
}
