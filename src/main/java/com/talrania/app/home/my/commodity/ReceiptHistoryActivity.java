/*
 * Lists the user's invoice applications, loading them page by page. requestReceiptHistory asks for
 * page currentPage + 1 and sets loading. callback appends the parsed entries, clearing the list
 * first when currentPage is 0. It marks allLoaded once the list reaches the server's totalRecord,
 * advances currentPage and refreshes the adapter. Binding the last row asks for the next page
 * unless everything is loaded or a request is pending. Each row shows text that depends on the
 * status, an optional logistics block whose tracking number can be copied, and one child view per
 * order number, reusing the children it already has.
 */
package com.talrania.app.home.my.commodity;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.bean.InvoiceHistoryEntity;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiptHistoryActivity extends BaseActivity {
	
	/**
	 * Counts pages already received; 0 means nothing has arrived yet, so the first request asks
	 * for page 1.
	 */
	private int currentPage = 0;
	private RecyclerView.Adapter adapter;
	private RecyclerView recyclerView;
	private List<InvoiceHistoryEntity> dataList = new ArrayList<>();
	/**
	 * Set once the list size reaches totalRecord; it stops further page requests from
	 * onBindViewHolder.
	 */
	private boolean allLoaded = false;
	/**
	 * True while a page request is pending; it keeps repeated binds of the last row from sending
	 * duplicate requests.
	 */
	private boolean loading = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_receipt_history);
		
		initView();
		requestReceiptHistory();
	}
	
	private void requestReceiptHistory() {
		loading = true;
		RequestParams params = new RequestParams();
		params.put("currentPage", String.valueOf(currentPage + 1));
		HttpRequestManager.sendRequestTask("app/invoice/index", params, 1, this);
	}
	
	@Override
	public void callback(ResponseData responseData, int requestCode) {
		super.callback(responseData, requestCode);
		// Cleared on failure too, so the same page can be requested again the next time the last
		// row is bound.
		loading = false;
		if (responseData.isErrorCaught()) {
			Utils.showToast(responseData.getErrorMessage());
		} else {
			JSONObject response = responseData.getJsonResult();
			//list
			JSONArray dataArray = response.optJSONArray("model");
			// Only the first page clears the list; later pages append to it.
			if (currentPage == 0) {
				//刷新状态
				dataList.clear();
			}
			for (int i = 0, len = dataArray.length(); i < len; i++) {
				JSONObject object = dataArray.optJSONObject(i);
				InvoiceHistoryEntity entity = new InvoiceHistoryEntity(object);
				dataList.add(entity);
			}
			int totalRecord = response.optInt("totalRecord");
			// For example, with totalRecord 25 and 10 entries per page, sizes go 10, 20, 25, and
			// allLoaded is set after the third page. If totalRecord is missing, optInt gives 0 and
			// the first page already counts as complete.
			if (dataList.size() >= totalRecord) {
				allLoaded = true;
			}
			// Advanced only on success, so a failed request asks for the same page again.
			currentPage++;
			adapter.notifyDataSetChanged();
		}
	}
	
	private void initView() {
		recyclerView = (RecyclerView) findViewById(R.id.receipt_history_recycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		
		initAdapter();
		recyclerView.setAdapter(adapter);
	}
	
	private void initAdapter() {
		final LayoutInflater inflater = LayoutInflater.from(this);
		adapter = new RecyclerView.Adapter() {

			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				View itemView = inflater.inflate(R.layout.item_receipt_history, parent, false);
				ReceiptHistoryViewHolder holder = new ReceiptHistoryViewHolder(itemView);
				return holder;
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				ReceiptHistoryViewHolder targetHolder = (ReceiptHistoryViewHolder) holder;
				targetHolder.bindPosition(position);
				// Loading starts when the last row is bound, which happens when it scrolls into
				// view.
				if (!allLoaded && !loading && position == (dataList.size() - 1)) {
					//加载更多
					requestReceiptHistory();
				}
			}

			@Override
			public int getItemCount() {
				return dataList.size();
			}
			
		};
	}
	
	/**
	 * An inner class, so it can read dataList and call the activity's getSystemService and
	 * getColor context.
	 */
	class ReceiptHistoryViewHolder extends RecyclerView.ViewHolder {
		
		View headerPositionView;
		View logisticLayout;
		TextView textView1;
		TextView textView2;
		TextView textView3;
		TextView textView5;
		TextView textView6;
		TextView textView7;
		TextView textView8;
		TextView textView9;
		LinearLayout orderContainerLayout;
		
		public ReceiptHistoryViewHolder(View itemView) {
			super(itemView);
			headerPositionView = itemView.findViewById(R.id.receipt_header_position);
			logisticLayout = itemView.findViewById(R.id.logistic_layout);
			textView1 = (TextView) itemView.findViewById(R.id.textview1);
			textView2 = (TextView) itemView.findViewById(R.id.textview2);
			textView3 = (TextView) itemView.findViewById(R.id.textview3);
			textView5 = (TextView) itemView.findViewById(R.id.textview5);
			textView6 = (TextView) itemView.findViewById(R.id.textview6);
			textView7 = (TextView) itemView.findViewById(R.id.textview7);
			textView8 = (TextView) itemView.findViewById(R.id.textview8);
			textView9 = (TextView) itemView.findViewById(R.id.textview9);
			orderContainerLayout = (LinearLayout) itemView.findViewById(R.id.order_container);
			
			textView9.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The tag is the logistic code set in bindPosition; it is set only when the
					// logistics block is shown, which is the only time this button is visible.
					String number = v.getTag().toString();
					//复制
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(number);
					Utils.showToast("复制成功");
				}
			});
		}
		
		public void bindPosition(int position) {
			// The header spacer appears only above the first row.
			headerPositionView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
			InvoiceHistoryEntity entity = dataList.get(position);
			textView1.setText(entity.getInvoceNum());
			textView2.setText(entity.getCreateTime());
			textView5.setText("¥" + entity.getApplyMoney());
			// APPLYING shows in green with no logistics or reason. AGREE or WAIT counts as success
			// and may show logistics. Any other status, including null, is shown as failed, with
			// the refusal cause if there is one.
			if ("APPLYING".equals(entity.getStatus())) {
				//申请中
				textView3.setText("申请中");
				textView3.setTextColor(ContextCompat.getColor(ReceiptHistoryActivity.this, R.color.colorGreen));
				textView6.setVisibility(View.GONE);
				logisticLayout.setVisibility(View.GONE);
			} else if ("AGREE".equals(entity.getStatus()) || 
					"WAIT".equals(entity.getStatus())) {
				//申请成功
				textView3.setText("申请成功");
				textView3.setTextColor(ContextCompat.getColor(ReceiptHistoryActivity.this, R.color.text_c8));
				// Logistics appear only when both the company name and the tracking code are
				// non-empty.
				if (!TextUtils.isEmpty(entity.getLogisticsCompanyName()) && !TextUtils.isEmpty(entity.getLogisticCode())) {
					textView7.setText("物流公司: " + entity.getLogisticsCompanyName());
					textView8.setText("物流单号: " + entity.getLogisticCode());
					textView9.setTag(entity.getLogisticCode());
					logisticLayout.setVisibility(View.VISIBLE);
				} else {
					logisticLayout.setVisibility(View.GONE);
				}
				textView6.setVisibility(View.GONE);
			} else {
				//申请失败
				textView3.setText("申请失败");
				textView3.setTextColor(ContextCompat.getColor(ReceiptHistoryActivity.this, R.color.text_c8));
				logisticLayout.setVisibility(View.GONE);
				if (TextUtils.isEmpty(entity.getRefuseCause())) {
					textView6.setVisibility(View.GONE);
				} else {
					textView6.setVisibility(View.VISIBLE);
					textView6.setText("失败原因：" + entity.getRefuseCause());
				}
			}
			
			// For example, "A1,B2,C3" gives three rows. An empty string still splits into one
			// empty element, so one blank row is shown.
			String[] orderNumberArray = entity.getBatchOrderNums().split(",");
			int existChildCount = orderContainerLayout.getChildCount();
			int newChildCount = orderNumberArray.length;
			LayoutInflater inflater = LayoutInflater.from(ReceiptHistoryActivity.this);
			for (int i = 0; i < newChildCount; i++) {
				String number = orderNumberArray[i];
				// Children inflated by earlier binds of this recycled holder are reused. They are
				// made visible again because a previous bind may have hidden them.
				if (i < existChildCount) {
					//复用已有的子布局
					ConstraintLayout orderLayout = (ConstraintLayout) orderContainerLayout.getChildAt(i);
					orderLayout.setVisibility(View.VISIBLE);
					TextView textView = (TextView) orderLayout.getChildAt(0);
					textView.setText(number);
				} else {
					// New rows are inflated only when this holder has fewer children than order
					// numbers, then appended in order.
					ConstraintLayout orderLayout = (ConstraintLayout) inflater.inflate(R.layout.receipt_order_item, null);
					orderContainerLayout.addView(orderLayout);
					TextView textView = (TextView) orderLayout.getChildAt(0);
					textView.setText(number);
				}
			}
			
			// For example, a holder that last showed 4 order numbers and now gets 2 updates
			// children 0 and 1 and hides 2 and 3 instead of removing them.
			if (existChildCount > newChildCount) {
				//隐藏多余的
				for (int i = newChildCount; i < existChildCount; i++) {
					orderContainerLayout.getChildAt(i).setVisibility(View.GONE);
				}
			}
		}
		
	}
	
}
