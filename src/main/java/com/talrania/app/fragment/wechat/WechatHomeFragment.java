/*
 * Builds a home page with a banner pager, menu grid, hot-sell strip, floor tabs with a floating
 * copy, and a marquee, then requests the "app/homepageV4" endpoint. The response for
 * HTTP_TAG_HOMEPAGE arrives in callback, which stops the refresh spinner and passes the JSON to
 * bindData. bindData parses it into homeData on a worker thread, waits briefly, and messages
 * handler, which runs refreshUI to redraw every section from homeData. Both floor tab strips hold
 * matching tabs, mirror each other's horizontal scroll, and the floating strip shows only once the
 * page scroll reaches the inline one. Banner and hot-sell taps go through jumpOnClick, which maps
 * a type string to the screen to open.
 */
package com.talrania.app.fragment.wechat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.brand.BrandDetailActivity;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.home.my.MessageListActivity;
import com.talrania.app.activity.SearchActivity;
import com.talrania.app.activity.SearchListActivity;
import com.talrania.app.activity.VerifyAccountActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.activity.wechat.WxWebViewActivity;
import com.talrania.app.adapter.HomePicAdapter;
import com.talrania.app.adapter.WechatHomeFloorAdapter;
import com.talrania.app.adapter.WechatHomeMenuAdapter;
import com.talrania.app.bean.AppFloorVOItem;
import com.talrania.app.bean.BannerVOItem;
import com.talrania.app.bean.GoodItemVO;
import com.talrania.app.bean.HomePageData;
import com.talrania.app.bean.MenuVOItem;
import com.talrania.app.bean.WechatLatestRecordItem;
import com.talrania.app.fragment.BaseFragment;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.MarqueeView;
import com.talrania.app.widget.ScrollViewWithGridView;
import com.talrania.app.widget.SensitiveHorizontalScrollView;
import com.talrania.app.widget.WechatCirclePageIndicatorView;
import com.talrania.app.widget.WechatHomeFloorTabItemView;
import com.talrania.app.widget.WechatHomeScrollView;
import com.talrania.app.widget.WechatHomeSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for clicks on the search and message buttons, and takes HTTP responses through the
 * callback inherited from BaseFragment.
 */
