/*
 * Shows a paged vertical list of goods fetched from the app/item/new endpoint. It loads page 1 on
 * creation and the next page whenever the nested scroll view reaches its bottom. Both loads send
 * currentPage through HttpRequestManager with tag 1, and the reply lands in callback, which parses
 * the model array and totalRecord from the JSON result and feeds the adapter. The page counter is
 * shared state: it is advanced before each next-page request and stepped back if that request
 * fails.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.adapter.HomeGoodItemAdapter;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsActivity extends BaseActivity implements
		IRequestCallback {
	private RecyclerView newGoodsRecycler;

	private HomeGoodItemAdapter homeGoodItemAdapter;
	private NestedScrollView scrollView;
	/**
	 * Page number sent as currentPage; it starts at 1 and onPullDown resets it to 1.
	 */
	private int page = 1;
	/**
	 * Items gathered from successful page responses; its size is compared with totalRecord to
	 * decide whether more pages remain.
	 */
	private List<GoodItemVO> goodItemVOS = new ArrayList<>();
	/**
	 * Total item count reported by the last successful response.
	 */
	private int totalRecord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_goods);
		initView();
		onPullDown();
	}

	private void initView() {
		scrollView = findViewById(R.id.scroll_view);
		newGoodsRecycler = findViewById(R.id.new_goods_recycler);
		homeGoodItemAdapter = new HomeGoodItemAdapter(
				R.layout.item_home_good_list);
		homeGoodItemAdapter.setType(HomeGoodItemAdapter.HOME_NEW_TYPE);
		newGoodsRecycler.setAdapter(homeGoodItemAdapter);
		WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(
				this);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		newGoodsRecycler.setLayoutManager(linearLayoutManager);
		scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// Load the next page once the scroll view reaches its bottom
				if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
					// Keeps requesting while nothing is loaded yet or the loaded count differs
					// from totalRecord; e.g. with totalRecord 25 and 25 items held, no further
					// request is sent.
					if (goodItemVOS.size() == 0
							|| totalRecord != goodItemVOS.size()) {
						onPullUp();
					}
				}
			}
		});

	}

	private void onPullUp() {
		// Advanced before the request so the callback sees the page that was asked for; callback
		// undoes this on error.
		page++;
		RequestParams paramMap = new RequestParams();
		paramMap.put("currentPage", String.valueOf(page));
		HttpRequestManager.sendRequestTask("app/item/new",
				paramMap, 1, NewGoodsActivity.this);
	}

	private void onPullDown() {
		page = 1;
		RequestParams paramMap = new RequestParams();
		paramMap.put("currentPage", String.valueOf(page));
		HttpRequestManager.sendRequestTask("app/item/new",
				paramMap, 1, NewGoodsActivity.this);
	}


	@Override
	public void callback(ResponseData data, int tag) {
		if (data.isErrorCaught()) {
			Utils.showToast(data.getErrorMessage());
			// Only a next-page failure is rolled back, e.g. page 3 fails and goes back to 2, so
			// the next scroll retries 3; page 1 is never taken below 1.
			if (page > 1) {
				page--;
			}
		} else {
			try {
				List<GoodItemVO> goodItems = JSON.parseArray(data
						.getJsonResult().optString("model"), GoodItemVO.class);
				// totalRecord is read from the same JSON result as the list; any parse failure
				// drops to the catch below before anything is added, leaving the list unchanged.
				totalRecord = JSON.parseObject(data.getJsonResult()
						.optString("totalRecord"), Integer.class);
				if (goodItems == null || goodItems.size() == 0) {
					Utils.showToast("没有更多数据");
				} else {
					// With page 0 the adapter's data is replaced; otherwise the new items are
					// appended both to goodItemVOS and to the adapter.
					if (page == 0) {
						homeGoodItemAdapter.setNewData(goodItems);
					} else {
						goodItemVOS.addAll(goodItems);
						homeGoodItemAdapter.addData(goodItems);
					}
				}
			}catch (Exception e){
				Utils.showToast("数据解析失败");
			}

		}
	}
}
