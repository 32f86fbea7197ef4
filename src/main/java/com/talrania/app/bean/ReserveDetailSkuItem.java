/*
 * Holds one line item of a reserve order read from JSON, with specification, counts, payment
 * amounts, status text and times as public fields, plus SkuLogisticseItem entries built from its
 * logisticses array.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.widget.SkuLogisticseItem;

import java.util.ArrayList;
import java.util.List;

public class ReserveDetailSkuItem {
	public String specification;
	public int skuCount;
	public int storage;
	public int isDepositPayed;
	public String payPrice;
	public String id;
	public String notPayedPrice;
	public String payedPrice;
	public String statusDescription;
	public String tailMoneyPayTime;
	public String reserveSubOrderNum;
	public String price;
	public String minPrice;
	public String status;
	public String depositMoneyPayTime;
	
	private List<SkuLogisticseItem> logisticses = new ArrayList<SkuLogisticseItem>();
	
	public ReserveDetailSkuItem(BaseJSONObject json){
		
		this.specification = json.optString("specification");
		
		// This is parsed before the other fields. length() is called on the result directly, so it
		// relies on optBaseJSONArray returning an array, not null, for "logisticses".
		initLogisticses(json.optBaseJSONArray("logisticses"));
		
		this.skuCount = json.optInt("skuCount");
		this.storage = json.optInt("storage");
		this.isDepositPayed = json.optInt("isDepositPayed");
		this.payPrice = json.optString("payPrice");
		this.id = json.optString("id");
		this.notPayedPrice = json.optString("notPayedPrice");
		this.payedPrice = json.optString("payedPrice");
		this.statusDescription = json.optString("statusDescription");
		this.tailMoneyPayTime = json.optString("tailMoneyPayTime");
		this.reserveSubOrderNum = json.optString("reserveSubOrderNum");
		this.price = json.optString("price");
		this.minPrice = json.optString("minPrice");
		this.status = json.optString("status");
		this.depositMoneyPayTime = json.optString("depositMoneyPayTime");
		
	}
	
	/**
	 * Adds one SkuLogisticseItem per element in array order; getLogisticses returns this list
	 * live.
	 */
	private void initLogisticses(BaseJSONArray jsonArray){
		
		int len = jsonArray.length();
		for(int i=0;i<len;i++){
			BaseJSONObject json = jsonArray.getJSONObject(i);
			SkuLogisticseItem item = new SkuLogisticseItem(json);
			logisticses.add(item);
		}
		
	}

	public List<SkuLogisticseItem> getLogisticses() {
		return logisticses;
	}
	
}