public class WechatHomeFragment extends BaseFragment implements View.OnClickListener {
    private WechatHomeSwipeRefreshLayout refreshLayout;
    private View contentLayout;
    private WechatHomeScrollView scrollView;
    private MarqueeView marqueeView;
    // Viewpager
    private ViewPager picViewPager;
    private HomePicAdapter picAdapter;
    private LayoutInflater inflater;
    // 广告页宽高比
    private float lunboWidthHeightRate = 1.5625f;
    /**
     * Null until the first response with a "model" object is parsed. It is replaced as a whole on
     * each load, and refreshUI, selectFloorTab and the message click all read it.
     */
    private HomePageData homeData;
    /**
     * Sent with the request and matched in callback so that only the home page response is handled
     * there.
     */
    private static final int HTTP_TAG_HOMEPAGE = 0;
    // 轮播圆圈指示器
    private WechatCirclePageIndicatorView picIndicator;
    // 用户进入首页的时间
    private long enterTime = 0;
    /**
     * Created in a field initializer, so it is bound to the thread that constructs the fragment.
     * Every message it gets while the fragment is added rebuilds the whole page from homeData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // A message can arrive after the fragment has been detached. refreshUI uses
            // getActivity() and getResources(), which need an attached fragment, so the redraw is
            // skipped in that case.
            if (isAdded()) {
                refreshUI();
            }
        };
    };
    // 热卖相关
    private LinearLayout hotSellContainer;
    private LinearLayout hotSellTitle;
    /**
     * floorTabBar is the inline tab bar in the scrolling content. floorTabBarFloat is its copy,
     * which adjustFloorTabSticky shows or hides.
     */
    private View floorTabBar;
    private View floorTabBarFloat;
    // 九宫格和楼层
    private WechatHomeMenuAdapter menuAdapter;
    private ScrollViewWithGridView menuGridView;
    private WechatHomeFloorAdapter floorAdapter;
    private ScrollViewWithGridView floorGridView;
    private SensitiveHorizontalScrollView floorTabScrollView;
    private SensitiveHorizontalScrollView floorTabFloatScrollView;
    private LinearLayout floorTabContainer;
    private LinearLayout floorTabContainerFloat;
    private Toolbar toolbar;
    /**
     * One listener serves every tab view in both containers. It reads the floor index from the
     * view's tag, so the matching tabs in each strip select the same floor.
     */
    private View.OnClickListener floorTabListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wechat_home, container, false);
        initView(view);
        return view;
    }

    /**
     * Finds the views, wires the adapters and listeners, and sends the first request.
     * syncTabScrollSticky must run only after scrollView and both tab scroll views have been
     * found, because it registers listeners on all three.
     */
    private void initView(View view) {
        this.inflater = LayoutInflater.from(getActivity());
        // Passes false here. onHiddenChanged passes true whenever the fragment is shown again.
        Utils.setDarkMode(getActivity(),false,null);
        marqueeView = (MarqueeView) view.findViewById(R.id.home_marquee_view);
        refreshLayout = (WechatHomeSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Posted so the spinner is switched on after the layout is attached. It stays on until
        // callback posts setRefreshing(false).
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        refreshLayout.setColorSchemeResources(R.color.text_c0);
        scrollView = (WechatHomeScrollView) view.findViewById(R.id.scroll_view);
        view.findViewById(R.id.search).setOnClickListener(this);
        view.findViewById(R.id.message).setOnClickListener(this);
        contentLayout = view.findViewById(R.id.content_layout);
        // bindData compares against this time to pick its delay. For a first response that arrives
        // quickly, the delay is longer.
        enterTime = System.currentTimeMillis();
        adjustPicViewPagerHeight(view);
        picViewPager = (ViewPager) view.findViewById(R.id.pic_viewpager);
        picIndicator = (WechatCirclePageIndicatorView) view.findViewById(R.id.indicator);
        picIndicator.setGrayDotColor(ContextCompat.getColor(getContext(),R.color.point_color));
        picAdapter = new HomePicAdapter();
        picViewPager.setAdapter(picAdapter);
        picIndicator.setViewPager(picViewPager);
        requestNetWorkData();
        menuAdapter = new WechatHomeMenuAdapter(getActivity());
        menuGridView = (ScrollViewWithGridView) view.findViewById(R.id.menu_grid);
        menuGridView.setAdapter(menuAdapter);
        hotSellTitle = (LinearLayout) view.findViewById(R.id.hot_sell_title);
        hotSellContainer = (LinearLayout) view.findViewById(R.id.hot_sell_container);
        floorTabBar = view.findViewById(R.id.floor_tab_bar);
        floorTabBarFloat = view.findViewById(R.id.floor_tab_bar_float);
        floorTabScrollView = (SensitiveHorizontalScrollView) view.findViewById(R.id.floor_tab_scroll);
        floorTabFloatScrollView = (SensitiveHorizontalScrollView) view.findViewById(R.id.floor_tab_scroll_float);
        floorTabContainerFloat = (LinearLayout) view.findViewById(R.id.floor_tab_container_float);
        floorTabContainer = (LinearLayout) view.findViewById(R.id.floor_tab_container);
        // Registered here, before any tabs exist. Tabs are added later by updateFloorView on every
        // refresh.
        syncTabScrollSticky();
        floorAdapter = new WechatHomeFloorAdapter(getActivity());
        floorGridView = (ScrollViewWithGridView) view.findViewById(R.id.floor_grid);
        floorGridView.setAdapter(floorAdapter);
        floorTabListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateFloorView stores each tab's index as an Integer tag. toString then
                // parseInt turns it back into the position of that floor in the filtered list.
                int index = Integer.parseInt(v.getTag().toString());
                selectFloorTab(index);
            }
        };
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar_behavior);
        // mutate() gives this toolbar its own copy of the background drawable. Setting alpha 0
        // then makes only this background fully transparent and leaves other users of the drawable
        // unchanged.
        toolbar.getBackground().mutate().setAlpha(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Utils.setDarkMode(getActivity(),true,null);
        }
    }

    /**
     * 下拉刷新数据
     */
    private void refreshData() {
        // Pull-to-refresh sends the same request as the first load. The response goes through
        // callback in the same way, which also stops the spinner.
        requestNetWorkData();
    }

    private void syncTabScrollSticky() {
        floorTabScrollView.setScrollListener(new SensitiveHorizontalScrollView.ScrollListener() {
            @Override
            public void onScrollChange() {
                // Keeps the floating strip at the inline strip's horizontal offset, so the tabs
                // stay in place when the floating bar appears.
                floorTabFloatScrollView.setScrollX(floorTabScrollView.getScrollX());
            }
        });
        floorTabFloatScrollView.setScrollListener(new SensitiveHorizontalScrollView.ScrollListener() {
            @Override
            public void onScrollChange() {
                // The mirror case: scrolling the floating strip moves the inline strip to the same
                // offset.
                floorTabScrollView.setScrollX(floorTabFloatScrollView.getScrollX());
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Re-checked on every vertical scroll of the page, so the floating tab bar appears
                // and disappears as the user scrolls.
                adjustFloorTabSticky(scrollY);
            }
        });
    }

    /**
     * 调整轮播图的高度
     *
     * @param rootView
     */
    private void adjustPicViewPagerHeight(View rootView) {
        View picLunboLayout = rootView.findViewById(R.id.pic_lunbo_layout);
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        // Height comes from the screen width divided by the width-to-height ratio and is truncated
        // to an int. A 1080 px wide screen gives 1080 / 1.5625 = 691.2, so the height is 691 px.
        int height = (int) (width / lunboWidthHeightRate);
        // The cast requires pic_lunbo_layout to sit inside a LinearLayout. With any other parent,
        // the layout params are a different class and the cast throws.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) picLunboLayout.getLayoutParams();
        lp.height = height;
        picLunboLayout.setLayoutParams(lp);
    }

    /**
     * 请求网络数据
     */
    private void requestNetWorkData() {
        // Sends no parameters. The response comes back to this fragment's callback with tag 0,
        // both on the first load and on every pull-to-refresh.
        HttpRequestManager.sendRequestTask("app/homepageV4", null, HTTP_TAG_HOMEPAGE, WechatHomeFragment.this);
    }

    /**
     * 数据请求下来后要刷新的页面
     */
    private void refreshUI() {
        // 初始化数据
        toolbar.setVisibility(View.VISIBLE);
        // Expects homeData and each list it returns to be non-null. The hot-sell strip and the
        // floor tabs are both built from the same AppFloorVOList.
        contentLayout.setVisibility(View.VISIBLE);
        updateBannerView(homeData.getBannerVOList());
        updateMenuView(homeData.getMenuVOList());
        updateHotSellView(homeData.getAppFloorVOList());
        updateFloorView(homeData.getAppFloorVOList());
        updateMarqueeView(homeData.getWechatRecordList());
    }

    /**
     * 填充最近出单到跑马灯上
     *
     * @param recordList
     */
    private void updateMarqueeView(List<WechatLatestRecordItem> recordList) {
        List<String> titleList = new ArrayList<String>();
        // Makes one marquee line per record, taken from wholeNoticeContent. An empty record list
        // gives an empty list to startWithList.
        for (int i = 0; i < recordList.size(); i++) {
            titleList.add(recordList.get(i).wholeNoticeContent);
        }
        marqueeView.startWithList(titleList);
    }

    /**
     * 更新楼层信息
     *
     * @param appFloorVOList
     */
    private void updateFloorView(List<AppFloorVOItem> appFloorVOList) {
        // Both containers are cleared first so that a refresh replaces the tabs instead of adding
        // a second set.
        floorTabContainer.removeAllViews();
        floorTabContainerFloat.removeAllViews();
        int padding = (int) getResources().getDimension(R.dimen.wx_home_floor_tab_margin);
        List<AppFloorVOItem> newDataList = resetDataModel(appFloorVOList);
        int num = newDataList.size();
        for (int i = 0; i < num; i++) {
            // A view can have only one parent, so each floor gets two tab views, one for each
            // strip. Both share the same index tag and listener.
            WechatHomeFloorTabItemView itemView1 = new WechatHomeFloorTabItemView(getActivity());
            WechatHomeFloorTabItemView itemView2 = new WechatHomeFloorTabItemView(getActivity());
            itemView1.fillData(newDataList.get(i));
            itemView2.fillData(newDataList.get(i));
            itemView1.setTag(i);
            itemView2.setTag(i);
            itemView1.setOnClickListener(floorTabListener);
            itemView2.setOnClickListener(floorTabListener);
            itemView1.setPadding(padding, 0, padding, 0);
            itemView2.setPadding(padding, 0, padding, 0);
            floorTabContainer.addView(itemView1);
            floorTabContainerFloat.addView(itemView2);
        }
        // 默认走到第一个楼层包括将网格中的数据设置
        this.selectFloorTab(0);
    }

    /**
     * 过滤数据
     *
     * @param appFloorVOList
     * @return
     */
    private List<AppFloorVOItem> resetDataModel(List<AppFloorVOItem> appFloorVOList) {
        // Removes every floor named "精选", since getHotSellData shows that floor in the hot-sell
        // strip instead. For floors [精选, A, B], the tabs become A with index 0 and B with index 1.
        int num = appFloorVOList.size();
        List<AppFloorVOItem> dataList = new ArrayList<AppFloorVOItem>();
        for (int i = 0; i < num; i++) {
            AppFloorVOItem appFloorVOItem = appFloorVOList.get(i);
            if ("精选".equals(appFloorVOItem.getName())) {
                continue;
            } else {
                dataList.add(appFloorVOItem);
            }
        }
        return dataList;
    }

    /**
     * 选择楼层TAB
     *
     * @param index
     */
    private void selectFloorTab(int index) {
        // The analytics event is logged on every call, including the automatic selection of the
        // first floor after each refresh.
        MobclickAgent.onEvent(getActivity(), "首页_楼层切换_点击");
        // 选中对应的楼层
        int num = floorTabContainer.getChildCount();
        // Only the inline container's child count is read. updateFloorView adds tabs in pairs, so
        // the floating container has the same count.
        for (int i = 0; i < num; i++) {
            WechatHomeFloorTabItemView tabItemView1 = (WechatHomeFloorTabItemView) floorTabContainer.getChildAt(i);
            WechatHomeFloorTabItemView tabItemView2 = (WechatHomeFloorTabItemView) floorTabContainerFloat.getChildAt(i);
            if (index == i) {
                tabItemView1.setTabSelected(true);
                tabItemView2.setTabSelected(true);
            } else {
                tabItemView1.setTabSelected(false);
                tabItemView2.setTabSelected(false);
            }
        }
        // 填充网格楼层数据
        List<GoodItemVO> itemList = homeData.getWechatFloorVOList().get(index).getItemList();
        floorAdapter.updateFloorData(itemList);
    }

    /**
     * 更新ViewPage里面的Banner数据
     *
     * @param bannerVOList
     */
    private void updateBannerView(final List<BannerVOItem> bannerVOList) {
        List<View> viewList = new ArrayList<View>();
        int size = bannerVOList.size();
        View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "首页_轮播图点击");
                int index = Integer.parseInt(v.getTag().toString());
                // The listener keeps the list from the refresh that built these banner views, so
                // the tag index always refers to that same list.
                BannerVOItem data = bannerVOList.get(index);
                jumpOnClick(getActivity(), data.typeEnum, data.bannerUrl);
            }
        };
        for (int i = 0; i < size; i++) {
            BannerVOItem itemData = bannerVOList.get(i);
            View view = inflater.inflate(R.layout.home_banner_imageview, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.home_banner_image);
            // 取比较大的图来显示
            ImageLoaderUtil.displayImageBigBanner(itemData.picUrl + "!wh800", imageView);
            view.setTag(i);
            view.setOnClickListener(btnListener);
            viewList.add(view);
        }
        // The pager's views are swapped for the newly built set, and notifyDataSetChanged makes
        // the ViewPager reload its pages.
        picAdapter.setViews(viewList);
        picAdapter.notifyDataSetChanged();
        picViewPager.setBackgroundColor(Color.WHITE);
    }

    /**
     * 更新导航菜单信息
     *
     * @param menuVOList
     */
    private void updateMenuView(List<MenuVOItem> menuVOList) {
        menuAdapter.updateMenuData(menuVOList);
    }

    /**
     * 更新热卖信息
     *
     * @param appFloorVOList
     */
    private void updateHotSellView(List<AppFloorVOItem> appFloorVOList) {
        // 跳转到商品详情界面
        View.OnClickListener goodsSelectListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each hot-sell view's tag holds its GoodItemVO. The tap opens the product detail
                // screen through the "ITEM_ID" branch of jumpOnClick, using numId.
                GoodItemVO itemVO = (GoodItemVO) v.getTag();
                String type = "ITEM_ID";
                String value = itemVO.numId;
                jumpOnClick(getActivity(), type, value);
            }
        };
        // Cleared before rebuilding so that repeated refreshes do not stack up old items.
        hotSellContainer.removeAllViews();
        List<GoodItemVO> itemList = getHotSellData(appFloorVOList);
        // getHotSellData returns null when no floor is named "精选". That case and an empty item
        // list both hide the title and the container.
        if (itemList == null || itemList.size() == 0) {
            hotSellTitle.setVisibility(View.GONE);
            hotSellContainer.setVisibility(View.GONE);
        } else {
            for (int j = 0; j < itemList.size(); j++) {
                hotSellTitle.setVisibility(View.VISIBLE);
                hotSellContainer.setVisibility(View.VISIBLE);
                GoodItemVO goodItemVO = itemList.get(j);
                View itemView = inflater.inflate(R.layout.wx_item_hot_sell, null);
                ImageView goodImage = (ImageView) itemView.findViewById(R.id.hot_sell_image);
                TextView goodTitle = (TextView) itemView.findViewById(R.id.hot_sell_title);
                TextView goodPrice = (TextView) itemView.findViewById(R.id.hot_sell_price);
                TextView goodOldPrice = (TextView) itemView.findViewById(R.id.hot_sell_old_price);
                ImageView sellOutIv = (ImageView) itemView.findViewById(R.id.sell_out);
                // 刪除线
                goodOldPrice.getPaint().setFlags(goodOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // 设置大V帅炫标志
                View darenFlagView = itemView.findViewById(R.id.daren_flag);
                // isVip must be non-null here. Only the exact value "Y" shows the badge; any other
                // value hides it.
                if (goodItemVO.isVip.equals("Y")) {
                    darenFlagView.setBackgroundResource(R.drawable.daren_top);
                    darenFlagView.setVisibility(View.VISIBLE);
                } else {
                    darenFlagView.setVisibility(View.GONE);
                }
                // 给模型填数据
                ImageLoaderUtil.displayImage(goodItemVO.mainPicUrl, goodImage,-1);
                goodTitle.setText(goodItemVO.title);
                goodPrice.setText(Utils.formatMoney(goodItemVO.minPrice));
                goodOldPrice.setText("￥" + Utils.formatMoney(goodItemVO.minRetailPrice));
                // 设置售罄图标的显示
                int storageStatus = goodItemVO.storageStatus;
                // A storageStatus of 0 shows the sold-out icon. Any other value hides it.
                if (storageStatus == 0) {
                    sellOutIv.setVisibility(View.VISIBLE);
                } else {
                    sellOutIv.setVisibility(View.GONE);
                }
                // 给热卖内容部分设置监听
                itemView.setTag(goodItemVO);
                itemView.setOnClickListener(goodsSelectListener);
                hotSellContainer.addView(itemView);
            }
        }
    }

    /**
     * Returns the item list of the first floor named "精选" and ignores any later floors with that
     * name. Returns null if there is none.
     */
    private List<GoodItemVO> getHotSellData(List<AppFloorVOItem> appFloorVOList) {
        List<GoodItemVO> itemList = null;
        int size = appFloorVOList.size();
        for (int i = 0; i < size; i++) {
            String name = appFloorVOList.get(i).getName();
            if ("精选".equals(name)) {
                itemList = appFloorVOList.get(i).getItemList();
                break;
            }
        }
        return itemList;
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        switch (tag) {
            case HTTP_TAG_HOMEPAGE:
                // Posting runs setRefreshing(false) on the view's UI thread, whichever thread
                // callback runs on. The spinner stops on both success and error.
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                });
                // On error, only a toast is shown. The content from the previous load stays on
                // screen.
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    final BaseJSONObject jsonResult = data.getJsonResult();
                    bindData(jsonResult);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Parsing and the delay run on a new thread, and the redraw is handed to handler. If "model"
     * is missing, nothing is sent and the screen stays as it was.
     */
    private void bindData(final BaseJSONObject jsonResult) {
        new Thread() {
            public void run() {
                BaseJSONObject model = jsonResult.optBaseJSONObject("model");
                if (model != null) {
                    homeData = new HomePageData(model);
                    // Sleeps 400 ms if less than 1000 ms have passed since enterTime, and 160 ms
                    // otherwise. A response handled 700 ms after the view was created waits 400
                    // ms. One handled after 3000 ms waits 160 ms.
                    int delay = 160;
                    try {
                        if (System.currentTimeMillis() - enterTime < 1000) {
                            delay = 400;
                        }
                        sleep(delay);
                    } catch (InterruptedException e) {
                        // If the sleep is interrupted, the stack trace is printed and the message
                        // is still sent.
                        e.printStackTrace();
                    }
                    // The message has no what code or data. Any message makes the handler redraw
                    // from homeData.
                    handler.obtainMessage().sendToTarget();
                }
            }
        }.start();
    }

    /**
     * Static so that banner and hot-sell taps can share it through a Context. Example: type
     * "BRAND" with value "12" starts BrandDetailActivity with searchBid "12". A type that no
     * branch matches leaves intent null, so nothing is started.
     */
    public static void jumpOnClick(Context context, String type, String value) {
        Intent intent = null;
        if ("ACTIVE_PAGE_ID".equals(type) || "WAP_PAGE".equals(type) || "PAGE".equals(type)) {
            // Page types need a logged-in user. Without login, the user goes to LoginActivity if
            // no tempToken is stored, or to VerifyAccountActivity if one is. In both cases the url
            // is not passed on.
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
                // Only "WAP_PAGE" opens WxWebViewActivity. "ACTIVE_PAGE_ID" and "PAGE" both open
                // WebViewActivity with the same "url" extra.
                if ("WAP_PAGE".equals(type)) {
                    intent = new Intent(context, WxWebViewActivity.class);
                    intent.putExtra("url", value);
                } else {
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", value);
                }
            }
        } else if ("ITEM_ID".equals(type) || "ITEM".equals(type)) {
            intent = new Intent(context, WxGoodsDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID", value);
        } else if ("BRAND_ID".equals(type) || "BRAND".equals(type)) {
            intent = new Intent(context, BrandDetailActivity.class);
            intent.putExtra("searchBid", value);
        } else if ("CATEGORY_ID".equals(type) || "CATEGORY".equals(type)) {
            intent = new Intent(context, SearchListActivity.class);
            intent.putExtra("searchCid", value);
        } else if ("NOTICE_MARK".equals(type) || "NOTICE".equals(type)) {
            intent = new Intent(context, WebViewActivity.class);
            // The notice mark is appended as the "mark" query parameter of the resolved
            // "app/cms/view" address.
            String url = Utils.getRealUrl("app/cms/view") + "?mark=" + value;
            intent.putExtra("load_type", 3);
            intent.putExtra("url", url);
        } else if ("SEARCH".equals(type)) {
            intent = new Intent(context, SearchListActivity.class);
            intent.putExtra("searchText", value);
        } else if ("ITEM_GROUP".equals(type)) {
            intent = new Intent(context, SearchListActivity.class);
            intent.putExtra("ITEM_GROUP", value);
        }
        if (intent != null) context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search://搜索
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.message://消息
                Intent cartIntent = new Intent(getActivity(), MessageListActivity.class);
                startActivity(cartIntent);
                // Stores the notice count from the last load as read. Before any data has loaded,
                // homeData is null and nothing is saved.
                if (this.homeData != null) {
                    PreferenceUtils.saveInt("lastReadNoticeCount", homeData.noticeCount);
                }
                break;
            default:
                break;
        }
    }

    private void adjustFloorTabSticky(int scrollY_) {
        int scrollY = scrollY_;
        // A negative scroll value is clamped to 0 before the comparison.
        if (scrollY < 0) {
            scrollY = 0;
        }
        // The floating bar shows once the page has scrolled by the gap between the inline bar's
        // top and the toolbar's bottom. With a top of 900 and a toolbar bottom of 150, it appears
        // at scrollY 750 and hides again below that.
        if (floorTabBar.getTop() - toolbar.getBottom() <= scrollY) {
            floorTabBarFloat.setVisibility(View.VISIBLE);
        } else {
            floorTabBarFloat.setVisibility(View.GONE);
        }
    }
}
