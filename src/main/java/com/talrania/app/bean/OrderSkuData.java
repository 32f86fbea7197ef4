/*
 * Describes one sub-order line of an order: its prices, quantity, status, logistics entries and
 * selection state. The JSON constructor fills most fields and parses a "logisticses" array into
 * LogisticsOrderData objects. purchaseOrderNum, isRefundApply and isChecked are left for setters.
 * The status string drives three lookups: a label from getStatusText, a second label from
 * getReserveStatusText, and whether logistics entries are expected.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品详情数据
 *
 */
public class OrderSkuData {
    // 子订单号
    private String purchaseSubOrderNum;
    private String reserveSubOrderNum;

    // 商品规格
    private String specification;

    // 商品价格
    private String price;

    // 付款后价格
    private String payPrice;

    // 参与的活动
    private String orderActivityType;
    // 是否箱采
    private boolean isBox;
    /**
     * Read from JSON only; it has a getter but no setter.
     */
    private String minPrice;

    // 退款的金额
    private String applyMoney;

    // 退款的数量
    private int skuCount;

    // 子订单退款状态
    private String status;

    // 物流公司名
    private String logisticsCommpanyName;

    // 物流列表
    private List<LogisticsOrderData> logisticses;

    // 保存选中的状态
    private boolean isChecked;

    // 子订单的主订单号
    private String purchaseOrderNum;

    // 查看物流用到
    private String packageId;

    // 是否申请量售后
    private int isRefundApply;

    /**
     * Leaves every field at its default, including a null logisticses list.
     */
    public OrderSkuData() {
        super();
    }

    public OrderSkuData(BaseJSONObject jsonObject) {
        super();

        this.purchaseSubOrderNum = jsonObject.optString("purchaseSubOrderNum");
        this.reserveSubOrderNum = jsonObject.optString("reserveSubOrderNum");
        this.specification = jsonObject.optString("specification");
        this.price = jsonObject.optString("price");
        this.orderActivityType = jsonObject.optString("orderActivityType");
        this.isBox = jsonObject.optBoolean("isBox");
        this.minPrice = jsonObject.optString("minPrice");
        this.skuCount = jsonObject.optInt("skuCount");
        // When the object has no "payPrice" key, the value of "totalPrice" is used instead. The
        // test uses has, so a "payPrice" key that is present with an empty value still wins over
        // totalPrice.
        if (jsonObject.has("payPrice")) {
            this.payPrice = jsonObject.optString("payPrice");
        } else {
            this.payPrice = jsonObject.optString("totalPrice");
        }
        this.applyMoney = jsonObject.optString("applyMoney");
        this.status = jsonObject.optString("status");
        this.packageId = jsonObject.optString("packageId");
        this.logisticsCommpanyName = jsonObject.optString("logisticsCommpanyName");

        // logisticses is created before the key check, so it is empty, not null, when the key is
        // absent.
        this.logisticses = new ArrayList<LogisticsOrderData>();
        if (jsonObject.has("logisticses")) {
            BaseJSONArray logisticsesArray = jsonObject.optBaseJSONArray("logisticses");
            for (int i = 0; i < logisticsesArray.length(); i++) {
                // Elements are converted in array order by LogisticsOrderData's JSON constructor.
                LogisticsOrderData logisticsOrderData = new LogisticsOrderData(logisticsesArray.getJSONObject(i));
                this.logisticses.add(logisticsOrderData);
            }
        }
    }

    public String getPurchaseSubOrderNum() {
        return purchaseSubOrderNum;
    }

