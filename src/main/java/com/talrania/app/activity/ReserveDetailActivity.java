/*
 * Shows one reserve order batch and runs the buyer and seller actions on it. onCreate picks the
 * buyer or seller detail endpoint. Each onResume calls refresh, which hides the bottom bar, clears
 * the item list and requests the batch; callback routes every response by its request tag. A
 * refresh response goes to fillData, which rebuilds dataModel and lets processUpBottomStatus
 * choose the bottom buttons from the status and entry type. Clicks go through one listener keyed
 * on view tags, and payment responses open the pay screen through gotoPay.
 */
package com.talrania.app.activity;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.ReserveDetailModel;
import com.talrania.app.bean.ReserveDetailSkuItem;
import com.talrania.app.bean.ReserveOrderItem;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.CountDownTextView;
import com.talrania.app.widget.ReserveDetailItemView;

import java.util.List;

import org.json.JSONObject;

public class ReserveDetailActivity extends BaseActivity {

	/**
	 * Intent extra keys; when the type extra is absent the screen behaves as TYPE_COMMON.
	 */
	public static final String EXTRA_ORDER_NUMB = "reserveOrderNum";
	public static final String EXTRA_RESERVE_TYPE = "reserveType";
	public static final int TYPE_COMMON = 1;
	public static final int TYPE_SELLER = 2;
	/**
	 * Each request carries one of these tags so the shared callback can tell the responses apart.
	 */
	private static final int HTTP_TAG_REFRESH = 1;
	private static final int HTTP_TAG_CANCEL = 2;
	private static final int HTTP_TAG_REBUY = 3;
	private static final int HTTP_TAG_PRE_PAY = 4;
	private static final int HTTP_TAG_TAIL_PAY = 5;
	private static final int HTTP_TAG_GOODS_ARRIVE = 6;

	/**
	 * Codes stored as button tags; the shared bottomListener compares them with the clicked view's
	 * tag string to pick the action.
	 */
	private static final String BOTTOM_ACTION_CANCEL = "2";
	private static final String BOTTOM_ACTION_REBUY = "3";
	private static final String BOTTOM_ACTION_PRE_PAY = "4";
	private static final String BOTTOM_ACTION_TAIL_PAY = "5";
	private static final String BOTTOM_ACTION_SELLER_AUDIT = "6";
	private static final String BOTTOM_ACTION_SELLER_TAIL_AUDIT = "7";
	private static final String BOTTOM_ACTION_ERP_ADDRESS = "8";

	/**
	 * Detail endpoint path, set in onCreate before the first onResume sends refresh.
	 */
	private String requestAction;
	private int enterType;
	private String orderNum;

	private TextView orderNumTv, orderTimeTv, payTimeTv, orderPriceTv, paidMoneyTv, paidRateTv, supplierTv,
	receiverTv, addressTv, buyerMemoTv;

	private LinearLayout container;
	private Button bigButton;
	private Button smallButton;
	/**
	 * Original small-button look, kept so the deposit branch can restore it after the cancel
	 * branch or an ended countdown restyled the button.
	 */
	private Drawable smallButtonBackground;
	private ColorStateList smallButtonTextColors;
	private Button erpButton;
	private TextView allFeeTv;
	private CountDownTextView countTv;
	private View bottomFlexLayout;
	private View bottomFlexLeftLayout;
	/**
	 * Null until the first refresh response arrives; the button actions read it, and their
	 * listeners are attached only after fillData has set it.
	 */
	private ReserveDetailModel dataModel;

