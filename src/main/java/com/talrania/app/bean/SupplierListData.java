/*
 * Pairs a supplier's display name with its numId string. Both values are set by the constructor
 * and can be replaced through setters.
 */
package com.talrania.app.bean;

public class SupplierListData {
    private String showName;
    private String supplierNumId;

    public SupplierListData(String showName, String supplierNumId) {
        this.showName = showName;
        this.supplierNumId = supplierNumId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getSupplierNumId() {
        return supplierNumId;
    }

    public void setSupplierNumId(String supplierNumId) {
        this.supplierNumId = supplierNumId;
    }
}
