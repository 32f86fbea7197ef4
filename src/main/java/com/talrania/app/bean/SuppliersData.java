/*
 * Holds one supplier parsed from a BaseJSONObject. It reads the same nine keys as SupplierEntity,
 * but into public mutable fields instead of final ones behind getters. Each field is copied once
 * in the constructor.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

public class SuppliersData {

    public String createTime;
    public String id;
    public String memo;
    public String name;
    public String showName;
    public String code;
    public String deliveryType;
    public String storagePattern;
    public String updateTime;

    public SuppliersData(BaseJSONObject obj){
        this.id             = obj.optString("id");
        this.createTime     = obj.optString("createTime");
        this.updateTime     = obj.optString("updateTime");
        this.name           = obj.optString("name");
        this.showName       = obj.optString("showName");
        this.code           = obj.optString("code");
        this.deliveryType   = obj.optString("deliveryType");
        this.storagePattern = obj.optString("storagePattern");
        this.memo           = obj.optString("memo");
    }
}
