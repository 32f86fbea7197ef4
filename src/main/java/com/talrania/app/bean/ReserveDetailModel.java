/*
 * Holds the details of one reserve order read from JSON: amounts, deposit and payment state,
 * delivery address, its ReserveOrderItem entries and the logistics companies offered. Scalar
 * fields are public and read directly, while the lists and the two company strings sit behind
 * getters. The whole JSON text is also kept in jsonStr.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReserveDetailModel {
	public String postagePrice;
	public String totalPrice;
	public String depositPayPrice;
	public String payPrice;
	public String suppliersName;
	public String deliveryType;
	public String storageType;
	public int depositMoneyPercent;
	public String id;
	public String userId;
	public String buyerMemo;
	public String depositMoneyPayTime;
	public String orderOwnerName;
	public int isPrePay;
	public String reserveBatchOrderNum;
	public int logisticsType;
	public int isNeedPayTailMoney;
	public String receiver;
	public String location;
	public String area;
	public String phone;
	public String orderCreateTime;
	public String city;
	public String status;
	public String orderOwnerPhone;
	public String province;
	public String jsonStr;
	public long depositMoneyPayRemainTime;

	private List<ReserveOrderItem> orders = new ArrayList<ReserveOrderItem>();
	
	/**
	 * These are parallel lists: index i of logisticCodeList and index i of logisticNameList come
	 * from the same logisticsCompanys element.
	 */
	private List<String> logisticCodeList = new ArrayList<String>();
	private List<String> logisticNameList = new ArrayList<String>();
	private String logisticsCompany;
	private String selectedCompany;
	
	public ReserveDetailModel(BaseJSONObject json){
		
		depositMoneyPayRemainTime = json.optLong("depositMoneyPayRemainTime");
		this.postagePrice = json.optString("postagePrice");
		this.selectedCompany = json.optString("selectedCompany");
		this.logisticsCompany = json.optString("logisticsCompany");
		this.totalPrice = json.optString("totalPrice");
		this.depositPayPrice = json.optString("depositPayPrice");
		this.payPrice = json.optString("payPrice");
		this.suppliersName = json.optString("suppliersName");
		this.deliveryType = json.optString("deliveryType");
		this.storageType = json.optString("storageType");
		this.depositMoneyPercent = json.optInt("depositMoneyPercent");
		this.id = json.optString("id");
		this.userId = json.optString("userId");
		this.buyerMemo = json.optString("buyerMemo");
		this.depositMoneyPayTime = json.optString("depositMoneyPayTime");
		this.orderOwnerName = json.optString("orderOwnerName");
		this.isPrePay = json.optInt("isPrePay");
		this.reserveBatchOrderNum = json.optString("reserveBatchOrderNum");
		this.logisticsType = json.optInt("logisticsType");
		this.isNeedPayTailMoney = json.optInt("isNeedPayTailMoney");
		this.receiver = json.optString("receiver");
		
		// The orders are built before the remaining address fields are read. initOrders calls
		// length() on the result directly, so this relies on optBaseJSONArray returning an array,
		// not null, for "orders".
		initOrders(json.optBaseJSONArray("orders"));
		this.location = json.optString("location");
		this.area = json.optString("area");
		this.phone = json.optString("phone");
		this.orderCreateTime = json.optString("orderCreateTime");
		this.city = json.optString("city");
		this.status = json.optString("status");
		this.orderOwnerPhone = json.optString("orderOwnerPhone");
		this.province = json.optString("province");
		// Captures the whole response as text, including the nested orders and logisticsCompanys
		// arrays.
		this.jsonStr = json.toString();
		
		BaseJSONArray jsonArray = json.optBaseJSONArray("logisticsCompanys");
		
		// When optBaseJSONArray yields null, both company lists stay empty.
		if(jsonArray != null){
			
			int len = jsonArray.length();
			for(int i=0;i<len;i++){
				BaseJSONObject logisticsCompanys = jsonArray.getJSONObject(i);
				// The "name" value goes to the code list and "desc" to the name list, so each pair
				// keeps matching indexes.
				logisticCodeList.add(logisticsCompanys.optString("name"));
				logisticNameList.add(logisticsCompanys.optString("desc"));
			}
		}
		
	}
	
	/**
	 * These getters return the live lists, so a caller's changes show up in this model.
	 */
	public List<String> getLogisticCodeList() {
		return logisticCodeList;
	}
	
	public List<String> getLogisticNameList() {
		return logisticNameList;
	}
	
	public String getLogisticsCompany() {
		return logisticsCompany;
	}
	
	public String getSelectedCompany() {
		return selectedCompany;
	}
	
	/**
	 * Appends one ReserveOrderItem per element, in array order, to the existing orders list.
	 */
	private void initOrders(BaseJSONArray jsonArray){
		
		int len = jsonArray.length();
		for(int i=0;i<len;i++){
			BaseJSONObject json = jsonArray.getJSONObject(i);
			ReserveOrderItem item = new ReserveOrderItem(json);
			orders.add(item);
		}
	}

	public List<ReserveOrderItem> getOrders() {
		return orders;
	}
}
