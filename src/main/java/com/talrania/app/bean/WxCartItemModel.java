/*
 * One supplier's section of a cart: its name, its postage and its SKU lines, parsed into
 * WxOrderConfirmData. The constructor fills the lines and sets showTax. The selection totals stay
 * at zero until statisticTotal runs. It must be called again after any line's checked state or
 * quantity changes, because the getters only return the last computed values.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class WxCartItemModel {
    private String suppliersName;
    private double postagePrice;
    private String suppliersId;
    private List<WxOrderConfirmData> goodList = new ArrayList<WxOrderConfirmData>();
    /**
     * Group-level selection flag, which starts as selected. Nothing in this class ties it to the
     * checked state of the lines.
     */
    private boolean checked = true;
    /**
     * Number of checked lines, not the sum of their quantities; set by statisticTotal.
     */
    private int selectSkuCount;
    private int totalSkuCount;
    private double totalMoney;
    private ActivityReduce activeReduce;
    private boolean postageRemark = false;
    private boolean showTax = false;

    public WxCartItemModel(BaseJSONObject itemObj) {
        suppliersName = itemObj.optString("suppliersName");
        postagePrice = itemObj.optDouble("postagePrice");
        suppliersId = itemObj.optString("suppliersId");

        BaseJSONArray jsonArray = itemObj.optBaseJSONArray("skus");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int j = 0; j < jsonArray.length(); j++) {
                WxOrderConfirmData orderConfirmData = new WxOrderConfirmData(jsonArray.getJSONObject(j));
                goodList.add(orderConfirmData);

                // showTax becomes true once any line has isDirectMail equal to "Y", and it is
                // never reset to false.
                if ((orderConfirmData.getIsDirectMail()).equals("Y")) {
                    showTax = true;
                }

            }
        }
    }

    /**
     * Recomputes all three totals from scratch. Example: line A has price "2.5", count 3 and is
     * checked; line B has price "4", count 1 and is unchecked. The result is selectSkuCount 1,
     * totalMoney 7.5 and totalSkuCount 4, because the total count includes unchecked lines.
     */
    public void statisticTotal() {
        totalSkuCount = 0;
        selectSkuCount = 0;
        totalMoney = 0;
        int size = goodList.size();
        for (int i = 0; i < size; i++) {
            WxOrderConfirmData orderConfirmData = goodList.get(i);
            if (orderConfirmData.isChecked()) {
                selectSkuCount++;
                // Double.parseDouble throws NumberFormatException if a checked line's price is not
                // numeric text, which stops the recount partway through.
                Double price = Double.parseDouble(orderConfirmData.getPrice());
                totalMoney += price * orderConfirmData.getSkuCount();
            }
            totalSkuCount += orderConfirmData.getSkuCount();
        }
    }

    public String getSuppliersName() {
        return suppliersName;
    }

    public void setSuppliersName(String suppliersName) {
        this.suppliersName = suppliersName;
    }

    public double getPostagePrice() {
        return postagePrice;
    }

    public void setPostagePrice(double postagePrice) {
        this.postagePrice = postagePrice;
    }

    public String getSuppliersId() {
        return suppliersId;
    }

    public void setSuppliersId(String suppliersId) {
        this.suppliersId = suppliersId;
    }

    public List<WxOrderConfirmData> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<WxOrderConfirmData> goodList) {
        this.goodList = goodList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getSelectSkuCount() {
        return selectSkuCount;
    }

    public void setSelectSkuCount(int selectSkuCount) {
        this.selectSkuCount = selectSkuCount;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public ActivityReduce getActiveReduce() {
        return activeReduce;
    }

    public void setActiveReduce(ActivityReduce activeReduce) {
        this.activeReduce = activeReduce;
    }

    public void setPostageRemark(boolean postageRemark) {
        this.postageRemark = postageRemark;
    }

    public boolean needPostageRemark() {
        return postageRemark;
    }

    public int getTotalSkuCount() {
        return totalSkuCount;
    }

    public void setTotalSkuCount(int totalSkuCount) {
        this.totalSkuCount = totalSkuCount;
    }

    public boolean isShowTax() {
        return showTax;
    }
}
