/*
 * Lets the user change prices on an order and submit them. The intent carries JSON for either a
 * reserve (deposit) order or a common order, and each of its items becomes one ModifyPriceItemView
 * row inside the container. Every row edit, postage edit or deposit-percentage edit leads to
 * calcuteTotalPrice, which re-sums the rows and redraws the total and amount-to-pay labels.
 * Picking prepay/postpay or a logistics company goes through ArrayPickActivity, and when postage
 * is prepaid a postage quote is requested with tag 4; that reply rewrites the company lists, the
 * prepay flag and the postage field. Submitting builds a JSON string from the rows and posts it to
 * an endpoint chosen by the order type, and leaving with unsaved row changes first asks whether to
 * save.
 */
package com.talrania.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.OrderData;
import com.talrania.app.bean.OrderGoodData;
import com.talrania.app.bean.ReserveDetailModel;
import com.talrania.app.bean.ReserveOrderItem;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.FocuesEditTextListener;
import com.talrania.app.widget.ModifyPriceItemView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 改价界面
 */
public class ModifyPriceActivity extends BaseActivity {
	/**
	 * Tags passed to sendRequestTask and matched again in callback; the postage quote request uses
	 * the literal tag 4.
	 */
	private static final int HTTP_TAG_MODIFY_PRICE = 0;
	private static final int HTTP_TAG_REQUEST_REFRESH_PURCHASE = 1;

	/**
	 * Values of prePayFlag, compared directly with the isPrePay integers from the models and the
	 * server reply, so refreshPostageData's test for 1 means POSTAGE_PREPAY.
	 */
	private static final int POSTAGE_POSTPAY = 0;//到付
	private static final int POSTAGE_PREPAY = 1;//预付

	/**
	 * Intent extra keys read in onCreate: the order JSON string, and one of TYPE_RESERVE or
	 * TYPE_COMMON_ORDER, which defaults to the common order when absent.
	 */
	public static final String IN_PARAM_JSON_DATA = "inParamJsonData";
	public static final String IN_PARAM_TYPE = "inParamType";

	public static final int TYPE_RESERVE = 0;
	public static final int TYPE_COMMON_ORDER = 1;

	/**
	 * Decides which of reserveModel or orderData gets set, which submit endpoint is used, and
	 * whether the common-order discount is subtracted in calcuteTotalPrice.
	 */
	public int type;//预付订单改价、现货改价

	private LinearLayout container;
	private Button submitBtn;
	private EditText yunfeiEt , yufuPercentEt;
	private TextView totalPriceTv;
	private TextView prePayTv;// 预付。到付
	private TextView logisticTv;// 物流公司--中通，EMS
	private TextView shouldPayTv;// 应付金额
	private OrderData orderData;
	private ReserveDetailModel reserveModel;

	private PriceModifyIntf priceModifyIntf;// 改价接口

	private View.OnClickListener btnListener;


	/**
	 * Starts as prepay but is overwritten from the parsed model in onCreate and again from every
	 * postage quote reply.
	 */
	private int prePayFlag = POSTAGE_PREPAY;// 是否预付

	/**
	 * Holds a logistics code, not a display name; logisticCodeList and logisticNameList are
	 * parallel, so one index maps a code to its name.
	 */
	private String selectedLogistic;//当前选择的物流公司
	private List<String> logisticNameList = new ArrayList<>();// 物流名列表
	private List<String> logisticCodeList = new ArrayList<>();//物流编号列表 如EMS,ZJS

	/**
	 * Copied from the model's logisticsType and sent unchanged as "express" when submitting.
	 */
	private int express = 1;

