/*
 * Holds one sub-brand record parsed from a BaseJSONObject, with every field kept as a string,
 * including isHot.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

public class SubBrandItem {

    public String brandAuthorize;
    public String chName;
    public String enName;
    public String id;
    public String indexKey;
    public String introduction;
    public String isHot;
    public String logoUrl;
    public String numId;
    public String showPic;

    public SubBrandItem(BaseJSONObject obj,String key){
        this.chName         = obj.optString("chName");
        this.enName         = obj.optString("enName");
        this.id             = obj.optString("id");
        this.isHot          = obj.optString("isHot");
        this.logoUrl        = obj.optString("logoUrl");
        this.numId          = obj.optString("numId");
        this.introduction   = obj.optString("introduction");
        this.showPic        = obj.optString("showPic");
        this.brandAuthorize = obj.optString("brandAuthorize");
        // indexKey does not come from obj but from the caller's key argument, so the same JSON
        // object can be given different keys.
        this.indexKey = key;

    }
}
