/*
 * Flattens one delivery-type block of the cart response into a single list of CartItemModel rows.
 * The JSON nests suppliers, then storage types, then activity groups. Each activity group becomes
 * one row, tagged with its supplier name and kept in document order. Postage data from the
 * supplier level is attached to just one row per supplier, so the list can show it once.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class CartFullModel {
	
	private String deliveryType;
	private List<CartItemModel> goodList;
	
	public CartFullModel(BaseJSONObject itemObj) {
		goodList = new ArrayList<CartItemModel>();
		deliveryType = itemObj.optString("deliveryType");
		BaseJSONArray supplyArray = itemObj.optBaseJSONArray("cartIndexWithSuppliers");
		if (supplyArray != null) {
			int supplyCount = supplyArray.length();
			
			for(int i = 0; i < supplyCount; i++) {
				BaseJSONObject supplyItem = supplyArray.getJSONObject(i);
				String suppliersName = supplyItem.optString("suppliersName");
				double postagePrice = supplyItem.optDouble("postagePrice");
				String suppliersId = supplyItem.optString("suppliersId");
				CartItemModel lastModel = null;
				BaseJSONArray storageTypeArray = supplyItem.optBaseJSONArray("cartIndexWithStorageTypes");
				if (storageTypeArray != null) {
					int storageTypeCount = storageTypeArray.length();
					for (int j = 0; j < storageTypeCount; j++) {
						BaseJSONObject storageItemObj = storageTypeArray.getJSONObject(j);
						BaseJSONArray cartGoodArray = storageItemObj.optBaseJSONArray("cartIndexWithActivity");
						if (cartGoodArray != null) {
							int cartGoodCount = cartGoodArray.length();
							for (int k = 0; k < cartGoodCount; k++) {
								BaseJSONObject cartGoodItemObj = cartGoodArray.getJSONObject(k);
								CartItemModel cartItemModel = new CartItemModel(cartGoodItemObj);
								
								// Only the entry at the last index of both the storage-type loop
								// and the activity loop qualifies. For example, with 2 storage
								// types holding 3 and 2 groups, the row at j=1, k=1 becomes
								// lastModel.
								if (j == storageTypeCount - 1&& k == cartGoodCount - 1){
									lastModel = cartItemModel;
								}
								cartItemModel.setSuppliersName(suppliersName);
								goodList.add(cartItemModel);
							}
							
						}
					}
				}
				// Skipped when no row was marked, for example for a supplier with no storage
				// types.
				if (lastModel != null){
					lastModel.setPostageRemark(true);//需要展示邮费
					lastModel.setPostagePrice(postagePrice);
					lastModel.setSuppliersId(suppliersId);
				}
			}
		}
	}
 
	public String getDeliveryType() {
		return deliveryType;
	}
	
	public List<CartItemModel> getGoodList() {
		return goodList;
	}

}
