/*
 * Carries one Alipay payment through PayManager. The caller supplies the order number, id and
 * amount, and the constructor reads the callback URL, deal number and channel response from the
 * server JSON. PayManager hands getAliRes to the Alipay SDK, stores the raw result with setResult,
 * and then reads the remaining fields to fill the result screen.
 */
package com.talrania.app.pay;

import com.talrania.app.http.BaseJSONObject;

public class AlipayData {
    private String mOrderNum;
    private String mOrderId;
    private String mPayMoney;
    private String mReturnUrl;
    /**
     * The string handed to the Alipay SDK; only the constructor sets it.
     */
    private String aliRes;
    private String mPayNumber;
    private String mResult;//支付结果为了方便在这里
    /**
     * Passed as "order_type" to the result screen.
     */
    private String orderType = "normal";
    private Boolean isReserveOrderTail = false;
    /**
     * A value of 4 makes PayManager open the code-pay result screen; the default 0 leads to the
     * general result screen.
     */
    private int payFrom;
    /**
     * The object is read immediately and must not be null.
     */
    public AlipayData(String orderNum,String id,String money,BaseJSONObject object)
    {
        mOrderNum = orderNum;
        mOrderId = id;
        mPayMoney = money;
        mReturnUrl = object.optString("alipayCallbackUrl");
        mPayNumber = object.optString("dealNum");
        aliRes = object.optString("channelResp");
    }

    public int getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(int payFrom) {
        this.payFrom = payFrom;
    }

    public Boolean getReserveOrderTail() {
        return isReserveOrderTail;
    }

    public void setReserveOrderTail(Boolean reserveOrderTail) {
        isReserveOrderTail = reserveOrderTail;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayNumber() {
        return mPayNumber;
    }

    public void setPayNumber(String aliOrderNum) {
        this.mPayNumber = aliOrderNum;
    }

    public String getReturnUrl() {
        return mReturnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.mReturnUrl = returnUrl;
    }

    public String getPayMoney() {
        return mPayMoney;
    }

    public void setPayMoney(String payMoney) {
        this.mPayMoney = payMoney;
    }

    public String getOrderNum() {
        return mOrderNum;
    }

    public void setOrderNum(String orderNum) {
        this.mOrderNum = orderNum;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public String getResult() {
        return mResult;
    }

    public String getAliRes() {
        return aliRes;
    }

    public void setResult(String result) {
        this.mResult = result;
    }
}
