/*
 * Lets the user pick one payment channel for an order and submit it. onCreate reads the amount,
 * order identifiers and per-channel enable flags from the launching intent, hides disabled rows
 * and picks a default selection; onClick moves the single selected check mark and records the
 * choice in payMethodIndex. gotoPayAction maps that index to a channel, and payMoney posts it to a
 * server action chosen by payForm with a numeric tag. callback uses that tag to hand the server's
 * "model" object to the matching payment SDK or result screen, and quick-bank card payments come
 * back through mHandler. A stored preference flag lets another screen make this one close on its
 * next onResume.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrirex.PayTool;
import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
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
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;
import com.yintong.pay.utils.PayOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One click listener serves every payment row, the submit button and each inflated bank-card row;
 * onClick tells them apart by view id.
 */
public class PayPatternActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Intent extra holding payForm; its values PAY_NORMAL, PAY_RESERVE_PRE, PAY_RESERVE_TAIL and
	 * PAY_VIP choose the server action in payMoney.
	 */
	public static final String PAY_IN_PARAM_STR = "payInParamString";
	public static final String EXTRA_LLPAY_ENABLE = "extraLLEnable";
	public static final String EXTRA_CAILIAN_ENABLE = "extraCailianPayEnable";
	public static final String EXTRA_OFFLINE_ENABLE = "extraOfflineEnable";
	public static final String EXTRA_WECHATPAY_ENABLE = "extraWechatEnable";
	public static final String EXTRA_WALLET_ENABLE = "extraWalletEnable";
	public static final String EXTRA_ALIPAY_ENABLE = "extraAlipayEnable";
	/**
	 * Request code passed to MobileSecurePayer; handleMessage only acts on messages whose what
	 * equals it.
	 */
	public static final int RQF_PAY = 1;
	/**
	 * Compared with the ret_code of the quick-bank SDK result: success opens a result screen,
	 * while the processing code and every other code only show ret_msg.
	 */
	public static final String RET_CODE_SUCCESS = "0000";
	public static final String RET_CODE_PROCESS = "2008";
	public static final int PAY_VIP = 3;
	/**
	 * payMethodIndex codes: the fixed channels are negative because non-negative values are
	 * positions in quickBankList, and gotoPayAction treats any value not matched by a negative
	 * constant as a saved card.
	 */
	public static final int PAY_WALLET = -6;
	private static final int PAY_UNION = -1;
	private static final int PAY_ALIPAY = -2;
	private static final int PAY_WECHAT = -3;
	public static final int PAY_OFFLINE = -5;
	public static final int PAY_CAILIAN = -7;
	/**
	 * Means nothing is selected; gotoPayAction then only shows a toast.
	 */
	private static final int PAY_INVALID = -4;
	public static final int PAY_RESERVE_PRE = 1;
	public static final int PAY_RESERVE_TAIL = 2;
	private static final int PAY_NORMAL = 0;
	
	private String mPayMoney;
	private int payForm = PAY_NORMAL;
	private String mOrderNum;
	private String mOrderId;
	private String mBalance;
	private int payMethodIndex = PAY_INVALID;
	private EditText mMoney;
	private EditText mAccount;
	private EditText mClientName;
	private String mSource;
	private String payingBankType;
	
	private View walletPayCheck;
	private View unionPayLayout;
	private View unionPayCheck;
	private View offlinePayCheck;
	private View cailianPayCheck;
	private View wechatPayCheck;
	private View alipayCheck;
	/**
	 * The check view that is currently selected; each selection change selects the new check,
	 * deselects this one and replaces it, so only one mark stays on.
	 */
	private View lastCheck;
	private LinearLayout offlineLayout;
	private LinearLayout quickBankLayout;
	/**
	 * Filled in the same order as the bank rows' tags, so a card's row tag equals its index here
	 * and can be used directly as payMethodIndex.
	 */
	private List<QuickBankItem> quickBankList = new ArrayList<QuickBankItem>();
	private View tuijianView;
	private View scrollView, bottomLayout, bottomLine;
	private TextView truijianViewWallet;
	
	private Handler mHandler;
	/**
	 * These defaults are overwritten in onCreate by intent extras, whose own defaults differ for
	 * WeChat (true when the extra is absent).
	 */
	private boolean wechatPayEnable = false, alipayEnable = true, llPayEnable = true, offlineEnable = false, walletEnable = false, cailianPay=false;


	/**
	 * First measured height of the scroll view; later layouts compare against it to tell when the
	 * view has shrunk.
	 */
	private int scrollNormalHeight = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_pattern);
		
		mClientName = (EditText)findViewById(R.id.pay_pattern_client_name);
		mAccount = (EditText)findViewById(R.id.pay_pattern_account);
		mMoney = (EditText)findViewById(R.id.pay_pattern_offline_money);
		walletPayCheck = findViewById(R.id.pay_pattern_wallet_check);
		unionPayCheck = findViewById(R.id.pay_pattern_unionpay_check);
		alipayCheck = findViewById(R.id.pay_pattern_alipay_check);
		wechatPayCheck = findViewById(R.id.pay_pattern_weixin_check);
		offlinePayCheck = findViewById(R.id.pay_pattern_offline_check);
		cailianPayCheck = findViewById(R.id.pay_pattern_cailian_check);

		unionPayLayout = findViewById(R.id.pay_pattern_unionpay);
		offlineLayout = (LinearLayout)findViewById(R.id.offline_layout);
		quickBankLayout = (LinearLayout)findViewById(R.id.quickbank_layout);
		tuijianView = findViewById(R.id.pay_tuijian);
		truijianViewWallet = (TextView)findViewById(R.id.pay_wallet_tuijian);
		// Union pay starts visually selected so lastCheck always points at a view to deselect,
		// even if that row is later hidden.
		unionPayCheck.setSelected(true);
		lastCheck = unionPayCheck;

		Utils.setCostPoint(mMoney);
		
		findViewById(R.id.pay_pattern_wallet).setOnClickListener(this);
		findViewById(R.id.pay_pattern_alipay).setOnClickListener(this);
		findViewById(R.id.pay_pattern_weixin).setOnClickListener(this);
		findViewById(R.id.pay_pattern_offline).setOnClickListener(this);
		findViewById(R.id.pay_pattern_summit).setOnClickListener(this);
		findViewById(R.id.pay_pattern_cailian).setOnClickListener(this);//彩链支付
		unionPayLayout.setOnClickListener(this);
		
		// payMoney must be a numeric string: it is parsed with Double.parseDouble below, which
		// throws on null or non-numeric text.
		mPayMoney = this.getIntent().getStringExtra("payMoney");
		mOrderNum = this.getIntent().getStringExtra("orderNum");
		mOrderId = this.getIntent().getStringExtra("orderId");
		mSource = this.getIntent().getStringExtra("source");
		mBalance = this.getIntent().getStringExtra("walletBalance");
		
		ImageView walletIcon = (ImageView)findViewById(R.id.wallet_img);
		TextView balanceTv = (TextView)findViewById(R.id.pay_wallet_balance);
		balanceTv.setText("钱包支付（剩余:\u00a5" + mBalance + "）");
		
		TextView payMoney = (TextView)findViewById(R.id.pay_pattern_money);
		TextView paySubmit = (TextView)findViewById(R.id.pay_pattern_summit);
		payMoney.setText(StringUtils.formatPrice(Double.parseDouble(mPayMoney)));
		paySubmit.setText("确认支付" + StringUtils.formatPrice(Double.parseDouble(mPayMoney)));
		payForm = this.getIntent().getIntExtra(PAY_IN_PARAM_STR, PAY_NORMAL);
		
		// Clears a leftover close flag so onResume does not finish this screen immediately after
		// it opens.
		PreferenceUtils.saveBoolean("needClosePayPatterActivity", false);
		
		mHandler = createHandler();
		
		// The order of these checks fixes the default selection: enabled quick pay sets PAY_UNION,
		// saved cards then switch it to card 0, and a wallet whose balance covers the amount
		// overrides both. If quick pay is disabled and the wallet cannot be chosen, payMethodIndex
		// stays PAY_INVALID until the user taps a row.
		llPayEnable = getIntent().getBooleanExtra(EXTRA_LLPAY_ENABLE, true);
		wechatPayEnable = getIntent().getBooleanExtra(EXTRA_WECHATPAY_ENABLE, true);
		alipayEnable = getIntent().getBooleanExtra(EXTRA_ALIPAY_ENABLE, true);
		offlineEnable = getIntent().getBooleanExtra(EXTRA_OFFLINE_ENABLE, false);
		walletEnable = getIntent().getBooleanExtra(EXTRA_WALLET_ENABLE, false);
		cailianPay = getIntent().getBooleanExtra(EXTRA_CAILIAN_ENABLE, false);
		if (!llPayEnable) {
			unionPayLayout.setVisibility(View.GONE);
			findViewById(R.id.pay_pattern_unionpay_line).setVisibility(View.GONE);
		} else {
			String quickBankArrayStr = getIntent().getStringExtra("extraQuickBank");
			payMethodIndex = PAY_UNION;
			if (!TextUtils.isEmpty(quickBankArrayStr)) {
				initQuickBanks(quickBankArrayStr);
			}
		}
		if (!wechatPayEnable) {
			findViewById(R.id.pay_pattern_weixin).setVisibility(View.GONE);
			findViewById(R.id.pay_pattern_wallet_line).setVisibility(View.GONE);
		}
		if (!cailianPay) {
			findViewById(R.id.pay_pattern_cailian_line).setVisibility(View.GONE);
			findViewById(R.id.pay_pattern_cailian).setVisibility(View.GONE);
		}
		if (!walletEnable) {
			findViewById(R.id.pay_pattern_wallet).setVisibility(View.GONE);
		} else {
			// Example: balance "50" and amount "80" greys the wallet row and makes it unclickable,
			// keeping the earlier choice; balance "100" selects the wallet. mBalance must parse as
			// a number whenever the wallet is enabled.
			if (Double.parseDouble(mBalance) < Double.parseDouble(mPayMoney)) {
				findViewById(R.id.pay_pattern_wallet).setClickable(false);
				walletIcon.setImageResource(R.drawable.icon_wallet_gray);
				balanceTv.setTextColor(getResources().getColor(R.color.text_c10));
				truijianViewWallet.setBackgroundResource(R.drawable.gray_conner_small_radius);
			} else {
				findViewById(R.id.pay_pattern_wallet).setClickable(true);
				payMethodIndex = PAY_WALLET;
				walletPayCheck.setSelected(true);
				lastCheck.setSelected(false);
				lastCheck = walletPayCheck;
			}
		}
		if (!alipayEnable) {
			findViewById(R.id.pay_pattern_alipay).setVisibility(View.GONE);
			findViewById(R.id.pay_pattern_alipay_line).setVisibility(View.GONE);
		}
		if (!offlineEnable) {
			findViewById(R.id.pay_pattern_offline).setVisibility(View.GONE);
			findViewById(R.id.pay_pattern_offline_line).setVisibility(View.GONE);
		} else {
			String companyAccount = getIntent().getStringExtra("extraOutLineAccount");
			if (!TextUtils.isEmpty(companyAccount)) {
				initCompanyAccount(companyAccount);
			}
			String clientAccount = getIntent().getStringExtra("extraOutLineClientAccount");
			if (!TextUtils.isEmpty(clientAccount)) {
				initClientAccount(clientAccount);
			}
		}

		scrollView = findViewById(R.id.pay_scroll);
		bottomLayout = findViewById(R.id.pay_bottom);
		bottomLine = findViewById(R.id.pay_bottom_line);
		// Runs on every layout pass: the bottom bar and its divider are hidden while the scroll
		// view is shorter than its first measured height and shown again once it returns to that
		// height.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (scrollNormalHeight == 0) {
					scrollNormalHeight = scrollView.getHeight();
				}
				if (scrollView.getHeight() < scrollNormalHeight) {
					bottomLayout.setVisibility(View.GONE);
					bottomLine.setVisibility(View.GONE);
				} else {
					bottomLayout.setVisibility(View.VISIBLE);
					bottomLine.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Prefills the offline payer name and account from the JSON keys "payBanks" and "banksNum" and
	 * puts the cursor at the end of each; on a parse error the fields stay as they were.
	 */
	private void initClientAccount(String clientAccount) {
		try {
			BaseJSONObject jsonObject = new BaseJSONObject(clientAccount);
			String clientName = jsonObject.optString("payBanks");
			String banksNum = jsonObject.optString("banksNum");
			mClientName.setText(clientName);
			mClientName.setSelection(clientName.length());
			mAccount.setText(banksNum);
			mAccount.setSelection(banksNum.length());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows the receiving company account (name, number, opening bank) for offline transfers; on a
	 * parse error the labels are left unchanged.
	 */
	private void initCompanyAccount(String offlineAccount) {
		TextView accountNameTv = (TextView) findViewById(R.id.company_account_name);
		TextView accountNumTv = (TextView) findViewById(R.id.company_account_num);
		TextView bankNameTv = (TextView) findViewById(R.id.bank_name);
		String accountName;
		String accountNum;
		String bankName;
		try {
			BaseJSONObject jsonObject = new BaseJSONObject(offlineAccount);
			accountName = jsonObject.optString("accountName");
			accountNum = jsonObject.optString("accountNum");
			bankName = jsonObject.optString("openingBank");
			accountNameTv.setText(""+accountName);
			accountNumTv.setText(accountNum);
			bankNameTv.setText(bankName);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Inflates one row per saved card, showing its icon, name, type, number and limits, and
	 * preselects the first card. If parsing fails partway, the rows already added stay on screen
	 * and in quickBankList.
	 */
	private void initQuickBanks(String quickBankArrayStr) {
		try {
			LayoutInflater inflater = LayoutInflater.from(this);
			BaseJSONArray jsonArray = new BaseJSONArray(quickBankArrayStr);
			int num = jsonArray.length();
			for (int i = 0 ; i < num ; i ++) {
				BaseJSONObject itemObject = jsonArray.getJSONObject(i);
				QuickBankItem quickBankItem = new QuickBankItem(itemObject);
				quickBankList.add(quickBankItem);
				View itemView = inflater.inflate(R.layout.pay_bank_item, null);
				View clickView = itemView.findViewById(R.id.pay_pattern_bank_item);
				// onClick reads this tag back with Integer.parseInt and stores it as
				// payMethodIndex, which later indexes quickBankList.
				clickView.setTag(i);
				clickView.setOnClickListener(this);
				ImageView iconView = (ImageView)itemView.findViewById(R.id.bank_item_icon);
				TextView titleView = (TextView)itemView.findViewById(R.id.bank_item_title);
				TextView restraintView = (TextView)itemView.findViewById(R.id.bank_item_restraint);
				ImageView checkView = (ImageView)itemView.findViewById(R.id.bank_item_check);
				ImageLoaderUtil.displayImage(quickBankItem.src, iconView, -1);
				titleView.setText(quickBankItem.name + quickBankItem.type + "(" + quickBankItem.number + ")");
				// Limits are shown only when a daily limit is positive; otherwise the row gets a
				// generic quick-pay label.
				if (quickBankItem.dayAmt > 0) {
					restraintView.setText("单笔最高限额" + quickBankItem.singleAmt + "，单日限额" + quickBankItem.dayAmt);
				} else {
					restraintView.setText("快捷支付");
				}
				// Selecting card 0 here overrides the PAY_UNION default set just before this call
				// in onCreate.
				if (i == 0) {
					payMethodIndex = 0;
					lastCheck.setSelected(false);
					checkView.setSelected(true);
					lastCheck = checkView;
				}
				quickBankLayout.addView(itemView);
			}
			// The recommendation badge is hidden once saved cards are listed, even when the array
			// is empty.
			tuijianView.setVisibility(View.INVISIBLE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Each row case acts only when its method is not already chosen; the offline input section
		// is shown only for the offline row and hidden for all others.
		switch (v.getId()) {
		case R.id.pay_pattern_summit:
			gotoPayAction();
			break;
		case R.id.pay_pattern_wallet:
			if (payMethodIndex != PAY_WALLET) {
				payMethodIndex = PAY_WALLET;
				walletPayCheck.setSelected(true);
				lastCheck.setSelected(false);
				lastCheck = walletPayCheck;
				offlineLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.pay_pattern_unionpay:
			if (payMethodIndex != PAY_UNION) {
				payMethodIndex = PAY_UNION;
				unionPayCheck.setSelected(true);
				lastCheck.setSelected(false);
				lastCheck = unionPayCheck;
				offlineLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.pay_pattern_alipay:
			if (payMethodIndex != PAY_ALIPAY) {
				payMethodIndex = PAY_ALIPAY;
				alipayCheck.setSelected(true);
				lastCheck.setSelected(false);
				lastCheck = alipayCheck;
				offlineLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.pay_pattern_weixin:
			if (payMethodIndex != PAY_WECHAT) {
				payMethodIndex = PAY_WECHAT;
				wechatPayCheck.setSelected(true);
				lastCheck.setSelected(false);
				lastCheck = wechatPayCheck;
				offlineLayout.setVisibility(View.GONE);
			}
			break;
			case R.id.pay_pattern_offline:
			if (payMethodIndex != PAY_OFFLINE) {
				payMethodIndex = PAY_OFFLINE;
				offlinePayCheck.setSelected(true);
				lastCheck.setSelected(false);
				lastCheck = offlinePayCheck;
				offlineLayout.setVisibility(View.VISIBLE);
			}
				break;
			case R.id.pay_pattern_cailian:
				if (payMethodIndex != PAY_CAILIAN) {
					payMethodIndex = PAY_CAILIAN;
					cailianPayCheck.setSelected(true);
					lastCheck.setSelected(false);
					lastCheck = cailianPayCheck;
					offlineLayout.setVisibility(View.GONE);
				}
				break;
		// v is the row that was tapped, so its own check view is looked up inside it rather than
		// in the activity layout.
		case R.id.pay_pattern_bank_item:
			int thisIndex = Integer.parseInt(v.getTag().toString());
			if (payMethodIndex != thisIndex) {
				payMethodIndex = thisIndex;
				View thisCheck = v.findViewById(R.id.bank_item_check);
				thisCheck.setSelected(true);
				lastCheck.setSelected(false);
				lastCheck = thisCheck;
				offlineLayout.setVisibility(View.GONE);
			}
			break;
		}
	}
	
	/**
	 * Union pay opens InputBankNumberActivity to add a new card instead of sending a request; the
	 * final else covers non-negative indices, which are saved cards paid through LIANLIAN.
	 */
	private void gotoPayAction() {
		if (payMethodIndex == PAY_INVALID) {
			Utils.showToast("请选择支付方式");
		} else if (payMethodIndex == PAY_ALIPAY) {
			MobclickAgent.onEvent(this, "订单支付_支付宝支付");
			payMoney(Type.ALIPAY);
		} else if (payMethodIndex == PAY_WECHAT) {
			MobclickAgent.onEvent(this, "订单支付_财付通支付");
			payMoney(Type.WEIXIN);
		} else if (payMethodIndex == PAY_UNION) {
			Intent intent = new Intent(this, InputBankNumberActivity.class);
			intent.putExtra("payMoney", mPayMoney);
			intent.putExtra("orderNum", mOrderNum);
			intent.putExtra("orderId", mOrderId);
			intent.putExtra("payForm", payForm);
			startActivity(intent);
			MobclickAgent.onEvent(this, "订单支付_新添加银行卡");
		} else if (payMethodIndex == PAY_OFFLINE) {
			payMoney(Type.OFFLINE);
		} else if (payMethodIndex == PAY_WALLET) {
			payMoney(Type.WALLET);
		} else if (payMethodIndex == PAY_CAILIAN) {
			payMoney(Type.CAILIAN);
		} else {
			payMoney(Type.LIANLIAN);
			MobclickAgent.onEvent(this, "订单支付_已存在银行卡");
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (PreferenceUtils.getBoolean("needClosePayPatterActivity", false)) {
			PreferenceUtils.saveBoolean("needClosePayPatterActivity", false);
			finish();
		}
	}

	/**
	 * Offline input is checked before the progress dialog starts, so a rejected form shows only a
	 * toast. The tag tells callback which channel answered: 1 Alipay, 2 WeChat, 3 saved card, 4
	 * offline, 5 wallet, 6 CAILIAN. Example: payForm PAY_RESERVE_TAIL with Type.WALLET posts to
	 * doPayTail with channel WALLETPAY and tag 5.
	 */
	private void payMoney(Type type) {
		String name = mClientName.getText().toString();
		String account = mAccount.getText().toString();
		String money = mMoney.getText().toString();
		
		if (type == Type.OFFLINE) {
			if (!checkOfflineParamEmpty()) {
				return;
			}
		}
		
		startProgressDialog();
		
		RequestParams params = new RequestParams();
		String action = "app/purchase/order/doPay";
		
		if (payForm == PAY_RESERVE_PRE) {
			action = "app/purchase/reserveOrder/doPayDeposit";
		} else if (payForm == PAY_RESERVE_TAIL) {
			action = "app/purchase/reserveOrder/doPayTail";
		} else if (payForm == PAY_VIP) {
			// VIP recharges post to a different action and also send the amount and record number
			// under their own keys.
			action = "app/user/recharge/doPay";
			params.put("applyMoney", mPayMoney);
			params.put("vipRecordNum", mOrderNum);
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
			// payMethodIndex must still be a valid card index here; the card's name and type are
			// kept for the quick-pay result screen.
			QuickBankItem bankItem = quickBankList.get(payMethodIndex);
			payingBankType = bankItem.name + " " + bankItem.type;
			params.put("bankCardId", bankItem.id);
		} else if (type == Type.OFFLINE) {
			tag = 4;
			params.put("channel", "OUTLINEPAY");
			params.put("payBanks", name);
			params.put("banksNum", account);
			params.put("applyMoney", money);
		} else if (type == Type.WALLET) {
			tag = 5;
			params.put("channel", "WALLETPAY");
		} else if(type == Type.CAILIAN){
			tag = 6;
			params.put("channel", "CLPAY");
		}
		HttpRequestManager.sendRequestTask(action, params, true, tag, this);
	}
	
	/**
	 * Returns true only when name, account and amount are all non-empty; otherwise it shows a
	 * toast for the first empty field and returns false.
	 */
	private boolean checkOfflineParamEmpty() {
		String name = mClientName.getText().toString();
		if (TextUtils.isEmpty(name)) {
			Utils.showToast("客户名称不能为空");
			return false;
		}
		
		String account = mAccount.getText().toString();
		if (TextUtils.isEmpty(account)) {
			Utils.showToast("打款账号不能为空");
			return false;
		}
		
		String money = mMoney.getText().toString();
		if (TextUtils.isEmpty(money)) {
			Utils.showToast("打款金额不能为空");
			return false;
		}
		
		return true;
	}

	@Override
	public void callback(ResponseData data, int tag) {
		super.callback(data, tag);
		
		if (this == null || isFinishing()) {
			return;
		}
		
		if (data.isErrorCaught()) { //出现异常
			int responeCode = data.getResultCode();
			if (responeCode == 5001) {
				Utils.showToast(R.string.pay_no_need);
				finish();
			} else {
				Utils.showToast(data.getErrorMessage());
			}
		} else {
			BaseJSONObject jsonResult = data.getJsonResult();
			// The "model" object carries the channel-specific payment data used by each branch
			// below.
			BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
			PayManager payManager = new PayManager(this);
			if (tag == 1) {
				AlipayData alipayData = new AlipayData(mOrderNum, mOrderId, mPayMoney, jsonObject);
				alipayData.setPayFrom(payForm);
				payManager.doAliPay(alipayData);
			} else if (tag == 2) {
				WeiXinData weiXinData = new WeiXinData(jsonObject);
				String[] payData = new String[]{mOrderNum, mOrderId, mPayMoney};
				// Stores the order number, id and amount under "payData" in DataCache so they can
				// be read back after WeChat Pay finishes.
				DataCache.newInstance().put("payData", payData);
				weiXinData.setPayFrom(payForm);
				payManager.doWeixin(weiXinData);
			} else if (tag == 3) {//连连支付
				// The card SDK is launched only when both the model and its "llpayOrder" object
				// are present; otherwise nothing further happens.
				if (jsonObject != null) {
					jsonObject.optString("dealNum");
					BaseJSONObject llpayOrderObject = jsonObject.optBaseJSONObject("llpayOrder");
					if (llpayOrderObject != null) {
						PayOrder order = Utils.createLianLianOrder(llpayOrderObject);
						gotoLLPay(order);
					}
				}
			} else if (tag == 4) {//线下打款
				Intent intent = new Intent(this, OfflinePayResultActivity.class);
				intent.putExtra("orderNum", mOrderNum);
				if (!TextUtils.isEmpty(mSource)) {
					intent.putExtra("source", mSource);
				}
				startActivity(intent);
			} else if (tag == 5) {//钱包支付
				// Wallet payment is complete on the server's reply, so a success result screen
				// (VIP or ordinary) opens and this screen closes.
				if (payForm == PAY_VIP) {
					Intent intent = new Intent(this, BuyVipResultActivity.class);
					intent.putExtra("orderNum", mOrderNum);
					intent.putExtra("orderId", mOrderId);
					intent.putExtra("payMoney", mPayMoney);
					intent.putExtra("payChannel", "wallet");
					intent.putExtra("payResult", true);
					startActivity(intent);
				} else {
					Intent intent = new Intent(this, PayResultActivity.class);
					String[] payData = (String[]) DataCache.newInstance().get("payData");
					intent.putExtra("orderNum", mOrderNum);
					intent.putExtra("orderId", mOrderId);
					intent.putExtra("payMoney", mPayMoney);
					intent.putExtra("payChannel", "wallet");
					intent.putExtra("payResult", true);
					startActivity(intent);
				}
				finish();
			}else if (tag == 6) {//彩链支付
				final String url = jsonObject.optString("url");
				jsonObject.optString("dealNum");
				// Opens the PayTool dialog with the returned url; a result code of "90002" is
				// treated as success and opens a result screen, while any other code shows
				// resultMsg and keeps this screen open.
				PayTool.createPayDialog(this, url,new PayTool.PayResult() {
					@Override
					public void PayResultCallBack(String resultCode, String resultMsg) {
						if(resultCode!=null && "90002".equals(resultCode)){
							if (payForm == PAY_VIP) {
								Intent intent = new Intent(PayPatternActivity.this, BuyVipResultActivity.class);
								intent.putExtra("orderNum", mOrderNum);
								intent.putExtra("orderId", mOrderId);
								intent.putExtra("payMoney", mPayMoney);
								intent.putExtra("payChannel", "cailianPay");
								intent.putExtra("payResult", true);
								startActivity(intent);
							} else {
								Intent intent = new Intent(PayPatternActivity.this, PayResultActivity.class);
								intent.putExtra("orderNum", mOrderNum);
								intent.putExtra("orderId", mOrderId);
								intent.putExtra("payMoney", mPayMoney);
								intent.putExtra("payChannel", "cailianPay");
								intent.putExtra("payResult", true);
								startActivity(intent);
							}
							finish();
						}else{
							Utils.showToast(resultMsg);
						}
					}
				});
			}
		}
	
	}
	
	/**
	 * Serializes the order for MobileSecurePayer and chooses payAuth when the selected card's
	 * isAuthPay is 1, plain pay otherwise. The result comes back to mHandler with what set to
	 * RQF_PAY, and the card is looked up again with payMethodIndex, so the index must not change
	 * between payMoney and this call.
	 */
	private void gotoLLPay(PayOrder lianLianPayOrder) {
		
		String content4Pay = BaseHelper.toJSONString(lianLianPayOrder);
		MobileSecurePayer msp = new MobileSecurePayer();
		int isAuthPay = quickBankList.get(payMethodIndex).isAuthPay;
		if (isAuthPay == 1) {
			msp.payAuth(content4Pay, mHandler, RQF_PAY, this, false);
		} else {
			msp.pay(content4Pay, mHandler, RQF_PAY, this, false);
		}
	}
	
	/**
	 * The handler runs on the thread that creates it, here the UI thread in onCreate. It parses
	 * msg.obj as a JSON string and, on success, opens the VIP or ordinary result screen with the
	 * bank name saved in payMoney, then finishes.
	 */
	private Handler createHandler() {
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String strRet = (String) msg.obj;
				switch (msg.what) {
				case RQF_PAY:
					JSONObject objContent = BaseHelper.string2JSON(strRet);
					String retCode = objContent.optString("ret_code");
					String retMsg = objContent.optString("ret_msg");
					if (RET_CODE_SUCCESS.equals(retCode)) {
						// 成功
						if (payForm == PAY_VIP) {
							Intent intent = new Intent(PayPatternActivity.this, BuyVipResultActivity.class);
							intent.putExtra("orderNum", mOrderNum);
							intent.putExtra("orderId", mOrderId);
							intent.putExtra("payMoney", mPayMoney);
							intent.putExtra("payChannel", "lianlianPay");
							intent.putExtra("payResult", true);
							startActivity(intent);
						} else {
							Intent intent = new Intent(PayPatternActivity.this, PayResultActivity.class);
							intent.putExtra("payChannel", "lianlianPay");
							intent.putExtra("lianlianBankName", payingBankType);
							intent.putExtra("orderNum", mOrderNum);
							intent.putExtra("orderId", mOrderId);
							intent.putExtra("payMoney", mPayMoney);
							intent.putExtra("payResult", true);
							startActivity(intent);
						}
						finish();
					
					} else if (RET_CODE_PROCESS.equals(retCode)) {
						Utils.showToast(retMsg);
					} else {
						Utils.showToast(retMsg);
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		return handler;
	}

}
