/*
 * Builds one CartFullModel per element of a JSON array and exposes all their rows as one flat
 * list.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class CartModelHelper {
	private List<CartFullModel> cartList = new ArrayList<CartFullModel>();
	
	public CartModelHelper(CartModel model){
	}

	public CartModelHelper(BaseJSONArray modelArray) {
		int len = modelArray.length();
		for (int i = 0; i < len; i++) {
			BaseJSONObject itemObj = modelArray.getJSONObject(i);
			CartFullModel fullModel = new CartFullModel(itemObj);
			cartList.add(fullModel);
		}
	}
	
	/**
	 * Builds a new list on each call, concatenating rows in array order. The row objects are
	 * shared with the underlying models, so a change to one row shows up in later calls.
	 */
	public List<CartItemModel> getCartList() {
		List<CartItemModel> resultList = new ArrayList<CartItemModel>();
		int num = cartList.size();
		for (int i = 0; i < num; i++){
			CartFullModel tempModel = cartList.get(i);
			resultList.addAll(tempModel.getGoodList());
		}
		return resultList;
	}
}
