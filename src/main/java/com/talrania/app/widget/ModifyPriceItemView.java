/*
 * Shows one order on the price-adjust screen: its image, its title, one ModifyPriceSkuItemView row
 * per SKU, and a running total. Both fillData overloads build the rows and give each row the same
 * callback. That callback forwards the change to the outer PriceModifyIntf and recomputes the
 * total from the rows' current text. They also set IME actions so the keyboard steps from row to
 * row and finishes on the last. A long press on a row asks for confirmation, then posts a cancel
 * request for that SKU; on success the row is removed, so getTotalPrice, isModified and
 * getModifyParam, which all walk the current rows, see only what remains.
 */
package com.talrania.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.ModifyPriceActivity;
import com.talrania.app.activity.ModifyPriceActivity.PriceModifyIntf;
import com.talrania.app.bean.OrderGoodData;
import com.talrania.app.bean.OrderSkuData;
import com.talrania.app.bean.ReserveDetailSkuItem;
import com.talrania.app.bean.ReserveOrderItem;
import com.talrania.app.dialog.CustomProgressDialog;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;

import java.util.List;

/**
 * 修改价格里的一个item
 *
 */
public class ModifyPriceItemView extends FrameLayout {

	private ImageView picImage;
	private TextView titleTv;
	private LinearLayout skuContainer;
	private TextView totalPriceTv;
	/**
	 * Order number from whichever fillData ran last; getModifyParam sends it as purchaseOrderNum.
	 */
	private String subOrderNumber;
	
	private PriceModifyIntf priceModifyCallback;//价格变化回调
	
	/**
	 * Created lazily on the first delete and reused for every later one.
	 */
	protected Dialog mProgressDialog;
	
	public ModifyPriceItemView(Context context) {
		this(context, null);
	}

