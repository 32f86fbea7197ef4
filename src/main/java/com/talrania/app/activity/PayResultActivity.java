/*
 * Shows the outcome of a payment, built from intent extras: the success flag, channel, amount,
 * order number and order id. initView fills the labels and toggles which buttons and panels show.
 * A success shows the finish button and the amount, while a failure shows the retry and
 * back-to-order buttons. onClick reads a source tag from DataCache to decide where the finish
 * button leads, removing earlier payment screens through ExitApplication and opening the matching
 * order detail or list. The back key, and on success the up arrow, both go through the finish
 * button's click.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.wechat.WxOrderDetailActivity;
import com.talrania.app.activity.wechat.WxOrderListActivity;
import com.talrania.app.activity.wechat.WxPayPatternActivity;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.DateUtils;
import com.talrania.app.util.PreferenceUtils;

public class PayResultActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Intent extra key whose value is shown as the payment type when the channel is lianlianPay.
	 */
	public static final String EXTRA_PAY_BANK_NAME = "lianlianBankName";
	private TextView mOrderNum, mType, mTime, mMoney;
	private TextView mCurrentStatus;
	private TextView mPayFailMessage;

	private boolean mPayResult;
	private String mOrderNumStr = "", mOrderId = "";
	private String mPayMoney = "";

	private View mPaySuccessContainer;
	private String mChannel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_result);

		// A missing payResult extra counts as success.
		mPayResult = getIntent().getBooleanExtra("payResult", true);
		mChannel = getIntent().getStringExtra("payChannel");
		mPayMoney = getIntent().getStringExtra("payMoney");
		mOrderNumStr = getIntent().getStringExtra("orderNum");
		mOrderId = getIntent().getStringExtra("orderId");

		initView();
	}

	void initView() {
		setTitle(R.string.pay_detail);

		mOrderNum = (TextView) findViewById(R.id.order_num);
		mOrderNum.setOnClickListener(this);
		mType = (TextView) findViewById(R.id.pay_type);
		mTime = (TextView) findViewById(R.id.pay_time);
		mPaySuccessContainer = findViewById(R.id.pay_success_container);
		mPayFailMessage = (TextView) findViewById(R.id.pay_fail_message);
		mCurrentStatus = (TextView) findViewById(R.id.pay_current_status);
		mMoney = (TextView) findViewById(R.id.pay_money);

		mTime.setText(DateUtils.getNowDate());

		// Channel matching ignores case. Any channel not listed here falls through to the
		// pay_pattern_weixin label.
		if (mChannel.equalsIgnoreCase("noNeed"))
			mType.setText(R.string.pay_pattern_mzdk);
		else if (mChannel.equalsIgnoreCase("alipay"))
			mType.setText(R.string.pay_pattern_alipay);
		else if (mChannel.equalsIgnoreCase("lianlianPay"))
			mType.setText(getIntent().getStringExtra(EXTRA_PAY_BANK_NAME));
		else if (mChannel.equalsIgnoreCase("wallet")) {// 钱包支付
			mType.setText(R.string.pay_pattern_wallet);
		} else if (mChannel.equalsIgnoreCase("cailianPay")) {
			mType.setText("财联支付");
		} else
			mType.setText(R.string.pay_pattern_weixin);

		mCurrentStatus.setText(mPayResult ? R.string.pay_success
				: R.string.pay_fail);

		if (mPayResult) {
			// Several order numbers may arrive joined by semicolons, and each goes on its own
			// line, so "A;B" shows as two lines. The order number and amount are filled only on
			// success.
			mOrderNum.setText(mOrderNumStr.replaceAll(";", "\n"));
			// The price resource is a format string, and the amount string is inserted into it as
			// received.
			mMoney.setText(String.format(getResources().getString(
					R.string.price), mPayMoney));
		}
		
		View finish = findViewById(R.id.pay_finish_button);
		finish.setOnClickListener(this);
		View payAgain = findViewById(R.id.pay_again_button);
		payAgain.setOnClickListener(this);
		View backOrder = findViewById(R.id.pay_order_button);
		backOrder.setOnClickListener(this);
		
		// The success and failure layouts never show together: finish appears only on success, and
		// retry and back-to-order only on failure.
		finish.setVisibility(mPayResult ? View.VISIBLE : View.GONE);
		payAgain.setVisibility(mPayResult ? View.GONE : View.VISIBLE);
		backOrder
				.setVisibility(mPayResult ? View.GONE : View.VISIBLE);

		findViewById(R.id.pay_result_status_success).setVisibility(
				mPayResult ? View.VISIBLE : View.GONE);
		findViewById(R.id.pay_result_status_fail).setVisibility(
				mPayResult ? View.GONE : View.VISIBLE);
		mPaySuccessContainer.setVisibility(mPayResult ? View.VISIBLE
				: View.GONE);
		mPayFailMessage.setVisibility(!mPayResult ? View.VISIBLE : View.GONE);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back does not close the screen directly. It replays the finish button's click, so
			// the same source-based navigation runs.
			findViewById(R.id.pay_finish_button).performClick();
			return true;
		} 
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// On success the up arrow acts like the finish button. On failure it falls back to the
			// default handling.
			if (mPayResult)
				findViewById(R.id.pay_finish_button).performClick();
			else
				return super.onOptionsItemSelected(item);
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		//判断页面跳转由哪里来。
		String className = (String)DataCache.newInstance().get("activityFromClassName");//当前activity对应的跳转来源的className
		switch (v.getId()) {
		case R.id.order_num:
			// Opens order detail keyed by the order id, passed under the extra name orderNum.
			Intent intent = new Intent(this,OrderDetailActivity.class);
			intent.putExtra("orderNum", mOrderId);
			startActivity(intent);
			finish();
			break;
		case R.id.pay_finish_button:
			// From the order flow, a success removes the payment-method and order-list screens
			// before opening the detail. A failure just closes this screen.
			if("activityFromOrder".equals(className)){
				if (mPayResult){
					ExitApplication.removeActivity(PayPatternActivity.class.getName());
					ExitApplication.removeActivity(OrderListActivity.class.getName());
					Intent intent2 = new Intent(PayResultActivity.this,OrderDetailActivity.class);
					intent2.putExtra("orderNum", mOrderId);
					startActivity(intent2);
					finish();
				}else{
					finish();
				}
			}else if("activityFromReservePay".equals(className)){//通过挂牌交定金抢货来
				if (mPayResult){
					PreferenceUtils.saveBoolean("needClosePayPatterActivity", true);
				}
			}else if("activityFromOrderConfirm".equals(className)){
				if (mPayResult){
					ExitApplication.removeActivity(PayPatternActivity.class.getName());
					ExitApplication.removeActivity(WxPayPatternActivity.class.getName());
					// Clears the saved spec string, then reads and resets the manySuppliers flag.
					// Resetting it before leaving keeps a later single-supplier payment from being
					// routed to the list.
					PreferenceUtils.saveString("spec", "");//购物车保存的规格的String
					Boolean manySuppliers = PreferenceUtils.getBoolean("manySuppliers", false);//如果是多供应商合并支付
					if(manySuppliers){//如果是多供应商合并支付转到微信采购订单列表
						PreferenceUtils.saveBoolean("manySuppliers", false);
						Intent intent3 = new Intent(this,WxOrderListActivity.class);
						intent3.putExtra("orderPage", 0);
						startActivity(intent3);
						finish();
					}else{
						Intent intent3 = new Intent(PayResultActivity.this,WxOrderDetailActivity.class);
						intent3.putExtra("orderNum", mOrderId);
						startActivity(intent3);
						finish();
					}	
				}
			}else if("activityFromWxOrder".equals(className)){
				if (mPayResult){
					// From the WeChat order flow, a success removes the WeChat payment-method and
					// order-list screens, then opens the WeChat order detail by id.
					ExitApplication.removeActivity(WxPayPatternActivity.class.getName());
					ExitApplication.removeActivity(WxOrderListActivity.class.getName());
					Intent intent2 = new Intent(PayResultActivity.this,WxOrderDetailActivity.class);
					intent2.putExtra("orderNum", mOrderId);
					startActivity(intent2);
					finish();
				}else{
					finish();
				}
			}
			finish();
			break;
		case R.id.pay_again_button:
			// Retry reopens the payment-method screen with the same amount, order number string
			// and id. CLEAR_TOP brings an existing instance forward and drops the screens above
			// it.
			Intent payIntent = new Intent(this, PayPatternActivity.class);
			payIntent.putExtra("payMoney", mPayMoney);
			payIntent.putExtra("orderNum", mOrderNumStr);
			payIntent.putExtra("orderId", mOrderId);
			payIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(payIntent);
			finish();
			break;
		case R.id.pay_order_button:
			// Only the order flow opens the order list. Other sources just close this screen.
			if("activityFromOrder".equals(className)){
				ExitApplication.removeActivity(PayPatternActivity.class.getName());
				Intent listIntent = new Intent(this, OrderListActivity.class);
				listIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(listIntent);
			}	
			finish();
			break;
		}
	}
}
