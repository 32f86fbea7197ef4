/*
 * Shows a promotion center screen: a header image and banner, a tab strip, and a ViewPager whose
 * pages are each a RecyclerView for one module type (package, sample, coupon, bargain or
 * buy-gift). onCreate builds the shared adapters, binds the views and then requests the center
 * model through RestClient. Only when that request completes does initViewpager build one page per
 * module, attach the matching adapter and start that page's data load. Each loader keeps its list
 * in a field and skips the network unless isRefresh is set, which pull-to-refresh and a
 * coupon-refresh EventBus message turn on; every loader ends the shared pull-to-refresh spinner.
 */
package com.talrania.app.goods;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.adapter.ActivityCouponAdapter;
import com.talrania.app.adapter.BuyGiftListAdapter;
import com.talrania.app.adapter.HomeGoodItemAdapter;
import com.talrania.app.adapter.PackageActivityInfoAdapter;
import com.talrania.app.adapter.SampleListAdapter;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.ActivityCenterModel;
import com.talrania.app.bean.ActivityCoupon;
import com.talrania.app.bean.BuyGiftModel;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.bean.HomeDataModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.PackageInfoModel;
import com.talrania.app.bean.SampleCenterModel;
import com.talrania.app.bean.SampleVO;
import com.talrania.app.home.HomeFragment;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.StatusBarUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EnhanceTabLayout;
import com.talrania.app.widget.ResizableImageView;
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager;
import com.talrania.app.widget.StaggeredDividerItemDecoration;
import com.talrania.app.widget.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCenterActivity extends AppCompatActivity {

    public static final String ID = "ITEMGROUPID";

    /**
     * Module type keys; initRecyclerView and initGoodsData switch on these, matching the typeEnum
     * of each module in the center model.
     */
    public static final String BARGAIN = "BARGAIN";
    public static final String PACKAGE = "PACKAGE";
    public static final String SAMPLE = "SAMPLE";
    public static final String COUPON = "COUPON";
    public static final String BUY_GIVE = "BUYGIFT";
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    /**
     * Type of the module to show, taken from the ACTIVITY_TYPE extra and later replaced by the
     * selected page's typeEnum; empty means none was requested, so initViewpager falls back to the
     * first module.
     */
    private String type = "";

    private PackageActivityInfoAdapter packageAdapter;
    private List<PackageInfoModel.ActivityPackageInfoBean> packageInfoModels;

    private SampleListAdapter sampleListAdapter;
    private List<SampleVO> sampleModels;


    private HomeGoodItemAdapter hotGoodsAdapter;
    private List<GoodItemVO> hotGoodsModels;

    private List<ActivityCoupon> activityCouponList;
    private ActivityCouponAdapter activityCouponAdapter;

    private List<BuyGiftModel> buyGiftModelList;
    private BuyGiftListAdapter buyGiftListAdapter;

    /**
     * Item group id taken from the BARGAIN module's content in initViewpager and sent as
     * itemGroupId by initHotData, so it is only set once the center model has arrived.
     */
    private String id;
    /**
     * One inflated empty-state view, reused as the coupon adapter's header whenever the coupon
     * list is empty.
     */
    private View emptyHeader;
    /**
     * Once set to true nothing in this class clears it, so after a pull-to-refresh or coupon
     * refresh every later load bypasses the cached-list checks and goes to the network.
     */
    private boolean isRefresh;

    private View positionView;
    private ResizableImageView headImg;
    private ImageView close;
    private ConstraintLayout rootView;
    private ConvenientBanner activityBanner;
    private EnhanceTabLayout activityTab;
    private SmartRefreshLayout refreshscrollview;

    private ViewPager viewpager;
    /**
     * Center model from initData; stays null until that request delivers a value, and the
     * page-change listener ignores page events while it is null.
     */
    private ActivityCenterModel mActivityCenterModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_center);
        // Registered before any load starts so a message sent while this screen is alive is
        // delivered; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        StatusBarUtils.with(this).init();

        if (getIntent().getStringExtra(ACTIVITY_TYPE) != null) {
            type = getIntent().getStringExtra(ACTIVITY_TYPE);
        }
        // Adapters must exist before initViewpager runs, because initRecyclerView attaches them
        // and their loaders call setNewData on them; initData goes last since it only triggers
        // that chain asynchronously.
        initAdapter();
        initView();
        initData();
    }

    /**
     * Delivered on the main thread, so both branches can touch views and adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getMsg().equals("PACKAGE_DETAL")) {
            toPackageDetailView(event.getId());
        } else if (event.getMsg().equals("COUPON_REFRESH")) {
            // Forces initCoupon past its cache check so the coupon list is fetched again.
            isRefresh = true;
            initCoupon();
        }
    }

    private void toPackageDetailView(String packageNumId) {
        Intent mIntent = new Intent(this, GoodsPackageDetailActivity.class);
        mIntent.putExtra("packageNumId", packageNumId);
        startActivity(mIntent);
    }

    private void initView() {
        positionView = findViewById(R.id.position_view);
        headImg = findViewById(R.id.head_img);
        close = findViewById(R.id.close);
        rootView = findViewById(R.id.root_view);

        activityBanner = findViewById(R.id.activity_banner);
        activityTab = findViewById(R.id.activity_tab);
        refreshscrollview = findViewById(R.id.refreshscrollview);
        viewpager = findViewById(R.id.viewpager);
        // The tab layout follows the pager, and tabs are only added in initViewpager once the
        // module list is known.
        activityTab.setupWithViewPager(viewpager);
        emptyHeader = View.inflate(this, R.layout.item_empty_header_view, null);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages exist only after the center model arrived, so a null model means there is
                // nothing to map the position to.
                if (mActivityCenterModel == null) {
                    return;
                }
                activityTab.onTabItemSelected(position);
                // Page positions match module list indices because initViewpager adds one page per
                // module in list order.
                type = mActivityCenterModel.getModuleList().get(position).getTypeEnum();
                // Loads data for the newly selected module; unless isRefresh is set, a list
                // already loaded returns immediately.
                initGoodsData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        refreshscrollview.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            initGoodsData();
        });
        close.setOnClickListener(view -> {
            finish();
        });
    }

    private void initViewpager() {
        List<View> list = new ArrayList<>();
        int position = 0;
        if (mActivityCenterModel != null) {
            // Color.parseColor expects a string such as "#RRGGBB" or "#AARRGGBB" from the center
            // model.
            rootView.setBackgroundColor(Color.parseColor(mActivityCenterModel.getBackgroundColor()));
            GlideUtil.setImage(this, mActivityCenterModel.getBackgroundAppPic(), headImg);
            if (mActivityCenterModel.getActivityBannerList() != null) {
                initBanner(mActivityCenterModel.getActivityBannerList());
            }

            // Builds one tab and one page per module, in module order, so page index i always
            // corresponds to module i.
            for (int i = 0; i < mActivityCenterModel.getModuleList().size(); i++) {
                // without a requested type, the first module is selected
                if (type == null || type.isEmpty()) {
                    type = mActivityCenterModel.getModuleList().get(i).getTypeEnum();
                }
                ActivityCenterModel.ModuleListBean moduleListBean = mActivityCenterModel.getModuleList().get(i);
                activityTab.addTab(moduleListBean.getShowName());
                View view = View.inflate(this, R.layout.fragment_activity_item, null);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                recyclerView.setNestedScrollingEnabled(false);
                if (BARGAIN.equals(moduleListBean.getTypeEnum())) {
                    id = moduleListBean.getContent();
                }
                // Remembers which page to open: with modules [COUPON, PACKAGE, SAMPLE] and type
                // "SAMPLE", position becomes 2; if no module matches, position stays 0.
                if (type.equals(moduleListBean.getTypeEnum())) {
                    position = i;
                }
                // Each page's list gets its adapter and starts its load here, so every module
                // fetches its data while the pager is being built, not only when its tab is
                // selected.
                initRecyclerView(recyclerView, moduleListBean.getTypeEnum());
                list.add(view);
            }
            RecyclerViewPager adapter = new RecyclerViewPager(list);
            viewpager.setAdapter(adapter);
        }
        // Runs even when the center model is null, in which case position is 0.
        activityTab.onTabItemSelected(position);
        viewpager.setCurrentItem(position);
    }

    private void initRecyclerView(RecyclerView recyclerView, String typeEnum) {
        // Only the first decoration is removed, so a list passed here again does not stack a
        // second copy of the spacing set below.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
        }
        switch (typeEnum) {
            case PACKAGE:
                // The package adapter is shared, so every PACKAGE page shows the same list.
                packageAdapter.setType(PackageActivityInfoAdapter.CENTER_TYPE);
                packageAdapter.setContext(this);
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // 8 dp gap under each package card.
                        outRect.bottom = Utils.dp2px(8);
                    }
                });
                recyclerView.setAdapter(packageAdapter);
                WrapLinearLayoutManager packageLinearLayoutManager = new WrapLinearLayoutManager(this);
                packageLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(packageLinearLayoutManager);
                initPackageData();
                break;
            case SAMPLE:
                // A one-column staggered grid gives a single vertical column with the staggered
                // divider spacing.
                recyclerView.setLayoutManager(new ScrollStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, Utils.dp2px(4)));
                recyclerView.setAdapter(sampleListAdapter);
                sampleListAdapter.setContext(this);
                initSampleData();
                break;
            case COUPON:
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Negative offsets pull neighbouring coupon items together: −6 dp top and
                        // bottom makes adjacent items overlap by 12 dp.
                        outRect.top = Utils.dp2px(-6);
                        outRect.bottom = Utils.dp2px(-6);
                    }
                });
                // Copies the inflated list's layout params into ConstraintLayout params and zeroes
                // all margins, so coupon pages run edge to edge.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(recyclerView.getLayoutParams());
                layoutParams.setMargins(0,0,0,0);
                recyclerView.setLayoutParams(layoutParams);
                recyclerView.setAdapter(activityCouponAdapter);
                WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                initCoupon();
                break;
            case BARGAIN:
                recyclerView.setAdapter(hotGoodsAdapter);
                // Two-column staggered grid for bargain goods, with a divider of 5 (passed raw,
                // not through dp2px).
                recyclerView.setLayoutManager(new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, 5));
                initHotData();
                break;
            case BUY_GIVE:
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.bottom = Utils.dp2px(8);
                    }
                });
                recyclerView.setAdapter(buyGiftListAdapter);
                WrapLinearLayoutManager layoutManager1 = new WrapLinearLayoutManager(this);
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager1);
                initBuyGive();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the center model; onNext stores it and onComplete builds the pager, so if the
     * request fails only the toast is shown and no pages or tabs are created.
     */
    private void initData() {
        RestClient restClient = RestClient.getInstanse(this);
        if (restClient != null) {
            restClient.activityCenterData(new HashMap<>(), new Observer<ActivityCenterModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ActivityCenterModel mActivityCenterModel) {
                    ActivityCenterActivity.this.mActivityCenterModel = mActivityCenterModel;
                }

                @Override
                public void onError(Throwable e) {
                    // Shows a failure toast; RxJava never calls onComplete after onError, so
                    // initViewpager is not reached.
                    Utils.showToast("加载失败，请稍后重试");
                }

                @Override
                public void onComplete() {
                    initViewpager();
                }
            });
        }
    }

    /**
     * Dispatches to the loader of the current type; an unknown type loads nothing.
     */
    private void initGoodsData() {
        switch (type) {
            case PACKAGE:
                initPackageData();
                break;
            case SAMPLE:
                initSampleData();
                break;
            case COUPON:
                initCoupon();
                break;
            case BARGAIN:
                initHotData();
                break;
            case BUY_GIVE:
                initBuyGive();
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        packageAdapter = new PackageActivityInfoAdapter(R.layout.item_package_center_goods);
        sampleListAdapter = new SampleListAdapter(R.layout.item_goods_sample_card);

        hotGoodsAdapter = new HomeGoodItemAdapter(R.layout.home_good_grid_item);
        buyGiftListAdapter = new BuyGiftListAdapter(R.layout.item_buy_gift_goods);
        activityCouponAdapter = new ActivityCouponAdapter(R.layout.item_activity_coupon);
        // The coupon adapter is put into its activity-center mode before any data is set.
        activityCouponAdapter.setType("COUPON_ACTIVITY");
        buyGiftListAdapter.setContext(this);
        activityCouponAdapter.setContext(this);
    }

    /**
     * 获取套餐数据
     */
    private void initPackageData() {
        // Returns early once a list has arrived, unless a refresh was requested.
        if (packageInfoModels != null && !isRefresh) {
            return;
        }
        RestClient restClient = RestClient.getInstanse(this);
        if (restClient != null) {
            Map<String, Object> map = new HashMap<>();
            // Sends the application's current login token with the request.
            map.put("token", MzdkApplication.getInstance().getToken());
            restClient.getPackageCenter(map, new Observer<List<PackageInfoModel.ActivityPackageInfoBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<PackageInfoModel.ActivityPackageInfoBean> packageInfoModels) {
                    // Stores the list so later page switches hit the cache check above instead of
                    // refetching.
                    ActivityCenterActivity.this.packageInfoModels = packageInfoModels;
                    packageAdapter.setNewData(packageInfoModels);
                }

                @Override
                public void onError(Throwable e) {
                    refreshscrollview.finishRefresh(false);
                }

                @Override
                public void onComplete() {
                    refreshscrollview.finishRefresh(true);
                }
            });
        }
    }

    private void initHotData() {
        // Same cache rule as the other loaders: a loaded list is reused unless isRefresh is set.
        if (hotGoodsModels != null && !isRefresh) {
            return;
        }
        RequestParams par = new RequestParams();
        // Uses the id taken from the BARGAIN module; before the center model has loaded it is
        // still null.
        par.put("itemGroupId", id);
        HttpRequestManager.sendRequestTask("app/itemGroup", par, 0
                , (response, requestCode) -> {
                    // This callback ends the refresh as successful before parsing, and no failure
                    // path here calls finishRefresh(false).
                    refreshscrollview.finishRefresh(true);
                    // The response's "model" field is parsed with fastjson into an item group; a
                    // null result leaves the old list and adapter data as they were.
                    HomeDataModel.ItemGroupListBean itemGroupListBean = JSON.parseObject(response.getJsonResult().optString("model"), HomeDataModel.ItemGroupListBean.class);
                    if (itemGroupListBean != null) {
                        hotGoodsModels = itemGroupListBean.getAppItems();
                        for (GoodItemVO model : hotGoodsModels) {
                            // Every item's floor id is cleared to an empty string before the list
                            // is handed to the shared home goods adapter.
                            model.setFloorId("");
                        }
                        hotGoodsAdapter.setNewData(hotGoodsModels);
                    }
                });

    }

    /**
     * 买赠
     */
    private void initBuyGive() {
        // Same cache rule: skip the request when a list exists and no refresh is pending.
        if (buyGiftModelList != null && !isRefresh) {
            return;
        }
        RestClient restClient = RestClient.getInstanse(this);
        if (restClient != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", MzdkApplication.getInstance().getToken());
            restClient.buyGiftData(map, new Observer<List<BuyGiftModel>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<BuyGiftModel> buyGiftModels) {
                    buyGiftModelList = buyGiftModels;
                    buyGiftListAdapter.setNewData(buyGiftModelList);
                }

                @Override
                public void onError(Throwable e) {
                    refreshscrollview.finishRefresh(false);
                }

                @Override
                public void onComplete() {
                    refreshscrollview.finishRefresh(true);
                }
            });
        }
    }

    /**
     * coupon
     */
    private void initCoupon() {
        // With a cached list and no refresh, no request is made, but an empty cached list still
        // gets its empty-state header back, since headers may have been cleared.
        if (activityCouponList != null && !isRefresh) {
            if (activityCouponList.size() == 0) {
                activityCouponAdapter.removeAllHeaderView();
                activityCouponAdapter.addHeaderView(emptyHeader);
            }
            return;
        }
        RestClient restClient = RestClient.getInstanse(this);
        if (restClient != null) {
            restClient.couponData(new Observer<List<ActivityCoupon>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<ActivityCoupon> buyGiftModels) {
                    activityCouponList = buyGiftModels;

                    // Data is set first, then all headers are removed so the empty header is never
                    // added twice, then it is re-added only for a null or empty list.
                    activityCouponAdapter.setNewData(activityCouponList);
                    activityCouponAdapter.removeAllHeaderView();
                    if (activityCouponList == null ||  activityCouponList.size() == 0) {
                        activityCouponAdapter.addHeaderView(emptyHeader);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    refreshscrollview.finishRefresh(false);
                }

                @Override
                public void onComplete() {
                    refreshscrollview.finishRefresh(true);
                }
            });
        }
    }

    /**
     * 获取选品卡数据
     */
    private void initSampleData() {
        // Same cache rule as the other loaders.
        if (sampleModels != null && !isRefresh) {
            return;
        }
        RestClient restClient = RestClient.getInstanse(this);
        if (restClient != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", MzdkApplication.getInstance().getToken());
            restClient.getSampleCenter(map, new Observer<SampleCenterModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(SampleCenterModel sampleCenterModel) {
                    // Builds one list: all applicable samples first, then the non-applicable ones
                    // after them.
                    List<SampleVO> list = new ArrayList<>();
                    list.addAll(sampleCenterModel.getApplyList());

                    if (sampleCenterModel.getNoApplyList().size() > 0) {
                        // Marks the first non-applicable item with "NOT_ALLOW_APPLY" in its price
                        // string, flagging where the second group starts: with 3 applicable and 2
                        // non-applicable samples, the list holds 5 items and index 3 carries the
                        // mark.
                        sampleCenterModel.getNoApplyList().get(0).setPriceToString("NOT_ALLOW_APPLY");
                        list.addAll(sampleCenterModel.getNoApplyList());
                    }
                    sampleModels = list;
                    sampleListAdapter.setNewData(sampleModels);
                }

                @Override
                public void onError(Throwable e) {
                    refreshscrollview.finishRefresh(false);
                }

                @Override
                public void onComplete() {
                    refreshscrollview.finishRefresh(true);
                }
            });
        }
    }

    /**
     * 初始化二级页面广告
     */
    private void initBanner(final List<ActivityCenterModel.ActivityBannerListBean> cycleVOs) {
        // Sets up the auto-scrolling banner: each page is built from item_circle_banner through
        // NetworkImageHolderView, with a two-drawable dot indicator centred horizontally and an
        // automatic page turn every 5000 ms.
        activityBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View view) {
                return new NetworkImageHolderView(view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_circle_banner;
            }
        }, cycleVOs)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.home_banner_unselect, R.drawable.home_banner_select})//设置两个点图片作为翻页指示器
                .startTurning(5000).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//设置指示器的方向
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The click position indexes the same list passed to setPages, and the
                        // banner's typeEnum and URL are forwarded to HomeFragment.jumpOnClick,
                        // which decides where to go.
                        ActivityCenterModel.ActivityBannerListBean cycleVO = cycleVOs.get(position);
                        HomeFragment.jumpOnClick(ActivityCenterActivity.this, cycleVO.getTypeEnum(), cycleVO.getBannerUrl());
                    }
                });
    }


    /**
     * 轮播样式
     */
    public class NetworkImageHolderView extends Holder<ActivityCenterModel.ActivityBannerListBean> {
        private ImageView imageView;

        public NetworkImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.circle_banner_image);
        }

        @Override
        public void updateUI(ActivityCenterModel.ActivityBannerListBean data) {
            Log.e("wuuuuuuuuuuuuuuu", "banner url = " + data.getAppPicUrl());
            // Loads through the application context, sized to the banner's current width and
            // height and centre-cropped, with the default banner drawable shown while loading and
            // on error.
            Glide.with(MzdkApplication.getInstance())
                    .load(data.getAppPicUrl())
                    .placeholder(R.drawable.img_banner_default)
                    .error(R.drawable.img_banner_default)
                    .override(activityBanner.getWidth(), activityBanner.getHeight())
                    .centerCrop()
                    .into(imageView);
        }
    }

    /**
     * Pager adapter over views that are all inflated up front; pages are never created lazily,
     * only attached to and detached from the container.
     */
    class RecyclerViewPager extends PagerAdapter {
        private List<View> list;

        public RecyclerViewPager(List<View> list) {
            this.list = list;
        }

        /**
         * A null or empty list gives zero pages.
         */
        @Override
        public int getCount() {
            if (list != null && list.size() > 0) {
                return list.size();
            } else {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed and rebuild it
            // whenever notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus no longer delivers events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

}