	public ModifyPriceItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ModifyPriceItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context, R.layout.item_modify_price, this);
		picImage = (ImageView) findViewById(R.id.modify_price_image);
		titleTv = (TextView) findViewById(R.id.modify_price_title);
		totalPriceTv = (TextView) findViewById(R.id.modify_price_price);
		skuContainer = (LinearLayout) findViewById(R.id.modify_price_detail_item_container);
	}
	/**
	 * Builds rows from a reservation order. The first total shown is summed from the bean's price
	 * times count, e.g. 12.5 x 2 plus 3 x 1 gives 28.0. Later totals come from the rows' edited
	 * text through getTotalPrice.
	 */
	public void fillData(ReserveOrderItem orderItem) {
		subOrderNumber = orderItem.reserveOrderNum;
		ImageLoaderUtil.displayImage(orderItem.itemPicUrl, picImage, -1);
		titleTv.setText(orderItem.title);
		List<ReserveDetailSkuItem> skus = orderItem.getSkus();
		final int num = skus.size();
		// Shared by every row: it notifies the outer listener first, then rewrites the total from
		// all rows currently in the container.
		final PriceModifyIntf secondaryIntf = new PriceModifyIntf() {
			
			@Override
			public void onPriceChange() {
				if (priceModifyCallback != null) {
					priceModifyCallback.onPriceChange();
				}
				totalPriceTv.setText(Html.fromHtml("合计：<font color='#ef2635'>¥" + Utils.formatMoney(getTotalPrice())));
			}
		};
		float totalPrice = 0;
		for (int i = 0; i < num; i++) {
			ReserveDetailSkuItem skuItem = skus.get(i);
			final ModifyPriceSkuItemView itemView = new ModifyPriceSkuItemView(getContext());
			itemView.setOnLongClickListener(new OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					showWarnDialog(itemView);
					// Returning false leaves the long click unconsumed.
					return false;
				}
			});
			itemView.setModifyCallback(secondaryIntf);
			itemView.fillData(skuItem);
			skuContainer.addView(itemView);
			// The price is a string on the bean; text that Float.parseFloat rejects throws
			// NumberFormatException out of fillData.
			float price = Float.parseFloat(skuItem.price) * skuItem.skuCount;
			totalPrice += price;
			
			// The last row gets Done and loses its bottom divider; earlier rows get Next, so the
			// keyboard moves on to the following field.
			if (i == num -1) {
				itemView.setImeOptions(EditorInfo.IME_ACTION_DONE);
				itemView.hideBottomLine();
			} else {
				itemView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			}
		}
		totalPriceTv.setText(Html.fromHtml("合计：<font color='#ef2635'>¥" + Utils.formatMoney(totalPrice)));
	}
	
	/**
	 * 显示删除警告对话框
	 */
	private void showWarnDialog(final ModifyPriceSkuItemView itemView) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle("删除");
		builder.setMessage("即将删除该sku商品，是否确认删除?");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The confirm button dismisses the dialog and then sends the request; the cancel
				// button only dismisses.
				deleteSku(itemView);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	/** 删除sku商品 */
	private void deleteSku(final ModifyPriceSkuItemView itemView) {
		RequestParams requestParams = new RequestParams();
		// The server is given the row's own sub-order number, not this item's order number.
		requestParams.put("id", itemView.getSubOrderNum());
		// The dialog is checked so that repeated deletes reuse one instance and do not call show
		// twice.
		if (mProgressDialog == null) {
			mProgressDialog = new CustomProgressDialog(getContext());
			mProgressDialog.setCanceledOnTouchOutside(false);
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
		// Tag 1 is passed through to the callback, which does not read it.
		HttpRequestManager.sendRequestTask(
				"app/platform/purchase/order/purchaseSubOrderCancel",
				requestParams, 1, new IRequestCallback() {
					
					@Override
					public void callback(ResponseData data, int tag) {
						// Dismissed before branching, so the dialog closes on both error and
						// success.
						if (mProgressDialog != null && mProgressDialog.isShowing()) {
							mProgressDialog.dismiss();
						}
						if (data.isErrorCaught()) {
							Utils.showToast(data.getErrorMessage());
							// For result code 5008, two preference flags are saved and the host
							// activity is finished after the error toast.
							if (data.getResultCode() == 5008) {
								PreferenceUtils.saveBoolean("modifyPriceNeedsClose", true);
								PreferenceUtils.saveBoolean("PlatformOrderDetailActivity_Need_Finish", true);
								Activity activity = (Activity)getContext();
								activity.finish();
							}
						} else {
							// The context must be a ModifyPriceActivity, or this cast throws
							// ClassCastException; the activity is asked to refresh before the row
							// is removed.
							ModifyPriceActivity activity = (ModifyPriceActivity)getContext();
							activity.requestRefreshPurchase();
							Utils.showToast("删除成功");
							skuContainer.removeView(itemView);
						}
					}
				});
	}
	
	/** 计算所有sku的总价 */
	public float getTotalPrice() {
		// Sums each row's total (edited unit price times count); with no rows it returns 0.
		float totalPrice = 0;
		int num = skuContainer.getChildCount();
		for (int i = 0; i < num; i++) {
			ModifyPriceSkuItemView skuItemView = (ModifyPriceSkuItemView)skuContainer.getChildAt(i);
			float itemPrice = skuItemView.getTotalPrice();
			totalPrice += itemPrice;
		}
		return totalPrice;
	}
	
	public boolean isModified() {
		// Stops at the first row whose text differs from its original price; with no rows it
		// returns false.
		int num = skuContainer.getChildCount();
		for (int i = 0; i < num; i++) {
			ModifyPriceSkuItemView skuItemView = (ModifyPriceSkuItemView)skuContainer.getChildAt(i);
			if (skuItemView.isModified()) {
				return true;
			}
		}
		
		return false;
	}
	
	public void setPriceModifyCallback(PriceModifyIntf priceModifyCallback) {
		this.priceModifyCallback = priceModifyCallback;
	}

	public String getModifyParam() {
		// The JSON is built by hand, e.g. order A1 with rows S1 and S2 gives {"purchaseOrderNum":
		// "A1","subOrderAdjustPriceRequestVOs":[row S1 JSON,row S2 JSON]}.
		StringBuilder sb = new StringBuilder("{\"purchaseOrderNum\": \"");
		sb.append(subOrderNumber).append("\",");
		sb.append("\"subOrderAdjustPriceRequestVOs\":[");
		int num = skuContainer.getChildCount();
		for (int i = 0; i < num; i++) {
			ModifyPriceSkuItemView skuItemView = (ModifyPriceSkuItemView)skuContainer.getChildAt(i);
			// The comma goes before every element except the first, so there is no trailing comma.
			if (i != 0) {
				sb.append(",");
			}
			
			sb.append(skuItemView.getModifyParam());
		}
		sb.append("]}");
		return sb.toString();
	}
	
	/** 加载采购单填充数据  */
	public void fillData(OrderGoodData orderGoodData) {
		// Same flow as the reservation overload, but it reads a purchase-order bean through
		// getters, and each row receives an OrderSkuData.
		subOrderNumber = orderGoodData.getPurchaseOrderNum();
		ImageLoaderUtil.displayImage(orderGoodData.getItemPicUrl(), picImage, -1);
		titleTv.setText(orderGoodData.getTitle());
		List<OrderSkuData> skus = orderGoodData.getSkus();
		final int num = skus.size();
		final PriceModifyIntf secondaryIntf = new PriceModifyIntf() {
			
			@Override
			public void onPriceChange() {
				if (priceModifyCallback != null) {
					priceModifyCallback.onPriceChange();
				}
				totalPriceTv.setText(Html.fromHtml("合计：<font color='#ef2635'>¥" + Utils.formatMoney(getTotalPrice())));
			}
		};
		float totalPrice = 0;
		for (int i = 0; i < num; i++) {
			OrderSkuData skuItem = skus.get(i);
			final ModifyPriceSkuItemView itemView = new ModifyPriceSkuItemView(getContext());
			itemView.setModifyCallback(secondaryIntf);
			itemView.fillData(skuItem);
			itemView.setOnLongClickListener(new OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					showWarnDialog(itemView);
					return false;
				}
			});
			skuContainer.addView(itemView);
			float price = Float.parseFloat(skuItem.getPrice()) * skuItem.getSkuCount();
			totalPrice += price;
			
			if (i == num -1) {
				itemView.setImeOptions(EditorInfo.IME_ACTION_DONE);
				itemView.hideBottomLine();
			} else {
				itemView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			}
		}
		totalPriceTv.setText(Html.fromHtml("合计：<font color='#ef2635'>¥" + Utils.formatMoney(totalPrice)));
	}
}
