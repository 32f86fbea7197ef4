/*
 * Drives the app's home screen: it requests the home page data, binds it into banners, menu grids,
 * floor tabs, goods lists and operation images, and routes taps to other screens. A request goes
 * out from refresh(); callback() parses the reply on a worker thread into two models built from
 * the same "model" object, and a main-thread Handler then calls refreshUI(), which needs both
 * models to be set. jumpOnClick() maps a server type string plus an id or URL to a screen, but
 * first sends the user through login or verification. Scroll listeners keep a floating copy of the
 * toolbar and floor tab strip in step with the scrolled content. The login state is recorded at
 * bind time so that onResume() can refetch after a login change.
 */
package com.talrania.app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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
import com.gyf.immersionbar.ImmersionBar;
import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.AccountVerifyActivity;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.activity.GoodsInventoryActivity;
import com.talrania.app.activity.GoodsTopActivity;
import com.talrania.app.activity.SearchActivity;
import com.talrania.app.activity.SearchListActivity;
import com.talrania.app.activity.ShareActivity;
import com.talrania.app.activity.UserUnpassActivity;
import com.talrania.app.activity.VideoDetailActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.adapter.BrandSpecialAdapter;
import com.talrania.app.adapter.GoodsGuideAdapter;
import com.talrania.app.adapter.HomeGoodItemAdapter;
import com.talrania.app.adapter.HomeTabAdapter;
import com.talrania.app.adapter.LatestRecordVerticalAdapter;
import com.talrania.app.adapter.SampleListAdapter;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.AppFloorVOItem;
import com.talrania.app.bean.BannerVOItem;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.bean.HomeDataModel;
import com.talrania.app.bean.HomePageData;
import com.talrania.app.bean.LatestRecordItem;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.SampleVO;
import com.talrania.app.bean.TrainingMaterial;
import com.talrania.app.brand.BrandDetailActivity;
import com.talrania.app.dialog.VipBuyDialog;
import com.talrania.app.fragment.BaseFragment;
import com.talrania.app.goods.ActivityCenterActivity;
import com.talrania.app.goods.ActivityCouponActivity;
import com.talrania.app.goods.GoodsPackageDetailActivity;
import com.talrania.app.goods.GoodsPromotionActivity;
import com.talrania.app.goods.SampleDetailActivity;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.home.my.qimokefu.MoorWebCenter;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ACache;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.NetworkImageHolderView;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.HomeFloorTabItemView;
import com.talrania.app.widget.ResizableImageView;
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager;
import com.talrania.app.widget.SensitiveHorizontalScrollView;
import com.talrania.app.widget.StaggeredDividerItemDecoration;
import com.talrania.app.widget.VerticalBannerView;
import com.talrania.app.widget.WechatCirclePageIndicatorView;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 主页fragment
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request tag for the home page reply in callback(); the training material detail request uses
     * the literal tag 2 instead.
     */
    private static final int HTTP_TAG_HOMEPAGE = 1;
    private View rootView;
    private LayoutInflater inflater;
    private ACache mACache;
    /**
     * Set in initView just before the first request; the parsing thread compares it with the reply
     * time to pick its 400 ms or 160 ms delay.
     */
    private long enterTime = 0;
    private ConvenientBanner convenientBanner;
    private RecyclerView floorRecyclerView;
    private RecyclerView homeTabRecycler;
    private RecyclerView homeGoodsGuideRecycler;
    private RecyclerView brandSpecialRecycler;
    private RecyclerView recommendRecyclerView;
    private ResizableImageView homeBg, activityImg, brandSpecialImg;
    private ImageView nalaLogo, home_apply_activity, apply_activity_close;

    private ConstraintLayout apply_activity_rel;

    private TextView homeText1, homeText2, homeText3, homeText4;
    private ImageView textIcon1, textIcon2, textIcon3, textIcon4;
    /**
     * Filled in initView in the order 1 to 4, matching imageViews, so refreshUI can recolor all
     * four labels and swap all four icons in one pass.
     */
    private List<TextView> homeTexts = new ArrayList<>();
    private List<ImageView> imageViews = new ArrayList<>();

    private HomeGoodItemAdapter floorAdapter1;//楼层列表里面商品列表
    private HomeTabAdapter homeTabAdapter;//操作栏
    private BrandSpecialAdapter brandSpecialAdapter;
    private GoodsGuideAdapter goodsGuideAdapter;//商品分类

    /**
     * Null until the first successful reply is parsed; callback() uses that to choose between the
     * full error layout and a short failure toast.
     */
    private HomePageData homeData;
    private Handler handler;
    private View errorLayout;

    private SmartRefreshLayout refreshScrollView;
    //tab条下面的盒子
    private View floorTabBar;
    /**
     * A second copy of the floor tab strip, shown only while the in-place strip has scrolled past
     * the top; both strips get the same tabs in addFloorView and the same selection in
     * selectFloorTab.
     */
    private View floorTabBarFloat;
    private SensitiveHorizontalScrollView floorTabScrollView;
    private SensitiveHorizontalScrollView floorTabFloatScrollView;
    private LinearLayout floorTabContainer;
    private LinearLayout floorTabContainerFloat;
    private NestedScrollView scrollView;
    private VerticalBannerView saleBanner;
    private ViewPager sampleViewPager;
    private WechatCirclePageIndicatorView sampleIndicatorView;

    private HomeGoodItemAdapter recommendAdapter;
    private LatestRecordVerticalAdapter latestRecordVerticalAdapter;

    private View.OnClickListener floorTabListener;
    private View promotionFloorView1, promotionFloorView2, promotionFloorView3; //二楼，三楼，四楼
    /**
     * True while the floating operation image is slid aside, so that a run of scroll events in one
     * direction starts its animation only once.
     */
    private boolean isGone = false;
    private View homeToolbarFloat, homeToolbar, homeToolbarFloatView;
    private String level;
    private VipBuyDialog vipBuyDialog;

    /**
     * Static and public, so it is shared by every instance and outlives this fragment; it is
     * parsed with fastjson from the same "model" string that homeData wraps.
     */
    public static HomeDataModel homeDataModel;
    /**
     * Preference key under which refreshUI stores the advertisement payload.
     */
    public static final String ADVERTISEMENT_STR = "advertisementStr";

    /**
     * IDLE means no data has been bound yet, so onResume never refetches before the first
     * refreshUI; after that the field holds OK or NOT as seen at bind time.
     */
    public static final int LOGIN_STATUS_IDLE = 0;
    public static final int LOGIN_STATUS_OK = 1;
    public static final int LOGIN_STATUS_NOT = 2;
    private int bindUILoginStatus = LOGIN_STATUS_IDLE;

    /**
     * Sets up the status bar and the event subscription, then builds the views; initView also
     * sends the first home page request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, null);
        //初始化沉浸式
        ImmersionBar.with(requireActivity()).fitsSystemWindows(true, R.color.white).statusBarDarkFont(true, 0.2F).init();
        // Paired with the unregister in onDestroy, so the subscription lasts for the fragment's
        // life rather than its view's.
        EventBus.getDefault().register(this);

        Utils.setDarkMode(getActivity(),true,null);
        // initRefresh and initBrandSpecial read this field, not the parameter, so it has to be set
        // before they run.
        this.rootView = rootView;
        initRefresh();
        initMenu(rootView);
        initView(rootView);
        // Posts one page statistics event each time the view is created.
        EventBus.getDefault().post(new MessageEvent("PLATFORMSTATISTICS","HOMEPAGE",""));
        return rootView;
    }

    private void initRefresh() {
        refreshScrollView = rootView.findViewById(R.id.refresh_scrollview);
        // A pull starts a new request; refreshUI calls finishRefresh(true) once a reply has been
        // bound.
        refreshScrollView.setOnRefreshListener(refreshLayout -> refresh());
    }

    /**
     * Handles events by their message string: a training material id starts the detail request,
     * goods detail is gated on login and approval, and brand detail and the recent deal item open
     * their screens directly; "UserUpdata" is accepted and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getMsg().equals("UserUpdata")) {

        } else if (event.getMsg().equals("TrainingMaterialDetail")) {
            toDetailView(event.getId());
        } else if ("GOODSDETAIL".equals(event.getMsg())) {
            // Not logged in goes to login; logged in and approved opens the goods detail; logged
            // in but not approved hands the status to the host, which must be a MainActivity for
            // the cast to hold.
            if (!MzdkApplication.getInstance().isLogin()) {
                Intent  intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            } else if (MzdkApplication.getInstance().isPass()) {
                Intent intent = new Intent(getActivity(), WxGoodsDetailActivity.class);
                intent.putExtra("GOODS_ITEM_NUM_ID", event.getId());
                startActivity(intent);
            } else {
                ((MainActivity)getActivity()).bindUserStatus(MzdkApplication.getInstance().getUserStatus());
            }
        } else if ("BRANDDETAIL".equals(event.getMsg())) {
            Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
            intent.putExtra("searchBid", event.getId());
            getActivity().startActivity(intent);
        } else if ("首页_近期成交_点击".equals(event.getMsg())){
            // The recent deal item opens goods detail with no login or approval check, unlike the
            // GOODSDETAIL branch above.
            Intent intent = new Intent(getActivity(), WxGoodsDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID", event.getId());
            getContext().startActivity(intent);
        }
     }

    private void initMenu(View rootView) {
        // The normal toolbar and its floating copy each have a search entry, and both open the
        // same search screen.
        rootView.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.search_float).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
     /**
      * Looks up and wires every view, starts the first request, and places the floating toolbar;
      * refreshUI later depends on the fields assigned here.
      */
     private void initView(View rootView) {
        // Kept for inflating the banner item layouts in updateBannerView.
        inflater = LayoutInflater.from(getActivity());
        activityImg = rootView.findViewById(R.id.activity_center_img);
        homeBg = rootView.findViewById(R.id.home_bg);
        homeText1 = rootView.findViewById(R.id.home_text_1);
        homeText2 = rootView.findViewById(R.id.home_text_2);
        homeText3 = rootView.findViewById(R.id.home_text_3);
        homeText4 = rootView.findViewById(R.id.home_text_4);
        textIcon1 = rootView.findViewById(R.id.text_icon1);
        textIcon2 = rootView.findViewById(R.id.text_icon2);
        textIcon3 = rootView.findViewById(R.id.text_icon3);
        textIcon4 = rootView.findViewById(R.id.text_icon4);
        // The list order must match the icon list below, since refreshUI pairs them by position.
        homeTexts.add(homeText1);
        homeTexts.add(homeText2);
        homeTexts.add(homeText3);
        homeTexts.add(homeText4);
        imageViews.add(textIcon1);
        imageViews.add(textIcon2);
        imageViews.add(textIcon3);
        imageViews.add(textIcon4);
        brandSpecialImg = rootView.findViewById(R.id.brand_special_iv);
        brandSpecialImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BrandSpecialListActivity.class));
            }
        });
        nalaLogo = rootView.findViewById(R.id.nala_logo);

        convenientBanner = rootView.findViewById(R.id.home_banner);
        recommendRecyclerView = rootView.findViewById(R.id.recommend_recycler);
        floorRecyclerView = rootView.findViewById(R.id.floor_tab_recycler);
        // Holds only the goods of the selected floor; selectFloorTab replaces its data on every
        // tab change.
        floorAdapter1 = new HomeGoodItemAdapter(R.layout.home_good_grid_item);
        floorRecyclerView.setAdapter(floorAdapter1);

        recommendAdapter = new HomeGoodItemAdapter(R.layout.home_good_grid_item);
        recommendRecyclerView.setAdapter(recommendAdapter);

        // Both goods grids use two staggered columns with a divider of 7 between items.
        RecyclerView.LayoutManager layoutManager2 = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView.LayoutManager layoutManager1 = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        floorRecyclerView.setLayoutManager(layoutManager1);
        floorRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 7));
        recommendRecyclerView.setLayoutManager(layoutManager2);
        recommendRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 7));

        initOperationView(rootView);
        initBrandSpecial();

        TextView textView = rootView.findViewById(R.id.home_kefu_textview);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // have zero size; here it is set to 20 dp square.
        Drawable drawable= getResources().getDrawable(R.drawable.home_kefu_icon);
        drawable.setBounds(0, 0, Utils.dp2px(20), Utils.dp2px(20));
        textView.setCompoundDrawables(drawable, null, null, null);

        errorLayout = rootView.findViewById(R.id.home_error_layout);
        // A tap on the error layout retries the home page request.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        floorTabBar = rootView.findViewById(R.id.floor_tab_bar);
        floorTabBarFloat = rootView.findViewById(R.id.floor_tab_bar_float);
        floorTabScrollView = rootView.findViewById(R.id.floor_tab_scroll);
        floorTabFloatScrollView = rootView.findViewById(R.id.floor_tab_scroll_float);
        floorTabContainer = rootView.findViewById(R.id.floor_tab_container);
        floorTabContainerFloat = rootView.findViewById(R.id.floor_tab_container_float);
        scrollView = rootView.findViewById(R.id.scrollview);

        // Has to run after both horizontal strips and the vertical scroll view above are looked
        // up, since it attaches listeners to all three.
        syncTabScrollSticky();

        saleBanner = rootView.findViewById(R.id.sale_text_banner);

        // Shared by every tab in both strips; the tag is the integer index that addFloorView
        // stores on each tab.
        floorTabListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.parseInt(v.getTag().toString());
                selectFloorTab(index);
            }
        };

        enterTime = System.currentTimeMillis();

        // Created on the main thread, so handleMessage runs on it regardless of which thread
        // sends. A reply that comes in after the fragment has left its screen is not bound.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (isAdded()) {
                    refreshUI();
                }
            }
        };

        refresh();
         homeToolbar = rootView.findViewById(R.id.floor_tab_toolbar);
         // Pushes the floating toolbar down by the status bar height so it sits below the status
         // bar, not under it.
         int statusBarHeight = Utils.getStatusBarHeight(getContext());
         homeToolbarFloat = rootView.findViewById(R.id.toolbar_behavior_float);
         ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)homeToolbarFloat.getLayoutParams();
         layoutParams.topMargin = statusBarHeight;
         rootView.findViewById(R.id.toolbar_behavior_float).setLayoutParams(layoutParams);
         homeToolbarFloatView = rootView.findViewById(R.id.toolbar_behavior_float_view);
         apply_activity_rel = rootView.findViewById(R.id.apply_activity_rel);
         home_apply_activity = rootView.findViewById(R.id.home_apply_activity);
         apply_activity_close = rootView.findViewById(R.id.apply_activity_close);
         initOnClick();
    }

    private void initBrandSpecial() {
        // Brand specials are shown as a single vertical list.
        brandSpecialRecycler = rootView.findViewById(R.id.brand_special_recycler);
        brandSpecialAdapter = new BrandSpecialAdapter(R.layout.item_brand_special_list);
        brandSpecialAdapter.setContext(getContext());
        brandSpecialRecycler.setAdapter(brandSpecialAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brandSpecialRecycler.setLayoutManager(layoutManager);
    }

    private void initOperationView(View rootView) {
        //操作栏
        homeTabRecycler = rootView.findViewById(R.id.home_tab_recycler);
        //商品指南
        homeGoodsGuideRecycler = rootView.findViewById(R.id.home_operate_recycler);
        // The operation menu is a three-column grid and the shopping guide a two-column grid.
        homeTabAdapter = new HomeTabAdapter(R.layout.item_home_tab);
        goodsGuideAdapter = new GoodsGuideAdapter(R.layout.item_home_goods_opration);
        homeTabAdapter.setContext(getContext());
        goodsGuideAdapter.setContext(getContext());
        homeTabRecycler.setAdapter(homeTabAdapter);
        homeGoodsGuideRecycler.setAdapter(goodsGuideAdapter);

        RecyclerView.LayoutManager layoutManager5 = new ScrollStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView.LayoutManager layoutManager4 = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        homeTabRecycler.setLayoutManager(layoutManager5);
        homeGoodsGuideRecycler.setLayoutManager(layoutManager4);
    }

    private void initOnClick() {
        // All of these views go through the fragment's own onClick switch.
        rootView.findViewById(R.id.online_constraintlayout).setOnClickListener(this);
        rootView.findViewById(R.id.outline_constraintlayout).setOnClickListener(this);
        home_apply_activity.setOnClickListener(this);
        apply_activity_close.setOnClickListener(this);
        nalaLogo.setOnClickListener(this);
        rootView.findViewById(R.id.home_kefu_textview).setOnClickListener(this);
    }

    /**
     * Sets the banner pages, turns them every 5000 ms, and draws the indicator with the unselected
     * and selected drawables in that order. A tap looks up the item by position, routes it through
     * jumpOnClick, then posts a statistics event with the item id, which is sent even when
     * jumpOnClick redirects to login.
     */
    private void initBanner(final List<BannerVOItem> bannerVOList) {
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                // Each page holder gets the banner's size at the time it is created, so pages are
                // sized to the measured banner.
                return new NetworkImageHolderView(itemView,convenientBanner.getWidth(),convenientBanner.getHeight());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_circle_banner;
            }
        }, bannerVOList)
        .setPointViewVisible(true).setPageIndicator(new int[]{R.drawable.home_banner_unselect, R.drawable.home_banner_select})
        .startTurning(5000).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        .setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerVOItem tag = bannerVOList.get(position);
                jumpOnClick(getActivity(), tag.typeEnum, tag.bannerUrl);
                EventBus.getDefault().post(new MessageEvent("PLATFORMSTATISTICS","BANNER",tag.id));
            }
        });
    }

    /**
     * Branches that open a screen leave an intent to start at the end; branches that call
     * jumpOnClick or only change a view leave it null.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.home_kefu_textview:
                intent = new Intent(getActivity(), MoorWebCenter.class);
                intent.putExtra("OpenUrl", MzdkApplication.getInstance().getkefuUrlParams());
                break;
            case R.id.online_constraintlayout:
            case R.id.outline_constraintlayout:
                //线上 线下 app首页弹框 商品指南 【线上买手】
                if (homeDataModel != null) {
                    // The label text of the tapped card is passed on as the top list type, so the
                    // layout text and the values the top list screen accepts must match; nothing
                    // happens until homeDataModel has been loaded.
                    TextView textView = (TextView) v.findViewById(R.id.top_text);
                    intent = new Intent(getActivity(), GoodsTopActivity.class);
                    intent.putExtra(GoodsTopActivity.Companion.getTOP_TYPE(), textView.getText());
                }
                break;
            case R.id.nala_logo:
                if (homeDataModel != null && homeDataModel.getLogoOperation() != null) {
                    // For the "PAGE" type the app web URL is used and for every other type the web
                    // URL; the same choice is made for each operation image.
                    jumpOnClick(getActivity(), homeDataModel.getLogoOperation().getTypeEnum(),
                            "PAGE".equals(homeDataModel.getLogoOperation().getTypeEnum()) ? homeDataModel.getLogoOperation().getAppWebUrl() : homeDataModel.getLogoOperation().getWebUrl());
                }
                break;
            case R.id.apply_activity_close:
                // Hides the floating slot; refreshUI shows it again on the next bind if a front
                // operation is still present.
                apply_activity_rel.setVisibility(View.GONE);
                break;
            // refreshUI replaces this view's listener with its own lambda when it shows the slot,
            // so this branch only handles taps made before that.
            case R.id.home_apply_activity:
                jumpOnClick(getActivity(), homeDataModel.getFrontOperation().getTypeEnum(),
                        "PAGE".equals(homeDataModel.getFrontOperation().getTypeEnum()) ? homeDataModel.getFrontOperation().getAppWebUrl() :
                                homeDataModel.getFrontOperation().getWebUrl());
                break;
            case R.id.promotion_image:
                // The view's tag must be a String holding the item group id, or the cast fails.
                String itemGroupId = (String) v.getTag();
                intent = new Intent(getActivity(), GoodsPromotionActivity.class);
                intent.putExtra("ITEMGROUPID", itemGroupId);
                break;
            default:
                break;

        }
        if (intent != null) getActivity().startActivity(intent);
    }

    /**
     * The host shows and hides this fragment instead of recreating it, so each time it becomes
     * visible again the data is refetched.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refresh();
    }

    /**
     * Mirrors the horizontal offset between the in-place and floating tab strips and drives the
     * sticky views and the operation slot animation from the vertical scroll.
     */
    private void syncTabScrollSticky() {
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
                // A positive delta means scrolling down, for example from 100 to 130, and slides
                // the slot aside once; any delta of zero or less while it is aside brings it back.
                if ((scrollY - oldScrollY) > 0) {
                    if(isGone == false) {
                        //执行一些动画隐藏或显示View
                        isGone = true;
                        applyAnimater(isGone);
                    }
                } else if (isGone) {
                    isGone = false;
                    applyAnimater(isGone);
                }
            }
        });
    }

    /**
     * Shows the floating toolbar and tab strip according to where the originals sit in the
     * scrolled content.
     */
    private void adjustFloorTabSticky(int scrollY) {
        // An overscroll can report a negative offset; treating it as 0 keeps the comparisons below
        // meaningful.
        if (scrollY < 0) scrollY = 0;

        // A view's top at or above the scroll offset means it has reached the top edge; for
        // example a toolbar top of 600 with scrollY 650 shows the floating toolbar.
        if (homeToolbar.getTop() <= scrollY) {
            homeToolbarFloat.setVisibility(View.VISIBLE);
            homeToolbarFloatView.setVisibility(View.VISIBLE);
        } else {
            homeToolbarFloat.setVisibility(View.GONE);
            homeToolbarFloatView.setVisibility(View.GONE);
        }

        // The floating tabs show only between the tab bar's top and the floor list's bottom; with
        // a top of 1200 and a bottom of 3000 they are visible for scrollY from 1200 up to 2999.
        if (floorTabBar.getTop() <= scrollY && floorRecyclerView.getBottom() > scrollY) {
            floorTabBarFloat.setVisibility(View.VISIBLE);
        } else {
            floorTabBarFloat.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the operation slot right, leaving a 36 dp strip on screen, and fades its image to
     * 0.3, or does the reverse; both run for 500 ms.
     */
    private void applyAnimater(boolean isGone){
        ConstraintLayout view = apply_activity_rel;
        if(isGone){
            AnimatorSet set = new AnimatorSet();
            // The move is the slot width minus 36 dp; for a slot 120 dp wide it moves 84 dp.
            set.playTogether(ObjectAnimator.ofFloat(view,"translationX",0,view.getWidth() - Utils.dp2px(36)),
                    ObjectAnimator.ofFloat(home_apply_activity,"alpha",1,0.3F));
            set.setDuration(500).start();
        }else{
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(view,"translationX",view.getWidth() - Utils.dp2px(36),0),
                    ObjectAnimator.ofFloat(home_apply_activity,"alpha",0.3F,1));
            set.setDuration(500).start();
        }
    }

    private void refresh() {
        new RequestParams();
        // The home page request takes no parameters; its reply comes back to callback() with tag
        // 1.
        HttpRequestManager.sendRequestTask("app/homepageV5", null, HTTP_TAG_HOMEPAGE, this);
    }

    /**
     * Handles the home page reply (tag 1) and the training material detail reply (tag 2).
     */
    @Override
    public void callback(ResponseData response, int requestTag) {
        // Replies that arrive after the host activity has gone or started finishing are dropped
        // before the base class sees them.
        if (getActivity() == null || getActivity().isFinishing()) return;
        super.callback(response, requestTag);

        switch (requestTag) {
            case HTTP_TAG_HOMEPAGE:
                // On success the error layout is hidden at once, and parsing moves off the main
                // thread.
                if (!response.isErrorCaught() && response.getJsonResult() != null) {
                    errorLayout.setVisibility(View.GONE);
                    new Thread(){
                        @Override
                        public void run() {
                            BaseJSONObject jsonObject = response.getJsonResult().optBaseJSONObject("model");

                            if (jsonObject != null) {
                                // Both models are built from the same "model" object, one through
                                // the JSON wrapper and one through fastjson; refreshUI reads from
                                // both.
                                homeData = new HomePageData(jsonObject);
                                homeDataModel = JSON.parseObject(response.getJsonResult().optString("model"), HomeDataModel.class);
                                try {
                                    long currentTime = System.currentTimeMillis();
                                    // A reply within the first second after initView waits 400 ms,
                                    // otherwise 160 ms; for example a reply 700 ms after entering
                                    // waits 400 ms.
                                    sleep(currentTime - enterTime < 1000 ? 400 : 160);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Sends an empty message to the handler created on the main
                                // thread, which calls refreshUI there if the fragment is still
                                // added.
                                handler.obtainMessage().sendToTarget();
                            }
                        }
                    }.start();
                } else {
                    // With no data bound yet the full error layout is shown; otherwise the old
                    // content stays and only a toast reports the failure.
                    if (homeData == null) {
                        errorLayout.setVisibility(View.VISIBLE);
                    } else {
                        Utils.showToast("刷新失败");
                    }
                }
                break;
            // Reply to toDetailView: VIP material needs level GOLD or DIAMOND, otherwise a
            // purchase dialog is shown, created once and reused.
            case 2:
                if (!response.isErrorCaught()) {
                    JSONObject mobileSampleJson = response.getJsonResult().optJSONObject("model");

                    TrainingMaterial model = new TrainingMaterial(mobileSampleJson);
                    String modelType = model.getType();
                    if (model.isVip() && !"GOLD".equals(level) && !"DIAMOND".equals(level)){
                        if (vipBuyDialog == null){
                            vipBuyDialog = new VipBuyDialog(getActivity());
                        }
                        vipBuyDialog.show();
                        return;
                    } else if ("ARTICLE".equals(modelType) || "ARTICLE_NALA".equals(modelType)) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", model.getUrl());
                        intent.putExtra("name", "文章详情");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                        intent.putExtra("extraVideoInfo", model);
                        startActivity(intent);
                    }
                }
                else {
                    Utils.showToast("获取资源失败");
                }
                break;
        }
    }

    /**
     * Binds the parsed models into every section, then recomputes the sticky views and records the
     * login state; it needs homeData and homeDataModel to be set, which the parsing thread does
     * before posting.
     */
    private void refreshUI() {
        refreshScrollView.finishRefresh(true);
        // The main screen shows this advertisement on its next start (MainActivity.processAdvertisement).
        if (homeData.getAppAdvertisementVO() != null && homeData.getAppAdvertisementVO().id != null) {
            PreferenceUtils.saveString(ADVERTISEMENT_STR, homeData.advertisementStr);
        }
        if (homeData.getBannerVOList() != null) {
            initBanner(homeData.getBannerVOList());
        }

        // Rebuilds both tab strips and selects the first floor, which also fills the floor goods
        // list.
        addFloorView(homeData.getAppFloorVOList());

        recommendAdapter.setNewData(homeData.getRecommendationList());

        brandSpecialAdapter.setNewData(homeDataModel.getBrandSpecialList());

        // The brand special header image is shown only when the list has at least one entry.
        if ((homeDataModel.getBrandSpecialList() == null) || (homeDataModel.getBrandSpecialList().size() == 0)) {
            brandSpecialImg.setVisibility(View.GONE);
        } else {
            brandSpecialImg.setVisibility(View.VISIBLE);
        }

        if (homeDataModel.getActivityOperation() != null) {
            activityImg.setVisibility(View.VISIBLE);
            GlideUtil.setImage(getActivity(), homeDataModel.getActivityOperation().getPicUrl(), activityImg);
            // Same gate as jumpOnClick: not logged in goes to login; logged in but not approved
            // goes to the completion screen, a disabled-account toast, or verification depending
            // on the status; only approved users reach jumpOnClick.
            activityImg.setOnClickListener(v -> {
                if (!MzdkApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else if (!MzdkApplication.getInstance().isPass()) {
                    if ("REGISTERED_NO_COMMOIT".equals(MzdkApplication.getInstance().getUserStatus())) {
                        Intent intent = new Intent(getActivity(), UserUnpassActivity.class);
                        intent.putExtra("action", Action.ADD);
                        getActivity().startActivity(intent);
                    } else if ("DISABLED".equals(MzdkApplication.getInstance().getUserStatus())) {
                        Utils.showToast("您的账号已被禁用");
                    } else {
                        Intent intent = new Intent(getActivity(), AccountVerifyActivity.class);
                        getActivity().startActivity(intent);
                    }

                } else {
                    jumpOnClick(getContext(), homeDataModel.getActivityOperation().getTypeEnum(),
                            "PAGE".equals(homeDataModel.getActivityOperation().getTypeEnum()) ? homeDataModel.getActivityOperation().getAppWebUrl() : homeDataModel.getActivityOperation().getWebUrl());
                }
            });
        } else {
            activityImg.setVisibility(View.GONE);
        }

        //app运营位
        if (homeDataModel.getFrontOperation() != null && homeDataModel.getFrontOperation().getAppWebUrl() != null) {
            // The floating slot is shown only when a front operation with an app web URL exists;
            // its image gets the same gate-checking listener as the activity image.
            apply_activity_rel.setVisibility(View.VISIBLE);
            Glide.with(requireContext()).load(homeDataModel.getFrontOperation().getPicUrl()).into(home_apply_activity);
            home_apply_activity.setOnClickListener(v -> {
                if (!MzdkApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else if (!MzdkApplication.getInstance().isPass()) {
                    if ("REGISTERED_NO_COMMOIT".equals(MzdkApplication.getInstance().getUserStatus())) {
                        Intent intent = new Intent(getActivity(), UserUnpassActivity.class);
                        intent.putExtra("action", Action.ADD);
                        getActivity().startActivity(intent);
                    } else if ("DISABLED".equals(MzdkApplication.getInstance().getUserStatus())){
                        Utils.showToast("您的账号已被禁用");
                    } else {
                        Intent intent = new Intent(getActivity(), AccountVerifyActivity.class);
                        getActivity().startActivity(intent);
                    }
                } else {
                    jumpOnClick(getContext(), homeDataModel.getFrontOperation().getTypeEnum(),
                            "PAGE".equals(homeDataModel.getFrontOperation().getTypeEnum()) ? homeDataModel.getFrontOperation().getAppWebUrl() : homeDataModel.getFrontOperation().getWebUrl());
                }
            });
        } else {
            apply_activity_rel.setVisibility(View.GONE);
        }

        if (homeDataModel.getLogoOperation() != null && !StringUtils.isEmpty(homeDataModel.getLogoOperation().getPicUrl())) {
            GlideUtil.setImageViewResource(nalaLogo,homeDataModel.getLogoOperation().getAppPicUrl());
        }
        // The brand special header image is loaded from the model on every bind.
        GlideUtil.setImageViewResource(brandSpecialImg,homeDataModel.getBrandSessionPic());

        StringUtils.isEmpty(homeDataModel.getBackgroundPic());

        if (homeDataModel.getOperationMenuList() != null && !homeDataModel.getOperationMenuList().isEmpty()) {
            homeTabAdapter.setNewData(homeDataModel.getOperationMenuList());
            // The first menu item's font color decides the icons for all four labels: a value
            // containing "ffffff" or "FFFFFF", for example "#FFFFFF", selects the second icon, any
            // other the first; Color.parseColor then throws if the string is not a valid color.
            if (homeDataModel.getOperationMenuList().get(0).getFontColor().contains("ffffff") || homeDataModel.getOperationMenuList().get(0).getFontColor().contains("FFFFFF")) {
                for (ImageView view : imageViews) {
                    view.setImageResource(R.drawable.home_icon2);
                }
             } else {
                for (ImageView view : imageViews) {
                    view.setImageResource(R.drawable.home_icon1);
                }
            }
            for (TextView view : homeTexts) {
                view.setTextColor(Color.parseColor(homeDataModel.getOperationMenuList().get(0).getFontColor()));
            }
        }

        if (homeDataModel.getShoppingGuideList() != null) {
            goodsGuideAdapter.setNewData(homeDataModel.getShoppingGuideList());
        }

        // Section heights may have changed after the rebind, so the sticky views are recomputed
        // for the current offset.
        adjustFloorTabSticky(scrollView.getScrollY());
        // Records the login state the data was fetched under; onResume refetches when it differs.
        if (MzdkApplication.getInstance().isLogin()) {
            bindUILoginStatus = LOGIN_STATUS_OK;
        } else {
            bindUILoginStatus = LOGIN_STATUS_NOT;
        }
    }

    /**
     * The first call creates the adapter and starts the vertical banner; later calls only swap the
     * data.
     */
    private void refreshMarqueeView(List<LatestRecordItem> statusList) {
        if (latestRecordVerticalAdapter == null) {
            latestRecordVerticalAdapter = new LatestRecordVerticalAdapter(statusList, R.layout.item_home_sale_vertical);
            saleBanner.setAdapter(latestRecordVerticalAdapter);
            saleBanner.start();
        } else {
            latestRecordVerticalAdapter.setData(statusList);
        }
    }

    private void updateBannerView(final List<BannerVOItem> bannerVOList) {
        List<View> views = new ArrayList<>();
        int length = bannerVOList.size();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.parseInt(v.getTag().toString());
                BannerVOItem tag = bannerVOList.get(index);
                jumpOnClick(getActivity(), tag.typeEnum, tag.bannerUrl);
            }
        };

        for (int index = 0; index < length; index++) {
            BannerVOItem item = bannerVOList.get(index);
            View view = inflater.inflate(R.layout.home_banner_imageview, null);
            ImageView bannerImage = (ImageView) view.findViewById(R.id.home_banner_image);
            ImageLoaderUtil.displayImage(item.picUrl + "!wh800", bannerImage, R.drawable.img_banner_default);
            view.setTag(index);
            view.setOnClickListener(listener);
            views.add(view);
        }
    }

    /**
     * Clears both strips, then adds a pair of tab views for each floor with the same data, index
     * tag and listener; the padding is worked out once from the first tab and used for all.
     */
    private void addFloorView(List<AppFloorVOItem> appFloorVOList) {
        floorTabContainer.removeAllViews();
        floorTabContainerFloat.removeAllViews();

        int length = appFloorVOList.size();
        int padding = (int) getResources().getDimension(R.dimen.home_floor_tab_margin);

        for (int index = 0; index < length; index++) {
            HomeFloorTabItemView tabView = new HomeFloorTabItemView(getActivity());
            HomeFloorTabItemView tabViewFloat = new HomeFloorTabItemView(getActivity());
            tabView.fillData(appFloorVOList.get(index));
            tabViewFloat.fillData(appFloorVOList.get(index));
            tabView.setTag(index);
            tabViewFloat.setTag(index);
            tabView.setOnClickListener(floorTabListener);
            tabViewFloat.setOnClickListener(floorTabListener);

            if (index == 0) {
                // Measured with the first tab's text paint after fillData, so the tab text size is
                // the one used for every name.
                padding = calcFloorTabIndicatorItemPadding(padding, tabView.getTextView(), appFloorVOList);
            }

            tabView.setPadding(padding, 0, padding, 0);
            tabViewFloat.setPadding(padding, 0, padding, 0);

            floorTabContainer.addView(tabView);
            floorTabContainerFloat.addView(tabViewFloat);
        }

        selectFloorTab(0);
    }

    /**
     * Starts from the screen width minus 20 dp and subtracts each tab's text width plus its two
     * paddings; any width left over is shared out evenly, half on each side of every tab.
     */
    private int calcFloorTabIndicatorItemPadding(int tabPadding, TextView textView,
                                                 List<AppFloorVOItem> appFloorVOList) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int restWidth = screenWidth - Utils.dp2px(20);
        int length = appFloorVOList.size();

        for (int index = 0; index < length; index++) {
            String name = appFloorVOList.get(index).getName();
            int textWidth = (int) textView.getPaint().measureText(name);
            restWidth -= (textWidth + tabPadding * 2);
        }

        if (restWidth > 0) {
            // For example 1020 px left after the margin and four 150 px names with padding 30
            // leaves 180, so 180 / 4 / 2 = 22 and the padding becomes 52; the list is never empty
            // here because the only caller runs this at index 0.
            tabPadding = tabPadding + restWidth / appFloorVOList.size() / 2;
        }

        // If the names already fill the width the padding stays as given and the strip scrolls
        // sideways.
        return tabPadding;
    }

    /**
     * Marks the tab at the index as selected in both strips and shows that floor's goods, stamping
     * each item with the floor id first.
     */
    private void selectFloorTab(int index) {
        int length = floorTabContainer.getChildCount();
        for(int i=0;i<length;i++){
            HomeFloorTabItemView tabView = (HomeFloorTabItemView) floorTabContainer.getChildAt(i);
            HomeFloorTabItemView tabViewFloat = (HomeFloorTabItemView) floorTabContainerFloat.getChildAt(i);
            if (index == i) {
                tabView.setTabSelected(true);
                tabViewFloat.setTabSelected(true);
            } else {
                tabView.setTabSelected(false);
                tabViewFloat.setTabSelected(false);
            }
        }
        // addFloorView selects index 0 even when there are no floors; this check keeps get(0) from
        // running on an empty list.
        if (homeData.getAppFloorVOList().size() > 0) {
            List<GoodItemVO> itemList = homeData.getAppFloorVOList().get(index).getItemList();
            for (GoodItemVO goodItemVO:itemList){
                goodItemVO.setFloorId(homeData.getAppFloorVOList().get(index).getId());
            }
            floorAdapter1.setNewData(itemList);
        }
    }

    /**
     * Static entry point for routing a server type string. An unknown type opens nothing, and
     * "BRAND_LIST" instead casts the context to MainActivity and asks it to show more brands, so
     * the context must be that activity.
     */
    public static void jumpOnClick(Context context, String typeEnum, String bannerUrl) {
        Intent intent = null;
        // Every route is gated: not logged in goes to login, and logged in but not approved goes
        // to the completion screen, a disabled-account toast, or verification.
        if (!MzdkApplication.getInstance().isLogin()) {
            intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }else if (!MzdkApplication.getInstance().isPass()) {
            if ("REGISTERED_NO_COMMOIT".equals(MzdkApplication.getInstance().getUserStatus())) {
                Intent intent1 = new Intent(context, UserUnpassActivity.class);
                intent1.putExtra("action", Action.ADD);
                context.startActivity(intent1);
            } else if ("DISABLED".equals(MzdkApplication.getInstance().getUserStatus())) {
                Utils.showToast("您的账号已被禁用");
            } else {
                Intent intent1 = new Intent(context, AccountVerifyActivity.class);
                context.startActivity(intent1);
            }
            return;
        }

        // Page types carry a URL in bannerUrl; the other types carry an id, a keyword or a mark.
        if ("ACTIVE_PAGE_ID".equals(typeEnum) || "WAP_PAGE".equals(typeEnum) || "PAGE".equals(typeEnum) || "H5_WEB".equals(typeEnum)) {
            if (!MzdkApplication.getInstance().isLogin()) {
                if (TextUtils.isEmpty(PreferenceUtils.getString("tempToken", ""))) {
                    intent = new Intent(context, LoginActivity.class);
                    Utils.showToast("请先登录才能查看");
                } else {
                    intent = new Intent(context, AccountVerifyActivity.class);
                    Utils.showToast("认证成功才能查看");
                }
            } else {
                // URLs containing the package activity path open the activity center in package
                // mode rather than a web page.
                if (bannerUrl.contains("/activity/package/index")) {
                    intent = new Intent(context, ActivityCenterActivity.class);
                    intent.putExtra("ACTIVITY_TYPE", "PACKAGE");
                }else if (bannerUrl.contains("https://summit.shop.example") || bannerUrl.contains("http://summit-test.shop.example")) {
                    intent = new Intent(context, WebViewActivity.class);
                    // For the two event hosts, the user name is appended as the "q" query
                    // parameter, and share text, title, link and image are added for the web
                    // view's share action.
                    intent.putExtra("url", bannerUrl + "?q="+MzdkApplication.getInstance().getUserName());
                    intent.putExtra("NEED_SHARE", true);
                    intent.putExtra(ShareActivity.SHARE_TEXT, "欢迎报名参加《2020网络美博会&第二届杭州美妆峰会》");
                    intent.putExtra(ShareActivity.SHARE_TITLE, "报名参加《2020网络美博会&第二届杭州美妆峰会》");
                    intent.putExtra(ShareActivity.SHARE_URL, "https://summit.shop.example/bm/nav.html");
                    intent.putExtra(ShareActivity.SHARE_IMG_URL,"https://img.shop.example/images/b2b/b2b-wechat/images/summit_share.png");
                } else {
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", bannerUrl);
                }
            }
            //微信一键登录版本 商品详情
        } else if ("ITEM_ID".equals(typeEnum) || "ITEM".equals(typeEnum)) {
            intent = new Intent(context, WxGoodsDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID", bannerUrl);
        } else if ("BRAND_ID".equals(typeEnum) || "BRAND".equals(typeEnum)) {
            //品牌详情
            intent = new Intent(context, BrandDetailActivity.class);
            intent.putExtra("searchBid", bannerUrl);
        } else if ("CATEGORY_ID".equals(typeEnum) || "CATEGORY".equals(typeEnum)) {
            //T商品分类列表
            intent = new Intent(context, SearchListActivity.class);
            intent.putExtra("searchCid", bannerUrl);
        }  else if ("NOTICE_MARK".equals(typeEnum) || "NOTICE".equals(typeEnum)) {
            //公告内容
            intent = new Intent(context, WebViewActivity.class);
            // Notices are loaded as a CMS page with bannerUrl as the "mark" parameter and load
            // type 3.
            String cmsUrl = Utils.getRealUrl("app/cms/view") + "?mark=" + bannerUrl;
            intent.putExtra("load_type", 3);
            intent.putExtra("url", cmsUrl);
        } else if ("SEARCH".equals(typeEnum)) {
            //搜索
            intent = new Intent(context, SearchListActivity.class);
            intent.putExtra("searchText", bannerUrl);
        } else if ("ITEM_GROUP".equals(typeEnum)) {
            //专题商品
            intent = new Intent(context, GoodsPromotionActivity.class);
            intent.putExtra("ITEMGROUPID", bannerUrl);
        } else if ("MATERIAL".equals(typeEnum)) {
            //泉子训练课程
            MessageEvent message = new MessageEvent("TrainingMaterialDetail");
            Uri uri = Uri.parse(bannerUrl);
            message.setId(uri.getQueryParameter("id"));
            EventBus.getDefault().post(message);
        } else if ("PACKAGE".equals(typeEnum)) {
            //商品组合
            intent = new Intent(context, GoodsPackageDetailActivity.class);
            intent.putExtra("packageNumId", bannerUrl);
        } else if ("COUPON".equals(typeEnum)) {
            //优惠券组合跳到优惠券活动
            intent = new Intent(context, ActivityCouponActivity.class);
            // bannerUrl must be a decimal number here; Integer.valueOf throws
            // NumberFormatException otherwise.
            intent.putExtra(ActivityCouponActivity.COUPON_TEMPLATE_ID, Integer.valueOf(bannerUrl));
        } else if ("ACTIVITY".equals(typeEnum)) {
            //活动中心
            intent = new Intent(context, ActivityCenterActivity.class);
        } else if ("SAMPLE".equals(typeEnum)) {
            //样品详情
            intent = new Intent(context, SampleDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID", bannerUrl);
        } else if ("CLUB_ARTICLES".equals(typeEnum)) {
            //俱乐部h5文章详情页
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", "https://api.shop.example/wap/club/article/h5detail?id="+bannerUrl);
            intent.putExtra("name", "精华详情");
            intent.putExtra("NEED_SHARE", true);
        } else if ("PROFIT_LIST".equals(typeEnum) || "AUTHORITY_LIST".equals(typeEnum)) {
            //高利润商品
            String type = "PROFIT_LIST".equals(typeEnum) ? "highProfit" : "brandAuthorize" ;
            // "PROFIT_LIST" opens the inventory as "highProfit", "AUTHORITY_LIST" as
            // "brandAuthorize".
            intent = new Intent(context, GoodsInventoryActivity.class);
            intent.putExtra("type",type);
        } else if ("BRAND_LIST".equals(typeEnum)) {
            //品牌大牌
            ((MainActivity)context).gotoMoreBrand();
        } else if ("DISCOUNT".equals(typeEnum) || "NEW_PRO".equals(typeEnum) || "ONOFFLINE".equals(typeEnum) || "FRAGRANCE".equals(typeEnum)) {
            //专题商品
            intent = new Intent(context, GoodsPromotionActivity.class);
            intent.putExtra("ITEMGROUPID", bannerUrl);
        } else if ("BUYGIFT".equals(typeEnum)) {
            //促销活动
            intent = new Intent(context, ActivityCenterActivity.class);
            intent.putExtra("ACTIVITY_TYPE", "BUYGIFT");
        } else if ("SALERANK".equals(typeEnum)) {
            //排行榜
            intent = new Intent(context, GoodsTopActivity.class);
            intent.putExtra(GoodsTopActivity.Companion.getTOP_TYPE(), "排行榜");
        }
        // Branches that post an event or call the host leave the intent null, so nothing more is
        // started.
        if (intent != null) context.startActivity(intent);
    }

    /**
     * Requests a training material detail with the current token; the reply comes back to
     * callback() with tag 2.
     */
    private void toDetailView(String materialId) {
        RequestParams params = new RequestParams();
        params.put("token", MzdkApplication.getInstance().getToken());
        params.put("metarialId", materialId);
        HttpRequestManager.sendRequestTask("app/quanzi/training/detail", params, 2, this);
    }

    /**
     * Splits the samples into pages of at most three: 7 samples give pages of 3, 3 and 1, and an
     * empty list still gives one empty page. The page indicator is hidden when there are fewer
     * than two pages.
     */
    private void fillViewPager() {
        List<View> views = new ArrayList<>();
        List<SampleVO> sampleList = new ArrayList<>();

        for (SampleVO item : homeDataModel.getSampleList()) {
            if (sampleList.size() < 3) {
                sampleList.add(item);
            } else {
                addView(views, sampleList);
                sampleList.clear();
                sampleList.add(item);
            }
        }
        addView(views, sampleList);

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(views);
        sampleViewPager.setAdapter(pagerAdapter);
        sampleIndicatorView.setViewPager(sampleViewPager);

        if (views.size() < 2) {
            sampleIndicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * The samples are copied into a new list because the caller clears sampleList right after;
     * each page is a three-column grid with 6 dp of left spacing per card.
     */
    private void addView(List<View> views, List<SampleVO> sampleList) {
        View view = getLayoutInflater().inflate(R.layout.item_home_sample_recycler, null);
        List<SampleVO> list = new ArrayList<>();
        list.addAll(sampleList);
        RecyclerView sampleRecycler = view.findViewById(R.id.sample_recycler);
        SampleListAdapter sampleAdapter = new SampleListAdapter(R.layout.item_home_sample_card);
        sampleAdapter.setType("HOME_SAMPLE_TYPE");
        sampleAdapter.setContext(getContext());

        sampleAdapter.setNewData(list);
        ScrollStaggeredGridLayoutManager manager = new ScrollStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        sampleRecycler.setLayoutManager(manager);
        sampleRecycler.addItemDecoration(new SpacesItemDecoration(Utils.dp2px(6)));
        sampleRecycler.setAdapter(sampleAdapter);
        views.add(view);
    }

    /**
     * Serves prebuilt page views: instantiateItem adds the view itself and returns it as the key,
     * which is why isViewFromObject compares by identity.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<View> list;
        public ViewPagerAdapter(List<View> list) {
            this.list = list;
        }
        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            if (list != null && list.size() > 0) {
                return list.size();
            }
            return 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page when the data set
            // changes, instead of keeping stale views.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    /**
     * Gives each item the same left offset only, with no top, right or bottom spacing.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = space;
        }
    }

    /**
     * Refetches only when the login state has changed since the last bind, OK to NOT or NOT to OK;
     * while the state is still IDLE nothing happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        int newBindUILoginStatus = 0;
        if (bindUILoginStatus == LOGIN_STATUS_OK
                && !MzdkApplication.getInstance().isLogin()) {
            newBindUILoginStatus = LOGIN_STATUS_NOT;
        } else if (bindUILoginStatus == LOGIN_STATUS_NOT
                && MzdkApplication.getInstance().isLogin()) {
            newBindUILoginStatus = LOGIN_STATUS_OK;
        }

        // 0 here equals IDLE and means no change was found.
        if (newBindUILoginStatus > 0) {
            bindUILoginStatus = newBindUILoginStatus;
            refresh();
        }
    }

    /**
     * The host shows the app name as this page's title.
     */
    @Override
    public String getTitle() {
        return getString(R.string.app_name);
    }
}
