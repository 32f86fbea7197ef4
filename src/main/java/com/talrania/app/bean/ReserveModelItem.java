/*
 * Maps one reserve order group from a BaseJSONObject into public fields, plus a list with one
 * ReserveSkuItem for each entry of its "skus" array. All parsing happens in the constructor, and
 * afterwards the object is only read.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReserveModelItem {
	public int isNeedPayTailMoney;
	public String reserveBatchOrderNum;
	public String postagePrice;

	public int isPrePay;
	public String payPrice;
	public String id;
	public String orderOwnerName;
	public String orderCreateTime;
	public String status;

	/**
	 * Filled once by fillSkus during construction. getSkus returns this same list, so a change a
	 * caller makes to it shows up here too.
	 */
	private List<ReserveSkuItem> skus = new ArrayList<ReserveSkuItem>();

	public ReserveModelItem(BaseJSONObject jsonObject) {
		isNeedPayTailMoney = jsonObject.optInt("isNeedPayTailMoney");
		reserveBatchOrderNum = jsonObject.optString("reserveBatchOrderNum");
		postagePrice = jsonObject.optString("postagePrice");

		fillSkus(jsonObject.optBaseJSONArray("skus"));
		isPrePay = jsonObject.optInt("isPrePay");
		payPrice = jsonObject.optString("payPrice");
		id = jsonObject.optString("id");
		orderOwnerName = jsonObject.optString("orderOwnerName");
		orderCreateTime = jsonObject.optString("orderCreateTime");
		status = jsonObject.optString("status");
	}

	/**
	 * Converts the entries in index order, so skus keeps the ordering of the incoming array.
	 */
	private void fillSkus(BaseJSONArray jsonArray) {
		int len = jsonArray.length();
		for (int i = 0; i < len; i++) {
			ReserveSkuItem skuItem = new ReserveSkuItem(
					jsonArray.getJSONObject(i));
			skus.add(skuItem);
		}
	}

	public List<ReserveSkuItem> getSkus() {
		return skus;
	}

}
