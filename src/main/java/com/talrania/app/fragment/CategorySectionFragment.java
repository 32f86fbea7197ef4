/*
 * Shows a paged, pull-to-refresh list of goods for one category, optionally filtered by brand,
 * inside a CategorySectionLayout. notifyCategoryChange, a brand choice, a refresh or a tap on the
 * error row resets paging and calls forceNetworkRequest. That method bumps requestingTag so older
 * responses are dropped, and networkRequest posts the next page number to app/item/search.
 * callback turns failures into an httpStatus value, or parses brands and goods on a worker thread
 * and hands them to uiHandler. uiHandler applies results only if their tag is still current. The
 * adapter derives its rows from httpStatus, goodDataList and allLoaded, and binding its last row
 * asks for the next page.
 */
package com.talrania.app.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.adapter.DividerItemDecoration;
import com.talrania.app.bean.BaseGoodData;
import com.talrania.app.bean.BrandListData;
import com.talrania.app.bean.KeyWordL1;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.CategorySectionLayout;
import com.talrania.app.widget.ProgressImageView;

import java.util.ArrayList;
import java.util.List;

public class CategorySectionFragment extends Fragment implements IRequestCallback, View.OnClickListener {

    /**
     * Drives the adapter: IDLE shows no rows, ERROR shows one full-page error row,
     * RECYCLER_END_ERROR marks a failed later page shown in the end row, and SUCCESS shows the
     * goods.
     */
    private static final int STATUS_HTTP_IDLE = 0;
    private static final int STATUS_HTTP_ERROR = 1;
    private static final int STATUS_HTTP_RECYCLER_END_ERROR = 2;
    private static final int STATUS_RECYCLER_SUCCESS = 3;
    private CategorySectionLayout sectionLayout;
    private KeyWordL1 keyWord;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView.Adapter adapter;
    private Handler uiHandler;
    private BrandListData selectedBrand;
    /**
     * Generation counter sent with every request; only forceNetworkRequest increments it, and
     * callback and uiHandler discard anything carrying an older value.
     */
    private int requestingTag = 1;
    /**
     * Set while a page request is in flight, so networkRequest ignores the repeated calls made as
     * the last row is rebound.
     */
    private boolean requesting = false;
    private RecyclerView recyclerView;
    /**
     * Pages applied so far; the request asks for currentPage + 1, and a value of 0 tells uiHandler
     * to replace the list instead of appending.
     */
    private int currentPage = 0;
    private List<BaseGoodData> goodDataList = new ArrayList<BaseGoodData>();

    private List<BrandListData> brandList = new ArrayList<BrandListData>();
    private boolean allLoaded = false;
    private int httpStatus = STATUS_HTTP_IDLE;

    private ObjectAnimator recyclerAlphaAnimator;
    /**
     * True only for the result of a pull-to-refresh, which is then shown at full alpha without the
     * fade-in.
     */
    private boolean selfRefresh = false;

