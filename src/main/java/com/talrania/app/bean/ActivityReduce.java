/*
 * Parses one cart promotion from JSON: its identifying strings, the exchange-purchase threshold
 * huanAmount, and a ladder of tier pairs read from the "data" array. The two reduce-money fields
 * are not read from JSON. CartItemModel computes them and stores them here through the setters, so
 * they read 0 until that runs. The checked flag is plain state and no calculation in this class
 * uses it.
 */
package com.talrania.app.bean;

import android.text.TextUtils;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityReduce {
	public String id;
	public String name;
	public String type;
	public String pageNumId;
	public String tagPicUrl;
	/**
	 * Stays 0 when "huanAmount" is absent or empty; otherwise it is parsed as an integer from its
	 * string form.
	 */
	public int huanAmount;
	private List<OrderConfirmSkuData.LadderPrice> reduceList = new ArrayList<OrderConfirmSkuData.LadderPrice>();
	private double tuangouReduceMoney;
	private double manjianReduceMoney;
	private boolean checked = false;

	public ActivityReduce(BaseJSONObject baseJSONObject) {
		id = baseJSONObject.optString("id");
		name = baseJSONObject.optString("name");
		type = baseJSONObject.optString("type");
		pageNumId = baseJSONObject.optString("pageNumId");
		tagPicUrl = baseJSONObject.optString("tagPicUrl");
		String huanAmountStr = baseJSONObject.optString("huanAmount");
		if (!TextUtils.isEmpty(huanAmountStr)){
			huanAmount = Integer.parseInt(huanAmountStr);
		}
		dealReduceList(baseJSONObject.optBaseJSONArray("data"));
	}

	/**
	 * Each element must be a two-item array [num, price]. For example, [[100,10],[0,5]] yields a
	 * single tier with num 100 and price 10.0, because tiers whose num is 0 or less are dropped.
	 * An element that fails to read is logged and skipped.
	 */
	private void dealReduceList(BaseJSONArray data) {
		int num = data.length();
		for (int i = 0; i < num; i++) {
			JSONArray ladderPriceJsonItem = data.optJSONArray(i);
			OrderConfirmSkuData.LadderPrice ladderItem = new OrderConfirmSkuData.LadderPrice();
			try {
				ladderItem.num = ladderPriceJsonItem.getInt(0);
				ladderItem.price = (float) ladderPriceJsonItem.getDouble(1);
				if (ladderItem.num > 0){
					reduceList.add(ladderItem);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}			
		}
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	public boolean isChecked() {
		return checked;
	}
	
	public List<OrderConfirmSkuData.LadderPrice> getReduceList() {
		return reduceList;
	}

	public double getTuangouReduceMoney() {
		return tuangouReduceMoney;
	}

	public void setTuangouReduceMoney(double tuangouReduceMoney) {
		this.tuangouReduceMoney = tuangouReduceMoney;
	}

	public double getManjianReduceMoney() {
		return manjianReduceMoney;
	}

	public void setManjianReduceMoney(double manjianReduceMoney) {
		this.manjianReduceMoney = manjianReduceMoney;
	}
	
	
}
