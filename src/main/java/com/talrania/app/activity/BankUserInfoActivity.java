/*
 * Collects the account holder's name and ID number for a bank card payment, asks the server to
 * create a pay order, then hands that order to the MobileSecurePayer SDK. Order data, the card id
 * and the bank label arrive as intent extras. The server reply comes back in callback, and the
 * SDK's answer arrives as a Message to mHandler; both use RQF_PAY to identify the step. On the
 * success code the screen opens PayResultActivity, stores a preference flag and closes; any other
 * code only shows the returned message.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.order.PayResultActivity;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;
import com.yintong.pay.utils.PayOrder;

import org.json.JSONObject;

public class BankUserInfoActivity extends BaseActivity {
	/**
	 * Intent extra keys read in onCreate.
	 */
	public static final String EXTRA_BANK_TYPE = "bankType";
	public static final String EXTRA_BANK_NUMBER_ID = "bankNumberId";
	public static final String EXTRA_RESTRAINT_MONEY = "restraintMoney";
	public static final String EXTRA_IS_AUTHPAY = "isAuthPay";

	/**
	 * Compared with the "ret_code" field of the SDK's result string in the handler.
	 */
	public static final String RET_CODE_SUCCESS = "0000";
	public static final String RET_CODE_PROCESS = "2008";

	/**
	 * Used as the HTTP request code, the SDK request code and the Message what value.
	 */
	public static final int RQF_PAY = 1;

	private Handler mHandler;

	private EditText nameEt;
	private EditText identificationEt;
	private TextView submitBtn;

	private String mPayMoney;

	private String mOrderNum;
	private String mOrderId;

	private String bankType;
	private String bankNumberId;
	private String restraintMoneyStr;
	/**
	 * Selects the pay endpoint in submit: 1, 2 or anything else; it is 0 when the extra is absent.
	 */
	private int payForm;

	private int isAuthPay;//是否是鉴权支付

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_user);

		mPayMoney = getIntent().getStringExtra("payMoney");
		mOrderNum = getIntent().getStringExtra("orderNum");
		mOrderId = getIntent().getStringExtra("orderId");
		payForm = getIntent().getIntExtra("payForm", 0);

		bankNumberId = getIntent().getStringExtra(EXTRA_BANK_NUMBER_ID);
		bankType = getIntent().getStringExtra(EXTRA_BANK_TYPE);
		restraintMoneyStr = getIntent().getStringExtra(EXTRA_RESTRAINT_MONEY);
		isAuthPay = getIntent().getIntExtra(EXTRA_IS_AUTHPAY, 0);

		submitBtn = findViewById(R.id.submit);

		mHandler = createHandler();

		TextView bankTypeTv = findViewById(R.id.bank_type);
		TextView bankRestraintTv = findViewById(R.id.bank_restraint);

		bankTypeTv.setText(bankType);
		// INVISIBLE, unlike GONE, keeps the label's space in the layout.
		if (!TextUtils.isEmpty(restraintMoneyStr)) {
			bankRestraintTv.setText(restraintMoneyStr);
		} else {
			bankRestraintTv.setVisibility(View.INVISIBLE);
		}

		nameEt = findViewById(R.id.bank_username);
		identificationEt = (EditText) findViewById(R.id.bank_identification_number);

		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Only restyles the button; submit applies the same checks again, so a tap while the
			// button is gray does nothing.
			@Override
			public void afterTextChanged(Editable s) {
				if (isNameLegal() && isIdentificationLegal()) {
					submitBtn.setBackgroundResource(R.drawable.red_conner);
				} else {
					submitBtn.setBackgroundResource(R.drawable.gray_conner);
				}
			}
		};

		nameEt.addTextChangedListener(textWatcher);
		identificationEt.addTextChangedListener(textWatcher);

		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * Requires at least two characters after trimming, e.g. " ab " passes and "a" fails.
	 */
	private boolean isNameLegal() {
		String nameStr = nameEt.getText().toString().trim();
		if (nameStr.length() < 2) {
			return false;
		}
		return true;
	}

	/**
	 * Only a minimum of 16 trimmed characters is enforced; the content itself is not checked.
	 */
	private boolean isIdentificationLegal() {
		String identificationStr = identificationEt.getText().toString().trim();
		if (identificationStr.length() < 16) {
			return false;
		}
		return true;
	}

	private void submit() {
		if (!isNameLegal()) {
			return;
		}
		if (!isIdentificationLegal()) {
			return;
		}
		startProgressDialog();
		// The lengths were checked on trimmed text, and the trimmed text is sent.
		String name = nameEt.getText().toString().trim();
		String identification = identificationEt.getText().toString().trim();

		RequestParams params = new RequestParams();
		params.put("orderNum",mOrderNum);
		params.put("payMoney",mPayMoney);
		// Fixed channel value sent with every request from this screen.
		params.put("channel", "LL_QUICK");
		params.put("bankCardId",bankNumberId);
		params.put("idNo",identification);
		params.put("acctName",name);

		String url;
		if (payForm == 1) {
			url = "app/purchase/reserveOrder/doPayDeposit";

		} else if (payForm == 2) {
			url = "app/purchase/reserveOrder/doPayTail";

		} else {
			url = "app/purchase/order/doPay";
		}
		// Request code 1 equals RQF_PAY, which callback switches on.
		HttpRequestManager.sendRequestTask(url, params, true,1, this);
	}

	@Override
	public void callback(ResponseData responseData, int requestCode) {
		super.callback(responseData, requestCode);
		if (isFinishing()) {
			return;
		}
		switch (requestCode) {
			case RQF_PAY:
				// A reply without "model" gets a generic network toast; one with "model" but no
				// "llpayOrder" shows the server's error message.
				BaseJSONObject jsonObject = responseData.getJsonResult();
				BaseJSONObject model = jsonObject.optBaseJSONObject("model");
				if (model != null) {
					BaseJSONObject llpayOrderObj = model.optBaseJSONObject("llpayOrder");
					if (llpayOrderObj != null) {
						// Utils converts the server's order object into the SDK's PayOrder.
						PayOrder order = Utils.createLianLianOrder(llpayOrderObj);
						gotoLLPay(order);
					} else {
						Utils.showToast(responseData.getErrorMessage());
					}
				} else {
					Utils.showToast("网络错误，请稍后再试");
				}
				break;
		}
	}

	private void gotoLLPay(PayOrder order) {
		String orderInfo = BaseHelper.toJSONString(order);
		MobileSecurePayer msp = new MobileSecurePayer();

		// isAuthPay 1 selects the SDK's payAuth call; any other value, including the default 0,
		// uses pay.
		if (isAuthPay == 1) {
			msp.payAuth(orderInfo, mHandler, RQF_PAY, this, false);
		} else {
			msp.pay(orderInfo, mHandler, RQF_PAY, this, false);
		}
	}

	private Handler createHandler() {
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The SDK delivers its result as a string in msg.obj, which is parsed to JSON
				// before "ret_code" and "ret_msg" are read.
				String strRet = (String) msg.obj;
				switch (msg.what) {
					case RQF_PAY: {
						JSONObject objContent = BaseHelper.string2JSON(strRet);
						String retCode = objContent.optString("ret_code");
						String retMsg = objContent.optString("ret_msg");

						if (RET_CODE_SUCCESS.equals(retCode)) {
							Intent intent = new Intent(BankUserInfoActivity.this,PayResultActivity.class);
							intent.putExtra("payChannel","lianlianPay");
							intent.putExtra("lianlianBankName", bankType);
							intent.putExtra("orderNum", mOrderNum);
							intent.putExtra("orderId", mOrderId);
							intent.putExtra("payMoney",mPayMoney);
							intent.putExtra("payResult",true);
							startActivity(intent);
							// Saved before finish(); this class only writes the flag and never
							// reads it.
							PreferenceUtils.saveBoolean("needClosePayPatterActivity",true);

							finish();
						} else if (RET_CODE_PROCESS.equals(retCode)) {// 处理中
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
		return handler;
	}

}
