/*
 * Builds and fills the app's home screen: a pull-to-refresh page with a picture carousel, eight
 * image slots, promotion and ranking rows, a brand grid, two vertical tickers, and a row of floor
 * tabs that switch a goods grid. Each refresh sends two requests through the shared HTTP helper,
 * and callback receives the answers keyed by an integer tag. A worker thread parses the home page
 * answer into the static homeData and the homeDataModel field. A Handler message then returns
 * control to the main thread, where refreshUI pushes that data into every adapter and view.
 * Clicks, EventBus messages and the static jumpOnClick router turn a target type into an Activity
 * launch; material targets first need a detail request.
 */
package com.talrania.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.activity.BrandDetailActivity;
import com.talrania.app.activity.GoodsPromotionActivity;
import com.talrania.app.activity.GoodsTopActivity;
import com.talrania.app.activity.LoginActivity;
import com.talrania.app.activity.MainActivity;
import com.talrania.app.activity.MemberDetailActivity;
import com.talrania.app.activity.NewGoodsActivity;
import com.talrania.app.activity.SearchActivity;
import com.talrania.app.activity.SearchListActivity;
import com.talrania.app.activity.UserMemberActivity;
import com.talrania.app.activity.VerifyAccountActivity;
import com.talrania.app.activity.VideoDetailActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.activity.wechat.WxGoodsDetailActivity;
import com.talrania.app.adapter.HomeBrandAdapter;
import com.talrania.app.adapter.HomeGoodItemAdapter;
import com.talrania.app.adapter.HomeTopGoodsItemAdapter;
import com.talrania.app.adapter.LatestRecordVerticalAdapter;
import com.talrania.app.adapter.TrainingVerticalAdapter;
import com.talrania.app.bean.AppAdvertisementVO;
import com.talrania.app.bean.AppFloorVOItem;
import com.talrania.app.bean.BannerVOItem;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.bean.HomeDataModel;
import com.talrania.app.bean.HomePageData;
import com.talrania.app.bean.LatestRecordItem;
import com.talrania.app.bean.LogoModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.TrainingMaterial;
import com.talrania.app.dialog.VipBuyDialog;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PicassoUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.HomeFloorTabItemView;
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager;
import com.talrania.app.widget.SensitiveHorizontalScrollView;
import com.talrania.app.widget.StaggeredDividerItemDecoration;
import com.talrania.app.widget.VerticalBannerView;
import com.talrania.app.widget.WrapLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Fragment that handles clicks for the ranking and promotion blocks itself and passes itself to
 * HttpRequestManager as the receiver of responses. onCreateView must run before anything else,
 * because every init step looks up views in the layout it inflates.
 */
public class HomeFragment extends BaseFragment implements OnClickListener {

    /**
     * Preference key for the raw advertisement string taken from the home data; the next key holds
     * the id of the advertisement shown last.
     */
    public static final String ADVERTISEMENT_STR = "advertisementStr";
    public static final String ADVERTISEMENT_LAST_DISPLAY_ID = "advertisementLastDisplayId";

    /**
     * Tag of the home page request. callback also handles tag 2, the training material detail sent
     * by toDetailView, and tag 3, the activity logo sent by refresh.
     */
    private static final int HTTP_TAG_HOMEPAGE = 1;

    /**
     * Values for bindUILoginStatus: IDLE until refreshUI has run once, then OK or NOT depending on
     * whether a user was logged in at that moment.
     */
    public static final int LOGIN_STATUS_IDLE = 0;
    public static final int LOGIN_STATUS_OK = 1;
    public static final int LOGIN_STATUS_NOT = 2;

    private ConvenientBanner convenientBanner;

    private ImageView homeAdvertisingPosition1;
    private ImageView homeAdvertisingPosition2;
    private ImageView homeAdvertisingPosition3;
    private ImageView homeAdvertisingPosition4;
    private ImageView homeAdvertisingPosition5;
    private ImageView homeAdvertisingPosition6;
    private ImageView homeAdvertisingPosition7;
    private ImageView homeAdvertisingPosition8;

    private ImageView promotionImg;
    private ImageView promotionImg1;
    private ImageView promotionImg2;
    private ImageView promotionImg3;

    private TextView promotionText1;
    private TextView promotionText2;
    private TextView promotionText3;

    private TextView brandText;
    private ImageView home_vip_logo;
    private ImageView home_activity_logo;

    /**
     * The eight slot views in layout order, filled in initView. initHomeImage binds entry i of the
     * operational position list to element i, so this order decides which slot shows which
     * position.
     */
    private List<ImageView> homeAdvertisingPositionList = new ArrayList<>(8);

    /**
     * Created on the main thread in initView, so its messages are handled there. The parsing
     * thread in callback posts an empty message to it once the home data is ready.
     */
    private Handler handler;
    private RecyclerView newRecyclerView;
    private RecyclerView hotRecyclerView;
    private RecyclerView recommendRecyclerView;
    private RecyclerView floorRecyclerView;
    private RecyclerView brandrecycler;

    private RecyclerView onlineRecyclerView;
    private RecyclerView outlineRecyclerView;
    private HomeTopGoodsItemAdapter onlineTopAdapter;
    private HomeTopGoodsItemAdapter outlineTopAdapter;

    private RecyclerView promotionRecycler1;
    private RecyclerView promotionRecycler2;
    private RecyclerView promotionRecycler3;

    private HomeTopGoodsItemAdapter promotionGoodsItemAdapter1;
    private HomeTopGoodsItemAdapter promotionGoodsItemAdapter2;
    private HomeTopGoodsItemAdapter promotionGoodsItemAdapter3;

    private HomeBrandAdapter hotBrandAdapter;
    private HomeGoodItemAdapter newAdapter;
    private HomeGoodItemAdapter hotAdapter;
    private HomeGoodItemAdapter recommendAdapter;
    private HomeGoodItemAdapter floorAdapter1;

    private VipBuyDialog vipBuyDialog;

    private PullToRefreshScrollView refreshScrollView;

    private View floorTabBar;
    private View floorTabBarFloat;
    private SensitiveHorizontalScrollView floorTabScrollView;
    private SensitiveHorizontalScrollView floorTabFloatScrollView;
    private LinearLayout floorTabContainer;
    private LinearLayout floorTabContainerFloat;

    private NestedScrollView scrollView;
    private OnClickListener floorTabListener;

    /**
     * Typed view of the same home page JSON that also feeds homeData. The worker thread in
     * callback writes it; refreshUI and the click listeners it installs read it.
     */
    private HomeDataModel homeDataModel;
    private View promotionFloorView1;
    private View promotionFloorView2;
    private View promotionFloorView3;

    private View homeToolbar;
    private View homeToolbarFloat;
    private View homeToolbarFloatView;
    private VerticalBannerView saleBanner;
    private VerticalBannerView circleBanner;
    private View rootView;
    private TextView newMore;
    private TrainingVerticalAdapter trainingVerticalAdapter;
    private LatestRecordVerticalAdapter latestRecordVerticalAdapter;
    private LayoutInflater inflater;

