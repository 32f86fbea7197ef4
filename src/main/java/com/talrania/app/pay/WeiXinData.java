/*
 * Holds the parsed "channelResp" object of a pay response and reads each SDK field out of it on
 * demand. The order type, reserve-tail flag and pay source are extra values a caller attaches with
 * the setters.
 */
package com.talrania.app.pay;

import com.talrania.app.constants.IFieldConstants;
import com.talrania.app.http.BaseJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A WeChat pay request as the server answers it: the SDK fields are in "channelResp".
 */
public class WeiXinData {
    private final JSONObject resp;
    /**
     * Stays "normal" unless setOrderType is called; isReserveOrderTail starts false and payFrom
     * starts at 0.
     */
    private String orderType = "normal";
    private Boolean isReserveOrderTail = false;
    private int payFrom;

    public WeiXinData(BaseJSONObject object) {
        JSONObject parsed;
        // If the channelResp text isn't a JSON object, resp becomes an empty object, and each
        // getter then returns an empty string instead of throwing.
        try {
            parsed = new JSONObject(object.optString("channelResp"));
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        resp = parsed;
    }

    public String getAppId() { return resp.optString(IFieldConstants.WX_APPID); }
    public String getPartnerId() { return resp.optString(IFieldConstants.WX_PARTNERID); }
    public String getPrepayId() { return resp.optString(IFieldConstants.WX_PREPAYID); }
    public String getNonce() { return resp.optString(IFieldConstants.WX_NONCESTR); }
    public String getTimeStamp() { return resp.optString(IFieldConstants.WX_TIMESTAMP); }
    public String getPackageValue() { return resp.optString(IFieldConstants.WX_PACKAGE); }
    public String getSign() { return resp.optString(IFieldConstants.WX_SIGN); }

    public void setOrderType(String orderType) { this.orderType = orderType; }
    public void setReserveOrderTail(Boolean reserveOrderTail) { isReserveOrderTail = reserveOrderTail; }
    public void setPayFrom(int payFrom) { this.payFrom = payFrom; }
}