    private static final int UI_BIND_LOGIN = 1;
    private static final int UI_BIND_UN_LOGIN = 2;
    /**
     * Login state the rows were last bound under; onResume compares it with the current state to
     * decide whether to rebind.
     */
    private int bindUILoginStatus = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_section, null);
        initView(view);
        return view;
    }


    private void initView(View view) {
        sectionLayout = (CategorySectionLayout) view.findViewById(R.id.section_layout);
        // The fragment's listener fades the list out in preSelect and reloads from page one for
        // the chosen brand in onSelect.
        sectionLayout.setCategorySelectListener(new BrandSelectListener() {
            @Override
            public void onSelect(BrandListData data) {
                selectedBrand = data;
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
                // IDLE makes getItemCount return 0, so the notify below empties the visible list
                // while the new brand loads.
                httpStatus = STATUS_HTTP_IDLE;
                currentPage = 0;
                allLoaded = false;
                adapter.notifyDataSetChanged();
                forceNetworkRequest();
            }

            @Override
            public void preSelect() {
                alphaRecycler(1f, 0f);
            }
        });
        // Created in onCreateView, so it runs on the main looper; what 1 carries a brand list and
        // what 2 carries one page of goods.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                Bundle bundle = msg.getData();
                int tag = bundle.getInt("requestTag");
                // Ignore results belonging to a superseded request
                if (tag != requestingTag) {
                    return;
                }
                if (msg.what == 1) {
                    // Appends rather than replaces; brandList was cleared by notifyCategoryChange,
                    // and the worker only sends what 1 while it is empty.
                    brandList.addAll((List<BrandListData>) msg.obj);
                    sectionLayout.notifyChange(brandList);
                } else if (msg.what == 2) {
                    if (currentPage == 0) {
                        goodDataList.clear();
                    }
                    currentPage++;
                    goodDataList.addAll((List<BaseGoodData>) msg.obj);
                    // With totalRecord 25 and pages of 10, after two pages 25 > 20 keeps loading,
                    // and after the third 25 > 30 fails, so allLoaded becomes true.
                    allLoaded = bundle.getInt("totalRecord") > goodDataList.size() ? false : true;
                    httpStatus = STATUS_RECYCLER_SUCCESS;
                    // Cleared only once the page is applied, so no further page can be requested
                    // before then.
                    requesting = false;
                    // Only the first page fades in, matching the fade-out done in preSelect; later
                    // pages and refresh results just make sure alpha is 1.
                    if (!selfRefresh) {
                        if (currentPage <= 1) {
                            alphaRecycler(0f, 1f);
                        } else {
                            recyclerView.setAlpha(1);
                        }
                    } else {
                        recyclerView.setAlpha(1);
                        selfRefresh = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };
        swipeRefreshLayout = sectionLayout.getSwipeRefreshLayout();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.text_c0));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // httpStatus is left alone, so the old rows stay visible until the refreshed first
                // page replaces them.
                currentPage = 0;
                allLoaded = false;
                forceNetworkRequest();
                // Set after the request because networkRequest clears selfRefresh; in the reverse
                // order the flag would be lost.
                selfRefresh = true;
            }
        });
        recyclerView = sectionLayout.getRecyclerView();
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), -1);
        int dividerMargin = (int) getResources().getDimension(R.dimen.margin_little);
        dividerItemDecoration.setDividerMarginLeft(dividerMargin);
        recyclerView.addItemDecoration(dividerItemDecoration);
        initAdapter();
        recyclerView.setAdapter(adapter);
        // A category given before the view existed is loaded right away; otherwise loading waits
        // for notifyCategoryChange.
        if (keyWord != null) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
            networkRequest();
        }
        // Records the login state at view creation so onResume can detect a change.
        if (MzdkApplication.getInstance().isLogin()) {
            bindUILoginStatus = UI_BIND_LOGIN;
        } else {
            bindUILoginStatus = UI_BIND_UN_LOGIN;
        }
    }

    /**
     * Cancels a running fade first so two animators never fight over the list's alpha; each fade
     * lasts 220 ms.
     */
    private void alphaRecycler(float from, float to) {
        if (recyclerAlphaAnimator != null && recyclerAlphaAnimator.isRunning()) {
            recyclerAlphaAnimator.cancel();
        }
        recyclerAlphaAnimator = ObjectAnimator.ofFloat(recyclerView, "alpha", from, to);
        recyclerAlphaAnimator.setDuration(220).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row only when the login state differs from the recorded one, then records
        // the new state.
        if (bindUILoginStatus == UI_BIND_LOGIN && !MzdkApplication.getInstance().isLogin()) {
            bindUILoginStatus = UI_BIND_UN_LOGIN;
            adapter.notifyDataSetChanged();
        } else if (bindUILoginStatus == UI_BIND_UN_LOGIN && MzdkApplication.getInstance().isLogin()) {
            bindUILoginStatus = UI_BIND_LOGIN;
            adapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        // Tapping the error row posts a reset to page one and forces a new request, which also
        // drops any response still in flight.
        final View.OnClickListener errorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        httpStatus = STATUS_HTTP_IDLE;
                        currentPage = 0;
                        allLoaded = false;
                        forceNetworkRequest();
                    }
                });
            }
        };
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        adapter = new RecyclerView.Adapter() {
            // Row kinds chosen by getItemViewType: a good, the empty-result row, the full-page
            // error row and the end-of-list row.
            private static final int VIEW_TYPE_NORMAL = 0;
            private static final int VIEW_TYPE_EMPTY = 1;
            private static final int VIEW_TYPE_ERROR = 2;
            private static final int VIEW_TYPE_END = 3;

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view;
                if (viewType == VIEW_TYPE_NORMAL) {
                    view = inflater.inflate(R.layout.item_good_category, parent, false);
                    return new GoodViewHolder(view);
                } else if (viewType == VIEW_TYPE_EMPTY) {
                    view = inflater.inflate(R.layout.empty, parent, false);
                    return new EmptyViewHolder(view);
                } else if (viewType == VIEW_TYPE_END) {
                    view = inflater.inflate(R.layout.list_end, parent, false);
                    return new EndViewHolder(view);
                } else if (viewType == VIEW_TYPE_ERROR) {
                    view = inflater.inflate(R.layout.network_error, parent, false);
                    view.setOnClickListener(errorClickListener);
                    return new EmptyViewHolder(view);
                }
                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Good rows use their position as an index into goodDataList; the end row sits at
                // index goodDataList.size().
                if (holder instanceof GoodViewHolder) {
                    ((GoodViewHolder) holder).bindData(goodDataList.get(position), position);
                } else if (holder instanceof EndViewHolder) {
                    EndViewHolder endViewHolder = (EndViewHolder) holder;
                    // The spinner is stopped first so a rebound end row never keeps spinning; it
                    // restarts only in the still-loading case.
                    endViewHolder.progressImageView.stopProgress();
                    if (allLoaded) {
                        endViewHolder.bottomLayout.setVisibility(View.GONE);
                        endViewHolder.allLoadedTv.setVisibility(View.VISIBLE);
                        endViewHolder.allLoadedTv.setText("~ 到底了 ~");
                    } else {
                        // A failed later page shows a message instead of the spinner, and the
                        // next-page trigger below is held back too.
                        if (httpStatus == STATUS_HTTP_RECYCLER_END_ERROR) {
                            endViewHolder.bottomLayout.setVisibility(View.GONE);
                            endViewHolder.allLoadedTv.setVisibility(View.VISIBLE);
                            endViewHolder.allLoadedTv.setText("网络错误，请稍后再试");
                        } else {
                            endViewHolder.progressImageView.startProgress();
                            endViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                            endViewHolder.allLoadedTv.setVisibility(View.GONE);
                        }
                    }
                }
                // Load the next page once the last item is bound
                if ((getItemCount() > 1) && (position == (getItemCount() - 1)) && !allLoaded
                        && httpStatus != STATUS_HTTP_RECYCLER_END_ERROR) {
                    // The getItemCount > 1 test keeps a lone empty or error row from triggering a
                    // load; with eight goods or fewer there is no end row, so binding the last
                    // good itself triggers it.
                    networkRequest();
                }
            }

            @Override
            public int getItemCount() {
                // IDLE gives 0 rows and ERROR gives 1; otherwise an empty list gives 1 empty row,
                // 5 goods give 5 rows, and 20 goods give 21 rows because only lists longer than 8
                // get the end row.
                if (httpStatus == STATUS_HTTP_IDLE) {
                    return 0;
                }
                if (httpStatus == STATUS_HTTP_ERROR) {
                    return 1;
                }
                if (goodDataList.size() == 0) {
                    return 1;
                } else {
                    return goodDataList.size() > 8 ? goodDataList.size() + 1 : goodDataList.size();
                }
            }

            @Override
            public int getItemViewType(int position) {
                // In the success and end-error states an empty list is one empty row, and the
                // index equal to the list size is the end row.
                if (httpStatus == STATUS_HTTP_ERROR) {
                    return VIEW_TYPE_ERROR;
                } else if ((httpStatus == STATUS_RECYCLER_SUCCESS)
                        || httpStatus == STATUS_HTTP_RECYCLER_END_ERROR) {
                    if (goodDataList.size() == 0) {
                        return VIEW_TYPE_EMPTY;
                    }
                    if (goodDataList.size() == position) {
                        return VIEW_TYPE_END;
                    } else {
                        return VIEW_TYPE_NORMAL;
                    }
                }
                // Reached only in IDLE, when getItemCount is 0 and nothing is bound.
                return VIEW_TYPE_NORMAL;
            }
        };
    }

    /**
     * Clearing requesting lets this request start even if one is in flight, and the tag bump makes
     * that older response be ignored.
     */
    private void forceNetworkRequest() {
        requesting = false;
        requestingTag++;
        networkRequest();
    }

    private void networkRequest() {
        if (requesting) {
            return;
        }
        selfRefresh = false;
        requesting = true;
        RequestParams requestParams = new RequestParams();
        requestParams.put("cid", keyWord.numId);
        // Pages are 1-based in the request: currentPage 0 asks for "1", and after two applied
        // pages it asks for "3".
        requestParams.put("currentPage", currentPage + 1 + "");
        // The first brand entry built in callback has an empty numId, so choosing it sends no bid
        // and lists all brands.
        if (selectedBrand != null && !TextUtils.isEmpty(selectedBrand.numId)) {
            requestParams.put("bid", selectedBrand.numId);
        }
        HttpRequestManager.sendRequestTask("app/item/search", requestParams, requestingTag, this);
    }

    /**
     * Needs the view to exist, since it touches sectionLayout and swipeRefreshLayout; clearing
     * brandList makes the next response rebuild the brand bar.
     */
    public void notifyCategoryChange(KeyWordL1 keyWord) {
        this.keyWord = keyWord;
        selectedBrand = null;
        brandList.clear();
        sectionLayout.onPreChange();
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        httpStatus = STATUS_HTTP_IDLE;
        allLoaded = false;
        currentPage = 0;
        forceNetworkRequest();

    }

    @Override
    public void callback(final ResponseData responseData, final int tag) {
        // Responses from superseded requests are dropped before they can touch the refresh
        // indicator or the state.
        if (tag != requestingTag) {
            return;
        }
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // A failure on page one becomes the full-page error row, with alpha restored because the
        // list may have been faded out; a later page only flags the end row.
        if (responseData.isErrorCaught()) {
            if (currentPage == 0) {
                httpStatus = STATUS_HTTP_ERROR;
                recyclerView.setAlpha(1);
                if (brandList.size() == 0) {
                    sectionLayout.matchParent();
                }
            } else {
                httpStatus = STATUS_HTTP_RECYCLER_END_ERROR;
            }
            // Cleared here on failure, whereas a successful page clears it only in uiHandler.
            requesting = false;
            adapter.notifyDataSetChanged();
            return;
        }

        final BaseJSONObject jsonObject = responseData.getJsonResult();
        final BaseJSONObject modelObj = jsonObject.optBaseJSONObject("model");
        // A missing totalRecord counts as 0, which makes the first applied page mark the list as
        // fully loaded.
        final int totalRecord = jsonObject.optInt("totalRecord", 0);
        // Parsing runs off the calling thread, and both messages carry the request tag and
        // totalRecord so uiHandler can check them.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                Bundle bundle = new Bundle();
                bundle.putInt("requestTag", tag);
                bundle.putInt("totalRecord", totalRecord);
                // Brands are parsed only while none are loaded, i.e. on the first response after a
                // category change; the all-brands entry is added only when the array exists.
                if (brandList.size() == 0) {
                    List<BrandListData> newBrands = new ArrayList<BrandListData>();
                    BaseJSONArray brandListArray = modelObj.optBaseJSONArray("brandList");
                    if (brandListArray != null) {
                        BrandListData brandListData = new BrandListData("全部", "", "");
                        newBrands.add(brandListData);
                        int length = brandListArray.length();
                        for (int i = 0; i < length; i++) {
                            BaseJSONObject temp = brandListArray.getJSONObject(i);
                            String chName = temp.optString("chName");
                            String enName = temp.optString("enName");
                            String numId = temp.optString("numId");
                            brandListData = new BrandListData(chName, enName, numId);
                            newBrands.add(brandListData);
                        }
                    }
                    try {
                        sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message message = uiHandler.obtainMessage();
                    message.what = 1;
                    message.obj = newBrands;
                    message.setData(bundle);
                    message.sendToTarget();
                }
                // A missing goods array yields an empty page, which still advances currentPage.
                BaseJSONArray jsonArray = modelObj.optBaseJSONArray("appItemEsVOList");
                List<BaseGoodData> pageGoods = new ArrayList<BaseGoodData>();
                if (jsonArray != null) {
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        BaseGoodData goodData = new BaseGoodData(jsonArray.getJSONObject(i));
                        pageGoods.add(goodData);
                    }
                }
                try {
                    sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Sent after the brand message to the same handler, so the brand bar is updated
                // before the goods page.
                Message message = uiHandler.obtainMessage();
                message.what = 2;
                message.obj = pageGoods;
                message.setData(bundle);
                message.sendToTarget();
            }
        };
        thread.start();
    }

    @Override
    public void onClick(View view) {
        // Depends on bindData having tagged each good row with its BaseGoodData.
        BaseGoodData data = (BaseGoodData) view.getTag();
        Intent intent = new Intent(getActivity(), WxGoodsDetailActivity.class);
        intent.putExtra("GOODS_ITEM_NUM_ID", data.getNumId());
        startActivity(intent);

    }

    /**
     * Reports true while no brand list has been loaded for the current category.
     */
    public boolean isMainErrorCaught() {
        return brandList.size() == 0 ? true : false;
    }

    /**
     * Holds the views of one good row; bindData fills them from a BaseGoodData and makes the row
     * open its detail page.
     */
    public class GoodViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        ImageView acitivityFlagView;
        ImageView tagView;
        View dividerView;
        ImageView sellOut;
        TextView reserveFlag;

        public GoodViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_good_image);
            title = (TextView) itemView.findViewById(R.id.item_good_title);
            price = (TextView) itemView.findViewById(R.id.item_good_price);
            acitivityFlagView = (ImageView) itemView.findViewById(R.id.image_flag_activity);
            tagView = (ImageView) itemView.findViewById(R.id.item_good_tag);
            dividerView = itemView.findViewById(R.id.divider);
            sellOut = (ImageView) itemView.findViewById(R.id.item_good_sell_out);
            reserveFlag = (TextView) itemView.findViewById(R.id.reserve_flag);
        }

        public void bindData(BaseGoodData data, int position) {
            String imageUrl = data.getMainPicUrl();
            ImageLoaderUtil.displayImage(imageUrl + "!wh150", image, R.drawable.img_default_icon);
            setGoodsName(data, title, tagView);

            // A minimum of 10 and a maximum of 25 show "¥10-25"; equal prices show just "¥10".
            if (data.getMaxPrice() > data.getMinPrice()) {
                Utils.fillPriceText(price, "¥" + data.getMinPrice() + "-" + data.getMaxPrice());
            } else {
                Utils.fillPriceText(price, "¥" + data.getMinPrice());
            }
            // Only the first row shows its divider; the others keep its space as INVISIBLE.
            dividerView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            if ("FULL_REDUCE".equals(data.getActivityType())) {
                acitivityFlagView.setImageResource(R.drawable.manjian_top);
                acitivityFlagView.setVisibility(View.VISIBLE);
            } else if ("TUAN".equals(data.getActivityType())) {
                acitivityFlagView.setImageResource(R.drawable.tuangou_top);
                acitivityFlagView.setVisibility(View.VISIBLE);
            } else if ("HUAN_B".equals(data.getActivityType()) || "HUAN".equals(data.getActivityType())) {
                acitivityFlagView.setVisibility(View.VISIBLE);
                acitivityFlagView.setImageResource(R.drawable.huangou_top);
            } else {
                acitivityFlagView.setVisibility(View.GONE);
            }
            // When isWeiShang is true this overrides the activity flag chosen above: the row shows
            // the daren image only if IsVip() is "Y", otherwise no flag.
            if(MzdkApplication.getInstance().isWeiShang()){
                if(data.IsVip().equals("Y")){
                    acitivityFlagView.setImageResource(R.drawable.daren_top);
                    acitivityFlagView.setVisibility(View.VISIBLE);
                }else{
                    acitivityFlagView.setVisibility(View.GONE);
                }
            }
            itemView.setTag(data);
            itemView.setOnClickListener(CategorySectionFragment.this);
            // Status 0 shows the sold-out image and 1 the reserve flag; any other value hides
            // both.
            int storageStatus = data.getStorageStatus();
            if (storageStatus == 0) { //售罄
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

    /**
     * Sets the title and always hides the tag view, so the tag view passed in is never shown by
     * this code.
     */
    private void setGoodsName(BaseGoodData data, TextView title, ImageView bcflag) {
        bcflag.setVisibility(View.GONE);
        title.setText(data.getTitle());
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Views of the end-of-list row: a spinner layout while more pages load, or a text for the list
     * end or a page error.
     */
    class EndViewHolder extends RecyclerView.ViewHolder {
        TextView infoTv;
        View bottomLayout;
        TextView allLoadedTv;
        ProgressImageView progressImageView;

        public EndViewHolder(@NonNull View itemView) {
            super(itemView);
            infoTv = (TextView) itemView.findViewById(R.id.end_info_tv);
            bottomLayout = itemView.findViewById(R.id.end_bottom_layout);
            allLoadedTv = (TextView) itemView.findViewById(R.id.end_all_loaded_tv);
            progressImageView = (ProgressImageView) itemView.findViewById(R.id.end_progress);
        }
    }


    /**
     * Implemented by the fragment to fade the list out in preSelect and reload from page one for
     * the brand given to onSelect.
     */
    public interface BrandSelectListener {
        void onSelect(BrandListData data);

        void preSelect();
    }
}
