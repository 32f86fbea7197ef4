/*
 * Holds one invoiceable batch order and its sub-orders, parsed from an org.json object, and
 * carries it between Android components as a Parcelable. The JSON constructor copies the string
 * fields and builds one InvoiceOrderItem per element of subOrderVOList. The checked flag does not
 * come from the JSON; it starts false and survives parcelling. writeToParcel and the Parcel
 * constructor have to handle the same fields in the same order, including the two postage fields
 * that come after the order list.
 */
package com.talrania.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InvoiceEntity implements Parcelable {
    private String id;
    private String canInvoiceMoney;
    private String canInvoice;
    private String suppliersName;
    private String invoiceStatus;
    private String payPrice;
    private String totalPrice;
    private String orderCreateTime;
    private String purchaseBatchOrderNum;
    private String suppliersId;
    /**
     * Money values, postage and refunded postage included, stay as the server's strings;
     * org.json's optString yields an empty string for a missing key.
     */
    private String postagePrice;

    public String getPostagePrice() {
        return postagePrice;
    }

    public String getRefundPostagePrice() {
        return refundPostagePrice;
    }

    private String refundPostagePrice;
    /**
     * Selection state that is never read from JSON but is carried through the parcel as one byte.
     */
    private boolean checked = false;
    /**
     * Filled only by the JSON constructor; the Parcel constructor replaces it with a newly created
     * list.
     */
    private ArrayList<InvoiceOrderItem> orderList = new ArrayList<>();

    public String getPayPrice() {
        return payPrice;
    }

    public String getId() {
        return id;
    }

    public String getCanInvoice() {
        return canInvoice;
    }

    public String getCanInvoiceMoney() {
        return canInvoiceMoney;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getPurchaseBatchOrderNum() {
        return purchaseBatchOrderNum;
    }

    public String getSuppliersId() {
        return suppliersId;
    }

    public String getSuppliersName() {
        return suppliersName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Returns the live list, so callers can change its contents.
     */
    public List<InvoiceOrderItem> getOrderList() {
        return orderList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public InvoiceEntity(JSONObject jsonObject){
        id = jsonObject.optString("id");
        suppliersId = jsonObject.optString("suppliersId");
        purchaseBatchOrderNum=jsonObject.optString("purchaseBatchOrderNum");
        orderCreateTime = jsonObject.optString("orderCreateTime");
        totalPrice = jsonObject.optString("totalPrice");
        payPrice = jsonObject.optString("payPrice");
        invoiceStatus = jsonObject.optString("invoiceStatus");
        suppliersName = jsonObject.optString("suppliersName");
        canInvoice= jsonObject.optString("canInvoice");
        canInvoiceMoney = jsonObject.optString("canInvoiceMoney");
        postagePrice=jsonObject.optString("postagePrice");
        refundPostagePrice=jsonObject.optString("refundPostagePrice");
        // A missing or non-array "subOrderVOList" leaves the order list empty. optJSONArray yields
        // null then, so length() is only called on a non-null array.
        JSONArray jsonArray = jsonObject.optJSONArray("subOrderVOList");
        int len = jsonArray == null ? 0 : jsonArray.length();
        JSONObject tempObject;
        InvoiceOrderItem item;
        // Items are appended in array order, so orderList matches subOrderVOList index for index.
        for(int i=0;i<len;i++){
            tempObject = jsonArray.optJSONObject(i);
            item =new InvoiceOrderItem(tempObject);
            orderList.add(item);
        }
    }
    /**
     * Reads fields by position in the order writeToParcel wrote them: ten strings, the checked
     * byte, the typed order list, then postagePrice and refundPostagePrice. Adding a field to only
     * one of the two methods shifts every later read.
     */
    protected InvoiceEntity(Parcel in) {
        id = in.readString();
        canInvoiceMoney = in.readString();
        canInvoice = in.readString();
        suppliersName = in.readString();
        invoiceStatus = in.readString();
        payPrice = in.readString();
        totalPrice = in.readString();
        orderCreateTime = in.readString();
        purchaseBatchOrderNum = in.readString();
        suppliersId = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        checked = in.readByte() != 0;
        // Rebuilds each element that writeTypedList wrote, using InvoiceOrderItem.CREATOR.
        orderList = in.createTypedArrayList(InvoiceOrderItem.CREATOR);
        postagePrice=in.readString();
        refundPostagePrice=in.readString();
    }

    public static final Creator<InvoiceEntity> CREATOR = new Creator<InvoiceEntity>() {
        @Override
        public InvoiceEntity createFromParcel(Parcel in) {
            return new InvoiceEntity(in);
        }

        @Override
        public InvoiceEntity[] newArray(int size) {
            return new InvoiceEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(canInvoiceMoney);
        dest.writeString(canInvoice);
        dest.writeString(suppliersName);
        dest.writeString(invoiceStatus);
        dest.writeString(payPrice);
        dest.writeString(totalPrice);
        dest.writeString(orderCreateTime);
        dest.writeString(purchaseBatchOrderNum);
        dest.writeString(suppliersId);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeTypedList(orderList);
        dest.writeString(postagePrice);
        dest.writeString(refundPostagePrice);
    }
}
