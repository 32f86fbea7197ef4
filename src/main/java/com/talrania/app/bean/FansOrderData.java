/*
 * Holds one team-income record: who placed the order, their avatar and level, the income type,
 * status and amount, plus the nested order details. The constructor copies each field from JSON as
 * a string and hands the nested "purchaseBatchOrderIndexResponseVO" object to OrderData. After
 * construction, the string fields can be replaced through setters, while the order data can only
 * be read.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

public class FansOrderData {

 /**
  * "incomeUserName": 下单用户名
  * "logoUrl": 头像
  * "memberLevel": 下单用户等级
  * "incomeType": 订单类型
  * "incomeStatus": 团队收入状态
  * "incomeAmount": 收入金额
  * "purchaseBatchOrderIndexResponseVO": 订单信息
  * */
	private String incomeUserName;
    private String logoUrl;
    private String memberLevel;
    private String incomeType;
    private String incomeStatus;
    /**
     * Kept as the raw string from JSON; no numeric parsing happens here.
     */
    private String incomeAmount;
    
    /**
     * Set once in the constructor and has no setter.
     */
    private OrderData orderData;
    
    public FansOrderData(BaseJSONObject jsonObject){
    	incomeUserName=jsonObject.optString("incomeUserName");
    	logoUrl=jsonObject.optString("logoUrl");
    	memberLevel=jsonObject.optString("memberLevel");
    	incomeType=jsonObject.optString("incomeType");
    	incomeStatus=jsonObject.optString("incomeStatus");
    	incomeAmount=jsonObject.optString("incomeAmount");
    	BaseJSONObject jsobject=jsonObject.optBaseJSONObject("purchaseBatchOrderIndexResponseVO");
    	orderData=new OrderData(jsobject);
    }

    public String getIncomeUserName() {
        return incomeUserName;
    }

    public void setIncomeUserName(String incomeUserName) {
        this.incomeUserName = incomeUserName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public String getIncomeStatus() {
        return incomeStatus;
    }

    public void setIncomeStatus(String incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

	public OrderData getOrderData() {
		return orderData;
	}
}
