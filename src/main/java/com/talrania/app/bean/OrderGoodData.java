/*
 * Holds one order, or one refund record, for display. It is built either by hand or from a
 * BaseJSONObject whose keys match the field names. The general JSON constructor fills the order
 * fields and turns each entry of a "skus" array into an OrderSkuData. The refund constructor reads
 * a flat record and wraps that same object as the only OrderSkuData in skus. Both JSON
 * constructors start the item as checked, and setChecked can toggle it afterwards.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品实体类
 *
 */

public class OrderGoodData {
    // 子订单商品的标题和图片
    private String title;
    private String itemPicUrl;

    // 订单号码
    private String purchaseOrderNum;
    private String reserveOrderNum;

    // 创建支付时间
    private String orderCreateTime;
    private String orderPayTime;
    private String activityType;

    private String payPrice;
    private String adjustPrice;
    // 邮费
    private String postagePrice;
    // 订单状态
    private String status;

    // 商品总件数
    private int itemCount;

    // 发票内容
    private String invoiceName;
    private String invoiceContent;

    // 商品编码
    private String itemNum;

    // 总计金额
    private String totalPrice;

    // 子订单列表
    private List<OrderSkuData> skus;

    // 保存选中的状态
    private boolean isChecked;

    // 售后编号
    private String refundNum;

    // 申请售后时间
    private String refundApplyTime;

    // 是否申请量售后
    private int isRefundApply;

    // 是售后是否修改
    private int isRefundUpdate;

    /**
     * Leaves every field at its Java default: null strings, zero counts, a null skus list and
     * isChecked false.
     */
    public OrderGoodData() {
        super();
    }

    /**
     * Fills only the four display fields, so skus stays null and isChecked stays false. Callers of
     * getSkus must handle null for items built this way.
     */
    public OrderGoodData(String title, String payPrice, int itemCount, String itemPicUrl) {
        super();
        this.title = title;
        this.payPrice = payPrice;
        this.itemCount = itemCount;
        this.itemPicUrl = itemPicUrl;
    }

    /**
     * Reads the order fields by key name. reserveOrderNum has no setter and is read only here, so
     * items built any other way return null from getReserveOrderNum.
     */
    public OrderGoodData(BaseJSONObject jsonObject) {
        super();

        this.title = jsonObject.optString("title");
        this.purchaseOrderNum = jsonObject.optString("purchaseOrderNum");
        this.reserveOrderNum = jsonObject.optString("reserveOrderNum");
        this.orderCreateTime = jsonObject.optString("orderCreateTime");
        this.orderPayTime = jsonObject.optString("orderPayTime");
        this.payPrice = jsonObject.optString("payPrice");
        this.adjustPrice = jsonObject.optString("adjustPrice");
        this.postagePrice = jsonObject.optString("postagePrice");
        this.totalPrice = jsonObject.optString("totalPrice");
        this.status = jsonObject.optString("status");
        this.itemCount = jsonObject.optInt("itemCount");
        this.invoiceContent = jsonObject.optString("invoiceContent");
        this.invoiceName = jsonObject.optString("invoiceName");
        this.itemNum = jsonObject.optString("itemNum");
        this.itemPicUrl = jsonObject.optString("itemPicUrl");
        this.isRefundApply = jsonObject.optInt("isRefundApply");
        this.isRefundUpdate = jsonObject.optInt("isRefundUpdate");
        this.activityType = jsonObject.optString("activityType");

        // skus is created before the key check, so it is an empty list, not null, when the JSON
        // has no "skus" key.
        this.skus = new ArrayList<OrderSkuData>();
        if (jsonObject.has("skus")) {
            BaseJSONArray skusArray = jsonObject.optBaseJSONArray("skus");
            for (int i = 0; i < skusArray.length(); i++) {
                // Each array element is parsed by OrderSkuData's JSON constructor, and skus keeps
                // the array's order.
                OrderSkuData skuData = new OrderSkuData(skusArray.getJSONObject(i));
                this.skus.add(skuData);
            }
        }

        // 设置默认选中状态
        this.isChecked = true;
    }

