/*
 * Models one activity group of cart goods: its promotion, its orders with their SKUs, and totals
 * derived from which SKUs are checked. The constructor parses the promotion before the orders so
 * each order can be tagged with the activity type, then runs fixHuangouFlag and then
 * statisticTotal. statisticTotal calls the two compute methods, which write their discounts into
 * the shared ActivityReduce before statisticTotal reads them back. Both public passes rebuild
 * their results from current state, so running them again reflects changed check flags.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class CartItemModel {
	private List<OrderConfirmData> orderList = new ArrayList<OrderConfirmData>() ;
	private ActivityReduce activeReduce;//优惠活动

	/**
	 * Copied from the "itemsSize" field; nothing here keeps it in step with orderList.
	 */
	public int itemsSize = 0; // 购物车商品列表的大小
	private int goodsCount; //商品总数
	private int skuTotalCount; //商品数量总数
	private int skuCatCount; //商品品类总数
	private double totalMoney;//商品总金额
	private double youhuiMoney;
	private double postagePrice = 0;//运费
	private boolean postageRemark = false;//需要显示运费
	private String suppliersName;//供应商名称
	/**
	 * Starts true; no calculation in this class reads it.
	 */
	private boolean checked = true;
	private String suppliersId;//供应商id
	
	public CartItemModel(BaseJSONObject purchaseJsonObject) {
		itemsSize = purchaseJsonObject.optInt("itemsSize");
		dealActivityReduce(purchaseJsonObject.optBaseJSONObject("active"));
		dealOrderList(purchaseJsonObject.optBaseJSONArray("items"));
		fixHuangouFlag();
		statisticTotal();
	}
	
	private void dealOrderList(BaseJSONArray items) {
		if (items != null){
			int len = items.length();
			for (int i = 0; i < len; i++) {
				OrderConfirmData orderData = new OrderConfirmData(items.getJSONObject(i));
				if (activeReduce != null) {
					orderData.setActivityType(activeReduce.type);
				}
				orderList.add(orderData);
			}
		}
	}

	private void dealActivityReduce(BaseJSONObject baseJSONObject) {
		activeReduce = new ActivityReduce(baseJSONObject);
	}

	/**
	 * Resets every counter first, so repeated calls do not accumulate. skuCatCount counts all
	 * SKUs, while goodsCount, skuTotalCount and totalMoney count only checked ones.
	 */
	public void statisticTotal() {
		goodsCount = 0;
		skuTotalCount = 0;
		skuCatCount = 0;
		totalMoney = 0.0;
		youhuiMoney = 0.0;
		double huangouAmoney = 0.0; //换购的总金额，没算优惠的
		double huangouYouhuiMoney = 0.0;//满换购的优惠,等于换购价和原价的差额
		int orderCount = orderList.size();
		for (int i = 0; i < orderCount; i++) {
			OrderConfirmData orderItem = orderList.get(i);
			List<OrderConfirmSkuData> skus = orderItem.getSku();
			int skuCount = skus.size();
			for (int j = 0; j < skuCount; j++) {
				OrderConfirmSkuData skuItem = skus.get(j);
				skuCatCount ++;
				if (skuItem.isChecked()){
					skuTotalCount += skuItem.getSkuCount();
					// Price per checked SKU: TUAN uses the activity price, HUAN depends on the A/B
					// role below, and any other type uses the normal price.
					if ("TUAN".equals(skuItem.getActivityType())){
						totalMoney += (skuItem.getActivePrice() * skuItem.getSkuCount());
					}else if ("HUAN".equals(skuItem.getActivityType())){
						//A类商品金额达到要求后，B类商品才按换购价计算
						if ("HUAN_A".equals(orderItem.getActiveItemsType())){
							double thisMoney = skuItem.getPrice() * skuItem.getSkuCount();
							huangouAmoney += thisMoney;
							totalMoney += thisMoney;
						}else if("HUAN_B".equals(orderItem.getActiveItemsType())){
							// The A total builds up in list order, so a HUAN_B order only sees
							// HUAN_A orders placed before it. For example, with huanAmount 100, an
							// A SKU at 60 × 2 adds 120. A later B SKU priced 30, with activity
							// price 10 and count 1, then adds 10 to totalMoney and 20 to the
							// discount.
							if (huangouAmoney >= activeReduce.huanAmount){
								totalMoney += (skuItem.getActivePrice() * skuItem.getSkuCount());
								//这个商品的优惠
								huangouYouhuiMoney += (skuItem.getPrice() - skuItem.getActivePrice()) * skuItem.getSkuCount();
							}else{
								totalMoney += (skuItem.getPrice() * skuItem.getSkuCount());
							}
						}
					}else{
						totalMoney += (skuItem.getPrice() * skuItem.getSkuCount());
					}
					goodsCount++;
				}
			}
		}
		//计算优惠金额
		if (activeReduce != null) {
			computeTuangouReduceMoney();
			computeManjianReduceMoney();
			//总优惠=阶梯优惠+满减优惠+换购优惠
			youhuiMoney = activeReduce.getManjianReduceMoney() + activeReduce.getTuangouReduceMoney() + huangouYouhuiMoney;
			// Only the full-reduce discount is subtracted here; the HUAN saving is already inside
			// the B prices summed above.
			totalMoney -= activeReduce.getManjianReduceMoney();
		}
	}


	public ActivityReduce getActiveReduce() {
		return activeReduce;
	}


	public List<OrderConfirmData> getOrderList() {
		return orderList;
	}
	
	/**
	 * 修正换购的选择状态
	 */
	public void fixHuangouFlag() {
		// Recomputes only the huangouEnabled flag of HUAN_B SKUs, using the running A total.
		// Unchecked A SKUs add nothing, and every B SKU, checked or not, gets the flag set.
		if (activeReduce != null) {
			if ("HUAN".equals(activeReduce.type)) {
				double huangouAmoney = 0.0; //换购的总金额，没算优惠的
				int orderCount = orderList.size();
				for (int i = 0; i < orderCount; i++) {
					OrderConfirmData orderItem = orderList.get(i);
					List<OrderConfirmSkuData> skus = orderItem.getSku();
					//在换购A叠加价格，达成条件后标记换购B有效
					if ("HUAN_A".equals(orderItem.getActiveItemsType())){
						int skuCount = skus.size();
						for (int j = 0; j < skuCount; j++) {
							OrderConfirmSkuData skuItem = skus.get(j);
							if (skuItem.isChecked()){
								huangouAmoney += (skuItem.getPrice() * skuItem.getSkuCount());
							}
						}
					}else if ("HUAN_B".equals(orderItem.getActiveItemsType())){
						int skuCount = skus.size();
						for (int j = 0; j < skuCount; j++) {
							OrderConfirmSkuData skuItem = skus.get(j);
							skuItem.setHuangouEnabled(huangouAmoney >= activeReduce.huanAmount);
						}
					}
				}
			}
		}
	}

	public void setSuppliersName(String suppliersName) {
		this.suppliersName = suppliersName;
	}
	
	public void setSuppliersId(String suppliersId) {
		this.suppliersId = suppliersId;
	}
	
	public String getSuppliersId() {
		return suppliersId;
	}
	
	public String getSuppliersName() {
		return suppliersName;
	}


	/**
	 * 阶梯团购的优惠计算
	 */
	public void computeTuangouReduceMoney() {
		// For TUAN activities, sums each order's own ladder discount. Other types store 0,
		// overwriting any earlier value.
		double tuangouReduceMoney = 0.0;
		if ("TUAN".equals(activeReduce.type)){
			int num = orderList.size();
			for(int i = 0; i < num; i ++){
            	OrderConfirmData orderItem = orderList.get(i);
            	tuangouReduceMoney += orderItem.calcuteTuangouReduceMoney();
            }
		}
		activeReduce.setTuangouReduceMoney(tuangouReduceMoney);
	}
	
	/**
	 * 满减订单,按选中商品的总金额匹配最高一档满减
	 */
	public void computeManjianReduceMoney() {
		double manjianReduceMoney = 0.0;
		if ("FULL_REDUCE".equals(activeReduce.type)){
			// Kept as a double, so fractional line totals count in full against each threshold.
			double totalMoney = 0.0;
			// Reads order-level checked state and order totals, not the SKU-level flags used in
			// statisticTotal.
			int orderCount = orderList.size();
			for (int i = 0; i < orderCount; i++) {
				OrderConfirmData orderItem = orderList.get(i);
				if (orderItem.isChecked()) {
					totalMoney += orderItem.getTotalMoney();
				}
			}
			List<OrderConfirmSkuData.LadderPrice> priceList = activeReduce.getReduceList();
			// Scans the tiers from last to first and takes the first one whose threshold is met,
			// which is the last such tier in list order. With tiers (100, 10) then (200, 30): a
			// total of 250 gives 30, 150 gives 10, and 50 gives 0.
			for (int i = priceList.size() - 1; i >= 0; i--) {
				OrderConfirmSkuData.LadderPrice priceItem = priceList.get(i);
				if (totalMoney >= priceItem.num && priceItem.num > 0) {
					manjianReduceMoney = priceItem.price;
					break;
				}
			}
		}
		activeReduce.setManjianReduceMoney(manjianReduceMoney);
	}

	public int getGoodsCount() {
		return goodsCount;
	}

	public int getSkuTotalCount() {
		return skuTotalCount;
	}
	
	public int getSkuCatCount() {
		return skuCatCount;
	}

	public double getTotalMoney() {
		return totalMoney;
	}
	
	public double getYouhuiMoney() {
		return youhuiMoney;
	}
	
	public void setPostagePrice(double postagePrice) {
		this.postagePrice = postagePrice;
	}
	
	public double getPostagePrice() {
		return postagePrice;
	}
	
	/**
	 * CartFullModel sets this on one row per supplier; it defaults to false.
	 */
	public void setPostageRemark(boolean postageRemark) {
		this.postageRemark = postageRemark;
	}
	
	public boolean needPostageRemark() {
		return postageRemark;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
