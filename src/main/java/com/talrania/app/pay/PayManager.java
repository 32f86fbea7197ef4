/*
 * Starts Alipay and WeChat payments and sends Alipay's outcome to a result screen. doAliPay runs
 * the blocking SDK pay call on a new thread. It then posts the AlipayData, now holding its result,
 * through the Handler made in the constructor. handleMessage passes it to bindAlipyResult, which
 * reads the status and, after 500 ms, opens a result activity. WeChat requests go straight to the
 * SDK, and nothing in this class waits for their reply.
 */
package com.talrania.app.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.User;
import com.talrania.app.category.CodePayResultActivity;
import com.talrania.app.order.PayResultActivity;
import com.talrania.app.pay.alipay.Result;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.Utils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayManager implements Handler.Callback{

    public static final int MSG_WEIXIN = 2;
    public static final int MSG_GOTO_RESULT = 3;

    private static final int MSG_ALIPAY= 1;

    private Activity mActivity;
    /**
     * Created with the constructing thread's looper, so the manager must be built on a thread with
     * a looper; result handling and startActivity run there.
     */
    private Handler mCallbackHandler;

    public PayManager(Activity activity){
        mActivity = activity;
        mCallbackHandler = new Handler(this);
    }

    public void doAliPay(final AlipayData data) {
        final String payInfo = data.getAliRes();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // Blocks until the user leaves the Alipay flow, which is why this runs off the
                // handler thread.
                String result = alipay.pay(payInfo, true);
                data.setResult(result);

                // Hands the data object, now holding the raw result, back to the handler thread.
                Message msg = new Message();
                msg.what = MSG_ALIPAY;
                msg.obj = data;
                mCallbackHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void doWeixin(WeiXinData data){
        IWXAPI weixinapi = WXAPIFactory.createWXAPI(mActivity, data.getAppId());
        weixinapi.registerApp(data.getAppId());
        // An installed WeChat whose supported API is below the pay level gets a toast and is sent
        // back instead of receiving a request.
        boolean isPaySupported = weixinapi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if(isPaySupported){
            PayReq payReq = new PayReq();
            payReq.appId = data.getAppId();
            payReq.partnerId = data.getPartnerId();
            payReq.prepayId = data.getPrepayId();
            payReq.nonceStr = data.getNonce();
            payReq.timeStamp = data.getTimeStamp();
            payReq.packageValue = data.getPackageValue();
            payReq.sign = data.getSign();

            weixinapi.sendReq(payReq);
        }else{
            Utils.showToast(R.string.wx_app_version_low);
            Utils.back2FromActivity(mActivity);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case MSG_ALIPAY:
                AlipayData data = (AlipayData)msg.obj;
                bindAlipyResult(data);
                break;
            case MSG_GOTO_RESULT:
                msg.getData();
                break;
        }
        // Returning false also lets the Handler's own handleMessage run, and a plain Handler does
        // nothing there.
        return false;
    }

    private void bindAlipyResult(final AlipayData data){
        Result result = new Result(data.getResult());
        boolean isParseSuc = false;
        // "9000" means success. Any other status except "6001", such as "4000", falls through with
        // the flag false, so the result screen still opens, showing failure.
        if (TextUtils.equals(result.resultStatus, "9000")) {
            isParseSuc = true;
        }else if(TextUtils.equals(result.resultStatus, "6001")){//取消支付
            Utils.showToast(R.string.pay_cancel);
            // On cancel, only when the cache marks the order confirmation as the origin does the
            // unpaid count rise by one before going back to it. In either case no result screen
            // opens.
            String fromActivityClassName = (String)DataCache.newInstance().
                    get("activityFromClassName");
            if(TextUtils.equals("activityFromOrderConfirm", fromActivityClassName)){
                MzdkApplication app = MzdkApplication.getInstance();
                User usr = app.getUsr();
                if(usr != null)
                    usr.setUnpayedCount(usr.getUnpayedCount() + 1);
                Utils.back2FromActivity(mActivity, fromActivityClassName);
            }
            return;
        }

        final boolean resultFlag = isParseSuc;
        // The flag is copied to a final local so the delayed runnable can read it.
        mCallbackHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // payFrom 4 always sends payResult true to the code-pay screen. Other values pass
                // the ids, amount, type, tail flag and parsed outcome to the general screen.
                if(data.getPayFrom()==4){//扫码支付
                    Intent intent = new Intent(mActivity, CodePayResultActivity.class);
                    intent.putExtra("payResult", true);
                    mActivity.startActivity(intent);
                }else {
                    Intent in = new Intent(mActivity, PayResultActivity.class);
                    in.putExtra("payChannel", "'alipay");
                    in.putExtra("orderNum", data.getOrderNum());
                    in.putExtra("orderId", data.getOrderId());
                    in.putExtra("payMoney", data.getPayMoney());
                    in.putExtra("order_type", data.getOrderType());
                    in.putExtra("isReserveOrderTail", data.getReserveOrderTail());
                    in.putExtra("payResult", resultFlag);
                    mActivity.startActivity(in);
                }
            }
        }, 500L);
    }
}
