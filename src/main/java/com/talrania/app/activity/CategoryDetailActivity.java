/*
 * Shows a paged, two-column grid of goods for one category taken from the launching intent, with a
 * row of brand logo tabs that filter the grid. onCreate reads the keyword and sends the first
 * search. callback appends each page of results to goodDataList, pushes the list to the adapter
 * and, on the first successful response, builds the brand tabs from the same payload. A tab click
 * sets or clears selectedBrand and calls refreshDataList, which resets paging and bumps
 * requestingTag so that a reply for the old filter is ignored.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.activity.wechat.WxGoodsDetailActivity;
import com.talrania.app.adapter.HomeGoodItemAdapter;
import com.talrania.app.bean.BrandListData;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.bean.KeyWordL1;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.StaggeredDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailActivity extends BaseActivity {

	/**
	 * The launching intent must carry a KeyWordL1 parcelable under this key, because onCreate
	 * reads its name and numId straight away.
	 */
	public static final String EXTRA_KEY_WORD = "extraKeyWord";

	private KeyWordL1 keyWord;

	LinearLayout tabContainer;
	private RecyclerView recyclerView;
	private HomeGoodItemAdapter adapter;

	/**
	 * Stops requestCategorySearch from sending a second search while one is outstanding; callback
	 * clears it for the matching tag and refreshDataList forces it to false.
	 */
	private boolean requesting = false;
	/**
	 * True once the loaded list holds at least the totalRecord count reported by the server;
	 * recomputed on every matching response.
	 */
	private boolean allLoaded;
	/**
	 * Number of pages already loaded. The next request asks for currentPage + 1, and a value of 0
	 * makes the next response replace the list instead of appending to it.
	 */
	private int currentPage = 0;
	/**
	 * Sent as the tag of each search. callback drops any response whose tag differs, so
	 * incrementing this in refreshDataList discards replies to an earlier filter.
	 */
	private int requestingTag = 1;

	private BrandListData selectedBrand;
	/**
	 * Tab i carries tag i and maps to brandList.get(i).
	 */
	private List<BrandListData> brandList = new ArrayList<>();

	private List<GoodItemVO> goodDataList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_detail);
		keyWord = getIntent().getParcelableExtra(EXTRA_KEY_WORD);
		setTitle(keyWord.name);
		initView();
		requestCategorySearch();
	}

	private void initView() {
		tabContainer = (LinearLayout) findViewById(R.id.cate_search_tabs_container);
		recyclerView = (RecyclerView) findViewById(R.id.cate_search_recycler);
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, 5));

		View.OnClickListener clickListener =  new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String itemId = v.getTag(R.id.item_good_tag).toString();

				Intent intent = new Intent(CategoryDetailActivity.this, WxGoodsDetailActivity.class);
				intent.putExtra("GOODS_ITEM_NUM_ID", itemId);
				startActivity(intent);
			}
		};
		adapter = new HomeGoodItemAdapter(R.layout.home_good_grid_item);
		recyclerView.setAdapter(adapter);
	}

	private void requestCategorySearch() {
		if (!requesting) {
			requesting = true;

			startProgressDialog();

			RequestParams rp = new RequestParams();
			rp.put("cid", keyWord.numId);
			// Example: the first call, with currentPage 0, asks for page 1; after two successful
			// responses currentPage is 2 and the next call asks for page 3.
			int requestPage = currentPage + 1;
			rp.put("currentPage",  requestPage + "");
			// The brand filter is added only when a brand is chosen and its id is non-empty;
			// otherwise the whole category is searched.
			if (selectedBrand != null && !TextUtils.isEmpty(selectedBrand.numId)) {
				rp.put("bid", selectedBrand.numId);
			}
			HttpRequestManager.sendRequestTask("app/item/search", rp, requestingTag, this);
		}
	}

	@Override
	public void callback(ResponseData data, int tag) {
		// A response with an older tag belongs to a search that refreshDataList replaced, so it is
		// ignored entirely and requesting is left untouched.
		if (tag == requestingTag) {
			super.callback(data, tag);
			// Reset before parsing, so an error response also allows the next search.
			requesting = false;

			if (data.isErrorCaught()) {
				Utils.showToast(data.getErrorMessage());
			} else {
				BaseJSONObject modelObj = data.getJsonResult().optBaseJSONObject("model");
				int totalRecord = data.getJsonResult().optInt("totalRecord", 0);

				BaseJSONArray goodsArray = modelObj.optBaseJSONArray("appItemEsVOList");

				// currentPage is 0 only for the first page of a fresh search, so the previous
				// filter's goods are dropped here. The old grid therefore stays visible until the
				// new data arrives.
				if (currentPage == 0) {
					goodDataList.clear();
				}

				currentPage ++;
				if (goodsArray != null) {
					int goodCount = goodsArray.length();
					for (int i = 0; i < goodCount; i++) {
						GoodItemVO goodData = new GoodItemVO(goodsArray.getJSONObject(i));
						goodDataList.add(goodData);
					}
				}
				adapter.setNewData(goodDataList);

				int thisRecord = goodDataList.size();
				// Example: totalRecord 25 with 20 items loaded leaves allLoaded false, and a page
				// that brings the list to 25 sets it true. A missing totalRecord defaults to 0 and
				// marks everything as loaded.
				if (totalRecord <= thisRecord) {
					allLoaded = true;
				} else {
					allLoaded = false;
				}

				// Tabs are built only from a response that arrives while the container is empty,
				// so responses for a brand filter keep the existing tabs and brandList.
				if (tabContainer.getChildCount() == 0) {
					BaseJSONArray brandArray = modelObj.optBaseJSONArray("brandList");
					initTabsContainer(brandArray);
				}
			}
		}
	}

	/**
	 * Rebuilds brandList from the array, then inflates one 80dp logo tab per brand with a 10dp
	 * left margin. A null or empty array adds no tabs, so the container stays empty and the next
	 * response tries again.
	 */
	private void initTabsContainer(BaseJSONArray brandArray) {
		brandList.clear();
		if (brandArray != null) {
			int num = brandArray.length();
			for (int i = 0; i < num; i++) {
				BaseJSONObject brandJsonObject = brandArray.getJSONObject(i);

				String chName = brandJsonObject.optString("chName");
				String enName = brandJsonObject.optString("enName");
				String numId = brandJsonObject.optString("numId");
				String logoUrl = brandJsonObject.optString("logoUrl");
				brandList.add(new BrandListData(chName, enName, numId, logoUrl));
			}
		}

		View.OnClickListener tabClickListener =  new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FrameLayout frameLayout = (FrameLayout) v;
				// The child at index 1 of the tab layout is the selection mask, and its visibility
				// is the tab's selected state.
				View maskView = frameLayout.getChildAt(1);
				if (maskView.getVisibility() == View.VISIBLE) {
					maskView.setVisibility(View.INVISIBLE);

					selectedBrand = null;
				} else {
					maskView.setVisibility(View.VISIBLE);

					// The tag is the index set when the tab was inflated.
					int position = Integer.parseInt(v.getTag().toString());
					selectedBrand = brandList.get(position);

					// Hides every other mask so at most one tab shows as selected, matching the
					// single selectedBrand.
					int childCount = tabContainer.getChildCount();
					for (int i = 0; i < childCount; i++) {
						frameLayout = (FrameLayout) tabContainer.getChildAt(i);
						if (frameLayout != v) {
							frameLayout.getChildAt(1).setVisibility(View.INVISIBLE);
						}
					}
				}
				// Runs on both select and deselect, so every tap starts a new search from page 1.
				refreshDataList();
			}
		};

		LayoutInflater inflater = LayoutInflater.from(this);
		int size = brandList.size();
		for (int i = 0; i < size; i++) {
			View itemView = inflater.inflate(R.layout.item_category_top_brand, null);
			itemView.setTag(i);
			itemView.setOnClickListener(tabClickListener);
			ImageView imageView = (ImageView) itemView.findViewById(R.id.brand_iv);

			ImageLoaderUtil.displayImage(brandList.get(i).logoUrl, imageView, -1);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dp2px(80), LinearLayout.LayoutParams.MATCH_PARENT);
			lp.setMargins(Utils.dp2px(10), 0, 0, 0);
			tabContainer.addView(itemView, lp);
		}
	}

	private void refreshDataList() {
		currentPage = 0;
		allLoaded = false;
		// Forced to false so the new search is sent even while an older one is in flight; the late
		// reply is then rejected through the tag bumped next.
		requesting = false;
		requestingTag ++;
		requestCategorySearch();
	}


	class GoodViewHolder {
		private View itemView;
		private ImageView imageView;
		private ImageView sellOut;
		private TextView titleTv;
		private TextView priceTv;
		private TextView reserveFlag;
		private View manjianFlagView;
		private TextView retailTv;

		private TextView mVipDetailPrice;
		private ImageView vipPriceIv;

		public GoodViewHolder(View itemView) {
			this.itemView = itemView;
			imageView = (ImageView) itemView.findViewById(R.id.good_image);
			sellOut = (ImageView)itemView.findViewById(R.id.sell_out);
			titleTv = (TextView) itemView.findViewById(R.id.good_name);
			priceTv = (TextView) itemView.findViewById(R.id.good_price);
			reserveFlag = (TextView) itemView.findViewById(R.id.reserve_flag);
			manjianFlagView = itemView.findViewById(R.id.manjian_flag);
			retailTv = (TextView) itemView.findViewById(R.id.retail_tv);
			mVipDetailPrice = (TextView) itemView.findViewById(R.id.vip_good_price);
			vipPriceIv = (ImageView) itemView.findViewById(R.id.vip_price_label);
		}

		/**
		 * position indexes goodDataList directly, so it must be below the list's current size.
		 */
		public void bindPosition(int position) {
			GoodItemVO data = goodDataList.get(position);

			itemView.setTag(R.id.item_good_tag, data.numId);
			ImageLoaderUtil.displayImage(data.mainPicUrl, imageView, R.drawable.img_good_default);
			if (MzdkApplicationLike.getInstance().isWeiShang()) {
				titleTv.setText(data.title);
			} else {
				titleTv.setText(data.title);
			}

			// A range is shown when max exceeds min. Otherwise a single price is shown only when
			// it is positive, and both VIP views are hidden for zero or less.
			if (data.maxVipPrice > data.minVipPrice) {
				mVipDetailPrice.setVisibility(View.VISIBLE);
				vipPriceIv.setVisibility(View.VISIBLE);
				String newPrice = Utils.formatMoney(data.minVipPrice, data.maxVipPrice);
				mVipDetailPrice.setText(newPrice);
			} else if (data.minVipPrice > 0) {
				mVipDetailPrice.setVisibility(View.VISIBLE);
				vipPriceIv.setVisibility(View.VISIBLE);
				String newPrice = Utils.formatMoney(data.minVipPrice);
				mVipDetailPrice.setText("¥" + newPrice);
			} else {
				mVipDetailPrice.setVisibility(View.GONE);
				vipPriceIv.setVisibility(View.GONE);
			}

			// Example: min 59 and max 99 show a range, while equal values show only the max.
			if (data.maxRetailPrice > data.minRetailPrice) {
				retailTv.setText("建议零售价￥" + data.minRetailPrice + "-￥" +  data.maxRetailPrice);
			} else {
				retailTv.setText("建议零售价￥" + data.maxRetailPrice);
			}

			Utils.fillPriceText(priceTv, Utils.formatPrice(data.minPrice, data.maxPrice));

			if ("FULL_REDUCE".equals(data.activityType)) {
				manjianFlagView.setBackgroundResource(R.drawable.manjian_top);
				manjianFlagView.setVisibility(View.VISIBLE);
			} else if ("TUAN".equals(data.activityType)) {
				manjianFlagView.setBackgroundResource(R.drawable.tuangou_top);
				manjianFlagView.setVisibility(View.VISIBLE);
			} else if ("HUAN_B".equals(data.activityType)) {
				manjianFlagView.setBackgroundResource(R.drawable.huangou_top);
				manjianFlagView.setVisibility(View.VISIBLE);
			} else {
				manjianFlagView.setVisibility(View.GONE);
			}

			// In WeiShang mode this overrides the activity badge: only items whose isVip is "Y"
			// show a badge.
			if (MzdkApplicationLike.getInstance().isWeiShang()) {
				if (data.isVip.equals("Y")) {
					manjianFlagView.setBackgroundResource(R.drawable.daren_top);
					manjianFlagView.setVisibility(View.VISIBLE);
				} else {
					manjianFlagView.setVisibility(View.GONE);
				}
			}

			int storageStatus = data.storageStatus;
			// Status 0 shows the sold-out image, 1 shows the reserve flag, and any other status
			// hides both.
			if (storageStatus == 0) {
				sellOut.setVisibility(View.VISIBLE);
				reserveFlag.setVisibility(View.GONE);
			} else if (storageStatus == 1) {
				reserveFlag.setVisibility(View.VISIBLE);
				sellOut.setVisibility(View.GONE);
			} else {
				sellOut.setVisibility(View.GONE);
				reserveFlag.setVisibility(View.GONE);
			}
		}
	}
}