    /**
     * Builds the item from a refund-detail record. Passing false returns at once and leaves the
     * object just as the no-argument constructor would.
     */
    public OrderGoodData(BaseJSONObject jsonObject, boolean isFromRefundInfo) {
        super();

        // 判断是否为订单退款详情的订单数据
        if (!isFromRefundInfo) {
            return;
        }

        // Only the refund-related keys are read on this path. reserveOrderNum, adjustPrice,
        // postagePrice, status and both invoice fields stay null, while refundNum and
        // refundApplyTime are set only here.
        this.title = jsonObject.optString("title");
        this.purchaseOrderNum = jsonObject.optString("purchaseOrderNum");
        this.orderCreateTime = jsonObject.optString("orderCreateTime");
        this.orderPayTime = jsonObject.optString("orderPayTime");
        this.refundNum = jsonObject.optString("refundNum");
        this.refundApplyTime = jsonObject.optString("refundApplyTime");
        this.totalPrice = jsonObject.optString("totalPrice");
        // payPrice is taken from "totalPrice", so for refund records getPayPrice and getTotalPrice
        // return the same string.
        this.payPrice = jsonObject.optString("totalPrice");
        this.itemCount = jsonObject.optInt("itemCount");
        this.itemPicUrl = jsonObject.optString("itemPicUrl");
        this.itemNum = jsonObject.optString("itemNum");
        this.isRefundApply = jsonObject.optInt("isRefundApply");
        this.isRefundUpdate = jsonObject.optInt("isRefundUpdate");
        this.activityType = jsonObject.optString("activityType");

        this.skus = new ArrayList<OrderSkuData>();

        // The whole record is handed to OrderSkuData as one SKU, so skus holds exactly one entry
        // on this path. That constructor falls back to "totalPrice" for payPrice when the record
        // has no "payPrice" key.
        OrderSkuData skuData = new OrderSkuData(jsonObject);
        this.skus.add(skuData);

        // 设置默认选中状态
        this.isChecked = true;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPurchaseOrderNum() {
        return purchaseOrderNum;
    }

    public void setPurchaseOrderNum(String purchaseOrderNum) {
        this.purchaseOrderNum = purchaseOrderNum;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getAdjustPrice() {
        return adjustPrice;
    }

    public void setAdjustPrice(String adjustPrice) {
        this.adjustPrice = adjustPrice;
    }

    public String getPostagePrice() {
        return postagePrice;
    }

    public void setPostagePrice(String postagePrice) {
        this.postagePrice = postagePrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getItemPicUrl() {
        return itemPicUrl;
    }

    public void setItemPicUrl(String itemPicUrl) {
        this.itemPicUrl = itemPicUrl;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this item.
     */
    public List<OrderSkuData> getSkus() {
        return skus;
    }

    public void setSkus(List<OrderSkuData> skus) {
        this.skus = skus;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getRefundApplyTime() {
        return refundApplyTime;
    }

    public void setRefundApplyTime(String refundApplyTime) {
        this.refundApplyTime = refundApplyTime;
    }

    public String getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(String refundNum) {
        this.refundNum = refundNum;
    }

    public int getIsRefundApply() {
        return isRefundApply;
    }

    public void setIsRefundApply(int isRefundApply) {
        this.isRefundApply = isRefundApply;
    }

    public int getIsRefundUpdate() {
        return isRefundUpdate;
    }

    public void setIsRefundUpdate(int isRefundUpdate) {
        this.isRefundUpdate = isRefundUpdate;
    }

    public String getReserveOrderNum() {
        return reserveOrderNum;
    }

    /**
     * Set only by the two JSON constructors, since there is no setter.
     */
    public String getActivityType() {
        return activityType;
    }
}
