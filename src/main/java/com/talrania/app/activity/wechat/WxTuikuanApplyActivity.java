/*
 * Shows one sub-order's refund form and sends the refund request. onCreate reads the "orderNum"
 * extra and sends a load request (code 0). callback routes each server response by its request
 * code: 0 fills orderGoodData and the header views, 1 attaches an uploaded photo URL, and 2
 * records success and closes the screen. Photos go from photoPick to the picker activity (request
 * 1000), then to onActivityResult, which uploads them with code 1. doSubmit reads orderGoodData,
 * so it depends on the code-0 response having arrived first.
 */
package com.talrania.app.activity.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.PhotoPickActivity;
import com.talrania.app.bean.OrderType;
import com.talrania.app.bean.WxOrderGoodData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.util.WheelViewDialog;
import com.talrania.app.widget.OrderListItemView;
import com.talrania.app.widget.PhotoUploadView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WxTuikuanApplyActivity extends BaseActivity implements PhotoUploadView.OnPhotoUploadListener, View.OnClickListener {
	/**
	 * Falls back to OrderType.TUIKUAN_APPLY when the intent has no "user_type" extra.
	 */
	private OrderType        mType;
	private OrderListItemView    mOrderItemView;
	private PhotoUploadView mPhotoUploadView;
	private TextView         mOrderNum;
	private TextView         mCreateTime;
	private TextView         mRefundMoney;
	/**
	 * Local path of the most recently picked photo, kept between the upload request and its
	 * response so that case 1 in callback can pair this path with the returned URL.
	 */
	private String           mPhotoFile;
	private EditText         mReasonDescription;
	private TextView         mApplyReason;

	/**
	 * Stays null until a successful code-0 response reaches bindTuiKuanData; doSubmit and
	 * getChildApplyMoney both read it.
	 */
	private WxOrderGoodData orderGoodData;
	private String orderNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_tuikuan_apply);
		mOrderNum = (TextView) findViewById(R.id.apply_order_num);
		mCreateTime = (TextView) findViewById(R.id.apply_order_time);
		mRefundMoney = (TextView) findViewById(R.id.refundMoney);
		mOrderItemView = (OrderListItemView) findViewById(R.id.order_item);
		mPhotoUploadView = (PhotoUploadView)findViewById(R.id.photo_upload);
		mPhotoUploadView.setPhotoUploadListener(this);
		mReasonDescription = (EditText) findViewById(R.id.reason_description);
		mApplyReason = (TextView) findViewById(R.id.apply_reason);
		mApplyReason.setOnClickListener(this);
		findViewById(R.id.action_submit).setOnClickListener(this);
		orderNum = getIntent().getStringExtra("orderNum");

		mType = (OrderType) getIntent().getSerializableExtra("user_type");
		if (mType == null) {
            mType = OrderType.TUIKUAN_APPLY;
		}

        netWorkRequest();
    }

	/**
	 * Closes the screen at once when no order number was passed, because nothing could be loaded.
	 */
	private void netWorkRequest() {

		if (TextUtils.isEmpty(orderNum)) {
			Utils.showToast(R.string.error_ordernum_empty);
			finish();
			return;
		}
		startProgressDialog();
		RequestParams params = new RequestParams();
		params.put("subOrderNum", orderNum);
		// Request code 0 sends the response to the first case in callback.
		HttpRequestManager.sendRequestTask("app/toc/purchase/order/refundApply", params, 0, this);

	}

	@Override
	public void photoPick() {
		Intent intent = new Intent(this, PhotoPickActivity.class);
		intent.putExtra("isCropImage", true);
		// The code 1000 here must match the requestCode check in onActivityResult.
		startActivityForResult(intent, 1000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode first, so any result other than OK or canceled shows a
		// failure toast, whatever the request code.
		switch (resultCode) {
			case Activity.RESULT_OK:
				if (requestCode == 1000) {
					File photoFile = (File) data.getSerializableExtra("imageResult");
					// Saved before the upload starts, because the server response only carries the
					// remote URL.
					mPhotoFile = photoFile.getPath();
					startProgressDialog();
					try {
						RequestParams params = new RequestParams();
						params.put("Filedata", photoFile);
						HttpRequestManager.sendRequestTask("uploadPic/picYunUpload", params, 1, this);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						// Closes the progress dialog here, since no callback will arrive for a
						// request that was never sent.
						stopProgressDialog();
					}
				}
				break;
			case Activity.RESULT_CANCELED:
				break;
			default:
				Utils.showToast(R.string.get_data_failed);
				break;
		}
	}

	@Override
	public void onClick(View view) {
	    if (view.getId() == R.id.action_submit) {
            doSubmit();
		} else if (view.getId() == R.id.apply_reason) {
		    ArrayList<String> reasonList = new ArrayList<String>();
		    reasonList.add("退货退款");
			reasonList.add("缺货退款");
			reasonList.add("退差价");
			reasonList.add("退运费");
			WheelViewDialog dialog = new WheelViewDialog(this, "申请理由", reasonList, 0);
			dialog.setOnSelectListener(new WheelViewDialog.OnSelectListener() {
				@Override
				public void select(int which, String selectValue) {
					// The chosen text becomes the reason that doSubmit reads and validates.
					mApplyReason.setText(selectValue);
				}
			});
			dialog.show();
		}
	}

	/**
	 * Checks the inputs in order: sub-order number, reason, description, photos. Each failed check
	 * shows a toast and returns before any request is sent.
	 */
	private void doSubmit() {
		String subOrderNum = orderGoodData.getPurchaseSubOrderNum();
		// The sub-order number is required only when isWeiShang() is false.
		if (!MzdkApplicationLike.getInstance().isWeiShang() && TextUtils.isEmpty(subOrderNum)) {
			Utils.showToast(getString(R.string.error_child_order_noenough, 1));
			return;
		}

		String reason = mApplyReason.getText().toString();
		// The "请选择" prompt text counts as no reason selected.
		if (TextUtils.isEmpty(reason) || TextUtils.equals("请选择", reason)) {
			Utils.showToast(R.string.error_apply_reason_empty);
			return;
		}

		String description = mReasonDescription.getText().toString();
		if (TextUtils.isEmpty(description)) {
			Utils.showToast(R.string.error_reason_description_empty);
			return;
		}

		List<String> photoList = mPhotoUploadView.getPhotoList();
		// At least one uploaded photo is required.
		if (photoList == null || photoList.size() <= 0) {
			Utils.showToast(getString(R.string.error_upload_photo_noenough, 1));
			return;
		}

		String childOrderMoneys =  getChildApplyMoney();
		if (childOrderMoneys == null) return;
		startProgressDialog();
		RequestParams params = new RequestParams();
		String photoFiles = getPhotoFiles(photoList);
		params.put("picFiles", photoFiles);
		params.put("orderIds", subOrderNum);
		params.put("reason", reason);
		params.put("describe", description);
		params.put("applyMoney", childOrderMoneys);
		// Request code 2 sends the response to the submit case in callback.
		HttpRequestManager.sendRequestTask("app/purchase/order/refund/upload", params, 2, this);
	}

	/**
	 * Builds a one-element JSON array that requests the full pay price for the loaded sub-order.
	 * For example, order "S1" with pay price 12.5 and sku count 2 gives
	 * [{"orderNum":"S1","applyMoney":12.5,"skuCount":2}].
	 */
	private String getChildApplyMoney() {
		BaseJSONArray kouanArray = new BaseJSONArray();
			try {
				JSONObject kouanObject = new JSONObject();
				kouanObject.put("orderNum", orderGoodData.getPurchaseSubOrderNum());
				kouanObject.put("applyMoney", orderGoodData.getPayPrice());
				kouanObject.put("skuCount", orderGoodData.getSkuCount());
				kouanArray.put(0, kouanObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return kouanArray.toString();
	}

	/**
	 * Joins the uploaded URLs with ";", so ["a","b","c"] gives "a;b;c" and an empty list gives "".
	 */
	private String getPhotoFiles(List<String> photoList) {
		StringBuffer photoUrls = new StringBuffer();
		int k = 0;
		for (String url : photoList) {
			if (k > 0) photoUrls.append(";");
			photoUrls.append(url);
			k++;
		}
		return photoUrls.toString();
	}

	@Override
	public void callback(ResponseData responseData, int requestCode) {
	    // Ignores responses that arrive once the activity is finishing, so no views are touched
	    // after close.
	    if (this == null || isFinishing()) return;
		super.callback(responseData, requestCode);
		switch (requestCode) {
			case 0:
				// A failed load closes the screen, since there is no order to refund.
				if (responseData.isErrorCaught()) {
					Utils.showToast(responseData.getErrorMessage());
					finish();
				} else {
					BaseJSONObject data = responseData.getJsonResult();
                    bindTuiKuanData(data);
				}
				break;
			case 1:
				if (responseData.isErrorCaught()) {
					Utils.showToast(responseData.getErrorMessage());
				} else {
					// The uploaded photo's URL comes in the "model" string and is paired with the
					// local path in the upload view.
					String photoUrl = responseData.getJsonResult().optString("model");
					mPhotoUploadView.bindPhoto(mPhotoFile, photoUrl);
				}
				break;
			case 2:
				if (responseData.isErrorCaught()) {
					Utils.showToast(responseData.getErrorMessage());
				} else {
					// Records success in preferences under "shouHouSuccess" before closing.
					PreferenceUtils.saveBoolean("shouHouSuccess", true);
					Utils.showToast(R.string.refund_upload_success);
					finish();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Reads the "model" object, rebuilds orderGoodData from it, and fills the order views; the
	 * refund amount is shown as "¥ " followed by the pay price.
	 */
	private void bindTuiKuanData(BaseJSONObject responseData) {
		BaseJSONObject jsonObject = responseData.optBaseJSONObject("model");
		orderGoodData = new WxOrderGoodData(jsonObject);
		mOrderItemView.bindOrderData(orderGoodData);
        mOrderNum.setText(orderGoodData.getPurchaseSubOrderNum());
        mCreateTime.setText(orderGoodData.getCreateTime());
        mRefundMoney.setText("¥ " +orderGoodData.getPayPrice());
    }

}
