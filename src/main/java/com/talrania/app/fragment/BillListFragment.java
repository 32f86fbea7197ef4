/*
 * Shows a paged list of bills fetched from the server, where tapping a bill row expands or
 * collapses its sub-orders inline and tapping a sub-order opens OrderDetailActivity. The adapter
 * never reads billDataList by position; it reads indexList, a flat list of ViewIndex entries with
 * one per visible row, each pointing back into billDataList. netWorkRequest asks for page
 * currentPage + 1 under tag 100. callback appends that page, or replaces the list when currentPage
 * is 0, then rebuilds indexList and updates hasMore. Pull-to-refresh resets currentPage to 0, and
 * binding the last row requests the next page when hasMore is set and no request is running.
 */
package com.talrania.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.OrderDetailActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.BillData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class BillListFragment extends BaseFragment {

	private SwipeRefreshLayout swipeRefreshLayout;
	private RecyclerView recyclerView;
	private RecyclerView.Adapter adapter;
	/**
	 * A bill row has subIndex -1. Its expanded sub-order rows follow it directly and share its
	 * mainIndex. The whole list is replaced by constructViewIndex after every loaded page, so all
	 * expansions close on each load.
	 */
	private List<ViewIndex> indexList = new ArrayList<>();
	private ArrayList<BillData> billDataList = new ArrayList<>();
	/**
	 * Counts the pages loaded so far. When it is 0, the next successful response replaces
	 * billDataList instead of appending to it.
	 */
	private int currentPage = 0;
	private boolean hasMore = true;
	/**
	 * Set while a request is in flight, so binding the last row again does not send a duplicate
	 * page request.
	 */
	private boolean loading = false;
	private EmptyView mEmpty;
	private Action mAction;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_bill_list, null);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.bill_swipe_refresh);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// With currentPage at 0 the request asks for page 1, and callback clears
				// billDataList before adding the result.
				currentPage = 0;
				netWorkRequest();
			}
		});

		recyclerView = (RecyclerView) view.findViewById(R.id.bill_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mEmpty = (EmptyView) view.findViewById(R.id.empty);

		final LayoutInflater thisInflater = LayoutInflater.from(getActivity());

		final View.OnClickListener mainIndexClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewIndex viewIndex = (ViewIndex) v.getTag();
				int thisMainIndex = viewIndex.mainIndex;
				// ViewIndex does not override equals, so this finds the same instance stored as
				// the tag during binding. Any other object gives -1.
				int thisListIndex = indexList.indexOf(viewIndex);
				if (thisListIndex < 0)
					throw new RuntimeException("index错误");

				if (viewIndex.open) { //如果之前是开启状态，则变为关闭状态
					viewIndex.open = false;
					// Removes the consecutive entries after the clicked row that carry its
					// mainIndex, which are its own sub-order rows. For example, clicking B1 in
					// [B0, B1, s1.0, s1.1, B2] removes position 2 twice, then stops at B2.
					while (thisListIndex + 1 < indexList.size()) {
						int nextIndex = indexList.get(thisListIndex + 1).mainIndex;
						if (nextIndex == thisMainIndex) {
							indexList.remove(thisListIndex + 1);
							continue;
						}
						break;
					}

				} else {
					viewIndex.open = true;
					// A bill with an empty sub-order list is marked open but adds no rows.
					List<BillData.SubOrder> subOrderList = billDataList.get(thisMainIndex).getSubOrderList();
					for (int i = 0; i < subOrderList.size(); i++) {
						ViewIndex newIndex = new ViewIndex();
						newIndex.mainIndex = thisMainIndex;
						newIndex.subIndex = i;
						// Each row is inserted after the previous one, so sub-orders keep their order.
						indexList.add(thisListIndex + 1 + i, newIndex);
					}

				}
				// Rows shift by a variable count, so the whole list is refreshed rather than a
				// single range.
				adapter.notifyDataSetChanged();
			}
		};

		final View.OnClickListener subIndexClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewIndex viewIndex = (ViewIndex) v.getTag();
				Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
				// Only expand rows get this listener, so subIndex is always 0 or more here. The
				// sub-order's batchOrderId is passed under the "orderNum" extra.
				intent.putExtra("orderNum", billDataList.get(viewIndex.mainIndex).getSubOrderList().get(viewIndex.subIndex).batchOrderId);
				startActivity(intent);

			}
		};
		adapter = new RecyclerView.Adapter() {
			static final int VIEW_TYPE_BILL = 0;
			static final int VIEW_TYPE_EXPAND = 1;

			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				RecyclerView.ViewHolder holder;
				// Each listener is attached once when the view is created. Which row it acts on
				// comes from the tag that every bind overwrites.
				if (viewType == VIEW_TYPE_BILL) {
					View itemView = thisInflater.inflate(R.layout.item_bill_list, parent, false);
					itemView.setOnClickListener(mainIndexClickListener);
					holder = new BillViewHolder(itemView);
				} else {
					View itemView = thisInflater.inflate(R.layout.item_bill_expand, parent, false);
					itemView.setOnClickListener(subIndexClickListener);
					holder = new ExpandHolder(itemView);
				}
				return holder;
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				ViewIndex viewIndex = indexList.get(position);
				holder.itemView.setTag(viewIndex);
				if (holder instanceof BillViewHolder) {
					BillData billData = billDataList.get(viewIndex.mainIndex);
					BillViewHolder convertHolder = (BillViewHolder) holder;
					convertHolder.num.setText("流水号：" + billData.getDealNum());
					convertHolder.time.setText(billData.getTradeTime());
					convertHolder.money.setText("¥" + billData.getPayPrice());
					convertHolder.status.setText(billData.getTradeStatus());
				} else {
					ExpandHolder convertHolder = (ExpandHolder) holder;
					BillData.SubOrder subOrder = billDataList.get(viewIndex.mainIndex).getSubOrderList().get(viewIndex.subIndex);
					convertHolder.orderNumTv.setText("订单号：" + subOrder.orderNum);
					convertHolder.moneyTv.setText("¥" + subOrder.money);
				}

				//滑动到最后一个时尝试再去加载
				if (position == indexList.size() - 1) {
					if (hasMore && !loading)
						netWorkRequest();
				}
			}

			@Override
			public int getItemCount() {
				return indexList.size();
			}

			@Override
			public int getItemViewType(int position) {

				ViewIndex viewIndex = indexList.get(position);
				// A subIndex of -1 marks a bill row, and any other value marks an expanded
				// sub-order row.
				return viewIndex.subIndex < 0 ? VIEW_TYPE_BILL : VIEW_TYPE_EXPAND;
			}
		};

		recyclerView.setAdapter(adapter);
		// The arguments must hold "action". mAction is read before the first request because
		// getListAction depends on it.
		mAction = (Action) getArguments().getSerializable("action");

		netWorkRequest();
		return view;
	}

	@Override
	protected void initTitle() {

	}

	@Override
	public String getTitle() {
		return "现货单明细";
	}

	@Override
	protected void netWorkRequest() {
		super.netWorkRequest();
		// Cleared again in callback, including when the response is discarded.
		loading = true;
		RequestParams rp = new RequestParams();
		int thisPage = currentPage + 1;
		rp.put("currentPage", "" + thisPage);
		// Tag 100 is the only case callback handles.
		HttpRequestManager.sendRequestTask(getListAction(), rp, 100, this);
	}

	@Override
	public void callback(ResponseData data, int tag) {
		super.callback(data, tag);
		// The loading flag and the spinner are reset before the early return, so a discarded
		// response still allows another request.
		loading = false;
		swipeRefreshLayout.setRefreshing(false);
		// A null result or a finishing host ends here, before the list is touched.
		if (getActivity() == null || getActivity().isFinishing() || data == null || data.getJsonResult() == null)
			return;
		switch (tag) {
		case 100:
			BaseJSONObject jsonResult = data.getJsonResult();
			BaseJSONArray jsonArray = jsonResult.optBaseJSONArray("model");
			// If the field is missing, optInt gives 0, and any non-empty page then sets hasMore to
			// false.
			int totalRecord = jsonResult.optInt("totalRecord");
			if (jsonArray != null && jsonArray.length() > 0) {
				if (currentPage == 0) {
					billDataList.clear();
				}
				int len = jsonArray.length();
				for (int i = 0; i < len; i++) {
					BillData billData = new BillData(jsonArray.getJSONObject(i));
					billDataList.add(billData);
				}
				// Advances only on a non-empty page, so an empty later page leaves the page
				// counter, the list and hasMore as they were.
				currentPage++;

				// Example: with totalRecord 25 and pages of 10, the third page brings the size to
				// 30, which is at least 25, so hasMore becomes false.
				if (billDataList.size() >= totalRecord) {
					hasMore = false;
				} else {
					hasMore = true;
				}
				constructViewIndex(billDataList);
				adapter.notifyDataSetChanged();
				mEmpty.setVisibility(View.GONE);
			} else {
				// Only an empty first page shows the empty view and clears the list.
				if (currentPage == 0) {
					mEmpty.setEmptyDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.img_no_data));
					mEmpty.bindEmpty("暂时没有数据哦");
					mEmpty.setVisibility(View.VISIBLE);
					billDataList.clear();
					constructViewIndex(billDataList);
					adapter.notifyDataSetChanged();
				}
			}
			break;
		}
	}

	protected String getListAction() {
		// PLATFORM uses the platform endpoint; every other action, including null, uses the other
		// path.
		return mAction == Action.PLATFORM ? "app/platform/purchase/dealInfo/index" : "app/purchase/dealInfo/indexV5";
	}

	/**
	 * Builds one collapsed bill row per bill, with subIndex at -1 and open false.
	 */
	private void constructViewIndex(List<BillData> billList) {
		int billCount = billList.size();
		indexList = new ArrayList<>();
		for (int i = 0; i < billCount; i++) {
			ViewIndex viewIndex = new ViewIndex();
			viewIndex.mainIndex = i;
			indexList.add(viewIndex);
		}
	}

	class BillViewHolder extends RecyclerView.ViewHolder {
		TextView status, money, num, time;

		public BillViewHolder(View itemView) {
			super(itemView);
			status = (TextView) itemView.findViewById(R.id.bill_status);
			money = (TextView) itemView.findViewById(R.id.bill_money);
			num = (TextView) itemView.findViewById(R.id.bill_num);
			time = (TextView) itemView.findViewById(R.id.bill_time);
		}
	}

	class ExpandHolder extends RecyclerView.ViewHolder {
		TextView orderNumTv, moneyTv;

		public ExpandHolder(View itemView) {
			super(itemView);
			orderNumTv = (TextView) itemView.findViewById(R.id.orderNumTv);
			moneyTv = (TextView) itemView.findViewById(R.id.moneyTv);
		}
	}

	public static class ViewIndex {
		int mainIndex = -1;
		int subIndex = -1;
		boolean open = false;
	}
}