    public void setPurchaseSubOrderNum(String purchaseSubOrderNum) {
        this.purchaseSubOrderNum = purchaseSubOrderNum;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getApplyMoney() {
        return applyMoney;
    }

    public void setApplyMoney(String applyMoney) {
        this.applyMoney = applyMoney;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogisticsCommpanyName() {
        return logisticsCommpanyName;
    }

    public void setLogisticsCommpanyName(String logisticsCommpanyName) {
        this.logisticsCommpanyName = logisticsCommpanyName;
    }

    public List<LogisticsOrderData> getLogisticses() {
        return logisticses;
    }

    public void setLogisticses(List<LogisticsOrderData> logisticses) {
        this.logisticses = logisticses;
    }
    public boolean isBox() {
        return isBox;
    }

    public void setBox(boolean isBox) {
        this.isBox = isBox;
    }

    /**
     * The JSON constructor never sets isChecked, so it starts false until this is called.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getOrderActivityType() {
        return orderActivityType;
    }

    public void setOrderActivityType(String orderActivityType) {
        this.orderActivityType = orderActivityType;
    }

    /**
     * Maps a status code to its display label. Any code not listed, such as "CHECKFINISH", keeps
     * the default "所有状态". REFUND and REFUNDAPPLYING share the label "售后中", and PRT, CHECK, PICKING
     * and PACKLEFT each get a label of their own.
     */
    public String getStatusText() {
        String statusText = "所有状态";
        switch (this.status) {

            case "RECEIVED":
                statusText = "已收货";
                break;
            case "FINISHED":
                statusText = "交易完成";
                break;
            case "REFUND":
            case "REFUNDAPPLYING":
                statusText = "售后中";
                break;
            case "REJECTED":
                statusText = "平台拒绝退款";
                break;
            case "REFUNDING":
                statusText = "退款中";
                break;
            case "REFUNDED":
                statusText = "退款退货完成";
                break;
            case "UNPAYED":
                statusText = "等待付款";
                break;
            case "PAYED":
                statusText = "待发货";
                break;
            case "PRT":
                statusText = "打单";
                break;
            case "CHECK":
                statusText = "审单";
                break;
            case "PICKING":
                statusText = "分拣中";
                break;
            case "PACKLEFT":
                statusText = "称重出库";
                break;
            case "UNRECEIVED":
                statusText = "等待收货";
                break;
            case "CANCELED":
                statusText = "已取消";
                break;
            case "CLOSED":
                statusText = "交易关闭";
                break;
        }
        return statusText;
    }

    /**
     * A second label table that differs from getStatusText in several cases. UNPAYED maps to
     * "等待审核" instead of "等待付款", PAYED through PACKLEFT all collapse to "待发货", and UNRECEIVED maps
     * to "已发货". CHECKFINISH, DEPOSITPAYED and WAITTAILPAY are handled only here. REFUNDAPPLYING,
     * REJECTED, REFUNDING and REFUNDED fall to the default "所有状态".
     */
    public String getReserveStatusText(){
        String statusText = "所有状态";
        switch (this.status) {
            case "UNPAYED":
                statusText = "等待审核";
                break;
            case "CHECKFINISH":
                statusText = "待付定金";
                break;
            case "DEPOSITPAYED":
                statusText = "订货中";
                break;
            case "WAITTAILPAY":
                statusText = "待付尾款";
                break;
            case "PAYED":
            case "PRT":
            case "CHECK":
            case "PICKING":
            case "PACKLEFT":
                statusText = "待发货";
                break;
            case "UNRECEIVED":
                statusText = "已发货";
                break;
            case "RECEIVED":
                statusText = "已收货";
                break;
            case "FINISHED":
                statusText = "交易完成";
                break;
            case "CANCELED":
                statusText = "已取消";
                break;
            case "CLOSED":
                statusText = "交易关闭";
                break;
            case "REFUND":
                statusText="售后中";
                break;
        }
        return statusText;
    }

    /**
     * 是否是应该包含物流的状态
     * @return
     */
    public boolean shouldContainLogisticses() {
        // Returns true for exactly five codes: UNRECEIVED, RECEIVED, FINISHED, CLOSED and REFUND.
        // Every other code, including REFUNDAPPLYING and PAYED through PACKLEFT, returns false.
        switch (this.status) {
            case "UNRECEIVED":
            case "RECEIVED":
            case "FINISHED":
            case "CLOSED":
            case "REFUND":
                return true;
        }
        return false;
    }

    public int getIsRefundApply() {
        return isRefundApply;
    }

    public void setIsRefundApply(int isRefundApply) {
        this.isRefundApply = isRefundApply;
    }

    /**
     * The JSON constructor does not read this, so it holds only what setPurchaseOrderNum stored.
     */
    public String getPurchaseOrderNum() {
        return purchaseOrderNum;
    }

    public void setPurchaseOrderNum(String purchaseOrderNum) {
        this.purchaseOrderNum = purchaseOrderNum;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getReserveSubOrderNum() {
        return reserveSubOrderNum;
    }
}
