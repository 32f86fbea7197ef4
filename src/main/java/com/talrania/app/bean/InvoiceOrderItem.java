/*
 * Holds one sub-order line of an invoiceable order, built from an org.json object or restored from
 * a Parcel. Strings come through optString, and skuCount through optInt, which gives 0 when the
 * key is missing or not a number. The Parcel constructor reads the fields in the order
 * writeToParcel writes them: sub-order number, title, count as an int, pay price, status.
 * InvoiceEntity uses CREATOR to rebuild its order list.
 */
package com.talrania.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class InvoiceOrderItem implements Parcelable {
    private String purchaseSubOrderNum;
    private String itemTitle;
    private int skuCount;
    private String payPrice;
    private String status;

    public int getSkuCount() {
        return skuCount;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getPurchaseSubOrderNum() {
        return purchaseSubOrderNum;
    }

    protected InvoiceOrderItem(Parcel in) {
        purchaseSubOrderNum = in.readString();
        itemTitle = in.readString();
        skuCount = in.readInt();
        payPrice = in.readString();
        status = in.readString();
    }

    public static final Creator<InvoiceOrderItem> CREATOR = new Creator<InvoiceOrderItem>() {
        @Override
        public InvoiceOrderItem createFromParcel(Parcel in) {
            return new InvoiceOrderItem(in);
        }

        @Override
        public InvoiceOrderItem[] newArray(int size) {
            return new InvoiceOrderItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public InvoiceOrderItem(JSONObject jsonObject) {
        purchaseSubOrderNum = jsonObject.optString("purchaseSubOrderNum");
        itemTitle = jsonObject.optString("itemTitle");
        skuCount = jsonObject.optInt("skuCount");
        payPrice = jsonObject.optString("payPrice");
        status = jsonObject.optString("status");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(purchaseSubOrderNum);
        dest.writeString(itemTitle);
        // The count is the only int in the parcel, so moving it also changes which read type the
        // Parcel constructor needs at that position.
        dest.writeInt(skuCount);
        dest.writeString(payPrice);
        dest.writeString(status);
    }
}
