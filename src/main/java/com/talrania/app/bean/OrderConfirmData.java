/*
 * Models one product on an order confirmation screen, parsed from JSON together with its list of
 * OrderConfirmSkuData variants, and works out its totals. When isEqualPrice is set, all variants
 * share one tiered unit price. That price comes from the first variant's ladder and the combined
 * count of checked variants, and the constructor computes it once and stores it on each variant.
 * getTotalMoney takes one of three pricing paths: activity prices when activityType is "TUAN", the
 * shared equal price, or each variant's own ladder price. setActivityType must be called for the
 * TUAN paths to apply, since the constructor never reads that field from JSON.
 */
package com.talrania.app.bean;

import android.text.TextUtils;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmData
{
    private String itemId;
    private String itemNum;
    private String title;
    private String picUrl;
    private String isMix;
    private String isVip;
    private boolean isEqualPrice;
    private int minimum;
    private List<OrderConfirmSkuData> sku = new ArrayList<OrderConfirmSkuData>();
    private boolean isChecked = true;
    private boolean isShake;
    private String activeItemsType;
    private String activityType;

    public OrderConfirmData(BaseJSONObject json)
    {
        itemId = json.optString("itemId");
        itemNum = json.optString("itemNum");
        title = json.optString("title");
        picUrl = json.optString("picUrl");
        isMix = json.optString("isMix");
        isVip= json.optString("isVip");
        // Only the exact string "Y" turns on shared pricing; any other value or a missing key
        // leaves it false.
        isEqualPrice = "Y".equals(json.optString("isEqualPrice"));
        minimum = json.optInt("minimum");
        activeItemsType = json.optString("activeItemsType");

        if (json.has("sku"))
        {
            BaseJSONArray jsonArray = json.optBaseJSONArray("sku");
            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++)
            {
                OrderConfirmSkuData data = new OrderConfirmSkuData(
                        jsonArray.getJSONObject(i));

                // Each variant is flagged for shared pricing and its count is summed. That sum
                // only decides whether a shared price is computed at all.
                if (isEqualPrice) {
                    data.setEqualPrice(isEqualPrice);
                    count += data.getSkuCount();
                }

                sku.add(data);
            }

            // Every new variant starts checked, so computedEqualPrice here sees the same total as
            // count. A result of 0, for example from a first tier with num 0 or a count below
            // every tier, leaves each variant's stored price at its default of 0.
            if (count > 0 && isEqualPrice) { // 单品按件计价
                float computedPrice = computedEqualPrice();
                if (computedPrice > 0) {
                    int size = sku.size();
                    for (int i = 0; i < size; i++) {
                        sku.get(i).setComputedEqualPrice(computedPrice);
                    }
                }
            }
        }
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * True only for the exact string "Y"; null or any other text gives false.
     */
    public boolean isMix() {
        return TextUtils.equals("Y", isMix);
    }

    public void setIsMix(String isMix) {
        this.isMix = isMix;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public List<OrderConfirmSkuData> getSku() {
        return sku;
    }

    /**
     * Replaces the list as given and does not reapply activityType or the shared equal price to
     * the new variants.
     */
    public void setSku(List<OrderConfirmSkuData> sku) {
        this.sku = sku;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setShake(boolean isShake) {
        this.isShake = isShake;
    }

    public boolean isShake() {
        return isShake;
    }

    public boolean isEqualPrice() {
        return isEqualPrice;
    }

    public String getActiveItemsType() {
        return activeItemsType;
    }

    public String IsVip() {
        return isVip;
    }

    /**
     * On the TUAN path each variant adds count times activePrice. On the equal-price path the
     * counts of all variants are multiplied by the first variant's stored computedEqualPrice:
     * counts 5 and 7 at 8.0 give 96.0. Otherwise each variant uses its own getPrice ladder result.
     * Unchecked variants are included on all three paths.
     */
    public double getTotalMoney() {
        double totalMoney = 0.0;
        int size = sku.size();
        if(TextUtils.equals(activityType,"TUAN")){
            for (int i = 0; i < size; i++) {
                float price = sku.get(i).getActivePrice();
                totalMoney += ((float) sku.get(i).getSkuCount()) * price;
            }
        }else if(isEqualPrice){
            int count = 0;
            for (int i = 0; i < size; i++) {
                count += sku.get(i).getSkuCount();
            }
            // Uses the price stored by the constructor, not a fresh computedEqualPrice call, so
            // later changes to counts or checks do not change the unit price here.
            totalMoney = count * sku.get(0).getComputedEqualPrice();
        }else{
            for (int i = 0; i < size; i++) {
                float price = sku.get(i).getPrice();
                float skuCount = sku.get(i).getSkuCount();
                totalMoney += skuCount * price;
            }
        }
        return totalMoney;
    }

    /**
     * Stores the type and copies it onto each current variant; variants added later through setSku
     * do not receive it.
     */
    public void setActivityType(String activityType) {
        this.activityType = activityType;
        int size = sku.size();
        for(int i =0,len = size ;i<len;i++){
            OrderConfirmSkuData skuData = sku.get(i);
            skuData.setActivityType(activityType);
        }
    }

    public String getActivityType() {
        return activityType;
    }

    /**
     * For TUAN only, this sums over checked variants the gap between the first ladder tier's price
     * and activePrice, times the count. A first tier of 12.0, activePrice 9.0 and 3 units save
     * 9.0. Other activity types return 0. The sum is kept as a float and widened on return.
     */
    public double  calcuteTuangouReduceMoney(){
        float reduceMoney = 0;
        if(TextUtils.equals("TUAN",activityType)){
            int size = sku.size();
            for(int i=0;i<size;i++){
                OrderConfirmSkuData skuData = sku.get(i);
                if(skuData.isChecked()){
                    float maxPrice = skuData.getMaxPrice();
                    float activePrice = skuData.getActivePrice();
                    reduceMoney += (maxPrice-activePrice)*skuData.getSkuCount();
                }
            }
        }
        return reduceMoney;
    }

    /**
     * Needs at least one variant, and at least one tier on the first variant when the checked
     * count is 0. It sums the counts of checked variants and walks the first variant's ladder in
     * list order, stopping at the first tier whose num is 0 or less, and the last tier the count
     * reaches wins. With tiers (1, 10), (10, 8) and (50, 6), a count of 12 gives 8, a count of 0
     * gives the first tier's 10, and a count below every threshold gives 0.
     */
    public float computedEqualPrice() {
        int count = 0;

        for (int i = 0; i < sku.size(); i ++) {
            if (sku.get(i).isChecked()) {
                count += sku.get(i).getSkuCount();
            }
        }

        OrderConfirmSkuData skuData = sku.get(0);
        List<OrderConfirmSkuData.LadderPrice> priceList = skuData.getPrices();
        float price = 0;
        if (count != 0) {
            int size = priceList.size();
            for (int i = 0; i < size; i++) {
                OrderConfirmSkuData.LadderPrice p = priceList.get(i);

                if (p.num <= 0) {
                    break;
                }
                if (count >= p.num) {
                    price = p.price;
                }
            }
        } else {
            price = priceList.get(0).price;
        }
        return price;
    }
}
