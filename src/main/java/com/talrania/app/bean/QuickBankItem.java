/*
 * Holds one bank entry parsed from a BaseJSONObject: identity and display strings, the integers
 * singleAmt, dayAmt and monthAmt, and the isAuthPay integer. Each public field is copied once from
 * the key of the same name and can be changed freely afterwards.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

public class QuickBankItem {

    public int dayAmt;
    public String code;
    public String id;
    public int isAuthPay;
    public int monthAmt;
    public String name;
    public String number;
    public int singleAmt;
    public String src;
    public String type;

    public QuickBankItem(BaseJSONObject obj){
        this.id             = obj.optString("id");
        this.name           = obj.optString("name");
        this.code           = obj.optString("code");
        this.number         = obj.optString("number");
        this.type           = obj.optString("type");
        this.src            = obj.optString("src");
        this.singleAmt      = obj.optInt("singleAmt");
        this.dayAmt         = obj.optInt("dayAmt");
        this.monthAmt       = obj.optInt("monthAmt");
        this.isAuthPay      = obj.optInt("isAuthPay");
    }
}
