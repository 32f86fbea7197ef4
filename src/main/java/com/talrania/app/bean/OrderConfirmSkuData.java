/*
 * Models one variant of a product on the order confirmation screen, read from JSON, with its
 * quantity, stock, base price, activity price and a list of quantity-based price tiers. getPrice
 * applies the tiers to this variant's own count. OrderConfirmData instead uses the tiers of its
 * first variant for shared pricing and stores the result back through setComputedEqualPrice. The
 * needShake, huangouEnabled and activity-type fields are plain state that callers set after
 * construction.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OrderConfirmSkuData
{
    private String status;
    private String cartDetailId;
    private String specification;
    private int skuCount;
    private int storage;
    private String price;
    private String barCode;
    private float activePrice;
    private String isReserve;//是否支持预定

    private String activityType;
    private boolean huangouEnabled;
    private List<LadderPrice> prices = new ArrayList<LadderPrice>();
    private boolean isEqualPrice = false;
    private float computedEqualPrice;

    private boolean isChecked = true;
    private boolean needShake = false;

    public OrderConfirmSkuData(BaseJSONObject json)
    {
        status = json.optString("status");
        cartDetailId = json.optString("cartDetailId");
        specification = json.optString("specification");
        skuCount = json.optInt("skuCount");
        storage = json.optInt("storage");
        price = json.optString("price");
        barCode = json.optString("barCode");
        activePrice = (float) json.optDouble("activePrice");
        isReserve = json.optString("isReserve");

        initLadderPrices(json.optBaseJSONArray("prices"));//初始化阶梯价格

        // The field initializer already sets true; setting it again keeps every new variant
        // checked, so OrderConfirmData's computedEqualPrice counts all variants right after
        // parsing.
        isChecked = true;
    }

    /**
     * Each entry is expected to be a two-element array of threshold count and unit price; [10,
     * 8.5] gives num 10 and price 8.5. An entry whose values fail getInt or getDouble throws
     * JSONException, which is printed, and that entry is skipped while the other tiers keep their
     * order.
     */
    private void initLadderPrices(BaseJSONArray jsonArray)
    {
        int size = jsonArray.length();
        JSONArray jsonArr;
        for (int i = 0; i < size; i++)
        {
            jsonArr = jsonArray.optJSONArray(i);
            LadderPrice ladderPrice = new LadderPrice();

            try
            {
                ladderPrice.num = jsonArr.getInt(0);
                ladderPrice.price = (float) jsonArr.getDouble(1);
                prices.add(ladderPrice);
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCartDetailId() {
        return cartDetailId;
    }

    public void setCartDetailId(String cartDetailId) {
        this.cartDetailId = cartDetailId;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public int getStorage() {
        return storage;
    }

    public void setStorage(int storage) {
        this.storage = storage;
    }

    /**
     * Starts from the base price string, which Float.parseFloat rejects with NumberFormatException
     * if it is empty or not a number. It then walks the tiers in list order, stopping at the first
     * num of 0 or less, and keeps the price of the last tier the count reaches. With base "12" and
     * tiers (1, 11) and (10, 9), 4 units give 11, 10 units give 9, and a count of 0 keeps 12.
     */
    public float getPrice() {
        float price = Float.parseFloat(this.price);
        int size = prices.size();
        for (int i = 0; i < size; i++) {
            LadderPrice p = prices.get(i);

            if (p.num <= 0) {
                break;
            }
            if (skuCount >= p.num) {
                price = p.price;
            }
        }
        return price;
    }

    /**
     * Returns the first tier's price whatever the tier order, and throws IndexOutOfBoundsException
     * when the list is empty.
     */
    public float getMaxPrice(){
        return prices.get(0).price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setNeedShake(boolean needShake) {
        this.needShake = needShake;
    }

    public boolean isNeedShake() {
        return needShake;
    }

    public void setEqualPrice(boolean isEqualPrice) {
        this.isEqualPrice = isEqualPrice;
    }

    public boolean isEqualPrice() {
        return isEqualPrice;
    }

    public float getActivePrice() {
        return activePrice;
    }

    public void setActivityType(String tuan) {
        this.activityType = tuan;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setHuangouEnabled(boolean disabel) {
        this.huangouEnabled = disabel;
    }

    public boolean isHuangouEnabled() {
        return huangouEnabled;
    }

    /**
     * Returns 0 until OrderConfirmData stores a shared price; the stored float is widened to
     * double.
     */
    public double getComputedEqualPrice() {
        return computedEqualPrice;
    }

    public void setComputedEqualPrice(float computedEqualPrice) {
        this.computedEqualPrice = computedEqualPrice;
    }

    public List<LadderPrice> getPrices() {
        return prices;
    }

    /**
     * True only for the exact string "Y".
     */
    public boolean supportReserve(){
        if("Y".equals(isReserve)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * One price tier, where num is the minimum count at which price applies. A num of 0 or less
     * ends tier scanning in getPrice and computedEqualPrice.
     */
    public static class LadderPrice
    {
        public int num;
        public float price;
    }

}