	private View.OnClickListener bottomListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reserve_detail);
		initView();
		orderNum = getIntent().getStringExtra(EXTRA_ORDER_NUMB);
		enterType = getIntent().getIntExtra(EXTRA_RESERVE_TYPE, TYPE_COMMON);
		if (enterType == TYPE_SELLER) {
			requestAction = "app/platform/purchase/reserveOrder/batchDetail";
		} else {
			requestAction = "app/purchase/reserveOrder/batchDetail";
		}
	}

	private void initView() {
		orderNumTv = (TextView) findViewById(R.id.reserve_order_num);
		orderTimeTv = (TextView) findViewById(R.id.reserve_order_time);
		payTimeTv = (TextView) findViewById(R.id.reserve_order_pay_time);
		orderPriceTv = (TextView) findViewById(R.id.reserve_order_price);
		paidMoneyTv = (TextView) findViewById(R.id.reserve_order_paid_money);
		supplierTv = (TextView) findViewById(R.id.reserve_supplier);
		paidRateTv = (TextView) findViewById(R.id.reserve_order_paid_rate);
		receiverTv = (TextView) findViewById(R.id.reserve_receiver);
		addressTv = (TextView) findViewById(R.id.reserve_address);
		buyerMemoTv = (TextView) findViewById(R.id.buyerMemoTv);
		container = (LinearLayout) findViewById(R.id.reserve_detail_order_container);
		bigButton = (Button) findViewById(R.id.reserve_detail_big_button);
		smallButton = (Button) findViewById(R.id.reserve_detail_action_button);
		smallButtonBackground = smallButton.getBackground();
		smallButtonTextColors = smallButton.getTextColors();
		erpButton = (Button) findViewById(R.id.modify_erp_address);
		// The ERP button's tag is fixed here, but it gets the click listener only in the seller
		// branch of processUpBottomStatus.
		erpButton.setTag(BOTTOM_ACTION_ERP_ADDRESS);
		allFeeTv = (TextView) findViewById(R.id.reserve_detail_all_fee);
		countTv = (CountDownTextView) findViewById(R.id.reserve_detail_left_time);
		bottomFlexLayout = findViewById(R.id.reserve_bottom_flex_layout);
		bottomFlexLeftLayout = findViewById(R.id.reserve_bottom_flex_left);
		bottomListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String tag = v.getTag().toString();
				if (BOTTOM_ACTION_CANCEL.equals(tag)) {
					// Cancelling first asks for confirmation; only the positive button sends the
					// cancel request, and the negative one just closes the dialog.
					AlertDialog.Builder builder = new AlertDialog.Builder(ReserveDetailActivity.this);

					builder.setTitle("提示");
					builder.setMessage("真的要取消该订货单么?");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							cancelReserve();
							dialog.dismiss();
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				} else if (BOTTOM_ACTION_REBUY.equals(tag)) {
					rebuy();
				} else if (BOTTOM_ACTION_PRE_PAY.equals(tag)) {
					prePay();
				} else if (BOTTOM_ACTION_TAIL_PAY.equals(tag)) {
					// Null makes tailPay send every sub-order still waiting for its tail payment,
					// not a single order.
					tailPay(null);
				} else if (BOTTOM_ACTION_SELLER_AUDIT.equals(tag)) {
					sellerAudit();
				} else if (BOTTOM_ACTION_SELLER_TAIL_AUDIT.equals(tag)) {
					tailAudit();
				} else if (BOTTOM_ACTION_ERP_ADDRESS.equals(tag)) {
					Intent intent = new Intent(ReserveDetailActivity.this, ErpAddressSelectActivity.class);
					intent.putExtra("userId", dataModel.userId);
					intent.putExtra("orderNum", dataModel.reserveBatchOrderNum);
					startActivity(intent);
				}
			}

		};
		// Resets the close flag on creation so that a value left from before this screen opened
		// does not make the first onResume finish it.
		PreferenceUtils.saveBoolean("modifyPriceNeedsClose", false);
	}

	private void tailAudit() {
		Intent intent = new Intent(this, TailPayAuditActivity.class);
		// The audit screens receive the raw detail JSON kept by the model, not individual fields.
		intent.putExtra("inParamJsonData", dataModel.jsonStr);
		startActivity(intent);
	}

	private void sellerAudit() {
		Intent intent = new Intent(this, ModifyPriceActivity.class);
		intent.putExtra("inParamType", 0);
		intent.putExtra("inParamJsonData", dataModel.jsonStr);
		startActivity(intent);
	}

	public void tailPay(String orderId) {
		startProgressDialog();
		RequestParams param = new RequestParams();
		// A non-null orderId pays only that order and skips dataModel; null joins all waiting
		// sub-orders through buildBatchPayOrderId.
		if (orderId != null) { // 只支付一个订单
			param.put("orderNums", orderId);
		} else {
			param.put("orderNums", buildBatchPayOrderId());
		}
		HttpRequestManager.sendRequestTask("app/purchase/reserveOrder/batchOrderPayTailV2", param, HTTP_TAG_TAIL_PAY,
		        this);
	}

	/**
	 * 拼装 订单id 编号 多个则用;隔开
	 */
	private String buildBatchPayOrderId() {
		// Example: order 1 has skus A (WAITTAILPAY) and B (other status), order 2 has sku C
		// (WAITTAILPAY); the result is "A;C". isFirst keeps a separator from being written before
		// the first number, and with no waiting skus the result is an empty string.
		StringBuilder sb = new StringBuilder();
		boolean isFirst = true;
		List<ReserveOrderItem> orders = dataModel.getOrders();
		int num = orders.size();
		for (int i = 0; i < num; i++) {
			ReserveOrderItem order = orders.get(i);
			List<ReserveDetailSkuItem> itemSkus = order.getSkus();
			int subNum = itemSkus.size();
			for (int j = 0; j < subNum; j++) {
				ReserveDetailSkuItem skuItem = itemSkus.get(j);
				if ("WAITTAILPAY".equals(skuItem.status)) {
					if (!isFirst) {
						sb.append(";");
					}
					sb.append(skuItem.reserveSubOrderNum);
					isFirst = false;
				}
			}
		}
		return sb.toString();
	}

	private void prePay() {
		startProgressDialog();
		RequestParams param = new RequestParams();
		// The deposit is paid for the whole batch by its batch number, while the tail payment
		// lists sub-order numbers.
		param.put("orderNums", dataModel.reserveBatchOrderNum);
		HttpRequestManager.sendRequestTask("app/purchase/reserveOrder/batchOrderPayDepositV2", param,
		        HTTP_TAG_PRE_PAY, this);
	}

	private void rebuy() {
		startProgressDialog();
		RequestParams param = new RequestParams();
		param.put("id", dataModel.reserveBatchOrderNum);
		HttpRequestManager.sendRequestTask("app/purchase/reserveOrder/rebuy", param, HTTP_TAG_REBUY, this);
	}

	private void cancelReserve() {
		startProgressDialog();
		RequestParams param = new RequestParams();
		param.put("id", dataModel.reserveBatchOrderNum);
		HttpRequestManager.sendRequestTask("app/purchase/order/cancel", param, HTTP_TAG_CANCEL, this);
	}

	private void refresh() {
		startProgressDialog();
		// The bottom bar stays hidden and the item list empty until the new detail arrives, so no
		// action runs on the old data.
		findViewById(R.id.reserve_bottom).setVisibility(View.GONE);
		container.removeAllViews();
		RequestParams param = new RequestParams();
		param.put("orderNum", orderNum);
		HttpRequestManager.sendRequestTask(requestAction, param, HTTP_TAG_REFRESH, this);
	}

	@Override
	public void callback(ResponseData data, int tag) {
		super.callback(data, tag);
		if (this == null || isFinishing()) {
			return;
		}
		// On an error or an empty result only a toast is shown; no branch runs, so the screen
		// keeps its current state.
		if (data.isErrorCaught() || data.getJsonResult() == null) {
			Utils.showToast(data.getErrorMessage());
		} else {
			switch (tag) {
				case HTTP_TAG_REFRESH:
					BaseJSONObject model = data.getJsonResult().optBaseJSONObject("model");
					fillData(model);
					break;
				case HTTP_TAG_CANCEL:
					Utils.showToast(R.string.order_cancel_success);
					// A cancelled batch closes the detail screen instead of reloading it.
					finish();
					break;
				case HTTP_TAG_REBUY:
					Utils.showToast("已重新加入购物车");
					Intent intent = new Intent(this, CartActivity.class);
					intent.putExtra("orderPage", 1);
					startActivity(intent);
					finish();
					break;
				case HTTP_TAG_PRE_PAY:
					gotoPay(data.getJsonResult().optBaseJSONObject("model"), tag);
					break;
				case HTTP_TAG_TAIL_PAY:
					gotoPay(data.getJsonResult().optBaseJSONObject("model"), tag);
					break;
				// After a sku is confirmed as received the whole batch is reloaded so its statuses
				// and buttons update.
				case HTTP_TAG_GOODS_ARRIVE: // 确认收货成功
					Utils.showToast("确认收货成功");
					refresh();
					break;
			}
		}
	}

	private void gotoPay(BaseJSONObject jsonResult, int tag) {
		String payMoney = jsonResult.optString("payMoney");
		String orderNum = jsonResult.optString("orderNum");
		String orderId = jsonResult.optString("orderId");
		Intent intent = new Intent(this, PayPatternActivity.class);
		intent.putExtra("payMoney", payMoney);
		intent.putExtra("orderNum", orderNum);
		intent.putExtra("orderId", orderId);
		intent.putExtra("source", "reserve");
		// putPayChannel returns the intent it filled, so the result is assigned back.
		intent = Utils.putPayChannel(intent, jsonResult.optBaseJSONArray("supportChannels"));
		// A marker in the shared data cache, set before the pay screen starts.
		DataCache.newInstance().put("activityFromClassName", "activityFromReservePay");

		// The two offline account objects are optional and are passed as JSON strings only when
		// the response contains them.
		JSONObject companyAccountObject = jsonResult.optJSONObject("outLineAccount");
		if (companyAccountObject != null) {
			intent.putExtra("extraOutLineAccount", companyAccountObject.toString());
		}

		JSONObject clientAccountObject = jsonResult.optJSONObject("outlinePayResponseVO");
		if (clientAccountObject != null) {
			intent.putExtra("extraOutLineClientAccount", clientAccountObject.toString());
		}

		// The pay screen receives 1 for a deposit payment and 2 for a tail payment, taken from the
		// request tag, and the order type and tail flag that its paid check reads.
		intent.putExtra("order_type", "reserve");
		intent.putExtra("isReserveOrderTail", tag == HTTP_TAG_TAIL_PAY);
		if (tag == HTTP_TAG_PRE_PAY) {
			intent.putExtra("payInParamString", 1);
		} else if (tag == HTTP_TAG_TAIL_PAY) {
			intent.putExtra("payInParamString", 2);
		}
		// Quick-bank data is added only when the array exists and has at least one entry.
		BaseJSONArray quickBankArray = jsonResult.optBaseJSONArray("quickBanks");
		if (quickBankArray != null && quickBankArray.length() > 0) {
			intent.putExtra("extraQuickBank", quickBankArray.toString());
		}
		startActivity(intent);

	}

	private void fillData(BaseJSONObject model) {
		dataModel = new ReserveDetailModel(model);
		orderNumTv.setText("订单编号：" + dataModel.reserveBatchOrderNum);
		if (enterType == TYPE_SELLER) {
			// Only seller entries get long-press copy of the batch number; returning false reports
			// the long click as not consumed.
			orderNumTv.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					Utils.showToast("订单编号已复制");
					ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					cmb.setText(dataModel.reserveBatchOrderNum);
					return false;
				}
			});
		}
		orderTimeTv.setText("下单时间：" + dataModel.orderCreateTime);
		payTimeTv.setText("订金支付时间：" + dataModel.depositMoneyPayTime);
		// With an empty memo the view keeps whatever text it already has.
		if (!TextUtils.isEmpty(dataModel.buyerMemo)) {
			buyerMemoTv.setText(dataModel.buyerMemo);
		}

		// The supplier name picks the fee label. With isPrePay equal to 1 the total shows the
		// included fee amount, for example total 100 and postage 10 give "¥100" followed by the
		// label and "¥10"; any other value only says the fee is not included.
		String totalText = "订单总额：<font color='#ef2635'>¥" + dataModel.totalPrice + "</font> (";
		String feeType;
		if (dataModel.suppliersName.contains("香港")) {
			feeType = "服务费";
		} else {
			feeType = "运费";
		}
		if (dataModel.isPrePay == 1) {
			totalText = totalText + "含" + feeType + "<font color='#ef2635'>¥" + dataModel.postagePrice + "</font>)";
		} else {
			totalText = totalText + "不含" + feeType + ")";
		}
		orderPriceTv.setText(Html.fromHtml(totalText));
		paidMoneyTv.setText(Html.fromHtml("已付金额：<font color='#ef2635'>¥" + dataModel.payPrice + "</font>"));
		paidRateTv.setText(Html.fromHtml("支付比例：<font color='#ef2635'>" + dataModel.depositMoneyPercent + "%</font>"));
		supplierTv.setText("供  应  商：" + dataModel.suppliersName);
		receiverTv.setText("收  件  人：" + dataModel.receiver + " " + dataModel.phone);
		addressTv.setText(dataModel.province + dataModel.city + dataModel.area + " " + dataModel.location);

		// Clearing again here keeps the item list free of duplicates whichever path led to
		// fillData.
		container.removeAllViews();
		List<ReserveOrderItem> orders = dataModel.getOrders();
		int num = orders.size();
		for (int i = 0; i < num; i++) {
			ReserveOrderItem orderItem = orders.get(i);
			ReserveDetailItemView itemView = new ReserveDetailItemView(this);
			itemView.setType(enterType);
			itemView.filData(orderItem);
			container.addView(itemView);
		}

		processUpBottomStatus(dataModel.status);
	}

	private void processUpBottomStatus(String status) {
		// Branches that show an action leave this true; every other case sets it false, and the
		// whole bottom bar is then hidden.
		boolean statusProcessed = true;
		String feeType;
		if (dataModel.suppliersName.contains("香港")) {
			feeType = "服务费";
		} else {
			feeType = "运费";
		}
		// Buyer cases: CHECKFINISH shows the deposit button with a countdown, CANCELED the rebuy
		// button, UNPAYED the cancel button, and DEPOSITPAYED the merged tail payment, but only
		// when isNeedPayTailMoney is 1.
		if (enterType == TYPE_COMMON) {
			if ("CHECKFINISH".equals(status)) { // 新买家定金支付
				bottomFlexLeftLayout.setVisibility(View.VISIBLE);
				// Restores the saved background and text colors in case the button was restyled
				// earlier.
				ViewCompat.setBackground(smallButton, smallButtonBackground);
				smallButton.setTextColor(smallButtonTextColors);
				smallButton.setText("支付订金");
				if (1 == dataModel.isPrePay) {
					allFeeTv.setText(Html.fromHtml("合计：<font color='#ef2635'>¥" + dataModel.depositPayPrice
					        + "</font> (含" + feeType + "<font color='#ef2635'>" + dataModel.postagePrice + "</font>)"));
				} else {
					allFeeTv.setText(Html.fromHtml("合计：<font color='#ef2635'>¥" + dataModel.depositPayPrice
					        + "</font> (不含" + feeType + ")"));
				}
				countTv.startCountDown(dataModel.depositMoneyPayRemainTime);
				// When the deposit countdown ends the button is disabled and grayed, so the
				// deposit can no longer be paid from this screen.
				countTv.setCountDownIntf(new CountDownTextView.CountDownIntf() {

					@TargetApi(23)
					@Override
					public void onEnd() {
						smallButton.setEnabled(false);
						smallButton.setBackgroundResource(R.drawable.gray_conner);
						smallButton.setTextColor(Color.WHITE);
					}
				});
				countTv.setVisibility(View.VISIBLE);
				smallButton.setTag(BOTTOM_ACTION_PRE_PAY);
				smallButton.setOnClickListener(bottomListener);
			} else if ("CANCELED".equals(status)) {
				bigButton.setVisibility(View.VISIBLE);
				// The rebuy case uses the full-width button and hides the flexible bottom row.
				bottomFlexLayout.setVisibility(View.GONE);
				bigButton.setTag(BOTTOM_ACTION_REBUY);
				bigButton.setOnClickListener(bottomListener);
			} else if ("UNPAYED".equals(status)) {
				// INVISIBLE rather than GONE keeps the left part's space, so the small button
				// keeps its place in the row.
				bottomFlexLeftLayout.setVisibility(View.INVISIBLE);
				smallButton.setText("取消订货单");
				smallButton.setTextColor(ContextCompat.getColor(this, R.color.text_c0));
				smallButton.setBackgroundResource(R.drawable.cancel_stroke_btn);
				smallButton.setTag(BOTTOM_ACTION_CANCEL);
				smallButton.setOnClickListener(bottomListener);
			} else if ("DEPOSITPAYED".equals(status)) { // 新买家支付完订金
				paidMoneyTv.setVisibility(View.VISIBLE);
				payTimeTv.setVisibility(View.VISIBLE);
				if (dataModel.isNeedPayTailMoney == 1) { // 判断是否需要支付尾款
					smallButton.setText("合并付款");
					countTv.setVisibility(View.GONE);
					if (dataModel.isPrePay == 1) { // 包邮
						// The total shown here is the sum of outstanding amounts from
						// calcuteTailPay, not a field of the model.
						allFeeTv.setText(Html.fromHtml("合计：<font color='#ef2635'>¥" + calcuteTailPay()
						        + "</font> (含" + feeType + "<font color='#ef2635'>" + dataModel.postagePrice + "</font>)"));
					} else { // 不包邮
						allFeeTv.setText(Html.fromHtml("合计：<font color='#ef2635'>¥" + calcuteTailPay()
						        + "</font> (不含" + feeType + ")"));
					}
					smallButton.setTag(BOTTOM_ACTION_TAIL_PAY);
					smallButton.setOnClickListener(bottomListener);
				} else {
					statusProcessed = false;
				}
			} else {
				statusProcessed = false;
			}
		} else { // 供应商的权限
			// Seller cases: before the deposit only the LEADER role may audit, and the ERP address
			// button appears only for delivery type HK with storage type A; after the deposit or
			// full payment any seller role can open the tail audit.
			if ("CHECKFINISH".equals(status) || "UNPAYED".equals(status)) {
				String role = PreferenceUtils.getSellerRole();
				boolean couldModifyPrice = "LEADER".equals(role);
				if (couldModifyPrice) { // 是采购领导
					bottomFlexLeftLayout.setVisibility(View.INVISIBLE);
					smallButton.setText("审核订单");
					smallButton.setTag(BOTTOM_ACTION_SELLER_AUDIT);
					smallButton.setOnClickListener(bottomListener);
					if ("HK".equals(dataModel.deliveryType) && "A".equals(dataModel.storageType)) {
						erpButton.setVisibility(View.VISIBLE);
						erpButton.setOnClickListener(bottomListener);
					}
				} else {
					statusProcessed = false;
				}
			} else if ("DEPOSITPAYED".equals(status) || "PAYED".equals(status)) {
				paidMoneyTv.setVisibility(View.VISIBLE);
				paidRateTv.setVisibility(View.VISIBLE);
				bottomFlexLeftLayout.setVisibility(View.INVISIBLE);
				smallButton.setText("审核订单");
				smallButton.setTag(BOTTOM_ACTION_SELLER_TAIL_AUDIT);
				smallButton.setOnClickListener(bottomListener);
			} else {
				statusProcessed = false;
			}
		}
		if (!statusProcessed) {
			findViewById(R.id.reserve_bottom).setVisibility(View.GONE);
		} else {
			findViewById(R.id.reserve_bottom).setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		if (PreferenceUtils.getBoolean("modifyPriceNeedsClose", false)) {
			PreferenceUtils.saveBoolean("modifyPriceNeedsClose", false);
			finish();
		} else {
			refresh();
		}
	}

	private String calcuteTailPay() {
		// Sums notPayedPrice over skus waiting for the tail payment, for example "30.5" and "20"
		// give 50.5 before formatting. Each value must parse as a number, since parseFloat throws
		// otherwise and nothing here catches it.
		float tailPay = 0;
		List<ReserveOrderItem> orders = dataModel.getOrders();
		int orderCount = orders.size();
		for (int i = 0; i < orderCount; i++) {
			List<ReserveDetailSkuItem> skus = orders.get(i).getSkus();
			int skuCount = skus.size();
			for (int j = 0; j < skuCount; j++) {
				ReserveDetailSkuItem skuItem = skus.get(j);
				if ("WAITTAILPAY".equals(skuItem.status)) {
					tailPay += Float.parseFloat(skuItem.notPayedPrice);
				}
			}
		}
		String result = Utils.formatMoney(tailPay);
		return result;
	}

	/**
	 * Public and sends the receive request without a progress dialog; success shows a toast and
	 * refreshes the batch.
	 */
	public void confirmArrived(String skuOrderId) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("id", skuOrderId);
		HttpRequestManager.sendRequestTask("app/purchase/reserveOrder/receive", requestParams,
		        HTTP_TAG_GOODS_ARRIVE, this);
	}

}
