/*
 * Offers a membership purchase. Cancel simply dismisses. The buy button sends a recharge-create
 * request for a fixed 198.00 amount when the user is logged in, and opens LoginActivity otherwise.
 * When the request succeeds, the returned pay amount, vipRecordNum as the order number and the
 * supported channels go to PayPatternActivity. The dialog is dismissed right after the click,
 * before the response arrives, so the callback starts the activity from the stored context rather
 * than through the dialog.
 */
package com.talrania.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.util.Utils;

public class VipBuyDialog extends Dialog {

    /**
     * Kept because the request callback runs after dismiss() and still needs a Context to start
     * PayPatternActivity.
     */
    private Context context;

    public VipBuyDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_buy);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.to_buy_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MzdkApplication.getInstance().isLogin()) {
                    RequestParams params = new RequestParams();
                    // The amount is sent as a fixed string with two decimals, not computed from
                    // anything in this class.
                    params.put("applyMoney", "198.00");
                    HttpRequestManager.sendRequestTask("app/purchase/club/recharge/create", params, 1, new IRequestCallback() {
                        @Override
                        public void callback(ResponseData responseData, int requestId) {
                            // On error the toast is the only feedback; the dialog has already
                            // closed.
                            if(responseData.isErrorCaught()) {
                                Utils.showToast(responseData.getErrorMessage());
                            } else {
                                // The order details come from the "model" object in the JSON
                                // result.
                                BaseJSONObject jobj = responseData.getJsonResult().optBaseJSONObject("model");
                                Intent intent = new Intent(context, PayPatternActivity.class);
                                intent.putExtra("payInParamString", 4);
                                intent.putExtra("payMoney", jobj.optString("payMoney"));
                                intent.putExtra("orderNum", jobj.optString("vipRecordNum"));
                                // putPayChannel returns the intent to launch, so the result is
                                // reassigned before startActivity.
                                intent = Utils.putPayChannel(intent, jobj.optBaseJSONArray("supportChannels"));
                                context.startActivity(intent);
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                // Runs on both paths right after the click, without waiting for the request to
                // finish.
                dismiss();
            }
        });

    }
}
