/*
 * Lists one supplier's invoiceable orders page by page, lets the user filter by supplier and date
 * range, tick orders, and pass the ticked ones to the apply screen. onCreate asks for suppliers
 * (request code 1). That reply picks the first supplier and starts the order query (code 2). Each
 * order reply appends a page, advances currentPage and recomputes the totals, and binding the last
 * row asks for the next page until allLoaded. The flags requesting and reloadPending allow only
 * one page request in flight, and a query changed mid-flight discards the stale reply. Ticks live
 * on each InvoiceEntity in dataList, which the adapter, totals and apply action all share.
 */
package com.talrania.app.home.my.commodity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.bean.InvoiceEntity;
import com.talrania.app.bean.InvoiceOrderItem;
import com.talrania.app.bean.SupplierEntity;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.receipt.ApplyReceiptActivity;
import com.talrania.app.receipt.ReceiptDetailActivity;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.DateRangePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 申请开票列表
 *
 */
public class ReceiptListActivity extends BaseActivity implements View.OnClickListener, DateRangePicker.DateSelectListener {

	private RecyclerView recyclerView;
	/**
	 * Anonymous adapter built by initAdapter; it reads dataList directly, so callers must notify
	 * it after changing that list.
	 */
	private RecyclerView.Adapter listAdapter;
	
	/**
	 * Created on the first display of the date picker and reused afterwards, together with its
	 * single DateRangePicker view.
	 */
	private PopupWindow dateRangeDialog;
	
	private View supplierListScrollView;
	private LinearLayout supplierListContainerLayout;
	private View.OnClickListener supplierListClickListener;
	/**
	 * Built on first display together with one row per entry of supplierList at that moment, then
	 * reused as is.
	 */
	private PopupWindow supplierPopup;
	
	private TextView totalTv1;
	private TextView totalTv2;
	
	private ImageView receiptArrow1;
	private ImageView receiptArrow2;
	
	private TextView supplierTv;
	private TextView dateRangeTv;
	
	/**
	 * Selected supplier; null until a supplier reply with at least one entry arrives, and while
	 * null requestReceiptList sends nothing.
	 */
	private SupplierEntity supplierEntity;
	/**
	 * Both bounds use the yyyy-MM-dd form and stay null until a range is picked; a null bound is
	 * sent as an empty string.
	 */
	private String startDate;
	private String endDate;
	
	/**
	 * Counts pages already loaded: it is sent as currentPage+1 and raised by one after each
	 * successful page reply.
	 */
	private int currentPage = 0;//默认获取第一页数据
	
	/**
	 * DATE_FORMAT1 builds the visible range text; DATE_FORMAT2 builds the request parameters.
	 */
	private SimpleDateFormat DATE_FORMAT1 = new SimpleDateFormat("yyyy.MM.dd");
	private SimpleDateFormat DATE_FORMAT2 = new SimpleDateFormat("yyyy-MM-dd");
	
	private List<SupplierEntity> supplierList = new ArrayList<SupplierEntity>();
	/**
	 * All loaded pages in arrival order; row positions index into it, including the position tag
	 * used by the check box.
	 */
	private List<InvoiceEntity> dataList = new ArrayList<InvoiceEntity>();
	