    /**
     * VIP level of the current user, copied in refreshLevel. It stays null until refreshLevel
     * finds a user. The VIP logo click and the material detail gating both compare it with GOLD
     * and DIAMOND.
     */
    private String level;
    /**
     * Inflates the home layout, subscribes to EventBus (undone in onDestroy), applies the dark
     * status bar style, then runs initRefresh, initMenu and initView in that order. initRefresh
     * has to come first, because initView asks refreshScrollView for its inner NestedScrollView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, null);
        //注册event
        EventBus.getDefault().register(this);

        Utils.setDarkMode(getActivity(), true, null);
        this.rootView = rootView;
        initRefresh();
        initMenu(rootView);
        initView(rootView);
        return rootView;
    }

    /**
     * Sets up the pull-to-refresh wrapper so that every pull calls refresh, which sends both
     * requests again. Scrolling stays allowed while a refresh is running.
     */
    private void initRefresh() {
        //-------刷新
        refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.refreshscrollview);
        refreshScrollView.setScrollingWhileRefreshingEnabled(true);
        // The proxy with (true, false) targets only the start loading layout, so the pull,
        // refreshing and release labels apply to a pull from the top.
        ILoadingLayout down = refreshScrollView.getLoadingLayoutProxy(true, false);
        down.setPullLabel("下拉刷新...");
        down.setRefreshingLabel("正在载入...");
        down.setReleaseLabel("放开刷新...");

        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<NestedScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
                refresh();
            }
        });
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN and dispatches on the event text. A user
     * update reloads the VIP level, and a material event requests its detail. The goods, brand and
     * recent-deal events open the matching detail screen with the event id. The recent-deal branch
     * also logs its text as an analytics event. Texts that match no branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {

        if (messageEvent.getMsg().equals("UserUpdata")) {
          refreshLevel();
        } else if (messageEvent.getMsg().equals("TrainingMaterialDetail")) {
            // Only requests the detail; the screen opens later in callback tag 2, once the
            // material type and VIP flag are known. jumpOnClick posts this same event for MATERIAL
            // targets.
            toDetailView(messageEvent.getId()); /*资源的详情跳转界面*/
        } else if ("GOODSDETAIL".equals(messageEvent.getMsg())) {
            Intent intent = new Intent(getActivity(), WxGoodsDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID",messageEvent.getId());
            startActivity(intent);

        } else if ("BRANDDETAIL".equals(messageEvent.getMsg())) {
            Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
            intent.putExtra("searchBid", messageEvent.getId());
            getActivity().startActivity(intent);
        } else if ("首页_近期成交_点击".equals(messageEvent.getMsg())) {
            MobclickAgent.onEvent(getActivity(), "首页_近期成交_点击");
            Intent intent = new Intent(getActivity(), WxGoodsDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID", messageEvent.getId());
            getContext().startActivity(intent);
        }
    }

    /**
     * Wires both search buttons, the in-page one and the floating copy shown by
     * adjustFloorTabSticky, to the same analytics event and the same search screen.
     */
    private void initMenu(View rootView) {
        rootView.findViewById(R.id.search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "首页_搜索按钮");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        rootView.findViewById(R.id.search_float).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "首页_搜索按钮");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private float lunboWidthHeightRate = 1.78756f;

    /** 最近一次刷新界面时的登录状态 */
    private int bindUILoginStatus = LOGIN_STATUS_IDLE;

    /**
     * Time at which initView ran. callback compares the response time against it, to wait longer
     * before the first paint when data arrives soon after the screen opens.
     */
    private long enterTime = 0;

    /**
     * Looks up every view, builds adapters and listeners, then fires the first refresh. Order
     * matters here. initRecycler assigns promotionImg1 to promotionImg3 and must run before
     * initOnClick. scrollView must be set before syncTabScrollSticky attaches its listener.
     * handler must exist before refresh, so the parsing thread has a target.
     */
    private void initView(View rootView) {
        inflater = LayoutInflater.from(getActivity());
        convenientBanner = (ConvenientBanner) rootView.findViewById(R.id.home_banner);
        homeAdvertisingPosition1 = (ImageView) rootView.findViewById(R.id.home_advertising_position1);
        homeAdvertisingPosition2 = (ImageView) rootView.findViewById(R.id.home_advertising_position2);
        homeAdvertisingPosition3 = (ImageView) rootView.findViewById(R.id.home_advertising_position3);
        homeAdvertisingPosition4 = (ImageView) rootView.findViewById(R.id.home_advertising_position4);
        homeAdvertisingPosition5 = (ImageView) rootView.findViewById(R.id.home_advertising_position5);
        homeAdvertisingPosition6 = (ImageView) rootView.findViewById(R.id.home_advertising_position6);
        homeAdvertisingPosition7 = (ImageView) rootView.findViewById(R.id.home_advertising_position7);
        homeAdvertisingPosition8 = (ImageView) rootView.findViewById(R.id.home_advertising_position8);

        homeAdvertisingPositionList.add(homeAdvertisingPosition1);
        homeAdvertisingPositionList.add(homeAdvertisingPosition2);
        homeAdvertisingPositionList.add(homeAdvertisingPosition3);
        homeAdvertisingPositionList.add(homeAdvertisingPosition4);
        homeAdvertisingPositionList.add(homeAdvertisingPosition5);
        homeAdvertisingPositionList.add(homeAdvertisingPosition6);
        homeAdvertisingPositionList.add(homeAdvertisingPosition7);
        homeAdvertisingPositionList.add(homeAdvertisingPosition8);
        promotionImg = (ImageView) rootView.findViewById(R.id.hot_goods_img);
        // Both ranking blocks include the same layout, so top_text is looked up inside each
        // container. The header text set next is read back in onClick and passed on as the ranking
        // type.
        TextView textViewtop1 = (TextView) rootView.findViewById(R.id.online_constraintlayout).findViewById(R.id.top_text);
        TextView textViewtop2 = (TextView) rootView.findViewById(R.id.outline_constraintlayout).findViewById(R.id.top_text);
        textViewtop1.setText("线上最受欢迎单品榜");
        textViewtop2.setText("线下最受欢迎单品榜");


        home_vip_logo = (ImageView) rootView.findViewById(R.id.home_vip_logo);
        home_activity_logo = (ImageView) rootView.findViewById(R.id.home_activity_logo);

        initRecycler(rootView);

        // Gold and diamond members open their membership page. Any other level, including null
        // before refreshLevel has found a user, opens the membership detail page.
        home_vip_logo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if("GOLD".equals(level)||"DIAMOND".equals(level)){
                    Intent intent = new Intent(getActivity(), UserMemberActivity.class);
                    getActivity().startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), MemberDetailActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });

        // On KitKat and later the placeholder is sized to the status bar height so content starts
        // below it, and it turns black when setDarkMode reports false. Before KitKat the
        // placeholder is removed.
        View positionView = rootView.findViewById(R.id.home_position_view);
        // 状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean darkMode = Utils.setDarkMode(getActivity(), true, null);
            if (!darkMode) {
                positionView.setBackgroundColor(Color.BLACK);
            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)positionView.getLayoutParams();
            lp.height = Utils.getStatusBarHeight(getActivity());
            positionView.setLayoutParams(lp);
        } else {
            // API19以下不占位状态栏
            positionView.setVisibility(View.GONE);
        }


        // Full-page error view. callback shows it only when the home request fails and no home
        // data has been loaded yet; tapping it calls refresh to retry.
        errorLayout = rootView.findViewById(R.id.home_error_layout);
        errorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        newMore = (TextView) rootView.findViewById(R.id.new_more);
        floorTabBar = rootView.findViewById(R.id.floor_tab_bar);
        floorTabBarFloat = rootView.findViewById(R.id.floor_tab_bar_float);
        floorTabScrollView = (SensitiveHorizontalScrollView) rootView.findViewById(R.id.floor_tab_scroll);
        floorTabFloatScrollView = (SensitiveHorizontalScrollView) rootView.findViewById(R.id.floor_tab_scroll_float);
        floorTabContainer = (LinearLayout) rootView.findViewById(R.id.floor_tab_container);
        floorTabContainerFloat = (LinearLayout) rootView.findViewById(R.id.floor_tab_container_float);
        // The NestedScrollView inside the pull-to-refresh wrapper; its vertical scroll position
        // drives the floating toolbar and the floating tab bar.
        scrollView = refreshScrollView.getRefreshableView();


        // floor楼层切换
        syncTabScrollSticky();

        newMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewGoodsActivity.class);
                getActivity().startActivity(intent);
            }
        });

        rootView.findViewById(R.id.new_goods_layout)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), NewGoodsActivity.class);
                        getActivity().startActivity(intent);
                    }
                });

        rootView.findViewById(R.id.hot_goods_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the item group id that refreshUI takes from the first active
                // operational position. Before any data arrives the tag is null, and the extra
                // carries null.
                String id = (String) v.getTag();
                Intent intent = new Intent(getActivity(), GoodsPromotionActivity.class);
                intent.putExtra("ITEMGROUPID", id);
                getActivity().startActivity(intent);
            }
        });

        saleBanner = (VerticalBannerView) rootView.findViewById(R.id.sale_text_banner);
        circleBanner = (VerticalBannerView) rootView.findViewById(R.id.circle_text_banner);

        // Shared by both tab rows built in addFloorView. Each tab's tag is its Integer index, so
        // toString and parseInt turn it back into the position for selectFloorTab.
        floorTabListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.parseInt(v.getTag().toString());
                selectFloorTab(index);
            }
        };

        rootView.findViewById(R.id.home_circle_banner).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                /*跳转到圈子页面*/
                MainActivity mainActivity = (MainActivity) getActivity();
                // The cast requires the fragment to be hosted by MainActivity, which provides the
                // switch to the circle page.
                mainActivity.gotoCircle();
            }
        });

        enterTime = System.currentTimeMillis();
        // Receives the message from the parsing thread. isAdded skips refreshUI when the fragment
        // was detached during the delay, since getActivity would then be null.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (isAdded()) {
                    refreshUI();
                }
            }
        };
        // First load; pull-to-refresh and a tap on the error view call the same method.
        refresh();
        // adjustFloorTabSticky reads these three views, so they must be assigned before any scroll
        // event or refreshUI call reaches it.
        homeToolbar = rootView.findViewById(R.id.toolbar_behavior);
        homeToolbarFloat = rootView.findViewById(R.id.toolbar_behavior_float);
        homeToolbarFloatView = rootView.findViewById(R.id.toolbar_behavior_float_view);
        initOnClick();
    }


    /**
     * These five views are the only ones the onClick switch of this class handles. The three
     * promotion images share the id promotion_image because each comes from the same included
     * layout.
     */
    private void initOnClick(){
        rootView.findViewById(R.id.online_constraintlayout).setOnClickListener(this);
        rootView.findViewById(R.id.outline_constraintlayout).setOnClickListener(this);
        promotionImg1.setOnClickListener(this);
        promotionImg2.setOnClickListener(this);
        promotionImg3.setOnClickListener(this);
    }

    /**
     * Replaces the carousel pages with one NetworkImageHolderView per banner item, shows a
     * centered dot indicator and turns pages every 5000 ms. Each refreshUI calls this again, and
     * the click listener captures the newest list, indexing into it by page position.
     */
    private void initBanner(final List<BannerVOItem> bannerVOList){
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, bannerVOList).setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.home_banner_unselect, R.drawable.home_banner_select})
                .startTurning(5000).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        MobclickAgent.onEvent(getActivity(), "首页_轮播图点击");
                        BannerVOItem data = bannerVOList.get(position);
                        jumpOnClick(getActivity(), data.typeEnum, data.bannerUrl);
                    }
                });
    }

    /**
     * Binds each list to its adapter and layout manager. Each RecyclerView gets its own manager
     * instance, because a LayoutManager can be attached to only one RecyclerView at a time.
     * addRecyclerFloorView runs only after the three promotion adapters and the brand adapter
     * exist, because it adds footers to them.
     */
    private void initRecycler(View rootView){
        newRecyclerView = (RecyclerView) rootView.findViewById(R.id.new_goods_recycler);
        hotRecyclerView = (RecyclerView) rootView.findViewById(R.id.hot_goods_recycler);
        recommendRecyclerView = (RecyclerView) rootView.findViewById(R.id.recommend_recycler);
        floorRecyclerView = (RecyclerView) rootView.findViewById(R.id.floor_tab_recycler);
        onlineRecyclerView = (RecyclerView) rootView.findViewById(R.id.online_constraintlayout).findViewById(R.id.top_recycler);
        outlineRecyclerView = (RecyclerView) rootView.findViewById(R.id.outline_constraintlayout).findViewById(R.id.top_recycler);

        promotionRecycler1 = (RecyclerView) rootView.findViewById(R.id.promotion_constraintlayout).findViewById(R.id.promotion_recycler);
        promotionRecycler2 = (RecyclerView) rootView.findViewById(R.id.promotion_constraintlayout2).findViewById(R.id.promotion_recycler);
        promotionRecycler3 = (RecyclerView) rootView.findViewById(R.id.promotion_constraintlayout3).findViewById(R.id.promotion_recycler);

        brandrecycler = (RecyclerView) rootView.findViewById(R.id.brand_recycler);

        // Each promotion block includes the same layout, so the image is looked up inside its own
        // container. onClick tells the three apart by the group id tag that initPromotion stores.
        promotionImg1 = (ImageView) rootView.findViewById(R.id.promotion_constraintlayout).findViewById(R.id.promotion_image);
        promotionImg2 = (ImageView) rootView.findViewById(R.id.promotion_constraintlayout2).findViewById(R.id.promotion_image);
        promotionImg3 = (ImageView) rootView.findViewById(R.id.promotion_constraintlayout3).findViewById(R.id.promotion_image);

        promotionGoodsItemAdapter1 = new HomeTopGoodsItemAdapter(R.layout.item_home_goods_style1);
        promotionGoodsItemAdapter2 = new HomeTopGoodsItemAdapter(R.layout.item_home_goods_style1);
        promotionGoodsItemAdapter3 = new HomeTopGoodsItemAdapter(R.layout.item_home_goods_style1);
        onlineTopAdapter = new HomeTopGoodsItemAdapter(R.layout.item_home_goods_style1);
        outlineTopAdapter = new HomeTopGoodsItemAdapter(R.layout.item_home_goods_style1);
        onlineTopAdapter.setType(HomeTopGoodsItemAdapter.HOME_TOP_TYPE);
        outlineTopAdapter.setType(HomeTopGoodsItemAdapter.HOME_TOP_TYPE);
        hotBrandAdapter = new HomeBrandAdapter(R.layout.home_brand_item);
        hotBrandAdapter.setType(HomeBrandAdapter.HOME_BRAND);
        addRecyclerFloorView();
        recommendAdapter = new HomeGoodItemAdapter(R.layout.home_good_grid_item);
        newAdapter = new HomeGoodItemAdapter(R.layout.item_home_good_list);
        hotAdapter = new HomeGoodItemAdapter(R.layout.home_good_grid_item);
        newAdapter.setType(HomeGoodItemAdapter.HOME_NEW_TYPE);
        hotAdapter.setType(HomeGoodItemAdapter.HOME_HOT_TYPE);
        floorAdapter1 = new HomeGoodItemAdapter(R.layout.home_good_grid_item);
        brandrecycler.setAdapter(hotBrandAdapter);
        newRecyclerView.setAdapter(newAdapter);
        hotRecyclerView.setAdapter(hotAdapter);
        floorRecyclerView.setAdapter(floorAdapter1);
        recommendRecyclerView.setAdapter(recommendAdapter);
        promotionRecycler1.setAdapter(promotionGoodsItemAdapter1);
        promotionRecycler2.setAdapter(promotionGoodsItemAdapter2);
        promotionRecycler3.setAdapter(promotionGoodsItemAdapter3);
        onlineRecyclerView.setAdapter(onlineTopAdapter);
        outlineRecyclerView.setAdapter(outlineTopAdapter);

        // The recommend, floor and hot goods lists use two-column vertical staggered grids, each
        // with a StaggeredDividerItemDecoration built with 5. The brand grid uses four fixed
        // columns and new goods a vertical list. The ranking and promotion rows use horizontal
        // lists.
        ScrollStaggeredGridLayoutManager layoutManager = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ScrollStaggeredGridLayoutManager layoutManager2 = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ScrollStaggeredGridLayoutManager layoutManager3 = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 5));
        hotRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 5));
        floorRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 5));
        // Ranking rows get a left inset of dp_6 before every item through SpacesItemDecoration.
        onlineRecyclerView.addItemDecoration(new SpacesItemDecoration((int) getActivity().getResources().getDimension(R.dimen.dp_6)));
        outlineRecyclerView.addItemDecoration(new SpacesItemDecoration((int) getActivity().getResources().getDimension(R.dimen.dp_6)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity());
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(getActivity());
        linearLayoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);

        WrapLinearLayoutManager linearLayoutManager6 = new WrapLinearLayoutManager(getActivity());
        linearLayoutManager6.setOrientation(LinearLayoutManager.VERTICAL);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        brandrecycler.setLayoutManager(gridLayoutManager);
        newRecyclerView.setLayoutManager(linearLayoutManager6);
        hotRecyclerView.setLayoutManager(layoutManager3);
        floorRecyclerView.setLayoutManager(layoutManager2);
        recommendRecyclerView.setLayoutManager(layoutManager);
        onlineRecyclerView.setLayoutManager(linearLayoutManager);
        outlineRecyclerView.setLayoutManager(linearLayoutManager2);
        promotionRecycler1.setLayoutManager(linearLayoutManager3);
        promotionRecycler2.setLayoutManager(linearLayoutManager4);
        promotionRecycler3.setLayoutManager(linearLayoutManager5);
    }

    /**
     * Builds the views that end the rows. Each promotion row gets one that opens the group whose
     * id initPromotion stores in its tag. The brand grid gets one that switches MainActivity to
     * the brand list. The goods_name text views are kept so that initPromotion and refreshUI can
     * write the item and brand counts into them later.
     */
    private void addRecyclerFloorView(){

        promotionFloorView1 = getLayoutInflater().inflate(R.layout.item_home_goods_floor, null);
        promotionFloorView1.setBackgroundColor(0xFFFFFFFF);
        promotionFloorView1.setLayoutParams(new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        promotionFloorView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GoodsPromotionActivity.class);
                String id = (String) v.getTag();
                intent.putExtra("ITEMGROUPID", id);
                getActivity().startActivity(intent);
            }
        });

        promotionFloorView2 = getLayoutInflater().inflate(R.layout.item_home_goods_floor, null);
        promotionFloorView2.setBackgroundColor(0xFFFFFFFF);
        promotionFloorView2.setLayoutParams(new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        promotionFloorView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GoodsPromotionActivity.class);
                String id = (String) v.getTag();
                intent.putExtra("ITEMGROUPID", id);
                getActivity().startActivity(intent);
            }
        });

        promotionFloorView3 = getLayoutInflater().inflate(R.layout.item_home_goods_floor, null);
        promotionFloorView3.setBackgroundColor(0xFFFFFFFF);
        promotionFloorView3.setLayoutParams(new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        promotionFloorView3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GoodsPromotionActivity.class);
                String id = (String) v.getTag();
                intent.putExtra("ITEMGROUPID", id);
                getActivity().startActivity(intent);
            }
        });

        // The brand footer spans the full width on the img_box background. The promotion footers
        // instead wrap their content on a white background.
        View headView4 = getLayoutInflater().inflate(R.layout.item_home_goods_floor, null);
        headView4.setLayoutParams(new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        headView4.setBackground(getActivity().getResources().getDrawable(R.drawable.img_box));
        headView4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.gotoMoreBrand();
                MobclickAgent.onEvent(getActivity(), "HOME_CATEGORY_MORE_CLICK");
            }
        });

        promotionText1 = (TextView) promotionFloorView1.findViewById(R.id.goods_name);
        promotionText2 = (TextView) promotionFloorView2.findViewById(R.id.goods_name);
        promotionText3 = (TextView) promotionFloorView3.findViewById(R.id.goods_name);
        brandText = (TextView) headView4.findViewById(R.id.goods_name);
        
        promotionGoodsItemAdapter1.addFooterView(promotionFloorView1, 1, LinearLayout.HORIZONTAL);
        promotionGoodsItemAdapter2.addFooterView(promotionFloorView2, 1, LinearLayout.HORIZONTAL);
        promotionGoodsItemAdapter3.addFooterView(promotionFloorView3, 1, LinearLayout.HORIZONTAL);
        hotBrandAdapter.addFooterView(headView4);
    }

    /**
     * Handles the views registered in initOnClick. Both ranking containers fall through to one
     * case and send their header text as GoodsTopActivity.TOP_TYPE, so the target tells online
     * from offline by that text. Promotion images send the group id from their tag. Any other id
     * builds no intent, so nothing starts.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;

        switch (v.getId()) {

            case R.id.online_constraintlayout:

            case R.id.outline_constraintlayout:

                TextView textView = (TextView) v.findViewById(R.id.top_text);
                intent = new Intent(getActivity(), GoodsTopActivity.class);
                intent.putExtra(GoodsTopActivity.TOP_TYPE, textView.getText());
                break;

            case R.id.promotion_image:

                String id = (String)v.getTag();
                intent = new Intent(getActivity(), GoodsPromotionActivity.class);
                intent.putExtra("ITEMGROUPID", id);
                break;

            default:
                break;
        }

        if (intent != null) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Reapplies the dark status bar style each time the fragment is shown again after being
     * hidden, as onCreateView does when the view is first created.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Utils.setDarkMode(getActivity(), true, null);
        }
    }

    /**
     * Static, so it outlives this fragment instance: once any home page has loaded in the process,
     * a failed refresh shows a toast instead of the error view. The worker thread in callback
     * writes it; the main thread reads it after the handler message.
     */
    public static HomePageData homeData;


    /**
     * Copies the VIP level when a user object exists and keeps the previous level otherwise. It
     * then picks the gold, diamond or join-membership logo; any level other than GOLD or DIAMOND,
     * including null, gets the join logo.
     */
    public void refreshLevel() {
        if (null != MzdkApplicationLike.getInstance().getUser()) {
            level = MzdkApplicationLike.getInstance().getUser().getVipLevel();
        }

        if ("GOLD".equals(level)) {
            home_vip_logo.setImageDrawable(getActivity().getDrawable(R.drawable.home_vip_gold));

        } else if ("DIAMOND".equals(level)) {
            home_vip_logo.setImageDrawable(getActivity().getDrawable(R.drawable.home_vip_diamond));

        } else {
            home_vip_logo.setImageDrawable(getActivity().getDrawable(R.drawable.home_to_member));
        }
    }

    private void gotoSearchActivity(int position) {
        Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
        intent.putExtra("searchBid", homeData.getHotBrandList().get(position).numId);
        getActivity().startActivity(intent);
    }

    /**
     * Links the in-page floor tab strip with its floating copy, so scrolling either one
     * horizontally moves the other to the same offset. It also hooks the page's vertical scroll to
     * adjustFloorTabSticky.
     */
    private void syncTabScrollSticky() {
        // 顶部楼层切换按钮双向联动
        floorTabScrollView.setScrollListener(new SensitiveHorizontalScrollView.ScrollListener() {
            @Override
            public void onScrollChange() {
                floorTabFloatScrollView.setScrollX(floorTabScrollView.getScrollX());
            }
        });
        floorTabFloatScrollView.setScrollListener(new SensitiveHorizontalScrollView.ScrollListener() {
            @Override
            public void onScrollChange() {
                floorTabScrollView.setScrollX(floorTabFloatScrollView.getScrollX());
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                adjustFloorTabSticky(scrollY);
            }
        });
    }


    /**
     * A negative scrollY is first clamped to 0. The floating search toolbar shows once the page
     * has scrolled at least to the top of the in-page toolbar. The floating tab bar shows only
     * while scrollY lies from the in-page tab bar's top up to, but not including, the floor grid's
     * bottom. Example: with the tab bar top at 1200 and the grid bottom at 3000, scrollY 1500
     * shows it and 3000 hides it.
     */
    private void adjustFloorTabSticky(int scrollY) {
        if (scrollY < 0) {
            scrollY = 0;
        }

        // 搜索按钮浮动
        if (homeToolbar.getTop() <= scrollY) {
            homeToolbarFloat.setVisibility(View.VISIBLE);
            homeToolbarFloatView.setVisibility(View.VISIBLE);
        } else {
            homeToolbarFloat.setVisibility(View.GONE);
            homeToolbarFloatView.setVisibility(View.GONE);
        }

        // floor楼层按钮浮动，滚动位置需小于楼层列表的bottom
        if (floorTabBar.getTop() <= scrollY && floorRecyclerView.getBottom() > scrollY) {
            floorTabBarFloat.setVisibility(View.VISIBLE);
        } else {
            floorTabBarFloat.setVisibility(View.GONE);
        }
    }

    private void adjustPicViewPagerHeight(View rootView) {
        View picLunboLayout = rootView.findViewById(R.id.pic_lunbo_layout);

        int width = (getActivity().getResources().getDisplayMetrics().widthPixels - Utils.dp2px(32));
        int height = (int)(width / lunboWidthHeightRate);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)picLunboLayout.getLayoutParams();
        lp.height = height;
        picLunboLayout.setLayoutParams(lp);
    }

    /**
     * Sends the activity logo request as tag 3 with mark app_active_logo, then the home page
     * request as tag 1. callback handles each tag on its own.
     */
    private void refresh() {
        RequestParams rp = new RequestParams();
        rp.put("mark", "app_active_logo");
        HttpRequestManager.sendRequestTask("/app/cms/viewDetail", rp, 3, this);
        HttpRequestManager.sendRequestTask("app/homepageV4", null, HTTP_TAG_HOMEPAGE, this);
    }

    /** 头部出错布局 */
    private View errorLayout;
    /**
     * Returns at once if the host activity is gone or finishing, before BaseFragment's handling,
     * so no branch below works with a dead activity.
     */
    @Override
    public void callback(final ResponseData data, int tag) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        super.callback(data, tag);

        switch (tag) {
            case HTTP_TAG_HOMEPAGE:
                if (!data.isErrorCaught() && data.getJsonResult() != null) {
                    errorLayout.setVisibility(View.GONE);
                    refreshScrollView.onRefreshComplete();
                    // Parsing runs off the main thread. The model is read twice, once into
                    // HomePageData and once through fastjson into HomeDataModel. When model is
                    // missing nothing is posted, and the page keeps its earlier content.
                    new Thread(){
                        @Override
                        public void run() {
                            BaseJSONObject model = data.getJsonResult().optBaseJSONObject("model");
                            if (model != null) {
                                homeData = new HomePageData(model);
                                homeDataModel = JSON.parseObject(data.getJsonResult().optString("model"), HomeDataModel.class);
                                // The thread waits before handing over: 160 ms normally, or 400 ms
                                // when the reply lands within 1000 ms of initView. Example: a
                                // reply 600 ms after entry waits 400 ms, and one at 2500 ms waits
                                // 160 ms.
                                int delay = 160;
                                try {
                                    if (System.currentTimeMillis() - enterTime < 1000) {
                                        delay = 400;
                                    }
                                    sleep(delay);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // The empty message only wakes the handler; the data itself
                                // travels through homeData and homeDataModel.
                                handler.obtainMessage().sendToTarget();
                            }

                        }
                    }.start();
                } else {
                    // On failure the refresh spinner stops. The error view appears only while
                    // homeData is still null; otherwise the old content stays and a toast reports
                    // the failed refresh.
                    refreshScrollView.onRefreshComplete();
                    if (homeData == null) {
                        errorLayout.setVisibility(View.VISIBLE);
                    }else {
                        Utils.showToast("刷新失败");
                    }
                }
                break;

            // Material detail requested by toDetailView. For VIP material and a level other than
            // GOLD or DIAMOND, the purchase dialog shows; it is created once and then reused.
            // Otherwise ARTICLE and ARTICLE_NALA open their URL in the web view, and every other
            // type opens the video detail with the whole material object.
            case 2:
                // 首页资源详情：会员资源需判断等级，文章跳转URl，其它跳转视频详情
                if (!data.isErrorCaught()) {
                    JSONObject modelObj = data.getJsonResult().optJSONObject("model");
                    TrainingMaterial material = new TrainingMaterial(modelObj);
                    String type = material.getType();
                    if (material.isVip() && !"GOLD".equals(level)&&
                            !"DIAMOND".equals(level)) {// 会员资源，判断vip状态
                        if (vipBuyDialog == null) {
                            vipBuyDialog = new VipBuyDialog(getActivity());
                        }
                        vipBuyDialog.show();
                    } else {// 普通会员，直接开始详情
                        if ("ARTICLE".equals(type) || "ARTICLE_NALA".equals(type)) {// 跳转url
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", material.getUrl());
                            startActivity(intent);
                        } else {// 跳转详情
                            Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                            intent.putExtra("extraVideoInfo", material);
                            startActivity(intent);
                        }
                    }
                } else {
                    Utils.showToast("获取资源失败");
                }
                break;

            // Activity logo requested by refresh. The content field is used as an image URL and
            // loaded as a GIF without the crossfade, with the source bytes cached on disk. Empty
            // content leaves the logo unchanged.
            case 3:
                // 首页活动logo
                LogoModel logoModel = JSON.parseObject(data.getJsonResult().optString("model"), LogoModel.class);
                if (logoModel != null && !StringUtils.isEmpty(logoModel.getContent())) {
                    Glide.with(getActivity())
                            .load(logoModel.getContent())
                            .asGif()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(home_activity_logo);
                }
                break;
        }
    }

    /** 保存首页广告信息，广告id与上次展示的不一致时预先下载广告图 */
    private void processAdvertisement(){
        AppAdvertisementVO appAdvertisement = homeData.getAppAdvertisementVO();
        if (appAdvertisement == null || appAdvertisement.id == null) {
            return;
        }
        String adStr = homeData.advertisementStr;
        PreferenceUtils.saveString(ADVERTISEMENT_STR, adStr);
        String lastDislayAdId = PreferenceUtils.getString(ADVERTISEMENT_LAST_DISPLAY_ID, "");

        if(!lastDislayAdId.equals(appAdvertisement.id)){
            ImageLoaderUtil.downloadImage(appAdvertisement.picUrl);
        }
    }

    /** 填充各控件值 */
    private void refreshUI() {
        // Runs on the main thread after parsing and needs homeData and homeDataModel from the same
        // response. It rebuilds the floor tabs and both tickers, re-evaluates the floating bars
        // against the current scroll, then fills the carousel, promotions, slots and the remaining
        // lists.
        addFloorView(homeData.getAppFloorVOList());
        refreshMarqueeView(homeData.getRecordList());
        refreshCircleView(homeData.getBannerMaterialList());
        adjustFloorTabSticky(scrollView.getScrollY());
        initBanner(homeData.getBannerVOList());
        initPromotion();
        initHomeImage();

        // The hot goods block uses only the first active operational position: its picture, its
        // group id as the layout tag read by the hot_goods_layout click, and at most 4 of its
        // items. For example, 7 items show items 0 to 3.
        if (homeDataModel.getActiveOperationalPositionList().size()>0){
            HomeDataModel.ItemGroupListBean itemGroupListBean = homeDataModel.getActiveOperationalPositionList()
                    .get(0).getItemGroupVO();
            PicassoUtil.setRoundImage(getActivity(), homeDataModel.getActiveOperationalPositionList()
                    .get(0).getAppPicUrl(), promotionImg);
            rootView.findViewById(R.id.hot_goods_layout).setTag(itemGroupListBean.getId());
            if (itemGroupListBean.getAppItems().size()>4){
                hotAdapter.setNewData(itemGroupListBean.getAppItems().subList(0,4));
            }else {
                hotAdapter.setNewData(itemGroupListBean.getAppItems());
            }
        }
        // The brand grid is capped at 12 entries, three rows of the 4-column grid: 15 brands show
        // the first 12, and 11 show all 11. The brand footer follows them.
        if (homeData.getHotBrandList().size() > 11) {
            hotBrandAdapter.setNewData(homeData.getHotBrandList().subList(0, 12));
        } else {
            hotBrandAdapter.setNewData(homeData.getHotBrandList());
        }

        brandText.setText("共" + homeDataModel.getBrandCount() + "个品牌");
        recommendAdapter.setNewData(homeData.getRecommendationList());
        // Ranking rows take the first 3 entries and are set only when more than 3 exist; with 3 or
        // fewer, the adapter keeps its current data.
        if (homeData.getOnLineList().size() > 3) {
            onlineTopAdapter.setNewData(homeData.getOnLineList().subList(0, 3));
        }
        if (homeData.getOffLineList().size() > 3) {
            outlineTopAdapter.setNewData(homeData.getOffLineList().subList(0, 3));
        }
        newAdapter.setNewData(homeData.getNewProList());
        newMore.setText("查看全部" + homeDataModel.getNewProCount() + "件新品 >");
        // Records the login state this content was built under, for onResume to compare against.
        if (MzdkApplicationLike.getInstance().isLogin()){
            bindUILoginStatus = LOGIN_STATUS_OK;
        }else {
            bindUILoginStatus = LOGIN_STATUS_NOT;
        }
    }

    private void initHomeImage() {
        // This drops the first operational position, if any, from the parsed model list. Binding
        // then needs at least 8 remaining entries; with fewer, none of the 8 slots are bound.
        // Because the list is changed in place, calling this twice on one model drops two entries.
        if (!homeDataModel.getOperationalPositionList().isEmpty()) {
            homeDataModel.getOperationalPositionList().remove(0);
        }
        if (homeDataModel != null && homeDataModel.getOperationalPositionList().size() >= 8) {
            for (int i = 0; i < 8; i++) {
                homeDataModel.getOperationalPositionList().get(i);
                homeAdvertisingPositionList.get(i);
                PicassoUtil.setRoundImage(getActivity(), homeDataModel.getOperationalPositionList().get(i).getPicUrl(), homeAdvertisingPositionList.get(i));
                // Each listener captures its own copy of the loop index and reads homeDataModel
                // again at click time, so after a refresh a click opens the entry of the newer
                // model.
                int postion = i;
                homeAdvertisingPositionList.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpOnClick(getActivity(), homeDataModel.getOperationalPositionList().get(postion).getTypeEnum(), homeDataModel.getOperationalPositionList().get(postion).getWebUrl());
                    }
                });
            }
        }
    }

    /**
     * Fills the three promotion blocks only when exactly three item groups arrive; group k feeds
     * the image, adapter, tags and count text of block k+1. Any other count leaves all three
     * blocks as they were. Image clicks and the row footers read the ids stored here as tags.
     */
    private void initPromotion() {
        if (homeDataModel.getItemGroupList().size() == 3) {
            PicassoUtil.setRoundImage(getActivity(), homeDataModel.getItemGroupList().get(0).getAppPicUrl(), promotionImg1);
            PicassoUtil.setRoundImage(getActivity(), homeDataModel.getItemGroupList().get(1).getAppPicUrl(), promotionImg2);
            PicassoUtil.setRoundImage(getActivity(), homeDataModel.getItemGroupList().get(2).getAppPicUrl(), promotionImg3);
            promotionGoodsItemAdapter1.setNewData(homeDataModel.getItemGroupList().get(0).getAppItems());
            promotionGoodsItemAdapter2.setNewData(homeDataModel.getItemGroupList().get(1).getAppItems());
            promotionGoodsItemAdapter3.setNewData(homeDataModel.getItemGroupList().get(2).getAppItems());
            promotionImg1.setTag(homeDataModel.getItemGroupList().get(0).getId());
            promotionImg2.setTag(homeDataModel.getItemGroupList().get(1).getId());
            promotionImg3.setTag(homeDataModel.getItemGroupList().get(2).getId());
            promotionFloorView1.setTag(homeDataModel.getItemGroupList().get(0).getId());
            promotionFloorView2.setTag(homeDataModel.getItemGroupList().get(1).getId());
            promotionFloorView3.setTag(homeDataModel.getItemGroupList().get(2).getId());
            promotionText1.setText("共" + homeDataModel.getItemGroupList().get(0).getItemGroupCount() + "件商品");
            promotionText2.setText("共" + homeDataModel.getItemGroupList().get(1).getItemGroupCount() + "件商品");
            promotionText3.setText("共" + homeDataModel.getItemGroupList().get(2).getItemGroupCount() + "件商品");
        }
    }

    /** 填充近期成交跑马灯 */
    private void refreshMarqueeView(List<LatestRecordItem> recordList) {
        // The adapter is created and the ticker started only on the first call. Later refreshes
        // only swap the data, so the running ticker is not started a second time.
        if(latestRecordVerticalAdapter == null) {
            latestRecordVerticalAdapter = new LatestRecordVerticalAdapter(recordList, R.layout.item_home_sale_vertical);
            saleBanner.setAdapter(latestRecordVerticalAdapter);
            saleBanner.start();
        } else {
            latestRecordVerticalAdapter.setData(recordList);
        }
    }

    /** 填充圈子推荐跑马灯 */
    private void refreshCircleView(List<HomeDataModel.BannerMaterialListBean> trainingModules) {
        // Same lazy pattern as refreshMarqueeView, for the circle recommendation ticker.
        if(trainingVerticalAdapter == null) {
            trainingVerticalAdapter = new TrainingVerticalAdapter(trainingModules, R.layout.item_home_cycler_vertical);
            circleBanner.setAdapter(trainingVerticalAdapter);
            circleBanner.start();
        } else {
            trainingVerticalAdapter.setData(trainingModules);
        }
    }

    /** 填充广告大图 */
    private void updateBannerView(final List<BannerVOItem> bannerVOList) {
        List<View> viewList = new ArrayList<>();
        int size = bannerVOList.size();
        OnClickListener btnListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "首页_轮播图点击");
                int index = Integer.parseInt(v.getTag().toString());
                BannerVOItem data = bannerVOList.get(index);
                jumpOnClick(getActivity(), data.typeEnum, data.bannerUrl);
            }
        };
        for(int i = 0; i < size; i++) {
            BannerVOItem itemData = bannerVOList.get(i);
            View view = inflater.inflate(R.layout.home_banner_imageview, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.home_banner_image);
            ImageLoaderUtil.displayImageBigBanner(itemData.picUrl+"!wh800", imageView);
            view.setTag(i);
            view.setOnClickListener(btnListener);
            viewList.add(view);
        }
    }

    /** 动态生成楼层按钮，默认选中第一个 */
    private void addFloorView(List<AppFloorVOItem> appFloorVOList) {
        // Clears both tab rows so a refresh rebuilds them rather than appending. It then creates
        // one tab per floor in each row, tags it with its index and gives it floorTabListener. The
        // first floor is selected at the end.
        floorTabContainer.removeAllViews();
        floorTabContainerFloat.removeAllViews();
        int num = appFloorVOList.size();
        int padding = (int)getResources().getDimension(R.dimen.home_floor_tab_margin);
        for(int i = 0; i < num; i++) {
            HomeFloorTabItemView itemView1 = new HomeFloorTabItemView(getActivity());
            HomeFloorTabItemView itemView2 = new HomeFloorTabItemView(getActivity());
            itemView1.fillData(appFloorVOList.get(i));
            itemView2.fillData(appFloorVOList.get(i));
            itemView1.setTag(i);
            itemView2.setTag(i);
            itemView1.setOnClickListener(floorTabListener);
            itemView2.setOnClickListener(floorTabListener);

            // 设置item左右间距，自适配
            if(i == 0) {
                // The padding is measured once, with the first tab's text paint, and reused for
                // every tab in both rows, so all tabs get the same inset.
                padding = calcFloorTabIndicatorItemPadding(padding, itemView1.getTextView(), appFloorVOList);
            }
            itemView1.setPadding(padding, 0, padding, 0);
            itemView2.setPadding(padding, 0, padding, 0);
            floorTabContainer.addView(itemView1);
            floorTabContainerFloat.addView(itemView2);
        }
        // 默认选中第一个
        selectFloorTab(0);
    }

    /**
     * 计算楼层按钮左右padding，屏幕有剩余宽度时平分到各按钮
     */
    private int calcFloorTabIndicatorItemPadding(int initPadding, TextView sampleTv, List<AppFloorVOItem> tabList) {
        // Starts from the screen width minus 20 dp and subtracts each tab's text width plus both
        // paddings; leftover space is split over the tabs and halved for left and right. Example:
        // width 1080 px, 20 dp = 60 px, 4 tabs of 100 px text, padding 20 gives 1020 − 4×140 =
        // 460, so 20 + 460/4/2 = 77. When tabs already overflow, the base padding comes back.
        int restWidth = getResources().getDisplayMetrics().widthPixels - Utils.dp2px(20);
        int num = tabList.size();
        for(int i = 0; i < num; i++) {
            int itemWidth = (int)sampleTv.getPaint().measureText(tabList.get(i).getName());
            restWidth -= (itemWidth + 2 * initPadding);
        }
        // Only called from addFloorView's first loop pass, where the list holds at least one
        // floor, so the divisor is never zero; integer division drops remainders.
        return restWidth > 0 ? initPadding + restWidth / tabList.size() / 2 : initPadding;
    }

    /** 选中floor楼层按钮 */
    private void selectFloorTab(int index) {

        // Marks the tab at index as selected in both rows and loads that floor's items into the
        // floor grid. The float row is read with the same indexes, which works because
        // addFloorView always adds tabs in pairs. The analytics event also fires for the default
        // selection made by addFloorView.
        MobclickAgent.onEvent(getActivity(), "首页_楼层切换_点击");
        int num = floorTabContainer.getChildCount();
        for(int i = 0; i < num; i++) {
            HomeFloorTabItemView tabItemView1 = (HomeFloorTabItemView) floorTabContainer.getChildAt(i);
            HomeFloorTabItemView tabItemView2 = (HomeFloorTabItemView) floorTabContainerFloat.getChildAt(i);
            if(index == i) {
                tabItemView1.setTabSelected(true);
                tabItemView2.setTabSelected(true);
            } else {
                tabItemView1.setTabSelected(false);
                tabItemView2.setTabSelected(false);
            }
        }
        // Reads from the static homeData, so index has to be valid for its current floor list.
        List<GoodItemVO> itemList = homeData.getAppFloorVOList().get(index).getItemList();
        floorAdapter1.setNewData(itemList);
    }

    /**
     * Routes a server-given target type and value to a screen. Page types need a logged-in user;
     * without one, a saved tempToken leads to account verification and its absence to login, each
     * with a toast. Item, brand, category, search and item group types pass the value as an id or
     * text extra, and notice builds a CMS URL from it. MATERIAL posts an EventBus event that
     * HomeFragment.Event turns into a detail request. Unknown or null types do nothing.
     */
    public static void jumpOnClick(Context context, String type, String value) {
        Intent intent = null;
        // 活动单元 | 活动单元id | wap弹出页面
        if (("ACTIVE_PAGE_ID".equals(type)
                || "WAP_PAGE".equals(type))
                || "PAGE".equals(type)) {
            if (!MzdkApplicationLike.getInstance().isLogin()) {
                String tempToken = PreferenceUtils.getString("tempToken", "");
                if (TextUtils.isEmpty(tempToken)) {
                    intent = new Intent(context, LoginActivity.class);
                    Utils.showToast("请先登录才能查看");
                } else {
                    intent = new Intent(context, VerifyAccountActivity.class);
                    Utils.showToast("认证成功才能查看");
                }
            } else {
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", value);
            }

            // 商品 - 商品详情
        } else if (("ITEM_ID".equals(type) || "ITEM".equals(type))) {
            intent = new Intent(context, WxGoodsDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID", value);

            // 品牌 - 品牌详情
        } else if (("BRAND_ID".equals(type) || "BRAND".equals(type))) {
            intent = new Intent(context, BrandDetailActivity.class);
            intent.putExtra("searchBid", value);

            // 类目 - 按cid进入商品列表
        } else if (("CATEGORY_ID".equals(type) || "CATEGORY".equals(type))) {
            intent = new Intent(context, SearchListActivity.class);
            intent.putExtra("searchCid", value);

            // 公告 - cms网页
        } else if (("NOTICE_MARK".equals(type) || "NOTICE".equals(type))) {
            intent = new Intent(context, WebViewActivity.class);
            // Example: value x gives the real URL of app/cms/view followed by ?mark=x, passed with
            // load_type 3.
            String url = Utils.getRealUrl("app/cms/view") + "?mark=" + value;
            intent.putExtra("load_type", 3);
            intent.putExtra("url", url);

            // 搜索是直接进入商品列表
        } else if ("SEARCH".equals(type)) {
            intent = new Intent(context, SearchListActivity.class);
            intent.putExtra("searchText", value);

          // 商品组
        } else if ("ITEM_GROUP".equals(type)) {
            intent = new Intent(context, GoodsPromotionActivity.class);
            intent.putExtra("ITEMGROUPID", value);
          //资源eventBus 跳转去相应的资源
        }else if("MATERIAL".equals(type)) {
            MessageEvent event =new MessageEvent("TrainingMaterialDetail");
            // The id comes from the value's query string, so a value ending in ?id=42 posts id 42;
            // without an id parameter, getQueryParameter yields null and the event carries null.
            event.setId(Uri.parse(value).getQueryParameter("id"));
            EventBus.getDefault().post(event);
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** 网络请求详情 资源 */
    private void toDetailView(String id) {
        // Sends the current token and the material id, under the key metarialId, as request tag 2;
        // callback then opens the matching screen.
        RequestParams rp = new RequestParams();
        String token = MzdkApplicationLike.getInstance().getToken();
        rp.put("token", token);
        rp.put("metarialId", id);
        HttpRequestManager.sendRequestTask("app/quanzi/training/detail", rp, 2, this);

    }

    /**
     * Compares the current login state with the one recorded by refreshUI and stores the new state
     * when it has changed in either direction. While the status is IDLE, before the first
     * refreshUI, neither branch applies.
     */
    @Override
    public void onResume() {
        super.onResume();


        // 登录状态与上次刷新界面时不一致
        boolean needRefresh = false;
        if (bindUILoginStatus == LOGIN_STATUS_OK
                && !MzdkApplicationLike.getInstance().isLogin()) {// 首页由登陆切换到未登陆
            needRefresh = true;
            bindUILoginStatus = LOGIN_STATUS_NOT;
        } else if (bindUILoginStatus == LOGIN_STATUS_NOT
                && MzdkApplicationLike.getInstance().isLogin()) {// 首页由未登陆切换到登陆
            needRefresh = true;
            bindUILoginStatus = LOGIN_STATUS_OK;
        }


    }

    /**
     * Returns the app name string as this fragment's title.
     */
    @Override
    public String getTitle() {
        return getString(R.string.app_name);
    }


    /**
     * Carousel page holder. createView makes one center-cropped ImageView and keeps it, and
     * UpdateUI loads the banner picture into that same view. Each holder instance therefore serves
     * exactly one page view.
     */
    public class NetworkImageHolderView implements Holder<BannerVOItem> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerVOItem data) {

            ImageLoaderUtil.displayImage(data.picUrl, imageView, -1);
        }
    }

    /**
     * Adds a fixed left inset to every item, the first included; top, right and bottom stay 0.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space=space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
                outRect.left = space;
        }

    }
}
