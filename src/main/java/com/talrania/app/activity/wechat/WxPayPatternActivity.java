/*
 * Lets the user choose how to pay one order and then starts that payment. onCreate reads the
 * amount, order identifiers, balance and option flags from the Intent, hides disabled options and
 * builds one row per quick bank card. Taps move a single selection, held as payMethodIndex plus
 * the selected check view in lastCheck. The pay button runs gotoPayAction, which either opens the
 * bank-number screen or calls payMoney to post the order with a numeric tag per channel. callback
 * uses that tag to pass the server's "model" object to the matching payment call, and for card
 * payments mHandler receives the SDK result.
 */
package com.talrania.app.activity.wechat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.InputBankNumberActivity;
import com.talrania.app.order.PayResultActivity;
import com.talrania.app.bean.QuickBankItem;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.pay.AlipayData;
import com.talrania.app.pay.PayManager;
import com.talrania.app.pay.Type;
import com.talrania.app.pay.WeiXinData;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;
import com.yintong.pay.utils.PayOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayPatternActivity extends WxBaseActivity implements View.OnClickListener {

	/**
	 * Intent extra keys that switch payment options on or off; onCreate defaults all of them to
	 * true except the wallet flag, which defaults to false.
	 */
	public static final String EXTRA_LLPAY_ENABLE = "extraLLEnable";
	public static final String EXTRA_WECHATPAY_ENABLE = "extraWechatEnable";
	public static final String EXTRA_WALLET_ENABLE = "extraWalletEnable";
	public static final String EXTRA_ALIPAY_ENABLE = "extraAlipayEnable";
	
	/**
	 * The payMethodIndex sentinels are negative so they never clash with quick bank list
	 * positions, which start at 0.
	 */
	private static final int PAY_INVALID = -4;
	private static final int PAY_UNION = -1;
	private static final int PAY_ALIPAY = -2;
	private static final int PAY_WECHAT = -3;
	public static final int PAY_WALLET = -6;
	private static final int PAY_NORMAL = 0;
	// normal pay or reserve pref pay or reserve tail pay
	public static final String PAY_IN_PARAM_STR = "payInParamString";
	/**
	 * payForm values that select which server endpoint payMoney posts to; any other value,
	 * including PAY_NORMAL, uses the plain order endpoint.
	 */
	public static final int PAY_RESERVE_PRE = 1;
	public static final int PAY_RESERVE_TAIL = 2;

	/**
	 * The `what` code passed to MobileSecurePayer and matched in mHandler to recognise the payment
	 * result message.
	 */
	public static final int RQF_PAY = 1;

	/**
	 * ret_code values compared in mHandler; only RET_CODE_SUCCESS leads to the result screen,
	 * while RET_CODE_PROCESS and every other code just show ret_msg.
	 */
	public static final String RET_CODE_SUCCESS = "0000";
	public static final String RET_CODE_PROCESS = "2008";
	
	/** 支付方式索引，默认支付无效；>=0 时表示选中的是快捷银行卡列表中对应索引的 item */
	private int payForm = 0;
	/**
	 * Starts at PAY_INVALID. onCreate moves it to PAY_UNION when card payment is enabled, to 0
	 * when at least one quick bank card is parsed, and to PAY_WALLET when the wallet covers the
	 * amount.
	 */
	private int payMethodIndex = PAY_INVALID;

	/**
	 * Positions match the tag on each bank row, so payMethodIndex can index this list directly in
	 * payMoney and gotoLLPay.
	 */
	private List<QuickBankItem> quickBankList = new ArrayList<QuickBankItem>();

	private View walletPayCheck;
	private View unionPayCheck;
	private View alipayCheck;
	private View wechatPayCheck;
	private View offlinePayCheck;
	/**
	 * The one check view that is currently selected; every selection change selects the new view,
	 * deselects this one and replaces it, so only one check stays selected.
	 */
	private View lastCheck;
	private View unionPayLayout;

	private TextView mShouldPayMoney;
	private TextView truijianViewWallet;

	private String mPayMoney;
	private String mOrderNum;
	private String mOrderId;
	private String mSource;
	private String mBalance;
	
	private LinearLayout quickBankLayout;
	private boolean wechatPayEnable = false;
	private boolean alipayEnable = true;
	private boolean llPayEnable = true;
	private boolean walletEnable = false;

	private Handler mHandler;
	/**
	 * Set by payMoney for the quick bank channel and read later by mHandler to label the result
	 * screen.
	 */
	private String payingBankType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_pay_pattern);

		walletPayCheck = findViewById(R.id.pay_pattern_wallet_check);
		unionPayCheck = findViewById(R.id.pay_pattern_unionpay_check);
		alipayCheck = findViewById(R.id.pay_pattern_alipay_check);
		wechatPayCheck = findViewById(R.id.pay_pattern_weixin_check);
		unionPayLayout = findViewById(R.id.pay_pattern_unionpay);
		quickBankLayout = (LinearLayout) findViewById(R.id.quickbank_layout);
		truijianViewWallet = (TextView) findViewById(R.id.pay_wallet_tuijian);
		
		// The union option starts selected; the quick bank and wallet steps below may move the
		// selection, so they must run after this.
		unionPayCheck.setSelected(true);
		lastCheck = unionPayCheck;

		findViewById(R.id.pay_pattern_wallet).setOnClickListener(this);
		findViewById(R.id.pay_pattern_alipay).setOnClickListener(this);
		findViewById(R.id.pay_pattern_weixin).setOnClickListener(this);
		findViewById(R.id.pay_pattern_money).setOnClickListener(this);
		unionPayLayout.setOnClickListener(this);

		mPayMoney = getIntent().getStringExtra("payMoney");

		mOrderNum = getIntent().getStringExtra("orderNum");
		mOrderId = getIntent().getStringExtra("orderId");
		mSource = getIntent().getStringExtra("source");
		mBalance = getIntent().getStringExtra("walletBalance");

		mShouldPayMoney = (TextView) findViewById(R.id.should_pay_money);
		// payMoney must be a numeric string: a missing extra makes Double.parseDouble throw
		// NullPointerException, and non-numeric text makes it throw NumberFormatException.
		mShouldPayMoney.setText("¥" + Utils.formatMoney(Double.parseDouble(mPayMoney)));

		ImageView walletIcon = (ImageView) findViewById(R.id.wallet_img);
		TextView balanceTv = (TextView) findViewById(R.id.pay_wallet_balance);
		balanceTv.setText("钱包支付（剩余:¥" + mBalance + "）");
		
		TextView payMoney = (TextView) findViewById(R.id.pay_pattern_money);
		payMoney.setText("¥" + Utils.formatMoney(Double.parseDouble(mPayMoney)));

		payForm = getIntent().getIntExtra(PAY_IN_PARAM_STR, PAY_NORMAL);

		// Clears any leftover flag so that onResume does not close this screen straight after it
		// opens.
		PreferenceUtils.saveBoolean("needClosePayPatterActivity", false);

		// The handler is created here, on the main thread, before any card payment can post a
		// result to it.
		mHandler = createHandler();
		llPayEnable = getIntent().getBooleanExtra(EXTRA_LLPAY_ENABLE, true);
		wechatPayEnable = getIntent().getBooleanExtra(EXTRA_WECHATPAY_ENABLE, true);
		alipayEnable = getIntent().getBooleanExtra(EXTRA_ALIPAY_ENABLE, true);
		walletEnable = getIntent().getBooleanExtra(EXTRA_WALLET_ENABLE, false);

		if (!llPayEnable) {
			unionPayLayout.setVisibility(View.GONE);
			findViewById(R.id.pay_pattern_unionpay_line).setVisibility(View.GONE);
		} else {
			String quickBankArrayStr = getIntent().getStringExtra("extraQuickBank");
			// PAY_UNION is set first; initQuickBanks then changes it to 0 if the array holds at
			// least one card.
			payMethodIndex = PAY_UNION;
			if (!TextUtils.isEmpty(quickBankArrayStr)) {
				initQuickBanks(quickBankArrayStr);
			}
		}

		if (!wechatPayEnable) {
			findViewById(R.id.pay_pattern_weixin).setVisibility(View.GONE);
			findViewById(R.id.pay_pattern_wallet_line).setVisibility(View.GONE);
		}

		if (!walletEnable) {
			findViewById(R.id.pay_pattern_wallet).setVisibility(View.GONE);
		} else {
			// Wallet choice, for example a balance of "30.00" against "45.50": the row is greyed
			// and made unclickable and the current selection stays. A balance of "50.00" selects
			// the wallet instead, replacing any earlier choice. mBalance must be numeric whenever
			// the wallet is enabled.
			if(Double.parseDouble(mBalance) < Double.parseDouble(mPayMoney)){
				findViewById(R.id.pay_pattern_wallet).setClickable(false);
				walletIcon.setImageResource(R.drawable.icon_wallet_gray);
				balanceTv.setTextColor(getResources().getColor(R.color.text_c10));
				truijianViewWallet.setBackgroundResource(R.drawable.gray_conner_small_radius);
			}else{
				findViewById(R.id.pay_pattern_wallet).setClickable(true);
				payMethodIndex = PAY_WALLET;
				lastCheck.setSelected(false);
				walletPayCheck.setSelected(true);
				lastCheck = walletPayCheck;
			}
		}

		if (!alipayEnable) {
			findViewById(R.id.pay_pattern_alipay).setVisibility(View.GONE);
			findViewById(R.id.pay_pattern_alipay_line).setVisibility(View.GONE);
		}
	}

	/**
	 * Parses the JSON array and, for each entry, stores a QuickBankItem and inflates a row. If a
	 * JSONException is thrown, the loop stops, and the items and rows added before it stay in
	 * place.
	 */
	private void initQuickBanks(String quickBankArrayStr) {
		try {
			LayoutInflater inflater = LayoutInflater.from(this);

			BaseJSONArray jsonArray = new BaseJSONArray(quickBankArrayStr);
			int num = jsonArray.length();
			for (int i = 0; i < num; i++) {
				BaseJSONObject itemObject = jsonArray.getJSONObject(i);
				QuickBankItem quickBankItem = new QuickBankItem(itemObject);
				quickBankList.add(quickBankItem);

				View itemView = inflater.inflate(R.layout.pay_bank_item, null);
				View clickView = itemView.findViewById(R.id.pay_pattern_bank_item);
				// The tag holds the list position; onClick parses it back into payMethodIndex.
				clickView.setTag(i);
				clickView.setOnClickListener(this);

				ImageView iconView = (ImageView) itemView.findViewById(R.id.bank_item_icon);
				TextView titleView = (TextView) itemView.findViewById(R.id.bank_item_title);
				TextView restraintView = (TextView) itemView.findViewById(R.id.bank_item_restraint);
				ImageView checkView = (ImageView) itemView.findViewById(R.id.bank_item_check);

				ImageLoaderUtil.displayImage(quickBankItem.src, iconView, -1);
				titleView.setText(quickBankItem.name + quickBankItem.type + "(" + quickBankItem.number + ")");
				// A positive daily limit shows the single and daily limits; zero or less shows
				// only the quick pay label.
				if (quickBankItem.dayAmt > 0) {
					restraintView.setText("单笔最高限额" + quickBankItem.singleAmt + "，单日限额" + quickBankItem.dayAmt);
				} else {
					restraintView.setText("快捷支付");
				}
				// The first card becomes the default choice, replacing the union selection made in
				// onCreate.
				if (i == 0) {
					payMethodIndex = 0;
					lastCheck.setSelected(false);
					checkView.setSelected(true);
					lastCheck = checkView;
				}
				quickBankLayout.addView(itemView);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Each option updates state only when it is not already chosen. The new check is selected
		// before lastCheck is cleared, and lastCheck is then reassigned.
		switch (v.getId()) {
		case R.id.pay_pattern_money:
			gotoPayAction();
			break;

		case R.id.pay_pattern_wallet:
			if (payMethodIndex != PAY_WALLET) {
				payMethodIndex = PAY_WALLET;
				walletPayCheck.setSelected(true);
				lastCheck.setSelected(false);
				lastCheck = walletPayCheck;
			}
			break;
			
		case R.id.pay_pattern_unionpay:
			if (payMethodIndex != PAY_UNION) {
				payMethodIndex = PAY_UNION;
				unionPayCheck.setSelected(true);
				lastCheck.setSelected(false);
				lastCheck = unionPayCheck;
			}
			break;

		case R.id.pay_pattern_alipay:
			if (payMethodIndex != PAY_ALIPAY) {
				payMethodIndex = PAY_ALIPAY;
				alipayCheck.setSelected(true);
				lastCheck.setSelected(false);
				lastCheck = alipayCheck;
			}
			break;

		case R.id.pay_pattern_weixin:
			if (payMethodIndex != PAY_WECHAT) {
				payMethodIndex = PAY_WECHAT;
				wechatPayCheck.setSelected(true);
				lastCheck.setSelected(false);
				lastCheck = wechatPayCheck;
			}
			break;

		case R.id.pay_pattern_bank_item:
			// The tag is an Integer set in initQuickBanks; the check view is looked up inside the
			// tapped row, so each row toggles its own check.
			int thisIndex = Integer.parseInt(v.getTag().toString());
			if (payMethodIndex != thisIndex) {
				payMethodIndex = thisIndex;

				View thisCheck = v.findViewById(R.id.bank_item_check);
				thisCheck.setSelected(true);
				lastCheck.setSelected(false);
				lastCheck = thisCheck;
			}
			break;

		default:
			break;
		}
	}

	private void gotoPayAction() {
		// Any non-negative payMethodIndex reaches the final branch and is treated as a saved card
		// at that list position.
		if (payMethodIndex == PAY_INVALID) {
			Utils.showToast("请选择支付方式");
		} else if (payMethodIndex == PAY_ALIPAY) {
			MobclickAgent.onEvent(this, "订单支付_支付宝支付");
			payMoney(Type.ALIPAY);
		} else if (payMethodIndex == PAY_WECHAT) {
			MobclickAgent.onEvent(this, "订单支付_财付通支付");
			payMoney(Type.WEIXIN);
		} else if (payMethodIndex == PAY_UNION) {
			// Adding a new card does not call the server here; the order details and payForm are
			// handed to the bank-number screen instead.
			Intent intent = new Intent(this, InputBankNumberActivity.class);
			intent.putExtra("payMoney", mPayMoney);
			intent.putExtra("orderNum", mOrderNum);
			intent.putExtra("orderId", mOrderId);
			intent.putExtra("payForm", payForm);
			startActivity(intent);
			MobclickAgent.onEvent(this, "订单支付_新添加银行卡");
		} else if (payMethodIndex == PAY_WALLET) {
			payMoney(Type.WALLET);
		} else {
			payMoney(Type.LIANLIAN);
			MobclickAgent.onEvent(this, "订单支付_已存在银行卡");
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The flag is reset before finish so that the next instance of this screen is not closed
		// by a stale value.
		if (PreferenceUtils.getBoolean("needClosePayPatterActivity", false)) {
			PreferenceUtils.saveBoolean("needClosePayPatterActivity", false);
			finish();
		}
	}

	/**
	 * Shows a progress dialog, picks the endpoint from payForm and adds the channel for the type.
	 * The tag is 1 for Alipay, 2 for WeChat, 3 for a saved card and 5 for the wallet. For example,
	 * payForm 2 with Type.WALLET posts to doPayTail with channel WALLETPAY and tag 5.
	 */
	private void payMoney(Type type) {
		startProgressDialog();
		RequestParams params = new RequestParams();

		String action = "app/purchase/order/doPay";
		if (payForm == PAY_RESERVE_PRE) {
			action = "app/purchase/reserveOrder/doPayDeposit";
		} else if (payForm == PAY_RESERVE_TAIL) {
			action = "app/purchase/reserveOrder/doPayTail";
		}

		params.put("orderNum", mOrderNum);
		params.put("payMoney", mPayMoney);

		int tag = 0;
		if (type == Type.ALIPAY) {
			tag = 1;
			params.put("channel", "ALIPAY");
		} else if (type == Type.WEIXIN) {
			tag = 2;
			params.put("channel", "WXPAY");
		} else if (type == Type.LIANLIAN) {
			tag = 3;
			params.put("channel", "LL_QUICK");

			// Only valid when payMethodIndex is a list position, which gotoPayAction ensures by
			// sending only non-negative indexes to this type.
			QuickBankItem bankItem = quickBankList.get(payMethodIndex);
			payingBankType = bankItem.name + " " + bankItem.type;
			params.put("bankCardId", bankItem.id);
		}else if (type == Type.WALLET) {
			tag = 5;
			params.put("channel", "WALLETPAY");
		}

		// The response comes back through callback with the same tag, which selects how the reply
		// is handled.
		HttpRequestManager.sendRequestTask(action, params, true, tag, this);
	}

	@Override
	public void callback(ResponseData data, int tag) {
		super.callback(data, tag);

		if (this != null && !isFinishing()) {

			// Error replies only show a message, except the already-paid code, which also closes
			// the screen.
			if (data.isErrorCaught()) {
				// 已经支付
				if (data.getResultCode() == 5001) {
					Utils.showToast(R.string.pay_no_need);
					finish();
				} else {
					Utils.showToast(data.getErrorMessage());
				}
			} else {
				// The "model" object carries the channel-specific payment data used by every
				// success branch below.
				BaseJSONObject jsonObject = data.getJsonResult().optBaseJSONObject("model");

				PayManager payManager = new PayManager(this);
				if (tag == 1) {
					AlipayData alipayData = new AlipayData(mOrderNum, mOrderId, mPayMoney, jsonObject);
					payManager.doAliPay(alipayData);
				} else if (tag == 2) {
					WeiXinData weiXinData = new WeiXinData(jsonObject);
					String[] payData = { mOrderNum, mOrderId, mPayMoney };
					// Order number, id and amount are stored under "payData" before the WeChat
					// call starts, so they can be read back after this screen has handed control
					// away.
					DataCache.newInstance().put("payData", payData);
					payManager.doWeixin(weiXinData);
				} else if (tag == 3) {
					// The card payment starts only when both "model" and its "llpayOrder" object
					// are present; otherwise nothing further happens.
					if (jsonObject != null) {

						jsonObject.optString("dealNum");
						BaseJSONObject llpayOrderObject = jsonObject.optBaseJSONObject("llpayOrder");

						if (llpayOrderObject != null) {
							PayOrder order = Utils.createLianLianOrder(llpayOrderObject);
							gotoLLPay(order);
						}
					}
				} else if (tag == 5) {
					// A wallet payment is complete once the server accepts it, so the result
					// screen opens at once with payResult true and this screen closes.
					Intent intent = new Intent(this, PayResultActivity.class);

					String[] payData = (String[]) DataCache.newInstance().get("payData");
					intent.putExtra("orderNum", mOrderNum);
					intent.putExtra("orderId", mOrderId);
					intent.putExtra("payMoney", mPayMoney);
					intent.putExtra("payChannel", "wallet");
					intent.putExtra("payResult", true);
					startActivity(intent);
					finish();
				}
			}
		}
	}

	/**
	 * Serialises the order and hands it to MobileSecurePayer. The chosen card's isAuthPay value of
	 * 1 selects payAuth and any other value selects pay, and both deliver the outcome to mHandler
	 * as an RQF_PAY message.
	 */
	private void gotoLLPay(PayOrder lianLianPayOrder) {
		// start pay for this order
		String content4Pay = BaseHelper.toJSONString(lianLianPayOrder);
		MobileSecurePayer msp = new MobileSecurePayer();

		int isAuthPay = quickBankList.get(payMethodIndex).isAuthPay;
		if (isAuthPay == 1) {
			msp.payAuth(content4Pay, mHandler, RQF_PAY, this, false);
		} else {
			msp.pay(content4Pay, mHandler, RQF_PAY, this, false);
		}
	}

	private Handler createHandler() {
		// The no-argument Handler binds to the looper of the calling thread, which is the main
		// thread because this runs from onCreate.
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// msg.obj holds the SDK result as a JSON string. Success opens the result screen
				// with the card label saved in payingBankType, but this screen stays open.
				String strRet = (String) msg.obj;
				switch (msg.what) {
				case RQF_PAY: {
					JSONObject objContent = BaseHelper.string2JSON(strRet);
					String retCode = objContent.optString("ret_code");
					String retMsg = objContent.optString("ret_msg");
					if (RET_CODE_SUCCESS.equals(retCode)) {
						Intent intent = new Intent(WxPayPatternActivity.this, PayResultActivity.class);
						intent.putExtra("payChannel", "lianlianPay");
						intent.putExtra("lianlianBankName", payingBankType);
						intent.putExtra("orderNum", mOrderNum);
						intent.putExtra("orderId", mOrderId);
						intent.putExtra("payMoney", mPayMoney);
						intent.putExtra("payResult", true);
						startActivity(intent);

					} else if (RET_CODE_PROCESS.equals(retCode)) {
						Utils.showToast(retMsg);
					} else {
						Utils.showToast(retMsg);
					}
				}
					break;
				}
				super.handleMessage(msg);
			}
		};
	}
}