	/**
	 * Set when totalRecord is 0 or the loaded count reaches it; while true the last-row bind
	 * requests nothing.
	 */
	private boolean allLoaded = false;//是否获取了全部数据
	/**
	 * True from sending an order request until its reply is handled; requestReceiptList returns
	 * early while it is set.
	 */
	private boolean requesting = false;
	// A new query started while a page request was in flight: that reply is dropped, the query sent.
	private boolean reloadPending = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receipt_list);
		// Views must exist before any reply reaches callback, which writes to supplierTv and the
		// totals.
		initView();
		startProgressDialog();
		requestSuppliersList();
	}
	
	private void requestSuppliersList() {
		
		HttpRequestManager.sendRequestTask("app/invoice/suppliers", new RequestParams(), 1, this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without a supplier requestReceiptList sends nothing, so a progress dialog would have no
		// reply to close it.
		if(supplierEntity != null) {
			startProgressDialog();
		}
		allLoaded = false;
		currentPage = 0;
		// If a page request is in flight, this call returns early; the flag makes its reply be
		// dropped and a fresh first-page query sent.
		reloadPending = requesting;
		requestReceiptList();
	}
	
	/**
	 * 初始化view
	 */
	private void initView() {
		
		TextView menuTv = (TextView) findViewById(R.id.base_menu_tv);
		menuTv.setText("开票记录");
		menuTv.setVisibility(View.VISIBLE);
		menuTv.setOnClickListener(this);
		
		findViewById(R.id.receipt_time_select_layout).setOnClickListener(this);
		findViewById(R.id.receipt_supplier_layout).setOnClickListener(this);
		findViewById(R.id.total_receipt_tv2).setOnClickListener(this);
		
		receiptArrow1 = (ImageView) findViewById(R.id.receipt_arrow1);
		receiptArrow2 = (ImageView) findViewById(R.id.receipt_arrow2);
		dateRangeTv = (TextView) findViewById(R.id.dateRangeTv);
		supplierTv = (TextView) findViewById(R.id.supplierTv);
		
		totalTv1 = (TextView) findViewById(R.id.total_receipt_tv1);
		totalTv2 = (TextView) findViewById(R.id.total_receipt_tv3);
		
		//初始化列表Adapter
		recyclerView = (RecyclerView) findViewById(R.id.receipt_recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		initAdapter();
		recyclerView.setAdapter(listAdapter);
	}
	
	/**
	 * 获取某供应商的可开票订单列表
	 */
	private void requestReceiptList() {
		
		// Setting the flag here, before the request is sent, keeps a second caller such as a
		// repeated last-row bind from sending a duplicate.
		if(supplierEntity == null || requesting) {
			return;
		}else{
			requesting = true;
		}
		
		RequestParams params = new RequestParams();
		// The start day is widened to its first second and the end day to its last, so both chosen
		// days are included whole.
		params.put("dateStart", startDate == null ? "" : startDate + " 00:00:00");
		params.put("dateEnd", endDate == null ? "" : endDate + " 23:59:59");
		params.put("suppliersId", supplierEntity.getId());
		// currentPage 0 asks for page "1"; after two loaded pages it asks for "3".
		params.put("currentPage", String.valueOf(currentPage+1));
		
		HttpRequestManager.sendRequestTask("app/invoice/order/index", params, 2, this);
	}
	
	@Override
	public void callback(ResponseData responseData, int requestCode) {
		
		if(requestCode == 1) {//供应商列表
			
			if(responseData.isErrorCaught()) {
				stopProgressDialog();
				Utils.showToast(responseData.getErrorMessage());
			}else{
				
				// Cleared first so a reload started from the supplier row does not duplicate
				// entries.
				supplierList.clear();
				
				JSONArray jsonArray = responseData.getJsonArrayResult();
				final int length = jsonArray.length();
				for(int i=0; i<length; i++) {
					JSONObject itemObj = jsonArray.optJSONObject(i);
					SupplierEntity entity = new SupplierEntity(itemObj);
					supplierList.add(entity);
				}
				
				// The first supplier becomes the default and its orders are requested at once;
				// with no suppliers the progress dialog is closed and no order query follows.
				if(supplierList.size() > 0) {
					supplierEntity = supplierList.get(0);
					supplierTv.setText(supplierEntity.getName());
					supplierTv.setTextColor(ContextCompat.getColor(this, R.color.text_c12));
					//默认选择第一个
					requestReceiptList();
				}else{
					stopProgressDialog();
				}
			}
		}else{
			super.callback(responseData, requestCode);
			
			// Cleared before anything else so the reload or a later page can be sent; a pending
			// reload discards this reply before dataList is touched.
			requesting = false;
			if(reloadPending) {
				reloadPending = false;
				requestReceiptList();
				return;
			}
			
			// On error currentPage is unchanged, so the next last-row bind asks for the same page
			// again.
			if(responseData.isErrorCaught()) {
				Utils.showToast(responseData.getErrorMessage());
			}else{
				// Old rows are cleared only when the first page of a new query arrives, so they
				// stay visible while it loads.
				if(currentPage == 0) {
					dataList.clear();
				}
				
				JSONArray jsonArray = responseData.getJsonResult().optJSONArray("model");
				
				final int length = jsonArray.length();
				for(int i=0; i<length; i++) {
					JSONObject itemObj = jsonArray.optJSONObject(i);
					InvoiceEntity entity = new InvoiceEntity(itemObj);
					dataList.add(entity);
				}
				
				// Example: totalRecord 25 with replies of 10, 10 and 5 rows gives 10, 20, then 25
				// ≥ 25 on the third reply, so allLoaded is set.
				int totalNum = responseData.getJsonResult().optInt("totalRecord");
				if(totalNum == 0) {
					Utils.showToast("无可开票订单");
					allLoaded = true;
				}else{
					if(dataList.size() >= totalNum) {
						allLoaded = true;
					}
				}
				
				// currentPage rises only after a page is stored, and calcTotal then recomputes
				// both sums over every loaded row.
				listAdapter.notifyDataSetChanged();
				currentPage ++;
				//计算已选择的数据
				calcTotal();
			}
		}
	}
	
	private void initAdapter() {
		
		final LayoutInflater inflater = LayoutInflater.from(this);
		listAdapter = new RecyclerView.Adapter() {

			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				View view = inflater.inflate(R.layout.item_receipt_record, parent, false);
				return new ReceiptViewHolder(view);
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				((ReceiptViewHolder)holder).bindPosition(position);
				// Binding the last row prefetches the next page; while a request is in flight the
				// requesting guard ignores repeats.
				if(!allLoaded && position == dataList.size()-1) {
					//获取下一页数据
					requestReceiptList();
				}
			}

			@Override
			public int getItemCount() {
				return dataList.size();
			}
			
		};
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.base_menu_tv://开票记录
			startActivity(new Intent(this, ReceiptHistoryActivity.class));
			break;
		case R.id.receipt_supplier_layout://供应商
			// An empty supplier list means the first load failed or returned none, so it is
			// fetched again rather than opening an empty popup.
			if(supplierList.size() == 0) {
				startProgressDialog();
				requestSuppliersList();
			}else{
				displaySupplierSelectDialog();
			}
			break;
		case R.id.receipt_time_select_layout://申请时期
			displayDateRangePicker();
			break;
		case R.id.total_receipt_tv2://申请开票
			//获取已选择的需要开票的列表
			ArrayList<InvoiceEntity> list = buildSelectedInvoiceList();
			if(list.size() == 0) {
				Utils.showToast("至少选择一个订单");
			}else{
				Intent intent = new Intent(this, ApplyReceiptActivity.class);
				// The ticked entities are handed to the apply screen as a Parcelable list.
				intent.putParcelableArrayListExtra("extraList", list);
				startActivity(intent);
			}
			break;
		}
	}
	
	/**
	 * 构建新的已选择订单列表
	 * @return 已选择的订单
	 */
	private ArrayList<InvoiceEntity> buildSelectedInvoiceList() {
		
		// Filters dataList by each entity's checked flag, keeping list order; returns an empty
		// list when nothing is ticked.
		ArrayList<InvoiceEntity> extraList = new ArrayList<InvoiceEntity>();
		
		InvoiceEntity entity;
		final int size = dataList.size();
		for(int i=0; i<size; i++) {
			entity = dataList.get(i);
			if(entity.isChecked()) {
				extraList.add(entity);
			}
		}
		
		return extraList;
	}
	
	/**
	 * 显示供应商选择弹框
	 */
	private void displaySupplierSelectDialog() {
		
		if(supplierPopup == null) {
			
			final LayoutInflater inflater = LayoutInflater.from(this);
			supplierListScrollView = inflater.inflate(R.layout.bottom_list_pop_up, null);
			supplierListContainerLayout = (LinearLayout) supplierListScrollView.findViewById(R.id.pop_list_container);
			
			// More than seven suppliers caps the height at 336dp so the list scrolls; otherwise it
			// wraps its content.
			supplierPopup = new PopupWindow(supplierListScrollView, ViewGroup.LayoutParams.MATCH_PARENT, supplierList.size() > 7 ? Utils.dp2px(336.0F) : ViewGroup.LayoutParams.WRAP_CONTENT, true);
			
			supplierPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置pop 透明效果
			supplierPopup.setAnimationStyle(R.style.popup_anim_style);//设置进出的动画
			supplierPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
					// Resets the supplier arrow however the popup closes: a row tap, the close
					// button or an outside touch.
					receiptArrow2.setImageDrawable(getResources().getDrawable(R.drawable.receipt_select_down));
				}
			});
			
			supplierListClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					supplierPopup.dismiss();
					
					// Compared by reference: tapping the supplier already selected only closes the
					// popup without reloading.
					if(v.getTag() != supplierEntity) {
						supplierEntity = (SupplierEntity) v.getTag();
						supplierTv.setText(supplierEntity.getName());
						//重新加载列表
						allLoaded = false;
						currentPage = 0;
						// Same restart as in onNewIntent: first page, loading unblocked, and any
						// in-flight reply marked for discard.
						reloadPending = requesting;
						requestReceiptList();
					}
				}
			};
			
			supplierListScrollView.findViewById(R.id.supplier_range_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					supplierPopup.dismiss();
				}
			});
			
			SupplierEntity itemEntity;
			final int size = supplierList.size();
			for(int i=0; i<size; i++) {
				itemEntity = supplierList.get(i);
				View itemView = inflater.inflate(R.layout.popup_select_item, null);
				
				((TextView)itemView.findViewById(R.id.popup_item_name)).setText(itemEntity.getName());
				
				itemView.setTag(itemEntity);
				itemView.setOnClickListener(supplierListClickListener);
				supplierListContainerLayout.addView(itemView);
				
				// The last row hides its divider line.
				if(i == size-1) {
					itemView.findViewById(R.id.popup_line).setVisibility(View.INVISIBLE);
				}
			}
		}
		
		//屏幕背景保持不透明
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Window alpha is forced to fully opaque before the popup is shown.
		params.alpha = 1.0f;
		getWindow().setAttributes(params);
		
		// Both popups drop down from the same filter bar, aligned to its start edge.
		supplierPopup.showAsDropDown(findViewById(R.id.receipt_select_layout), 0, 0, Gravity.START);
		
		receiptArrow2.setImageDrawable(getResources().getDrawable(R.drawable.receipt_select_up));
	}
	
	/**
	 * 显示时间范围区间范围
	 */
	public void displayDateRangePicker() {
		
		if(dateRangeDialog == null) {

			int screenWidth = getResources().getDisplayMetrics().widthPixels;
			
			final DateRangePicker pickerView = new DateRangePicker(this);
			pickerView.setCloseListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dateRangeDialog.dismiss();
				}
			});
			pickerView.setDateSelectListener(this);
			
			// Full screen width, height fitted to the picker.
			dateRangeDialog = new PopupWindow(pickerView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			
			dateRangeDialog.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置pop 透明效果
			dateRangeDialog.setAnimationStyle(R.style.popup_anim_style);//设置进出的动画
			dateRangeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
					receiptArrow1.setImageDrawable(getResources().getDrawable(R.drawable.receipt_select_down));
					// The picker is paused each time its popup closes.
					pickerView.onPause();
				}
			});
			
		}
		
		//屏幕背景保持不透明
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 1.0f;
		getWindow().setAttributes(params);
		
		dateRangeDialog.showAsDropDown(findViewById(R.id.receipt_select_layout), 0, 0, Gravity.START);
		
		receiptArrow1.setImageDrawable(getResources().getDrawable(R.drawable.receipt_select_up));
	}

	@Override
	public void onSelectDate(List<Date> selectedDates) {
		// Expects at least two dates, with index 0 as start and index 1 as end.
		Date startDate = selectedDates.get(0);
		Date endDate = selectedDates.get(1);
		
		//赋值
		this.startDate = DATE_FORMAT2.format(startDate);
		this.endDate = DATE_FORMAT2.format(endDate);
		
		String strDate1 = DATE_FORMAT1.format(startDate);
		String strDate2 = DATE_FORMAT1.format(endDate);
		// Shown as start and end in yyyy.MM.dd form joined by a hyphen, while the request fields
		// keep the yyyy-MM-dd form.
		dateRangeTv.setText(strDate1+"-"+strDate2);
		dateRangeTv.setTextColor(ContextCompat.getColor(this, R.color.text_c12));
		
		dateRangeDialog.dismiss();
		
		//重新加载列表
		allLoaded = false;
		currentPage = 0;
		// Same restart as a supplier change, so an in-flight reply for the old range is discarded.
		reloadPending = requesting;
		requestReceiptList();
	}
	
	/**
	 * 计算总额
	 */
	private void calcTotal() {
		
		// Each loaded row's invoiceable amount is parsed as a double; a value that does not parse
		// throws NumberFormatException.
		double total = 0;
		InvoiceEntity entity;
		double totalSelected = 0;
		final int size = dataList.size();
		for(int i=0; i<size; i++) {
			entity = dataList.get(i);
			//计算总额
			total += Double.parseDouble(entity.getCanInvoiceMoney());
			
			//计算选择的
			if(entity.isChecked()) {
				totalSelected += Double.parseDouble(entity.getCanInvoiceMoney());
			}
		}
		
		// totalTv1 shows the sum over all loaded rows, totalTv2 only the ticked ones.
		totalTv1.setText("可开票金额：¥"+Utils.formatMoney(total));
		totalTv2.setText("¥"+Utils.formatMoney(totalSelected));
	}
	
	/**
	 * Listeners are attached once per holder and read the row from tags that bindPosition resets,
	 * so a recycled holder acts on its current row.
	 */
	class ReceiptViewHolder extends RecyclerView.ViewHolder {

		private TextView supplierNameTv;
		private TextView dateTv;
		
		private TextView orderNumTv;
		private TextView goodsNameTv;
		private TextView orderPriceTv;
		private TextView billPriceTv;
		private TextView receiptAvailableTv;
		private TextView subOrderNumTv;
		private View checkLayout;
		private ImageView checkBox;
		
		private TextView priceTitleTv;
		private TextView priceTitleTv2;
		
		private TextView moreBtn;
		
		public ReceiptViewHolder(View itemView) {
			super(itemView);
			
			supplierNameTv = (TextView) itemView.findViewById(R.id.item_receipt_supplier_name);
			dateTv = (TextView) itemView.findViewById(R.id.item_receipt_date);
			orderNumTv = (TextView) itemView.findViewById(R.id.batch_order_num_tv);
			goodsNameTv = (TextView) itemView.findViewById(R.id.receipt_order_goods_title_tv);
			subOrderNumTv = (TextView) itemView.findViewById(R.id.receipt_order_nums_tv);
			orderPriceTv = (TextView) itemView.findViewById(R.id.order_price);
			billPriceTv = (TextView) itemView.findViewById(R.id.bill_price_tv);
			receiptAvailableTv = (TextView) itemView.findViewById(R.id.receipt_available_tv);
			checkLayout = itemView.findViewById(R.id.receipt_check_layout);
			checkBox = (ImageView) itemView.findViewById(R.id.receipt_checkbox);
			
			priceTitleTv = (TextView) itemView.findViewById(R.id.bill_price_title);
			priceTitleTv2 = (TextView) itemView.findViewById(R.id.bill_price_title2);
			
			moreBtn = (TextView) itemView.findViewById(R.id.more_btn);
			
			//点击事件
			checkLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tag holds the bound position, which selects the entity in dataList.
					int tag = Integer.parseInt(v.getTag().toString());
					InvoiceEntity entity = dataList.get(tag);
					// Only this check box and the totals are updated; the adapter is not notified.
					entity.setChecked(!entity.isChecked());
					//更新页面
					checkBox.setSelected(entity.isChecked());
					//计算总额
					calcTotal();
				}
			});
			
			//点击查看详情
			View.OnClickListener detailClickListener = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					InvoiceEntity itemEntity = (InvoiceEntity) v.getTag();
					//查看详情
					Intent intent = new Intent(ReceiptListActivity.this, ReceiptDetailActivity.class);
					intent.putExtra("extraReceiptDetail", itemEntity);
					startActivity(intent);
				}
			};
			View orderItemLayout = itemView.findViewById(R.id.receipt_order_goods);
			orderItemLayout.setOnClickListener(detailClickListener);
			
		}

		public void bindPosition(int position) {
			
			InvoiceEntity entity = dataList.get(position);
			
			supplierNameTv.setText(entity.getSuppliersName());
			dateTv.setText(entity.getOrderCreateTime());
			orderNumTv.setText(entity.getPurchaseBatchOrderNum());
			
			// Only the first order item is shown; moreBtn appears when there is more than one.
			if(entity.getOrderList() != null && entity.getOrderList().size() > 0) {
				InvoiceOrderItem orderItem = entity.getOrderList().get(0);
				
				goodsNameTv.setText(orderItem.getItemTitle());
				subOrderNumTv.setText(orderItem.getPurchaseSubOrderNum());
			}
			
			orderPriceTv.setText("¥"+entity.getTotalPrice());
			billPriceTv.setText("¥"+entity.getPayPrice());
			receiptAvailableTv.setText("¥"+ entity.getCanInvoiceMoney());
			
			checkBox.setSelected(entity.isChecked());
			checkLayout.setTag(position);
			
			// The entity tag is what the detail listener opens.
			itemView.findViewById(R.id.receipt_order_goods).setTag(entity);
			
			// A non-empty postage price adds the postage note to the title.
			if(TextUtils.isEmpty(entity.getPostagePrice())) {
				priceTitleTv.setText("交易金额");
			}else {
				priceTitleTv.setText(Html.fromHtml("交易金额<font color='#999999'>(含运费¥"+entity.getPostagePrice()+")</font>"));
			}
			if(TextUtils.isEmpty(entity.getPostagePrice()) || TextUtils.isEmpty(entity.getRefundPostagePrice())){
				priceTitleTv2.setText("可开票金额");
			}else{
				// Example: postage "10" and refunded postage "4" give 6, so the title includes
				// shipping of 6; equal values give 0 and the no-shipping note.
				double gapValue = Double.parseDouble(entity.getPostagePrice()) - Double.parseDouble(entity.getRefundPostagePrice());
				
				//添加运费
				if(gapValue != 0) {
					priceTitleTv2.setText(Html.fromHtml("可开票金额<font color='#999999'>(含运费¥"+Utils.formatMoney(gapValue)+")</font>"));
				}else{
					//不含运费
					priceTitleTv2.setText(Html.fromHtml("可开票金额<font color='#999999'>(不含运费)</font>"));
				}
			}
			
			// Hidden when the order list is null or has at most one item.
			moreBtn.setVisibility(entity.getOrderList() == null || entity.getOrderList().size() <= 1 ? View.GONE : View.VISIBLE);
		}
	}
}
