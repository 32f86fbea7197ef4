/*
 * Lists one category's goods in a two-column staggered grid, loaded page by page from
 * "app/category/search", with a row of brand tabs that filter the list. requestCategorySearch
 * sends the category id, the next page number and an optional brand id under the current
 * requestingTag. callback accepts only replies with that tag, appends or replaces goods, works out
 * whether every record has loaded, and builds the brand tabs from the first successful reply.
 * Scrolling to the bottom asks for the next page, and tapping a brand tab resets paging through
 * refreshDataList. GoodViewHolder binds one goods entry to an item view's image, prices and status
 * marks.
 */
package com.talrania.app.goods;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.adapter.HomeGoodItemAdapter;
import com.talrania.app.bean.BrandListData;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EmptyView;
import com.talrania.app.widget.StaggeredDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailActivity extends BaseActivity{
    public static final String EXTRA_KEY_WORD = "extraKeyWord";
    public static final String EXTRA_KEY_ID = "id";
    public static final String EXTRA_KEY_NAME = "name";
    // 请求状态的标识符号
    private boolean requesting = false;
    /**
     * Number of pages already loaded; requests ask for currentPage + 1, and 0 means the list is
     * loading afresh.
     */
    private int currentPage = 0;
    /**
     * Tag sent with each request; refreshDataList increments it, so callback ignores replies to
     * requests made before the refresh.
     */
    private int requestingTag = 1;
    private String numId;
    /**
     * True once the loaded goods count reaches totalRecord; it stops the scroll listener from
     * asking for more.
     */
    private boolean allLoaded;
    private List<BrandListData> brandList = new ArrayList<BrandListData>();
    private List<GoodItemVO> goodDataList = new ArrayList<GoodItemVO>();
    private EmptyView emptyView;
    private RecyclerView recyclerView;
    private HomeGoodItemAdapter adapter;
    /**
     * Brand chosen in the tab row, or null for all brands; its numId is sent as "bid".
     */
    private BrandListData selectedBrand;
    LinearLayout tabContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        // Category id sent as "cid"; the title falls back to an empty string when no name extra is
        // given.
        numId = getIntent().getStringExtra(EXTRA_KEY_ID);
        setTitle(getIntent().getStringExtra(EXTRA_KEY_NAME) != null ? getIntent().getStringExtra(EXTRA_KEY_NAME) : "");
        initView();
        requestCategorySearch();
    }

    private void initView() {
        emptyView = findViewById(R.id.empty_view);
        tabContainer = findViewById(R.id.cate_search_tabs_container);
        recyclerView = findViewById(R.id.cate_search_recycler);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, 5));

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String gid = v.getTag(R.id.item_good_tag).toString();
                Intent intent = new Intent(CategoryDetailActivity.this, WxGoodsDetailActivity.class);
                intent.putExtra("GOODS_ITEM_NUM_ID", gid);
                startActivity(intent);
            }
        };

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires once the grid can no longer scroll downward; the requesting flag in
                // requestCategorySearch stops repeated scroll events from sending duplicate
                // requests.
                if (!recyclerView.canScrollVertically(1) && !allLoaded) {
                    requestCategorySearch();
                }
            }
        });

        adapter = new HomeGoodItemAdapter(R.layout.home_good_grid_item);
        recyclerView.setAdapter(adapter);
    }

    private void requestCategorySearch() {
        // Only one request runs at a time; the flag is cleared in callback for the current tag or
        // by refreshDataList.
        if(requesting) {
            return;
        }
        requesting = true;
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("cid", numId);
        // Page numbers sent start at 1. With currentPage 0 the request asks for page 1, and after
        // two successful loads it asks for page 3.
        params.put("currentPage", "" + (currentPage + 1));
        // The brand filter is added only when a brand is selected and has a non-empty id.
        if (selectedBrand != null && !TextUtils.isEmpty(selectedBrand.numId)) {
            params.put("bid", selectedBrand.numId);
        }
        HttpRequestManager.sendRequestTask("app/category/search", params, requestingTag, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // Replies carrying an older tag are dropped without clearing requesting or touching the
        // list.
        if (tag == requestingTag) {
            super.callback(data, tag);
            requesting = false;

            if (data.isErrorCaught()) {
                Utils.showToast(data.getErrorMessage());
                // On error the empty view is shown only when no page has loaded yet; a failed
                // later page leaves the loaded goods on screen.
                if (currentPage == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.bindEmpty(getResources().getString(R.string.list_no_data));
                }

            } else {
                BaseJSONObject responseJSON = data.getJsonResult().optBaseJSONObject("model");
                // totalRecord is read from the top-level result, while goods and brands come from
                // the "model" object; a missing total counts as 0.
                int totalRecord = data.getJsonResult().optInt("totalRecord", 0);
                BaseJSONArray goodsList = responseJSON.optBaseJSONArray("appItemEsVOList");

                if (currentPage == 0) {  //刷新时，清空原有数据
                    goodDataList.clear();
                }

                // Incremented on every successful reply, even one with no goods, so the next
                // request moves to the following page.
                currentPage++;

                if (goodsList != null) {
                    int count = goodsList.length();
                    for (int i = 0; i < count; i++) {
                        GoodItemVO goodItemVO = new GoodItemVO(goodsList.getJSONObject(i));
                        goodDataList.add(goodItemVO);
                    }
                }

                // The adapter receives the same list instance each time, and that list holds all
                // pages loaded so far.
                adapter.setNewData(goodDataList);

                int goodsListCount = goodDataList.size();
                // For example, with totalRecord 45 and 40 goods loaded, allLoaded stays false; at
                // 45 or more it becomes true. A total of 0 marks the list complete after the first
                // page.
                allLoaded = totalRecord > goodsListCount ? false : true;

                if (goodsListCount == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.bindEmpty(getResources().getString(R.string.list_no_data));
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                // 品牌栏为空时才初始化品牌列表
                if (tabContainer.getChildCount() == 0) {
                    // Tabs are built only while the container has no children, so later pages and
                    // brand refreshes keep the existing tab row.
                    BaseJSONArray brands = responseJSON.optBaseJSONArray("brandList");
                    initTabsContainer(brands);
                }
            }
        }
    }

    /**
     * Rebuilds brandList from the JSON array, then inflates one tab per brand into tabContainer.
     * Each tab's tag is its index in brandList, which the click listener uses to pick the brand.
     */
    private void initTabsContainer(BaseJSONArray brandsJSON) {
        // 清空原来存在的品牌列表
        brandList.clear();

        if (brandsJSON != null) {
            for (int i = 0, count = brandsJSON.length(); i < count; i++) {
                BaseJSONObject brandsJSONObject = brandsJSON.getJSONObject(i);
                String chName = brandsJSONObject.optString("chName"); // 品牌中文名
                String enName = brandsJSONObject.optString("enName"); // 品牌英文名
                String numId = brandsJSONObject.optString("numId");  // 品牌id
                String brandLogoUrl = brandsJSONObject.optString("logoUrl");  //品牌头像
                BrandListData data = new BrandListData(chName, enName, numId, brandLogoUrl);
                brandList.add(data);
            }
        }

        View.OnClickListener tabItemListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab is a FrameLayout whose child at index 1 is the underline marking the
                // selected brand; a visible underline means the tab is already selected, so the
                // tap deselects it.
                FrameLayout container = (FrameLayout) v;
                View eleUnderlineView = container.getChildAt(1);
                if (eleUnderlineView.getVisibility() == View.VISIBLE) {
                    // 取消选择品牌
                    eleUnderlineView.setVisibility(View.INVISIBLE);
                    selectedBrand = null;
                } else {
                    // 选中当前品牌
                    eleUnderlineView.setVisibility(View.VISIBLE);
                    // The tag holds the tab's index in brandList, set when the tab was inflated.
                    int position = Integer.parseInt(v.getTag().toString());
                    selectedBrand = brandList.get(position);
                    int childCount = tabContainer.getChildCount();
                    // Hides the underline on every other tab, so at most one brand is selected.
                    for (int i = 0; i < childCount; i++) {
                        FrameLayout tmpContainer = (FrameLayout) tabContainer.getChildAt(i);
                        if (tmpContainer != container) {
                            View underLineView = tmpContainer.getChildAt(1);
                            underLineView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // Both selecting and deselecting restart the list from page 1 with the new filter.
                refreshDataList();
            }
        };

        LayoutInflater inflater = LayoutInflater.from(this);
        View eleTopTabView;
        ImageView logoImg;

        for(int i=0, count=brandList.size(); i<count; i++) {
            eleTopTabView = inflater.inflate(R.layout.item_category_top_brand, null);
            eleTopTabView.setTag(Integer.valueOf(i));
            eleTopTabView.setOnClickListener(tabItemListener);
            logoImg = eleTopTabView.findViewById(R.id.brand_iv);
            ImageLoaderUtil.displayImage(brandList.get(i).logoUrl, logoImg, -1);

            // 添加元素到容器中
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dp2px(80), ViewGroup.LayoutParams.MATCH_PARENT);
            // Each tab is 80dp wide, fills the container's height and sits 5dp after the one
            // before it.
            params.setMargins(Utils.dp2px(5), 0, 0, 0);
            tabContainer.addView(eleTopTabView, params);
        }
    }

    /**
     * Resets paging so the next reply replaces the list. Clearing requesting lets the new request
     * go out even if one is in flight. The tag increment, for example from 1 to 2, makes callback
     * drop the older reply.
     */
    private void refreshDataList() {
        currentPage = 0;
        allLoaded = false;
        requesting = false;
        requestingTag++;
        requestCategorySearch(); // 刷新请求数据
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the views of one goods item and fills them from goodDataList by position.
     */
    class GoodViewHolder {
        private View itemView;
        // 图片视图
        private ImageView imageView;
        // 商品名称
        private TextView titleTv;
        // 售价
        private TextView priceTv;
        // 预售标签
        private TextView reserveFlag;
        private View manjianFlagView;
        private ImageView sellOut;
        private TextView retailTv;
        // 会员价
        private TextView mVipDetailPrice;
        private ImageView vipPriceIv;

        public GoodViewHolder(View itemView) {
            this.itemView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.cover_img);
            sellOut=itemView.findViewById(R.id.sell_out);
            titleTv = (TextView) itemView.findViewById(R.id.good_name);
            priceTv = (TextView) itemView.findViewById(R.id.good_price);
            reserveFlag = (TextView) itemView.findViewById(R.id.reserve_flag);
            manjianFlagView = itemView.findViewById(R.id.manjian_flag);
            retailTv = itemView.findViewById(R.id.retail_tv);
            mVipDetailPrice = itemView.findViewById(R.id.vip_good_price);
            vipPriceIv = itemView.findViewById(R.id.vip_price_label);
        }

        public void bindPosition(int position) {
            GoodItemVO goodItemVO = goodDataList.get(position);
            // Stores the goods numId on the item view under item_good_tag.
            itemView.setTag(R.id.item_good_tag, goodItemVO.numId);
            ImageLoaderUtil.displayImage(goodItemVO.mainPicUrl, imageView, R.drawable.img_default_icon);
            if(MzdkApplication.getInstance().isWeiShang()) {
                titleTv.setText(goodItemVO.title);
            } else {
                titleTv.setText(goodItemVO.title);
            }
            // Shows the member price as a range when max exceeds min, as a single price when only
            // min is positive, and hides it otherwise. Members at level "NORMAL" see a masked
            // price instead.
            if (goodItemVO.maxVipPrice > goodItemVO.minVipPrice) {
                mVipDetailPrice.setVisibility(View.VISIBLE);
                vipPriceIv.setVisibility(View.VISIBLE);
                String price = Utils.formatMoney(goodItemVO.minVipPrice, goodItemVO.maxVipPrice);
                mVipDetailPrice.setText(price);
                if("NORMAL".equals(MzdkApplication.getInstance().getVipLevel())) {
                    mVipDetailPrice.setText("¥ ??.??");
                }
            } else if (goodItemVO.minVipPrice > 0) {
                mVipDetailPrice.setVisibility(View.VISIBLE);
                vipPriceIv.setVisibility(View.VISIBLE);
                String price = Utils.formatMoney(goodItemVO.minVipPrice);
                mVipDetailPrice.setText("¥" + price);
                if("NORMAL".equals(MzdkApplication.getInstance().getVipLevel())) {
                    mVipDetailPrice.setText("¥ ??.??");
                }
            } else {
                mVipDetailPrice.setVisibility(View.GONE);
                vipPriceIv.setVisibility(View.GONE);
            }
            Typeface priceFont = MzdkApplication.getInstance().getPriceTextType();
            mVipDetailPrice.setTypeface(priceFont);

            // Suggested retail price range, prefixed with its Chinese label.
            retailTv.setText("建议零售价：" + Utils.formatPrice(goodItemVO.minRetailPrice, goodItemVO.maxRetailPrice));

            Utils.fillPriceText(priceTv, Utils.formatPrice(goodItemVO.minPrice, goodItemVO.maxPrice));

            priceTv.setTypeface(MzdkApplication.getInstance().getPriceTextType());
            // The flag view is changed only in this mode; otherwise its visibility is left as it
            // was.
            if(MzdkApplication.getInstance().isWeiShang()) {
                // The badge shows only for goods whose isVip is "Y".
                if(goodItemVO.isVip.equals("Y")) {
                    manjianFlagView.setBackgroundResource(R.drawable.daren_top);
                    manjianFlagView.setVisibility(View.VISIBLE);
                }  else {
                    manjianFlagView.setVisibility(View.GONE);
                }
            }
            //是否售完，字样可切换
            if(goodItemVO.storageStatus==0){
                sellOut.setVisibility(View.VISIBLE);
                reserveFlag.setVisibility(View.GONE);
             //商品预售
            }else if(goodItemVO.storageStatus==1){
                reserveFlag.setVisibility(View.VISIBLE);
                sellOut.setVisibility(View.GONE);
            }else {
                sellOut.setVisibility(View.GONE);
                reserveFlag.setVisibility(View.GONE);
            }
        }
    }
}
