/*
 * Builds one reserve order line from a BaseJSONObject. The item fields are copied straight across,
 * and each entry of its "skus" array becomes a ReserveDetailSkuItem. Everything is read in the
 * constructor.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReserveOrderItem {
	public String reserveOrderNum;
	public String orderCreateTime;
	public String title;
	public String itemPicUrl;
	public String buyerMemo;
	public String itemId;
	public String itemNum;

	private List<ReserveDetailSkuItem> skus = new ArrayList<ReserveDetailSkuItem>();

	public ReserveOrderItem(BaseJSONObject jsonObject) {
		reserveOrderNum = jsonObject.optString("reserveOrderNum");
		orderCreateTime = jsonObject.optString("orderCreateTime");
		title = jsonObject.optString("title");
		itemPicUrl = jsonObject.optString("itemPicUrl");
		buyerMemo = jsonObject.optString("buyerMemo");
		itemId = jsonObject.optString("itemId");
		itemNum = jsonObject.optString("itemNum");
		// Read last, after the scalar fields, and appended to the list that was already created
		// when the field was initialised.
		initSkus(jsonObject.optBaseJSONArray("skus"));
	}

	private void initSkus(BaseJSONArray jsonArray) {
		int len = jsonArray.length();
		for (int i = 0; i < len; i++) {
			BaseJSONObject jsonObject = jsonArray.getJSONObject(i);
			ReserveDetailSkuItem skuItem = new ReserveDetailSkuItem(jsonObject);
			skus.add(skuItem);

		}

	}

	/**
	 * Returns the live list rather than a copy, so changes made by callers affect this order.
	 */
	public List<ReserveDetailSkuItem> getSkus() {
		return skus;
	}
}