	private FocuesEditTextListener focuesEditTextListener = new FocuesEditTextListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reserve_modify_price);

		// Views must be bound before the type branches below, because they write to logisticTv and
		// fillData fills the fields and rows.
		initView();

		type = getIntent().getIntExtra(IN_PARAM_TYPE, TYPE_COMMON_ORDER);
		String jsonStr = getIntent().getStringExtra(IN_PARAM_JSON_DATA);

		if(type == TYPE_RESERVE){
			//预付订单
			try {
				// A parse failure is only logged, leaving the model fields unset.
				reserveModel = new ReserveDetailModel(new BaseJSONObject(jsonStr));

				prePayFlag = reserveModel.isPrePay;// 是否预付
				express = reserveModel.logisticsType;

				selectedLogistic = reserveModel.getSelectedCompany();
				logisticTv.setText(reserveModel.getLogisticsCompany());
				logisticCodeList = reserveModel.getLogisticCodeList();
				logisticNameList = reserveModel.getLogisticNameList();

				fillData(reserveModel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if(type == TYPE_COMMON_ORDER){
			//现货单
			try {
				orderData = new OrderData(new BaseJSONObject(jsonStr));

				prePayFlag = orderData.getIsPrePay();// 是否预付
				express = orderData.getLogisticsType();

				selectedLogistic = orderData.getSelectedCompany();
				logisticTv.setText(orderData.getLogisticsCompany());
				logisticCodeList = orderData.getLogisticCodeList();
				logisticNameList = orderData.getLogisticNameList();

				setTitle("现货单改价");

				fillData(orderData);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Postpay locks the postage field at 0.00 and, if the logistics label came back empty,
		// derives it from the selected code through the parallel lists.
		if(prePayFlag == POSTAGE_POSTPAY){
			prePayTv.setText("到付");
			yunfeiEt.clearFocus();
			yunfeiEt.setFocusable(false);
			yunfeiEt.setText("0.00");
			yunfeiEt.setTextColor(ContextCompat.getColor(this, R.color.text_c6));
			if(TextUtils.isEmpty(logisticTv.getText().toString()) && !TextUtils.isEmpty(selectedLogistic) && logisticCodeList.size() > 0){
				int index = logisticCodeList.indexOf(selectedLogistic);
				if(index >= 0){
					logisticTv.setText(logisticNameList.get(index));
				}
			}
		}else{
			prePayTv.setText("预付");
			// Prepay with no company selected fetches a quote, whose reply also supplies the
			// company list and a default selection.
			if(TextUtils.isEmpty(selectedLogistic) && prePayFlag == POSTAGE_PREPAY){
				requestPostage();
			}
		}

	}

	private void initView(){
		{
			// The two editable fields share one focus listener.
			container = (LinearLayout) findViewById(R.id.modify_price_container);
			submitBtn = (Button) findViewById(R.id.action_submit);
			yunfeiEt = (EditText) findViewById(R.id.postage_et);
			yunfeiEt.setOnFocusChangeListener(focuesEditTextListener);
			yufuPercentEt = (EditText) findViewById(R.id.modify_price_prepay_percentage);
			yufuPercentEt.setOnFocusChangeListener(focuesEditTextListener);
			totalPriceTv = (TextView) findViewById(R.id.modify_price_total);
			shouldPayTv = (TextView) findViewById(R.id.modify_price_should_pay);
			prePayTv = (TextView) findViewById(R.id.prePayTv);
			logisticTv = (TextView) findViewById(R.id.logisticTv);
		}

		// One watcher serves both editable fields, so every keystroke in postage or percentage
		// recomputes the totals.
		TextWatcher textWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				calcuteTotalPrice();
			}
		};
		yunfeiEt.addTextChangedListener(textWatcher);
		yufuPercentEt.addTextChangedListener(textWatcher);

		// One listener dispatches by view id; request codes 10 (prepay choice) and 20 (logistics
		// choice) are matched again in onActivityResult.
		btnListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch(v.getId()){
					case R.id.action_submit:
						submitModify();// 提交新改价
						break;
					case R.id.prePayLayout:
						// 预付-到付
						Intent prePayIntent = new Intent(ModifyPriceActivity.this, ArrayPickActivity.class);
						// ArrayPickActivity receives the options as arrayData and the current
						// choice as pickSelected, and returns the chosen text as arrayResult.
						prePayIntent.putExtra("arrayData", new String[]{"预付", "到付"});
						prePayIntent.putExtra("pickSelected", (prePayFlag == POSTAGE_PREPAY) ? "预付" : "到付");
						startActivityForResult(prePayIntent, 10);
						break;
					case R.id.logisticLayout:
						//物流
						Intent logisticIntent = new Intent(ModifyPriceActivity.this, ArrayPickActivity.class);
						String[] logisticNames = new String[logisticNameList.size()];
						logisticNameList.toArray(logisticNames);
						logisticIntent.putExtra("arrayData", logisticNames);
						// The current company is preselected only when its code is found in the
						// list.
						int index = logisticCodeList .indexOf(selectedLogistic);
						if(index >= 0){
							logisticIntent.putExtra("pickSelected", logisticNameList.get(index));
						}
						startActivityForResult(logisticIntent, 20);
						break;
				}
			}
		};
		findViewById(R.id.prePayLayout).setOnClickListener(btnListener);
		findViewById(R.id.logisticLayout).setOnClickListener(btnListener);
		submitBtn.setOnClickListener(btnListener);

		Utils.showToast("长按sku可删除");
	}

	/** 获取批发单详情*/
	public void requestRefreshPurchase(){
		// Only a common order with a positive activity adjust price is reloaded from the server,
		// since that discount feeds the total; otherwise the totals are just recomputed locally.
		// The reply comes back under HTTP_TAG_REQUEST_REFRESH_PURCHASE.
		if(orderData != null && orderData.getActivityAdjustPrice() > 0){
			if(Utils.isNetworkAvailable(true)){
				RequestParams p = new RequestParams();
				p.put("id", orderData.getId());
				HttpRequestManager.sendRequestTask("app/platform/purchase/order/batchDetail", p, HTTP_TAG_REQUEST_REFRESH_PURCHASE, this);
			}else{
				Utils.showToast("请检查网络");
			}
		}else{
			calcuteTotalPrice();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled picks, or picks with no result intent, change nothing.
		if (resultCode == RESULT_CANCELED || data == null)
			return;

		// Choosing 到付 zeroes and locks postage and recomputes locally; any other choice unlocks
		// the field and fetches a quote, whose reply sets the flag and postage again.
		if (requestCode == 10 && resultCode == RESULT_OK) {
			String prePayStr = data.getStringExtra("arrayResult");
			prePayTv.setText(prePayStr);
			if("到付".equals(prePayStr)){
				prePayFlag = POSTAGE_POSTPAY;
				yunfeiEt.clearFocus();
				yunfeiEt.setFocusable(false);
				yunfeiEt.setText("0.00");
				yunfeiEt.setTextColor(ContextCompat.getColor(ModifyPriceActivity.this, R.color.text_c6));
				calcuteTotalPrice();
			}else{
				yunfeiEt.setFocusable(true);
				yunfeiEt.setFocusableInTouchMode(true);
				yunfeiEt.requestFocus();
				yunfeiEt.setTextColor(ContextCompat.getColor(ModifyPriceActivity.this, R.color.text_c0));

				prePayFlag = POSTAGE_PREPAY;

                requestPostage();
			}
		} else if (requestCode == 20 && resultCode == RESULT_OK) {
			// The chosen display name is mapped back to its code by index; a quote is fetched only
			// under prepay, since postpay postage stays 0.00.
			String logisticName = data.getStringExtra("arrayResult");
			logisticTv.setText(logisticName);
			int index = logisticNameList.indexOf(logisticName);
			selectedLogistic = logisticCodeList.get(index);

			if(prePayFlag == POSTAGE_PREPAY) {
                requestPostage();
			}
		}
	}

	private void requestPostage(){
		RequestParams params = new RequestParams();
		// The batch order number comes from whichever model matches type; the reply is handled
		// under tag 4 in callback.
		params.put("id", type == TYPE_RESERVE ? reserveModel.reserveBatchOrderNum : orderData.getPurchaseBatchOrderNum());
		params.put("logisticsCompany", selectedLogistic);
		// 4: 获取物流费用
		HttpRequestManager.sendRequestTask("app/platform/order/getPostagePrice", params, 4, this);
	}

	/**
	 * generatePriceParam returns null after showing its own toast when an input does not parse, so
	 * nothing is sent and no progress dialog appears. On a successful reply the activity finishes.
	 */
	private void submitModify() {
		RequestParams param = new RequestParams();
		String priceParam = generatePriceParam();
		if (priceParam != null) {
			param.put("adjustPriceParam", priceParam);

            String submitAction = "app/platform/purchase/order/batchAdjustPriceUpload";
            if(this.type == TYPE_RESERVE){
                submitAction = "app/platform/purchase/reserveOrder/batchAdjustPriceUpload";
            }

			startProgressDialog();
			HttpRequestManager.sendRequestTask(submitAction, param, HTTP_TAG_MODIFY_PRICE, this);
		}
	}

	@Override
	public void callback(ResponseData response, int tag) {
		super.callback(response, tag);

		// Replies that arrive once the activity is finishing are dropped before touching any view.
		if(this == null || isFinishing())
			return;

		switch (tag) {
			case HTTP_TAG_MODIFY_PRICE:
				if (response.isErrorCaught()) {
					Utils.showToast(response.getErrorMessage());
				} else {
					Utils.showToast("改价成功");
					finish();
				}
				break;

			case HTTP_TAG_REQUEST_REFRESH_PURCHASE:
				if(response.isErrorCaught()){
					Utils.showToast(response.getErrorMessage());
				}else{
					// The reloaded model replaces orderData, and fillData(OrderData) clears the
					// container first, so rows are replaced rather than duplicated.
					BaseJSONObject modelObj = response.getJsonResult().optBaseJSONObject("model");
					orderData = new OrderData(modelObj);
					fillData(orderData);
				}
				break;

			case 4:// 获取物流费用
                if(response.isErrorCaught()){
					Utils.showToast("无法获取物流费用，请检查网络");
				}else{
					refreshPostageData(response.getJsonResult());
				}
				break;
			default:
				break;
		}
	}

    /**
     * Applies a postage quote: it may replace the company lists, then resets the prepay flag, the
     * selected company and the postage field from the reply.
     */
    private void refreshPostageData(BaseJSONObject jsonResult){
        //刷新物流列表，物流费等。
        BaseJSONObject modelObj = jsonResult.optBaseJSONObject("model");
        if(modelObj != null){
            BaseJSONArray logisticArray = modelObj.optBaseJSONArray("logisticsCompanys");
            // The company lists are replaced only when the reply carries a non-empty array;
            // otherwise the previous lists are kept.
            if(logisticArray != null && logisticArray.length() > 0){
                initLogisticList(logisticArray);
            }
			// The server's value overrides the local choice; a missing key reads as 0, which is
			// postpay.
			prePayFlag = modelObj.optInt("isPrePay");
			if(prePayFlag == 1){
				yunfeiEt.setFocusable(true);
				yunfeiEt.setFocusableInTouchMode(true);
				yunfeiEt.requestFocus();
				yunfeiEt.setTextColor(ContextCompat.getColor(this, R.color.text_c0));
				prePayTv.setText("预付");
			}else{
				yunfeiEt.clearFocus();
				yunfeiEt.setFocusable(false);
				yunfeiEt.setText("0.00");
				yunfeiEt.setTextColor(ContextCompat.getColor(this, R.color.text_c6));
				prePayTv.setText("到付");
			}
            // The server's postagePrice then overwrites the 0.00 written in the postpay branch
            // above. Writing the field also fires the shared watcher, besides the explicit
            // recompute.
            double postagePrice = modelObj.optDouble("postagePrice");
            selectedLogistic = modelObj.optString("selectedCompany");
            int index = logisticCodeList.indexOf(selectedLogistic);
            if(index >= 0){
                logisticTv.setText(logisticNameList.get(index));
            }
            yunfeiEt.setText(Utils.formatMoney(postagePrice));
            calcuteTotalPrice();
        }
    }

	// 初始化物流列表
	private void initLogisticList(BaseJSONArray variety) {
        // The code comes from "name" and the display text from "desc", both appended at the same
        // index so the lists stay parallel.
        logisticNameList.clear();
        logisticCodeList.clear();
		int len = variety.length();
		for (int i = 0; i < len; i++) {
			BaseJSONObject jsonObject = variety.getJSONObject(i);
			String logisticCode = jsonObject.optString("name");
            String logisticName = jsonObject.optString("desc");
			logisticNameList.add(logisticName);
			logisticCodeList.add(logisticCode);
		}
	}

	/**
	 * Returns the adjust-price JSON string, or null when the percentage or postage text fails to
	 * parse.
	 */
	private String generatePriceParam() {
		String result = null;

		int express = this.express;
		int percentage;
		try {
			// Common orders always count as 100%, as in calcuteTotalPrice. Otherwise only
			// whole-number percentages pass here. Any parse failure shows a toast and returns
			// null, so submitModify sends nothing.
			percentage = (type == TYPE_COMMON_ORDER) ? 100 : Integer.parseInt(yufuPercentEt.getText().toString());
		} catch (Exception e) {
			Utils.showToast("定金占比输入有误");
			return result;
		}

		// Postage must parse as a float even under postpay, although the value sent is 0 in that
		// case.
		int isPrepay = prePayFlag;
		float postage;
		try {
			postage = Float.parseFloat(yunfeiEt.getText().toString());
		} catch (Exception e) {
			Utils.showToast("物流费用输入有误");
			return result;
		}

		// The batch order number is taken from whichever model is non-null, not from type.
		String purchaseBatchOrderNum;
		if (reserveModel != null) {
			purchaseBatchOrderNum = reserveModel.reserveBatchOrderNum;
		} else {
			purchaseBatchOrderNum = orderData.getPurchaseBatchOrderNum();
		}

		// The JSON is built by concatenation: express, percentage, logisticsCompany and
		// purchaseBatchOrderNum go out as quoted strings, isPrePay and postagePrice as bare
		// values. Each row supplies its own fragment via getModifyParam, joined by commas, so two
		// rows A and B give "[A,B]".
		StringBuilder sb = new StringBuilder();
		sb.append("{\"express\":\"").append(express).append("\"");
		sb.append(",\"percentage\":\"").append(percentage).append("\"");
		sb.append(",\"logisticsCompany\":\"").append(selectedLogistic).append("\"");
		sb.append(",\"purchaseBatchOrderNum\":\"").append(purchaseBatchOrderNum).append("\"");
		sb.append(",\"isPrePay\":").append(isPrepay).append("");
		sb.append(",\"postagePrice\":").append(Utils.formatMoney((isPrepay == POSTAGE_POSTPAY) ? 0 : postage)).append("");
		sb.append(",\"orderAdjustPriceRequestVOs\":[");
		int num = container.getChildCount();
		for (int i = 0; i < num; i++) {
			ModifyPriceItemView view = (ModifyPriceItemView) container.getChildAt(i);
			String modifyParam = view.getModifyParam();
			if (i != 0) {
				sb.append(",");
			}
			sb.append(modifyParam);
		}
		sb.append("]");
		sb.append("}");

		result = sb.toString();
		return result;
	}

	/**
	 * Fills the postage and deposit fields, then appends one row per reserve item. The first row
	 * gets no top margin and the rest get modify_price_interval.
	 */
	private void fillData(ReserveDetailModel data) {
		// Setting these texts fires the watcher before any rows exist; the recompute after the
		// loop gives the real totals.
		yunfeiEt.setText(Utils.formatMoney(Double.parseDouble(data.postagePrice)));
		yufuPercentEt.setText(data.depositMoneyPercent + "");
		priceModifyIntf = new PriceModifyIntf() {
			@Override
			public void onPriceChange() {
				calcuteTotalPrice();
			}
		};
		if (data != null) {
			List<ReserveOrderItem> orders = data.getOrders();
			int num = orders.size();
			int marginTop = (int) getResources().getDimension(
				R.dimen.modify_price_interval);
			for (int i = 0; i < num; i++) {
				ModifyPriceItemView itemView = new ModifyPriceItemView(this);
				itemView.setPriceModifyCallback(priceModifyIntf);
				itemView.fillData(orders.get(i));
				if (i == 0) {// 第一个View没有topMargin
					container.addView(itemView);
				} else {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, marginTop, 0, 0);
					container.addView(itemView, lp);
				}
			}
			calcuteTotalPrice();
		}
	}

	/**
	 * Hides the percentage layout, which calcuteTotalPrice reads as a 100% deposit, and clears the
	 * container so that a reload replaces the rows.
	 */
	private void fillData(OrderData data) {
		yunfeiEt.setText(Utils.formatMoney(Double.parseDouble(data.getPostagePrice())));
		findViewById(R.id.reserve_percentage_layout).setVisibility(View.GONE);
		container.removeAllViews();
		priceModifyIntf = new PriceModifyIntf() {
			@Override
			public void onPriceChange() {
				calcuteTotalPrice();
			}
		};
		if (data != null) {
			List<OrderGoodData> orders = data.getOrders();
			int num = orders.size();
			int marginTop = (int) getResources().getDimension(
				R.dimen.modify_price_interval);
			for (int i = 0; i < num; i++) {
				ModifyPriceItemView itemView = new ModifyPriceItemView(this);
				itemView.setPriceModifyCallback(priceModifyIntf);
				itemView.fillData(orders.get(i));
				if (i == 0) {// 第一个View没有topMargin
					container.addView(itemView);
				} else {
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, marginTop, 0, 0);
					container.addView(itemView, lp);
				}
			}
			calcuteTotalPrice();
		}
	}

	/**
	 * Recomputes both labels from the rows, the discount, the postage and the percentage. If
	 * postage or percentage does not parse, it marks that field with a red border and returns,
	 * leaving the labels at their previous values.
	 */
	private void calcuteTotalPrice() {
		// 计算总价
		int num = container.getChildCount();
		double totalPrice = 0;
		for (int i = 0; i < num; i++) {
			ModifyPriceItemView view = (ModifyPriceItemView) container.getChildAt(i);
			totalPrice += view.getTotalPrice();
		}

		// Only common orders subtract the batch activity discount, for example rows 100 + 50 minus
		// 10 gives 140.
		if(type == TYPE_COMMON_ORDER){//现货需要处理优惠价
			totalPrice -= orderData.getBatchOrderActivityAdjustPrice();
		}

		float postagePrice = 0;
		// Postage counts only under prepay, and empty text counts as 0.
		if(prePayFlag == POSTAGE_PREPAY){//预付才计算物流费，到付不需要
			yunfeiEt.setBackgroundResource(R.drawable.gray_border_shape);
			String postageStr = yunfeiEt.getText().toString();
			if(!TextUtils.isEmpty(postageStr)){
				try{
					postagePrice = Float.parseFloat(postageStr);
				}catch(Exception e){
					yunfeiEt.setBackgroundResource(R.drawable.red_border_shape);
					return;
				}
			}
		}

		// Continuing the example with prepaid postage 8, allPay is 140 + 8 = 148.
		double allPay = totalPrice + postagePrice;

		if(prePayFlag == POSTAGE_PREPAY){
			totalPriceTv.setText(Html.fromHtml("<font color='#ef2635'>" + Utils.formatMoney(allPay) + "</font> (含运费¥<font color='#ef2635'>" + postagePrice + "元)"));
		}else{
			totalPriceTv.setText(Html.fromHtml("<font color='#ef2635'>" + Utils.formatMoney(allPay) + "</font> (不含运费)"));
		}

		// The percentage depends on the layout's visibility, not on type, and empty text counts as
		// 0. Postage is never scaled: at 30% of 140 with postage 8, shouldPay is 42 + 8 = 50, and
		// at 100% it is 148.
		float percentage = 0;
		View percentageLayout = findViewById(R.id.reserve_percentage_layout);
		if(percentageLayout.getVisibility() == View.GONE){
			percentage = 100;
		}else{
			String percentageStr = yufuPercentEt.getText().toString();
			yufuPercentEt.setBackgroundResource(R.drawable.gray_border_shape);
			if(!TextUtils.isEmpty(percentageStr)){
				try{
					percentage = Float.parseFloat(percentageStr);
				}catch(Exception e){
					yufuPercentEt.setBackgroundResource(R.drawable.red_border_shape);
					return;
				}
			}
		}

		// 实付资金
		double shouldPay = percentage * totalPrice / 100 + postagePrice;
		String shouldPayStr;
		if(prePayFlag == POSTAGE_PREPAY){
			shouldPayStr = "实付：<font color='#ef2635'>" + StringUtils.formatPrice(shouldPay) + "</font> (含运费<font color='#ef2635'>¥"+postagePrice+"</font>元)";
		}else{
			shouldPayStr = "实付：<font color='#ef2635'>" + StringUtils.formatPrice(shouldPay) + "</font> (不含运费)";
		}

		shouldPayTv.setText(Html.fromHtml(shouldPayStr));
	}

	/** 改价接口 */
	public interface PriceModifyIntf {
		/**
		 * Each row holds this callback; both fillData variants make it recompute the totals.
		 */
		public void onPriceChange();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while any row reports a change, so the dialog decides whether
        // to save or leave.
        if(keyCode == KeyEvent.KEYCODE_BACK && isModified()){
            showAlert();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // Returns after showing the dialog without calling super, so home does not close the
            // screen.
            case android.R.id.home :
                if(isModified()){
                    showAlert();
					return false;
                }
        }
        return super.onOptionsItemSelected(item);
    }

	/**
	 * Confirming submits, and the screen closes only after a successful reply; cancelling discards
	 * the changes and finishes at once.
	 */
	private void showAlert(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("您修改的价格尚未保存，是否保存?");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
				submitModify();
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});

		builder.create().show();
	}

	/**
	 * Only the rows are checked; changes to postage, percentage, prepay choice or company alone do
	 * not count as modified.
	 */
	private boolean isModified(){
		int num = container.getChildCount();
		boolean modified = false;
		for(int i = 0; i < num; i++){
			ModifyPriceItemView view = (ModifyPriceItemView) container.getChildAt(i);
            if(view.isModified()){
                modified = true;
				break;
            }
		}
		return modified;
	}
}
