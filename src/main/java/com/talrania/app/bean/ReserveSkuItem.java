/*
 * Flat holder for one reserved SKU. The constructor copies each field from the matching key of a
 * BaseJSONObject; skuCount is read as an int and every other value, prices included, is kept as a
 * string.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONObject;

public class ReserveSkuItem {
	public int skuCount;
	public String itemId;
	public String price;
	public String specification;
	public String payPrice;
	public String itemPicUrl;
	public String statusDescription;
	public String status;
	public String title;
	public String itemNum;

	public ReserveSkuItem(BaseJSONObject jsonObject) {
		skuCount = jsonObject.optInt("skuCount");
		itemId = jsonObject.optString("itemId");
		price = jsonObject.optString("price");
		specification = jsonObject.optString("specification");
		payPrice = jsonObject.optString("payPrice");
		itemPicUrl = jsonObject.optString("itemPicUrl");

		statusDescription = jsonObject.optString("statusDescription");

		status = jsonObject.optString("status");

		title = jsonObject.optString("title");
		itemNum = jsonObject.optString("itemNum");
	}

}
