/*
 * Shows the sub-orders passed in the launch intent, sums their amounts, and lets the user fill in
 * an invoice request of one of three types. On start it asks the server for the user's saved
 * invoice details (tag 2). The reply sets the initial type and pre-fills the form through
 * bindReceiptPreference and switchReceiptType, which also decide which rows are visible. For type
 * 0 the form is validated and, once the user confirms in a ReceiptDialog, uploaded (tag 1),
 * opening the receipt list on success. Types 1 and 2 check the company fields and pass the data on
 * to EnterpriseReceiptConfirmActivity. The region row checks location permission before
 * AddressAreaPickActivity returns province, city and area.
 */
package com.talrania.app.receipt;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.AddressAreaPickActivity;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.bean.InvoiceEntity;
import com.talrania.app.bean.InvoiceModel;
import com.talrania.app.bean.InvoiceResponseVO;
import com.talrania.app.dialog.ReceiptDialog;
import com.talrania.app.home.my.commodity.ReceiptListActivity;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class ApplyReceiptActivity extends BaseActivity implements OnClickListener {

	/**
	 * Intent key under which callers must put a non-empty ArrayList of InvoiceEntity; initView
	 * reads it without a null check.
	 */
	public static final String EXTRA_LIST = "extraList";

	private LinearLayout subOrderContainer;
	private TextView supplierNameTv;
	private TextView orderDateTv;
	private TextView totalMoneyTv;
	/**
	 * Row titles and inputs change meaning with the type: row 3/4 hold name and receiver for type
	 * 0 but company name and tax number for types 1 and 2, and row 7/8 hold detail address and
	 * remark for type 0 but company address and phone for type 2.
	 */
	private TextView titleTv3;
	private TextView titleTv4;
	private TextView titleTv7;
	private TextView titleTv8;
	private EditText contentEt3;
	private EditText contentEt4;
	private EditText contentEt5;
	private EditText contentEt7;
	private EditText contentEt8;
	/**
	 * Rows 5 to 8 and their divider lines are shown or hidden as a group by switchReceiptType; row
	 * 6 is the region picker.
	 */
	private View layout5;
	private View layout6;
	private View layout7;
	private View layout8;
	private View line5;
	private View line6;
	private View line7;
	private View line8;
	private TextView bottomButton;
	private View rootView;

	/**
	 * The popup and its views are built once, on the first displayTypeSelectDialog call, and
	 * reused after that.
	 */
	private View typeListScrollView;
	private PopupWindow typePopup;
	private LinearLayout typeListContainerLayout;
	private OnClickListener typeListClickListener;
	private TextView receiptTypeTv;
	private TextView addressTv;
	
	/**
	 * Index in this array is the receiptType value, and each popup item's tag is that same index.
	 */
	private final String[] RECEIPT_TYPES = new String[] { "普票个人", "普票企业", "专票企业" };

	private ArrayList<InvoiceEntity> invoiceList;
	/**
	 * Stays null until the detail request succeeds, which is how the type picker knows whether
	 * there are saved values to fill in.
	 */
	private InvoiceResponseVO invoiceResponseVO;
	/** The same detail in the type EnterpriseReceiptConfirmActivity reads from "extraDetail". */
	private InvoiceModel invoiceModel;

	/**
	 * Set from the server's invoiceType on the detail reply and from the popup; it decides whether
	 * the bottom button uploads directly or moves on to the confirm page.
	 */
	private int receiptType = 0; // 0:普票个人 1:普票企业 2:专票企业

	/**
	 * Filled by bindAddressCityArea from the picker result or the saved detail; the upload joins
	 * them with semicolons.
	 */
	private String mProvince;
	private String mCity;
	private String mArea;

	private double totalApplyMoney; // 可开票的总金额
	/**
	 * Worked out in initView as totalMoney minus totalApplyMoney and sent with the upload.
	 */
	private double totalRefundMoney;
	private double totalMoney;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_receipt);
		// initView must run first because it loads invoiceList, which buildOrderNums reads for the
		// detail request.
		initView();
		requestReceiptDetail();
	}

	private void initView() {
		subOrderContainer = (LinearLayout) findViewById(R.id.suborder_container);
		supplierNameTv = (TextView) findViewById(R.id.supplier_name);
		orderDateTv = (TextView) findViewById(R.id.supplier_order_date);
		totalMoneyTv = (TextView) findViewById(R.id.receipt_total_money);

		TextView menuTv = (TextView) findViewById(R.id.base_menu_tv);
		menuTv.setText("开票须知");
		menuTv.setOnClickListener(this);
		menuTv.setVisibility(View.VISIBLE);
		
		// The date row shows the device time at the moment the screen opens.
		Date date = new Date(System.currentTimeMillis());
		orderDateTv.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(date));

		// All three totals start from zero and are only added to in the loop below.
		totalApplyMoney = 0;
		totalRefundMoney = 0;
		totalMoney = 0;

		LayoutInflater inflater = LayoutInflater.from(this);
		// Each entry adds a sub-order row and its amounts; the supplier name comes from the first
		// entry only.
		invoiceList = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
		final int num = invoiceList.size();
		for (int i = 0; i < num; i++) {
			InvoiceEntity itemData = invoiceList.get(i);
			View itemView = inflater.inflate(R.layout.item_sub_order, null);
			TextView orderNumTv = (TextView) itemView.findViewById(R.id.order_num);
			TextView priceTv = (TextView) itemView.findViewById(R.id.order_price);

			orderNumTv.setText(itemData.getPurchaseBatchOrderNum());
			priceTv.setText("￥" + itemData.getCanInvoiceMoney());

			subOrderContainer.addView(itemView);
			
			// Example: entries with invoiceable "80.00" and "50" and totals "100" and "50" give
			// totalApplyMoney 130 and totalMoney 150, so totalRefundMoney is 20.
			totalApplyMoney += Double.parseDouble(itemData.getCanInvoiceMoney());
			totalMoney += Double.parseDouble(itemData.getTotalPrice());

			if (i == 0) {
				supplierNameTv.setText(itemData.getSuppliersName());
			}
		}

		totalRefundMoney = totalMoney - totalApplyMoney;
		
		// The header shows only the invoiceable sum, formatted by Utils.formatMoney.
		totalMoneyTv.setText("￥" + Utils.formatMoney(totalApplyMoney));
		
		titleTv3 = (TextView) findViewById(R.id.title3);
		titleTv4 = (TextView) findViewById(R.id.title4);
		titleTv7 = (TextView) findViewById(R.id.title7);
		titleTv8 = (TextView) findViewById(R.id.title8);
		contentEt3 = (EditText) findViewById(R.id.content3);
		contentEt4 = (EditText) findViewById(R.id.content4);
		contentEt5 = (EditText) findViewById(R.id.content5);
		contentEt7 = (EditText) findViewById(R.id.content7);
		contentEt8 = (EditText) findViewById(R.id.content8);
		layout5 = findViewById(R.id.layout5);
		layout6 = findViewById(R.id.layout6);
		layout7 = findViewById(R.id.layout7);
		layout8 = findViewById(R.id.layout8);
		line5 = findViewById(R.id.line5);
		line6 = findViewById(R.id.line6);
		line7 = findViewById(R.id.line7);
		line8 = findViewById(R.id.line8);
		bottomButton = (TextView) findViewById(R.id.apply_receipt_btn);
		bottomButton.setOnClickListener(this);

		rootView = findViewById(R.id.receipt_root);
		receiptTypeTv = (TextView) findViewById(R.id.receipt_type_tv);
		addressTv = (TextView) findViewById(R.id.address_textview);
		findViewById(R.id.apply_type_layout).setOnClickListener(this);
		// layout6 is the region row, whose click starts the permission check before the address
		// picker opens.
		findViewById(R.id.layout6).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.apply_receipt_btn:
			// Type 0 is submitted from this screen; the company types first need the confirm page.
			if (receiptType == 0) {
				sendApplyReceiptRequest();
			} else {
				gotoNextPageIfNeeded();
			}
			break;
		case R.id.apply_type_layout:
			displayTypeSelectDialog();
			break;
		case R.id.layout6:
            // Before API 23 permissions are granted at install, so the runtime check is skipped
            // and the picker opens at once.
            boolean needPermission = false;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
				int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
				if(permission != PackageManager.PERMISSION_GRANTED){
					needPermission = true;
				}
			}
			if(needPermission){
				// The answer comes back in onRequestPermissionsResult, which opens the picker when
				// the permission is granted.
				ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, 2);
			}else {
				gotoAddressAreaPickActivity();
			}
			break;
		case R.id.base_menu_tv:
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("load_type", 3);
			intent.putExtra("url", "http://www.store.example/app/cms/view?mark=kp-app");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Needs company name and tax number for both company types, and for type 2 also company
	 * address and phone; a missing value shows a toast and nothing opens.
	 */
	private void gotoNextPageIfNeeded() {
		final String companyName = contentEt3.getText().toString();
		final String companyTaxNum = contentEt4.getText().toString();

		if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyTaxNum)) {
			Utils.showToast("请完善公司信息");
		} else {
			Intent intent = new Intent(this, EnterpriseReceiptConfirmActivity.class);
			if (receiptType == 2) {
				String companyAddress = contentEt7.getText().toString();
				String companyPhone = contentEt8.getText().toString();
				if(TextUtils.isEmpty(companyAddress) || TextUtils.isEmpty(companyPhone)){
					Utils.showToast("请完善公司信息");
					return;
				}
				intent.putExtra("companyAddress", companyAddress);
				intent.putExtra("companyPhone", companyPhone);
			}
			intent.putExtra("companyName", companyName);
			intent.putExtra("companyTaxNum", companyTaxNum);
			// invoiceModel may still be null here if the detail request failed or has not come
			// back yet.
			intent.putParcelableArrayListExtra("extraList", invoiceList);
			intent.putExtra("extraType", receiptType);
			intent.putExtra("extraDetail", invoiceModel);
			startActivity(intent);
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// an interrupted permission request delivers empty results
		if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
			gotoAddressAreaPickActivity();
		}else {
			Utils.showToast("请打开位置权限后再试");
		}
	}

	private void gotoAddressAreaPickActivity() {
		Intent intent = new Intent(this, AddressAreaPickActivity.class);
		startActivityForResult(intent, 1000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK for the picker's request code 1000 with data is used; a result code that
		// is neither OK nor canceled shows a failure toast.
		switch (resultCode) {
		case RESULT_CANCELED:
			break;
		case RESULT_OK:
			if (requestCode == 1000 && data != null) {
				final String province = data.getStringExtra("province");
				final String city = data.getStringExtra("city");
				final String area = data.getStringExtra("area");
				bindAddressCityArea(province, city, area);
			}
			break;
		default:
			Utils.showToast("地址选择失败");
			break;
		}
	}

	/**
	 * The three parts are stored even when one is empty, but the label text and color change only
	 * when all three are present; otherwise an error toast shows.
	 */
	private void bindAddressCityArea(String province, String city, String area) {
		mProvince = province;
		mCity = city;
		mArea = area;

		if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mArea)) {
			Utils.showToast(R.string.error_address_pick);
		} else {
			// Shown joined with no separator, for example "P" + "C" + "A" gives "PCA", while the
			// upload uses "P;C;A".
			final String address = mProvince + mCity + mArea;
			addressTv.setText(address);
			addressTv.setTextColor(ContextCompat.getColor(this, R.color.text_c1));
		}
	}

	/**
	 * Validates the type 0 form in order: required name, receiver and phone, then the phone
	 * format, then region and detail address; only the first failure is reported.
	 */
	private void sendApplyReceiptRequest() {
		final String invoiceUserName = contentEt3.getText().toString();
		final String receiverName = contentEt4.getText().toString();
		final String receiverPhone = contentEt5.getText().toString();
		final String addressDetail = contentEt7.getText().toString();
		final String remark = contentEt8.getText().toString();

		if (TextUtils.isEmpty(invoiceUserName) || TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(receiverPhone)) {
			Utils.showToast("请完善个人信息");
		} else if (receiverPhone.length() != 11 || !receiverPhone.startsWith("1")) {
			Utils.showToast("手机号码输入错误");
		} else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(addressDetail)) {
			Utils.showToast("请完善地址信息");
		} else {

			// The parameters are built before the dialog opens, so text edited while the dialog is
			// showing is not sent.
			final RequestParams rp = new RequestParams();
			rp.put("batchOrderNums", buildOrderNums());
			rp.put("type", "COMMONPERSON");
			rp.put("userName", invoiceUserName);
			rp.put("applyMoney", Utils.formatMoney(totalApplyMoney));
			rp.put("reciver", receiverName);
			rp.put("mobile", receiverPhone);
			rp.put("address", mProvince + ";" + mCity + ";" + mArea);
			rp.put("location", addressDetail);
			rp.put("invoiceContent", remark);
			// Both amounts are formatted the same way as applyMoney, so the server gets a
			// consistent format.
			rp.put("totalRefundMoney", Utils.formatMoney(totalRefundMoney));
			rp.put("totalMoney", Utils.formatMoney(totalMoney));

			ReceiptDialog receiptDialog = new ReceiptDialog(this);
			receiptDialog.setConfirmListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The upload only happens when the user presses confirm in the dialog;
					// dismissing it sends nothing.
					sendReceiptRequest(rp);
				}
			});
			receiptDialog.show();
		}
	}

	private void sendReceiptRequest(RequestParams rp) {
		startProgressDialog();
		// Tag 1 marks the upload reply for callback.
		HttpRequestManager.sendRequestTask("app/invoice/upload", rp, 1, this);
	}
	
	private void requestReceiptDetail() {
		startProgressDialog();
		final RequestParams rp = new RequestParams();
		rp.put("batchOrderNums", buildOrderNums());
		// Tag 2 marks the detail reply; any tag other than 1 in callback is handled as this reply.
		HttpRequestManager.sendRequestTask("app/invoice/detail", rp, 2, this);
	}

	/**
	 * Joins the batch order numbers with commas, for example "A1", "B2", "C3" becomes "A1,B2,C3";
	 * an empty list gives an empty string.
	 */
	private String buildOrderNums() {
		StringBuilder sb = new StringBuilder();
		final int num = invoiceList.size();
		for (int i = 0; i < num; i++) {
			InvoiceEntity itemData = invoiceList.get(i);
			if (i == 0) {
				sb.append(itemData.getPurchaseBatchOrderNum());
			} else {
				sb.append(",").append(itemData.getPurchaseBatchOrderNum());
			}
		}
		return sb.toString();
	}

	@Override
	public void callback(ResponseData data, int tag) {
		// The base class is called first, before the reply is handled here.
		super.callback(data, tag);
		if (tag == 1) {
			if (data.isErrorCaught()) {
				Utils.showToast(data.getErrorMessage());
			} else {
				// A successful upload opens the receipt list; this screen is not finished and
				// stays in the back stack.
				Intent intent = new Intent(this, ReceiptListActivity.class);
				startActivity(intent);
			}
		} else {
			if (data.isErrorCaught()) {
				Utils.showToast(data.getErrorMessage());
			} else {
				// The same JSON object feeds both the hand-built InvoiceResponseVO and the
				// Gson-mapped InvoiceModel that is passed on for the company types.
				JSONObject invoiceRespObj = data.getJsonResult().optJSONObject("model").optJSONObject("invoiceResponseVo");
				invoiceResponseVO = new InvoiceResponseVO(invoiceRespObj);
				invoiceModel = new Gson().fromJson(invoiceRespObj.toString(), InvoiceModel.class);
				
				// An invoiceType other than these three codes keeps the current receiptType, which
				// is 0 unless the user already changed it.
				if("COMMONPERSON".equals(invoiceResponseVO.getInvoiceType())){
					receiptType = 0;
				}else if("COMMONCOMPANY".equals(invoiceResponseVO.getInvoiceType())){
					receiptType = 1;
				}else if("SPACIALCOMPANY".equals(invoiceResponseVO.getInvoiceType())){
					receiptType = 2;
				}
				
				bindReceiptPreference();
			}
		}

	}
	
	/**
	 * Calls switchReceiptType first, which clears the text fields, and then fills only the saved
	 * values that are not empty, so a field with no saved value is left blank.
	 */
	private void bindReceiptPreference(){
		if (receiptType == 0) {
			switchReceiptType(0);
			if(!TextUtils.isEmpty(invoiceResponseVO.getUserName())){
				contentEt3.setText(invoiceResponseVO.getUserName());
			}
			if(!TextUtils.isEmpty(invoiceResponseVO.getReciver())){
				contentEt4.setText(invoiceResponseVO.getReciver());
			}
			if(!TextUtils.isEmpty(invoiceResponseVO.getMobile())){
				contentEt5.setText(invoiceResponseVO.getMobile());
			}
			if(!TextUtils.isEmpty(invoiceResponseVO.getProvince())){
				// The address is filled only when a province is saved; bindAddressCityArea then
				// checks city and area as well.
				bindAddressCityArea(invoiceResponseVO.getProvince(), invoiceResponseVO.getCity(), invoiceResponseVO.getArea());
			}
			if(!TextUtils.isEmpty(invoiceResponseVO.getLocation())){
				contentEt7.setText(invoiceResponseVO.getLocation());
			}
		} else if (receiptType == 1) {
			// Types 1 and 2 set the type label here; for type 0 the label is not set by this
			// method.
			receiptTypeTv.setText(RECEIPT_TYPES[receiptType]);
			switchReceiptType(1);
			if(!TextUtils.isEmpty(invoiceResponseVO.getCompanyName())){
				contentEt3.setText(invoiceResponseVO.getCompanyName());
			}
			if(!TextUtils.isEmpty(invoiceResponseVO.getCompanyNum())){
				contentEt4.setText(invoiceResponseVO.getCompanyNum());
			}
		} else if (receiptType == 2) {
			receiptTypeTv.setText(RECEIPT_TYPES[receiptType]);
			switchReceiptType(2);
			if(!TextUtils.isEmpty(invoiceResponseVO.getCompanyName())){
				contentEt3.setText(invoiceResponseVO.getCompanyName());
			}
			if(!TextUtils.isEmpty(invoiceResponseVO.getCompanyNum())){
				contentEt4.setText(invoiceResponseVO.getCompanyNum());
			}
			if(!TextUtils.isEmpty(invoiceResponseVO.getCompanyAddress())){
				contentEt7.setText(invoiceResponseVO.getCompanyAddress());
			}
			if(!TextUtils.isEmpty(invoiceResponseVO.getCompanyPhone())){
				contentEt8.setText(invoiceResponseVO.getCompanyPhone());
			}
		}
	}

	private void displayTypeSelectDialog() {
		if (typePopup == null) {
			final LayoutInflater layoutInflater = LayoutInflater.from(this);
			typeListScrollView = layoutInflater.inflate(R.layout.bottom_list_pop_up, null);
			typeListContainerLayout = (LinearLayout) typeListScrollView.findViewById(R.id.pop_list_container);

			typePopup = new PopupWindow(typeListScrollView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

			// A transparent background drawable is set on the popup.
			typePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
			typePopup.setAnimationStyle(R.style.popup_anim_style);
			typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// Undoes the 0.3 dimming set before showAtLocation, so the screen brightness
					// comes back however the popup is closed.
					android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
					lp.alpha = 1f;
					getWindow().setAttributes(lp);
				}
			});

			typeListClickListener = new OnClickListener() {

				@Override
				public void onClick(View v) {
					typePopup.dismiss();
					// The tag holds the Integer index set when the item was built, so its string
					// form parses back to 0, 1 or 2.
					final int position = Integer.parseInt(v.getTag().toString());
					// Picking the type that is already active does nothing, so typed text is not
					// cleared.
					if (receiptType != position) {
						receiptType = position;
						receiptTypeTv.setText(RECEIPT_TYPES[position]);
						// With saved detail, the new type is pre-filled from it; without it the
						// form is only reset and reshaped.
						if (invoiceResponseVO != null) {
							bindReceiptPreference();
						} else {
							switchReceiptType(position);
						}
					}
				}
			};

			final int num = RECEIPT_TYPES.length;
			for (int i = 0; i < num; i++) {
				View itemView = layoutInflater.inflate(R.layout.popup_select_item, null);
				TextView nameTv = (TextView) itemView.findViewById(R.id.popup_item_name);
				nameTv.setText(RECEIPT_TYPES[i]);
				itemView.setTag(i);
				itemView.setOnClickListener(typeListClickListener);
				typeListContainerLayout.addView(itemView);
				// The divider under the last item is hidden, leaving lines only between items.
				if (i == num - 1) {
					itemView.findViewById(R.id.popup_line).setVisibility(View.INVISIBLE);
				}
			}
		}

		// The window is dimmed each time the popup is shown; the dismiss listener sets it back to
		// full opacity.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.3f;
		getWindow().setAttributes(lp);
		typePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Clears inputs 3, 4, 7 and 8 but not the phone input 5, then shows the rows and sets titles,
	 * hints, IME action and button text for the chosen type.
	 */
	private void switchReceiptType(int position) {
		contentEt3.setText("");
		contentEt4.setText("");
		contentEt7.setText("");
		contentEt8.setText("");
		if (position == 0) { // 普票个人
			layout5.setVisibility(View.VISIBLE);
			layout6.setVisibility(View.VISIBLE);
			layout7.setVisibility(View.VISIBLE);
			layout8.setVisibility(View.VISIBLE);
			line5.setVisibility(View.VISIBLE);
			line6.setVisibility(View.VISIBLE);
			line7.setVisibility(View.VISIBLE);
			line8.setVisibility(View.VISIBLE);
			titleTv3.setText("个人名称");
			titleTv4.setText("收货人姓名");
			contentEt3.setHint("请输入个人名称");
			contentEt4.setHint("请输入收货人姓名");
			// IME_ACTION_NEXT moves on to the following visible input, while type 1 uses DONE
			// because the tax number is its last field.
			contentEt4.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			titleTv7.setText("详细地址");
			titleTv8.setText("备注");
			contentEt7.setHint("请输入详细地址");
			contentEt8.setHint("请输入备注");
			// Row 8 is free text here but a phone keyboard for type 2, so the input type must be
			// reset on each switch.
			contentEt8.setInputType(InputType.TYPE_CLASS_TEXT);
			bottomButton.setText("发起申请");
		} else if (position == 1) { // 普票企业
			layout5.setVisibility(View.GONE);
			layout6.setVisibility(View.GONE);
			layout7.setVisibility(View.GONE);
			layout8.setVisibility(View.GONE);
			line5.setVisibility(View.GONE);
			line6.setVisibility(View.GONE);
			line7.setVisibility(View.GONE);
			line8.setVisibility(View.GONE);
			titleTv3.setText("企业名称");
			titleTv4.setText("公司税号");
			contentEt3.setHint("请输入企业名称");
			contentEt4.setHint("请输入公司税号");
			contentEt4.setImeOptions(EditorInfo.IME_ACTION_DONE);
			bottomButton.setText("下一步");
		} else if (position == 2) { // 专票企业
			layout5.setVisibility(View.GONE);
			layout6.setVisibility(View.GONE);
			layout7.setVisibility(View.VISIBLE);
			layout8.setVisibility(View.VISIBLE);
			line5.setVisibility(View.GONE);
			line6.setVisibility(View.GONE);
			line7.setVisibility(View.VISIBLE);
			line8.setVisibility(View.VISIBLE);
			titleTv3.setText("企业名称");
			titleTv4.setText("公司税号");
			contentEt3.setHint("请输入企业名称");
			contentEt4.setHint("请输入公司税号");
			contentEt4.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			titleTv7.setText("公司地址");
			titleTv8.setText("公司电话");
			contentEt7.setHint("请输入公司地址");
			contentEt8.setHint("请输入公司电话");
			contentEt8.setInputType(InputType.TYPE_CLASS_PHONE);
			bottomButton.setText("下一步");
		}
	}
    /**
     * Passed to requestPermissions when the region row is tapped on API 23 and above without
     * coarse location granted.
     */
    private static String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION};
}
