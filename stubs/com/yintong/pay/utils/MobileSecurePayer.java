// Stand-in for LianLian pay's MobileSecurePayer (not served): LianLian can't be reached, so every payment answers unpaid.
package com.yintong.pay.utils;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileSecurePayer {
    public static final String RET_CODE_UNPAID = "1006";

    public boolean pay(String content, Handler handler, int what, Activity activity, boolean isTestMode) {
        return answerUnpaid(content, handler, what);
    }

    public boolean payAuth(String content, Handler handler, int what, Activity activity, boolean isTestMode) {
        return answerUnpaid(content, handler, what);
    }

    /** Posts the pay result {ret_code, ret_msg, no_order} to handler as message what. */
    private boolean answerUnpaid(String content, Handler handler, int what) {
        JSONObject result = new JSONObject();
        try {
            result.put("ret_code", RET_CODE_UNPAID);
            result.put("ret_msg", "连连支付暂不可用，订单未支付");
            result.put("no_order", BaseHelper.string2JSON(content).optString("no_order"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return handler.sendMessage(handler.obtainMessage(what, result.toString()));
    }
}
