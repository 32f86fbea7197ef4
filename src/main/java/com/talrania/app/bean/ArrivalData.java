/*
 * Parses a payload into the goods record under appItemVO, the SKU records under
 * appSkuArrivalVOList, and the top-level delivery type.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class ArrivalData {
    private ArrivalGoodData good;
    private List<ArrivalSkuData> skus;
    private String deliveryType;

    public ArrivalData(BaseJSONObject obj) {
        deliveryType = obj.optString("deliveryType");
        // ArrivalGoodData reads its own deliveryType from the nested object, so it can differ from
        // the top-level value kept here.
        good = new ArrivalGoodData(obj.optBaseJSONObject("appItemVO"));
        skus = new ArrayList<>();
        // The has check means a missing SKU key leaves skus as an empty list rather than null.
        if (obj.has("appSkuArrivalVOList")){
            BaseJSONArray arr = obj.optBaseJSONArray("appSkuArrivalVOList");
            for (int i = 0; i < arr.length(); i++){
                ArrivalSkuData sku = new ArrivalSkuData(arr.getJSONObject(i));
                skus.add(sku);
            }
        }
    }

    public ArrivalGoodData getGood() {
        return good;
    }

    public void setGood(ArrivalGoodData good) {
        this.good = good;
    }

    public List<ArrivalSkuData> getSkus() {
        return skus;
    }

    public void setSkus(List<ArrivalSkuData> skus) {
        this.skus = skus;
    }

    public String getDeliveryType() {
        return deliveryType;
    }
}
