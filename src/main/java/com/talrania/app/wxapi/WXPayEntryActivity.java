/*
 * Receives the WeChat OpenSDK payment result and turns it into a toast and a result screen. The
 * SDK passes the response to onResp, which maps the error code to a message and then calls
 * payResut or payCancel. payResut reads values that the payment flow stored in DataCache. The
 * payType key chooses between the order result screen, filled from payData, and the recharge
 * result screen, filled from payRecharge, and the activity finishes after starting either one.
 */
package com.talrania.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.RechargeResultActivity;
import com.talrania.app.order.PayResultActivity;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.Utils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	
	private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        api = WXAPIFactory.createWXAPI(this, WXEntryActivity.APP_ID);

        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Any other type, or a code that none of the listed branches matches, does nothing and
		// leaves the activity open.
		if(resp.getType() == 5) {//微信支付回调
			// -2 is the only code that closes without a result screen; every other listed code
			// shows its own message and reports failure.
			if(resp.errCode == -2) {
				Utils.showToast(R.string.pay_cancel);
				payCancel();
			} else if(resp.errCode == -4) {
				Utils.showToast(R.string.wx_pay_deny);
				payResut(false);
			} else if(resp.errCode == -1) {
				Utils.showToast(R.string.wx_pay_signkey);
				payResut(false);
			} else if(resp.errCode == -3) {
				Utils.showToast(R.string.wx_pay_fail);
				payResut(false);
			} else if(resp.errCode == -5) {//微信不支持
				Utils.showToast(R.string.wx_pay_unsupport);
				payResut(false);
			} else if(resp.errCode == 0) {//成功	展示成功页面
				Utils.showToast(R.string.wx_pay_success);
				payResut(true);
			}
		} else if(resp.getType() == 0) {
			Utils.showToast(R.string.wx_pay_unknown);
			payResut(false);
		}
	}
	
	private void payResut(boolean isSuccess) {
		String payType = (String)DataCache.newInstance().get("payType");
		// Read once: a recharge's type must not send a later order payment down the recharge branch.
		DataCache.newInstance().remove("payType");
		// Anything other than exactly "recharge", including a missing payType, takes the
		// order-payment branch.
		if(!"recharge".equals(payType)) {//非充值
			Intent intent = new Intent(this, PayResultActivity.class);
			// payData must hold, in order, the order number, the order id and the amount paid.
			String[] payData = (String[])DataCache.newInstance().get("payData");
			intent.putExtra("orderNum", payData[0]);
			intent.putExtra("orderId", payData[1]);
			intent.putExtra("payMoney", payData[2]);
			intent.putExtra("payChannel", "weiXin");
			intent.putExtra("payResult", isSuccess);
			startActivity(intent);
			
			finish();
		} else {//充值
			Intent intent = new Intent(this, RechargeResultActivity.class);
			// payRecharge must hold the account record number at index 0 and the recharge amount
			// at index 1.
			String[] payRecharge = (String[])DataCache.newInstance().get("payRecharge");
			intent.putExtra("accountRecordNum", payRecharge[0]);
			intent.putExtra("rechargeMoney", payRecharge[1]);
			intent.putExtra("payResult", isSuccess);
			startActivity(intent);
			
			finish();
		}
		
	}
	
	private void payCancel() {
		// Clears payType the same way payResut does, so a cancelled payment leaves no type behind.
		DataCache.newInstance().remove("payType");
		finish();
	}
	
	/**
	 * Reopens the activity whose class name is stored under activityFromClassName. CLEAR_TOP with
	 * SINGLE_TOP brings an existing instance forward, closing the activities above it, and
	 * delivers the intent to its onNewIntent instead of creating a new one. Returns true only when
	 * the activity was started.
	 */
	protected boolean back2FromActivity() {
		String fromClassName = (String)DataCache.newInstance().get("activityFromClassName");
		if(!TextUtils.isEmpty(fromClassName)) {
			Class<?> clazz;
			try {
				clazz = Class.forName(fromClassName);
				Intent intent = new Intent(this, clazz);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				return true;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}
}
