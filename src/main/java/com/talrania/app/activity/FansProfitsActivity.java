/*
 * Shows a paged list of fan orders, each with the income it earned, under a header with the team
 * income for one month. onCreate wires the views and requests page 1. callback routes each
 * response by its tag. Profits results go to bindData, which fills teamIncomeList and
 * orderDataList and notifies the adapter. Withdraw results open either the certification dialog or
 * the withdraw screen. currentPage, hasMore and isLoading are shared by netWorkRequest, bindData
 * and the adapter to load further pages, while the month picker only searches team income that is
 * already loaded and sends no request.
 */
package com.talrania.app.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.FansOrderData;
import com.talrania.app.bean.FansTeamIncomeData;
import com.talrania.app.bean.OrderData;
import com.talrania.app.bean.OrderGoodData;
import com.talrania.app.dialog.WxCertficationDialog;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FansProfitsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Tags passed to HttpRequestManager and handed back to callback to tell the two responses
	 * apart, so the two values must stay distinct.
	 */
	public static final int HTTP_TAG_PROFITS = 0;
	public static final int HTTP_TAG_WITHDRAW = 1;

	private int orangeColor;
	private TextView mDate, mTeamIncome;
	private DatePickerDialog pickerDialog;
	private SwipeRefreshLayout swipeRefreshLayout;
	private RecyclerView.Adapter adapter;
	private RecyclerView recyclerView;
	/**
	 * month holds the 1-based month as displayed, while Calendar and DatePicker use 0-based
	 * months, so each hand-off converts with +1 or -1.
	 */
	private int year, month, day;
	private Calendar cal;

	/**
	 * Rows shown by the adapter. They are cleared only when page 1 arrives with order entries;
	 * later pages append to them.
	 */
	List<FansOrderData> orderDataList = new ArrayList<FansOrderData>();
	/**
	 * Monthly team income entries from the latest response that carried any, searched by
	 * filterTeamIncome when a month is picked.
	 */
	List<FansTeamIncomeData> teamIncomeList = new ArrayList<FansTeamIncomeData>();

	/**
	 * Starts as ALL. It is forwarded to the order detail screen, and PLATFORM_DAIFU or
	 * PLATFORM_YIFU hides each row's status text.
	 */
	protected Type type = Type.ALL;

	public static enum Type {
		ALL, PLATFORM_DAIFU, PLATFORM_YIFU
	}

	/**
	 * Number of pages already loaded. netWorkRequest asks for currentPage + 1, and bindData
	 * increments it only when a page brings order entries.
	 */
	private int currentPage = 0;
	private boolean hasMore = true;
	/**
	 * True from netWorkRequest until the matching profits callback, so the adapter cannot fire a
	 * second page request while one is pending.
	 */
	private boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fans_profits);
		orangeColor = ContextCompat.getColor(this, R.color.colorPink);
		cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so January's 0 becomes 1 here.
		month = cal.get(Calendar.MONTH) + 1;
		day = cal.get(Calendar.DATE);
		initDateDialog();
		mTeamIncome = (TextView) findViewById(R.id.profits_team_income);
		mDate = (TextView) findViewById(R.id.profits_date);
		// The header shows the month without zero padding, so March appears as 3.
		mDate.setText(year + "" + "/" + month);
		findViewById(R.id.profits_calendar).setOnClickListener(this);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip_refresh_fans_profits);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// A refresh restarts at page 1, and bindData then clears the old rows because
				// currentPage is 0.
				currentPage = 0;
				netWorkRequest();
			}
		});
		// Posted so it runs once the layout is attached, which shows the spinner for the first
		// request.
		swipeRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				swipeRefreshLayout.setRefreshing(true);
			}
		});
		// The adapter must exist before setAdapter below, and it reads orderDataList and the
		// paging flags directly.
		initAdapter();
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview_fans_profits);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		netWorkRequest();
	}
	
	private void initDateDialog() {
		// The date listener is null because the positive button is replaced below. month - 1 turns
		// the 1-based month back into the 0-based one that DatePicker expects.
		pickerDialog = new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), null, year, month - 1, day) {
			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				// 隐藏日期
				View dayPickerView = findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
				// getIdentifier can find no such id, in which case findViewById yields null, so
				// the day field is hidden only when it exists.
				if (dayPickerView != null) {
					dayPickerView.setVisibility(View.GONE);
				}
			}
		};
		// OK updates only the header from teamIncomeList; the order list is not reloaded for the
		// chosen month.
		pickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				DatePicker datePicker = pickerDialog.getDatePicker();
				int year = datePicker.getYear();
				int month = datePicker.getMonth() + 1;
				// The display text is unpadded, while formatMonth pads the month for the lookup.
				String time = year + "/" + month;
				mDate.setText(time);
				String formatTime = formatMonth(year, month);
				String teamIncome = filterTeamIncome(formatTime);
				mTeamIncome.setText("+" + teamIncome);
			}
		});
		pickerDialog.setTitle("选择年月");
	}

	/**
	 * Pads months below 10 with a zero so the result can equal the first seven characters of a
	 * teamIncomeDate: month 3 gives year/03, while 11 stays 11.
	 */
	private String formatMonth(int year, int month) {
		String time;
		if (month < 10) {
			time = year + "/0" + month;
		} else {
			time = year + "/" + month;
		}
		return time;
	}

	/**
	 * Returns the amount of the first entry whose date starts with the same seven characters as
	 * time, or "0.00" if none matches or the list is empty. Longer input is cut to seven
	 * characters; shorter input can never equal a seven-character prefix. Each teamIncomeDate must
	 * have at least seven characters or substring throws.
	 */
	private String filterTeamIncome(String time) {
		int size = teamIncomeList.size();
		String selectTime;
		if (time.length() > 7) {
			selectTime = time.substring(0, 7);
		} else {
			selectTime = time;
		}
		String teamIncomeAmount;
		for (int i = 0; i < size; i++) {
			FansTeamIncomeData data = teamIncomeList.get(i);
			String teamIncomeDate = data.getTeamIncomeDate();
			String tempTime = teamIncomeDate.substring(0, 7);
			if (selectTime.equals(tempTime)) {
				teamIncomeAmount = data.getTeamIncomeAmount();
				return teamIncomeAmount;
			}
		}
		teamIncomeAmount = "0.00";
		return teamIncomeAmount;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_withdraw, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.withdraw:
			// The withdraw menu item only starts the info request; navigation waits for the
			// response.
			requestWithdraw();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showCertDialog() {
		WxCertficationDialog dialog = new WxCertficationDialog(this);
		dialog.show();
	}

	/**
	 * Server pages are 1-based: with currentPage 0 this asks for page 1. The response comes back
	 * to callback under HTTP_TAG_PROFITS.
	 */
	private void netWorkRequest() {
		RequestParams params = new RequestParams();
		int thisPage = currentPage + 1;
		params.put("currentPage", "" + thisPage);
		isLoading = true;
		HttpRequestManager.sendRequestTask("app/purchase/myFansOrder/index",
				params, HTTP_TAG_PROFITS, this);
	}

	/**
	 * Shows a progress dialog and sends the request without parameters; callback then picks the
	 * screen to open.
	 */
	public void requestWithdraw() {
		startProgressDialog();
		HttpRequestManager.sendRequestTask("app/member/withdrawalinfo/init",
				null, HTTP_TAG_WITHDRAW, this);
	}

	@Override
	public void callback(ResponseData data, int tag) {
		super.callback(data, tag);
		// The spinner is stopped 200 ms after every response, withdraw ones included.
		swipeRefreshLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeRefreshLayout.setRefreshing(false);
			}
		}, 200);
		switch (tag) {
		case HTTP_TAG_PROFITS:
			// isLoading is cleared on errors too, so binding the last row again can retry the same
			// page.
			isLoading = false;
			if (data.isErrorCaught()) {
				Utils.showToast(data.getErrorMessage());
			} else {
				bindData(data.getJsonResult());
			}
			break;
		case HTTP_TAG_WITHDRAW:
			if (data.isErrorCaught()) {
				// Only result code 5019 shows the certification dialog; every other error, and
				// success, opens the withdraw screen.
				if (data.getResultCode() == 5019) {
					this.showCertDialog();
				} else {					
					this.gotoWithdrawActivity();
				}
			} else {				
				this.gotoWithdrawActivity();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Reads both lists from the "model" object but reads totalRecord from the top level of the
	 * result. If the order list is missing or empty, currentPage, hasMore and the rows are left
	 * unchanged.
	 */
	private void bindData(BaseJSONObject jsonResult) {
		BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
		BaseJSONArray myFansTeamIncomeList = jsonObject
				.optBaseJSONArray("myFansTeamIncomeList");
		// Entries are replaced by every successful response that carries them, including refreshes
		// and later pages. The header shows the first entry in the list.
		if (myFansTeamIncomeList != null && myFansTeamIncomeList.length() > 0) {
			this.teamIncomeList.clear();
			for (int i = 0; i < myFansTeamIncomeList.length(); i++) {
				FansTeamIncomeData fansTeamIncomeData = new FansTeamIncomeData(
						myFansTeamIncomeList.getJSONObject(i));
				this.teamIncomeList.add(fansTeamIncomeData);
			}
			FansTeamIncomeData teamIncomeData = teamIncomeList.get(0);
			String teamIncomeAmount = teamIncomeData.getTeamIncomeAmount();
			mTeamIncome.setText("+" + teamIncomeAmount);
			String teamIncomeDate = teamIncomeData.getTeamIncomeDate();
			// Moves the header text and the picker to the month of that first entry.
			refreshCalendar(teamIncomeDate);
		}
		BaseJSONArray jsonArray = jsonObject
				.optBaseJSONArray("myFansPurchaseBatchOrderList");
		int totalRecord = jsonResult.optInt("totalRecord");
		if (null != jsonArray && jsonArray.length() > 0) {
			// Only page 1 clears old rows, so a refresh replaces them while later pages append.
			if (currentPage == 0) {
				orderDataList.clear();
			}
			for (int i = 0; i < jsonArray.length(); i++) {
				FansOrderData fansOrderData = new FansOrderData(
						jsonArray.getJSONObject(i));
				this.orderDataList.add(fansOrderData);
			}
			currentPage++;
			// If pages held 10 rows and totalRecord were 25, hasMore would stay true at 10 and 20
			// rows and turn false at 25, ending paging.
			if (orderDataList.size() >= totalRecord) {
				hasMore = false;
			} else {
				hasMore = true;
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Expects at least seven characters, with the year in positions 0-3 and the month in 5-6, and
	 * shows those first seven characters unchanged. parseInt throws if either part is not numeric.
	 */
	public void refreshCalendar(String teamIncomeDate) {
		String tempTime = teamIncomeDate.substring(0, 7);
		mDate.setText(tempTime);
		String year = teamIncomeDate.substring(0, 4);
		String month = teamIncomeDate.substring(5, 7);
		pickerDialog.onDateChanged(null, Integer.parseInt(year),
				Integer.parseInt(month), 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.profits_calendar:
			pickerDialog.show();
			break;
		case R.id.order_item:
			// Logs an analytics event before opening the detail screen.
			MobclickAgent.onEvent(this, "订单列表_订单详情按钮");
			// bindPosition sets this tag to the row's OrderData.
			OrderData orderData1 = (OrderData) v.getTag();
			gotoOrderDetailActivity(orderData1);
			break;
		default:
			break;
		}
	}

	private void gotoOrderDetailActivity(OrderData orderData) {
		Intent intent = new Intent(this, FansOrderDetailActivity.class);
		intent.putExtra("orderNum", orderData.getId());
		// Enums are Serializable, so type travels as a Serializable extra.
		intent.putExtra("user_type", type);
		startActivity(intent);
	}

	private void gotoWithdrawActivity() {
		Intent intent = new Intent(this, WithdrawActivity.class);
		startActivity(intent);
	}

	/**
	 * Uses a single view type. Every row is an OrderViewHolder built from item_fans_order_list.
	 */
	private void initAdapter() {
		final LayoutInflater inflater = LayoutInflater.from(this);
		adapter = new RecyclerView.Adapter() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
					int viewType) {
				View itemView = inflater.inflate(
						R.layout.item_fans_order_list, parent, false);
				return new OrderViewHolder(itemView);
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
					int position) {
				OrderViewHolder holder = (OrderViewHolder) viewHolder;
				holder.bindPosition(position);
				// Binding the last row loads the next page while hasMore is true and no page request
				// is pending. This is the only trigger for pagination.
				if (position == orderDataList.size() - 1 && hasMore && !isLoading) {
					netWorkRequest();
				}
			}

			@Override
			public int getItemCount() {
				return orderDataList.size();
			}
		};
	}

	/**
	 * Holds one row's views and fills them from orderDataList. As an inner class it reads the
	 * activity's list, type and click listener.
	 */
	private class OrderViewHolder extends RecyclerView.ViewHolder {
		View orderItem;
		TextView orderNum;
		TextView orderTime;
		TextView totalMoney;
		TextView postageMoney;
		TextView orderStatus;
		LinearLayout orderGoodContainer;
		View bottomContainer;
		TextView orderMore;
		TextView orderMoreRight;
		TextView actionFukuan;
		TextView phoneNym;
		ImageView memberLevelTag;
		ImageView incomeTypeTag;
		TextView incomeStatus;
		TextView incomeAmount;
		RoundedImageView headView;

		public OrderViewHolder(View itemView) {
			super(itemView);
			orderItem = itemView.findViewById(R.id.order_item);
			orderNum = (TextView) itemView.findViewById(R.id.order_num);
			orderTime = (TextView) itemView.findViewById(R.id.order_time);
			totalMoney = (TextView) itemView
					.findViewById(R.id.order_total_money);
			orderStatus = (TextView) itemView.findViewById(R.id.order_status);
			orderGoodContainer = (LinearLayout) itemView
					.findViewById(R.id.order_good_container);
			bottomContainer = itemView.findViewById(R.id.bottom_layout);
			orderMore = (TextView) itemView.findViewById(R.id.order_more);
			orderMoreRight = (TextView) itemView
					.findViewById(R.id.order_more_right);
			actionFukuan = (TextView) itemView.findViewById(R.id.action_fukuan);
			postageMoney = (TextView) itemView
					.findViewById(R.id.order_postage_money);
			phoneNym = (TextView) itemView.findViewById(R.id.fans_profits_phone);
			memberLevelTag = (ImageView) itemView.findViewById(R.id.fans_profits_level);
			incomeTypeTag = (ImageView) itemView.findViewById(R.id.income_type);
			incomeStatus = (TextView) itemView.findViewById(R.id.income_status);
			incomeAmount = (TextView) itemView.findViewById(R.id.income_amount);
			headView = (RoundedImageView) itemView.findViewById(R.id.fans_profits_image);
			// Draws the avatar as an oval.
			headView.setOval(true);
		}

		/**
		 * Holders are reused, so the tag, listener and texts are set on every bind so that no row
		 * keeps an earlier order's values.
		 */
		public void bindPosition(int position) {
			FansOrderData fansOrderData = orderDataList.get(position);
			final OrderData orderData = fansOrderData.getOrderData();
			orderItem.setTag(orderData);
			orderItem.setOnClickListener(FansProfitsActivity.this);
			orderNum.setText(orderData.getPurchaseBatchOrderNum()); // 订单编号
			orderTime.setText(orderData.getOrderPayTime()); // 订单支付时间
			// Both branches show the same total; only the postage note depends on getIsPrePay
			// being 1.
			if (orderData.getIsPrePay() == 1) {
				totalMoney.setText("总计：¥" + orderData.getPayPrice());
				postageMoney.setText("　(含运费" + orderData.getPostagePrice()
						+ "元)");
			} else {
				totalMoney.setText("总计：¥" + orderData.getPayPrice());
				postageMoney.setText("　(到付，不含运费)");
			}
			orderStatus.setText(orderData.getStatusText());

			bindOrderStatus(orderStatus, orderData.getStatus());
			actionFukuan.setVisibility(View.GONE);
			List<OrderGoodData> orders = orderData.getOrders();
			final int orderCount;
			// A null goods list counts as zero goods, so every existing good view is hidden.
			if (orders == null) {
				orderCount = 0;
			} else {
				orderCount = orders.size();
			}
			orderMore.setVisibility(View.VISIBLE);
			orderMoreRight.setVisibility(View.GONE);
			if (type == Type.PLATFORM_DAIFU || type == Type.PLATFORM_YIFU) {
				orderStatus.setVisibility(View.GONE);
			}
			int childCount = orderGoodContainer.getChildCount();
			// A reused row with two good views bound to an order with one good gives count 2: the
			// first view is rebound and the second is hidden. An order with five goods still shows
			// only two.
			int count = Math.min(Math.max(orderCount, childCount), 2);
			
			// 订单包含的所有商品,最多显示两个，不用scrollview
			for (int i = 0; i < count; i++) {
				final OrderListItemView goodItemView;
				if (i < childCount) {
					goodItemView = (OrderListItemView) orderGoodContainer
							.getChildAt(i);
				} else {
					// New good views are added only while fewer than two exist, so a container
					// never holds more than two.
					goodItemView = new OrderListItemView(FansProfitsActivity.this);
					orderGoodContainer.addView(goodItemView);
				}

				if (orderCount <= i) {
					goodItemView.setVisibility(View.GONE);
				} else {
					goodItemView.setVisibility(View.VISIBLE);
					final OrderGoodData goodData = orders.get(i);
					goodItemView.bindOrderData(goodData);
				}
			}
			// An empty or null logo URL falls back to the default avatar directly.
			if (!TextUtils.isEmpty(fansOrderData.getLogoUrl())) {
				ImageLoaderUtil.displayImage(fansOrderData.getLogoUrl(), headView,
						R.drawable.img_profile_default); 
			} else {
				headView.setImageResource(R.drawable.img_profile_default);
			}
			phoneNym.setText(fansOrderData.getIncomeUserName());
			incomeAmount.setText("¥" + fansOrderData.getIncomeAmount());
			bindMemberLevel(fansOrderData.getMemberLevel());
			bindIncomeType(fansOrderData.getIncomeType());
			bindIncomeStatus(fansOrderData.getIncomeStatus());
		}

		/**
		 * Only the three listed statuses change the views. REFUNDED hides the amount, and the
		 * other two make it visible again for reused rows.
		 */
		private void bindIncomeStatus(String status) {
			if ("PREDICTED".equals(status)) {
				incomeStatus.setText("预估收益：");
				incomeAmount.setVisibility(View.VISIBLE);
				incomeAmount.setTextColor(getResources().getColor(R.color.yellow2));
				incomeStatus.setTextColor(getResources().getColor(R.color.yellow2));
			} else if ("ACTUAL".equals(status)) {
				incomeStatus.setText("已收益：");
				incomeAmount.setVisibility(View.VISIBLE);
				incomeAmount.setTextColor(getResources().getColor(R.color.colorPink));
				incomeStatus.setTextColor(getResources().getColor(R.color.text_c4));
			} else if ("REFUNDED".equals(status)) {
				incomeStatus.setText("退货无收益");
				incomeAmount.setVisibility(View.GONE);
				incomeStatus.setTextColor(getResources().getColor(R.color.text_c4));
			}
		}

		/**
		 * Any type other than the two named, including null, gets the icon_peixun image.
		 */
		private void bindIncomeType(String incomeType) {
			if ("PRICE_SPREAD".equals(incomeType)) {
				incomeTypeTag.setImageResource(R.drawable.icon_chajia);
			} else if ("BROKERAGE".equals(incomeType)) {
				incomeTypeTag.setImageResource(R.drawable.icon_yongjin);
			} else {
				incomeTypeTag.setImageResource(R.drawable.icon_peixun);
			}
		}

		/**
		 * A level outside the three listed leaves the image as it was.
		 */
		private void bindMemberLevel(String memberLevel) {
			if ("初创".equals(memberLevel)) {
				memberLevelTag.setImageResource(R.drawable.icon_chuchuang_tag);
			} else if ("达人".equals(memberLevel)) {
				memberLevelTag.setImageResource(R.drawable.icon_daren_tag);
			} else if ("大咖".equals(memberLevel)) {
				memberLevelTag.setImageResource(R.drawable.icon_daca_tag);
			}
		}
	}

	/**
	 * A switch on a String throws NullPointerException when status is null. orangeColor is the
	 * colorPink value read in onCreate.
	 */
	private void bindOrderStatus(TextView textView, String status) {
		switch (status) {
		case "UNPAYED":
		case "LOCKED":// 待付款
			textView.setTextColor(orangeColor);
			break;
		case "CANCELED":// 已取消
			textView.setTextColor(orangeColor);
			break;
		case "PAYED":
		case "CHECK":
		case "PRT":
		case "PICKING":
		case "PACKLEFT":
		case "UNRECEIVED":
		case "RECEIVED":
		case "FINISHED":
		case "REFUND":// 已退款
		case "CLOSED":
		case "UNSHIP": // 待发货
			textView.setTextColor(orangeColor);
			break;
		default:
			textView.setTextColor(orangeColor);
			break;
		}
	}

	/**
	 * 订单包含的单个商品View
	 * 
	 */
	public class OrderListItemView extends FrameLayout {
		private ImageView mGoodImage;
		private TextView mGoodName;
		private TextView mGoodTotalMoney;
		private TextView mGoodTotalCount;
		private View manjianFlagView;

		/**
		 * Both shorter constructors chain to the three-argument one, which inflates
		 * item_fans_order_good into this FrameLayout.
		 */
		public OrderListItemView(Context context) {
			this(context, null);
		}

		public OrderListItemView(Context context, AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public OrderListItemView(Context context, AttributeSet attrs,
				int defStyleAttr) {
			super(context, attrs, defStyleAttr);
			inflate(context, R.layout.item_fans_order_good, this);
			mGoodImage = (ImageView) findViewById(R.id.item_good_image);
			mGoodName = (TextView) findViewById(R.id.item_good_name);
			mGoodTotalMoney = (TextView) findViewById(R.id.item_total_money);
			mGoodTotalCount = (TextView) findViewById(R.id.item_total_count);
			manjianFlagView = findViewById(R.id.manjian_flag);
		}

		public void bindOrderData(OrderGoodData goodData) {
			ImageLoaderUtil.displayImage(goodData.getItemPicUrl(), mGoodImage, -1);
			mGoodName.setText(goodData.getTitle());// 商品名字
			mGoodTotalMoney.setText("¥" + goodData.getPayPrice());// 商品总钱数
			// Html.fromHtml renders the count in a colored font tag, followed by the unit
			// character.
			mGoodTotalCount.setText(Html.fromHtml("<font color='#F74040'>"
					+ goodData.getItemCount() + "</font>件"));// 商品数量

			// 根据商品的活动类型显示角标
			if ("TUAN".equals(goodData.getActivityType())) {
				manjianFlagView.setBackgroundResource(R.drawable.tuangou_top);
				manjianFlagView.setVisibility(View.VISIBLE);
			} else if ("FULL_REDUCE".equals(goodData.getActivityType())) {
				manjianFlagView.setBackgroundResource(R.drawable.manjian_top);
				manjianFlagView.setVisibility(View.VISIBLE);
			} else if ("HUAN_B".equals(goodData.getActivityType())
					|| "HUAN".equals(goodData.getActivityType())) {
				manjianFlagView.setVisibility(View.VISIBLE);
				manjianFlagView.setBackgroundResource(R.drawable.huangou_top);
			} else {
				// Hidden for every other activity type, including null, so a reused view does not
				// keep an earlier good's badge.
				manjianFlagView.setVisibility(View.GONE);
			}
		}
	}
}
