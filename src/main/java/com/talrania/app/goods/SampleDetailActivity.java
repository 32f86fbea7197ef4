/*
 * Shows the detail screen for one sample item, whose id arrives in the GOODS_ITEMID extra and is
 * sent as sampleNumId. onCreate wires the views, and both onCreate and each onResume request the
 * detail. The shared callback saves a history row and calls bindData, which fills the picture
 * pager, brand header, prices, attributes, apply status and countdown, then rebuilds the
 * scrollable sections and their matching tabs. Favourite results return to the same callback by
 * tag, while sample checkout and training-material lookups use their own anonymous callbacks. Taps
 * on info items arrive through EventBus and open an article or video screen, or the VIP purchase
 * dialog.
 */
package com.talrania.app.goods;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.AccountVerifyActivity;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.activity.VideoDetailActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.adapter.ImageRecyclerAdapter;
import com.talrania.app.adapter.InformationAdapter;
import com.talrania.app.adapter.TwoTextAdapterAdapter;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.DetailItemVO;
import com.talrania.app.bean.DetailPropertyMap;
import com.talrania.app.bean.GoodsDetailData;
import com.talrania.app.bean.GoodsDetialModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.SampleApplyConditionModel;
import com.talrania.app.bean.SampleVO;
import com.talrania.app.bean.TrainingMaterial;
import com.talrania.app.bean.ViewBean;
import com.talrania.app.brand.BrandDetailActivity;
import com.talrania.app.dialog.SampleApplyDialog;
import com.talrania.app.dialog.VipBuyDialog;
import com.talrania.app.home.MainActivity;
import com.talrania.app.home.my.serv.AddressListActivity;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.model.OnlineDataModel;
import com.talrania.app.provider.DatabaseConstants;
import com.talrania.app.util.DateUtils;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.AttrPopup;
import com.talrania.app.widget.CustomMarkerView;
import com.talrania.app.widget.EnhanceTabLayout;
import com.talrania.app.widget.HStaggeredDividerItemDecoration;
import com.talrania.app.widget.IdeaScrollView;
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager;
import com.talrania.app.widget.WechatCirclePageIndicatorView;
import com.talrania.app.widget.WrapLinearLayoutManager;
import com.talrania.app.widget.X5WebView;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.melrovan.commonlib.dialog.CustomProgressDialog;
import com.melrovan.commonlib.helper.StatusBarUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity is its own detail and favourite callback, its own chart selection listener and its
 * own click listener. The chart setup, the X-axis formatter and onValueSelected all read the same
 * datalist field, so they stay consistent only while that list is not replaced between binding and
 * chart use.
 */
public class SampleDetailActivity extends AppCompatActivity implements IRequestCallback, OnChartValueSelectedListener, View.OnClickListener {
    /**
     * Intent extra key for the sample number; initView reads it before the first request, and
     * netWorkRequest sends it as sampleNumId.
     */
    public static final String GOODS_ITEMID = "GOODS_ITEM_NUM_ID";
    /**
     * Item type codes for the stacked sections: initLinView uses them both as keys of its layout
     * map and to choose how each inflated view is filled.
     */
    public static final int VIEW_BRAND = 0;
    public static final int VIEW_BRAND_PPT = 1;
    public static final int VIEW_EVALUATE = 2;
    public static final int VIEW_WEBVIEW = 3;
    public static final int VIEW_TRAININGMODULE = 4;
    public static final int VIEW_ONLINE_DATA = 6;

    /**
     * viewBeans, views and tabs are filled in the same order, with exactly one entry per section,
     * so a tab position is also the index of its section view handed to IdeaScrollView.
     */
    private List<ViewBean> viewBeans = new ArrayList<>();
    private List<View> views = new ArrayList<>(); // 存放布局界面的集合
    private List<String> tabs = new ArrayList<>();// 存放 tab title
    /**
     * Replaced by the detail's data list when the online-data section is built; until then it is
     * empty, so the chart, its axis formatter and value selection read whatever list was bound
     * last.
     */
    private List<GoodsDetialModel.WholeNetworkDataVO> datalist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy; Event below only receives posts
        // while the activity exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_sample_detail);
        StatusBarUtils.adjustStatusBar(this);
        // initView also sends the first detail request, so it has to run after setContentView has
        // made the views available.
        initView();
    }

    /**
     * Reacts only to messages whose text is "GoodsTrainingMaterialDetail", the event name
     * initLinView stamps on every info item. It runs on the main thread, so it can start an
     * activity or show a dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getMsg().equals("GoodsTrainingMaterialDetail")) {
            toDetailView(event.getId());
        }
    }

    /**
     * Fetches one training material by id with the current token, using tag 2 and an anonymous
     * callback, so the result never reaches the activity's shared callback switch.
     */
    private void toDetailView(String metarialId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", MzdkApplication.getInstance().getToken());
        requestParams.put("metarialId", metarialId);
        HttpRequestManager.sendRequestTask("app/quanzi/training/detail", requestParams, 2, new IRequestCallback() {
            @Override
            public void callback(ResponseData responseData, int tag) {
                if (!responseData.isErrorCaught()) {
                    JSONObject jsonObject = responseData.getJsonResult().optJSONObject("model");
                    String level = MzdkApplication.getInstance().getVipLevel();
                    TrainingMaterial trainingMaterial = new TrainingMaterial(jsonObject);
                    String type = trainingMaterial.getType();

                    // The material opens unless it is marked VIP and the stored level is neither
                    // GOLD nor DIAMOND. For example, a VIP material with a null level fails both
                    // equals checks, so the purchase dialog is shown instead.
                    if (!(trainingMaterial.isVip() && (!"GOLD".equals(level) && !"DIAMOND".equals(level)))) {
                        // Both article types open in the web view screen with the material's URL;
                        // every other type is treated as a video and passes the whole material
                        // object as the extra.
                        if ("ARTICLE".equals(type) || "ARTICLE_NALA".equals(type)) {
                            Intent intent = new Intent(SampleDetailActivity.this, WebViewActivity.class);
                            intent.putExtra("url", trainingMaterial.getUrl());
                            intent.putExtra("name", "文章详情");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SampleDetailActivity.this, VideoDetailActivity.class);
                            intent.putExtra("extraVideoInfo", trainingMaterial);
                            startActivity(intent);
                        }
                        return;
                    } else {
                        // The dialog is built on first need and then reused on later denials, so
                        // it is never constructed twice.
                        if (vipBuyDialog == null) {
                            vipBuyDialog = new VipBuyDialog(SampleDetailActivity.this);
                        }
                        vipBuyDialog.show();
                    }
                } else {
                    Utils.showToast("获取资源失败");
                }
            }
        });
    }


    /**
     * Compared as a string because dealFailCode receives the numeric result code concatenated with
     * an empty string.
     */
    private static final String NOT_LOGIN_CODE = "3045";


    private RelativeLayout parentView;

    private ViewPager picViewPager;

    private WechatCirclePageIndicatorView indicatorView;

    /**
     * Tags passed to sendRequestTask and handed back to callback, which switches on them; 11 is
     * detail, 12 is add-favourite and 13 is remove-favourite.
     */
    public static final int HTTP_TAG_DETAIL_INFO = 11;
    private static final int HTTP_TAG_DEL_FAV = 13;
    private static final int HTTP_TAG_ADD_FAV = 12;

    private LinearLayout mCollect;

    private ImageView mCollectImage;

    private TextView mDetailTitle;

    private TextView mTitle;

    private TextView mAddCartBtn;

    private LinearLayout mDetailCart;
    private TextView mCartNumber;

    private TextView mDetailPrice;

    /**
     * Stays null until the first successful detail response. onClick checks for null before apply,
     * favourite and attribute actions, and each later detail response replaces it.
     */
    private GoodsDetailData detailData;
    private String itemNumId;
    /**
     * Created lazily with the detailData current at first use and kept afterwards, so later
     * rebinds do not rebuild the popup.
     */
    private AttrPopup attrPopup;

    protected CustomProgressDialog mProgressDialog;

    private TextView brandName;
    private TextView brandCountry;

    private ImageView brandIcin;
    private ImageView brandCountryIm;

    private TextView attrTv;
    private TextView retailTv;

    /**
     * Shared static formatters: dateFormat labels the data card header and format labels the
     * chart's X axis. Both are used only from main-thread UI code.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
    static final SimpleDateFormat format = new SimpleDateFormat("MM-dd");

    private LinearLayout viewLin;

    private IdeaScrollView scrollView;
    private EnhanceTabLayout tabLayout2;
    private TwoTextAdapterAdapter twoTextAdapterAdapter;

    private TextView dataDate;

    /**
     * Overlays shown once the sample is already applied for or its countdown has ended.
     */
    private View applyCover;
    private View timerCover;

    /**
     * Only one timer is kept: initSample cancels the previous one before starting another, and
     * onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;

    private VipBuyDialog vipBuyDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // The cart badge is refreshed from preferences on every return to the screen, and the
        // detail is requested again so status, favourite and countdown are current.
        setCartNum(PreferenceUtils.getCartNumber());
        netWorkRequest();

    }

    private void initView() {
        Utils.setDarkMode(this, true, null);
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        // mutate() gives this toolbar its own drawable state, so setting alpha to 0 does not
        // change other views that share the same background drawable.
        toolbar.getBackground().mutate().setAlpha(0);

        scrollView = findViewById(R.id.scrollview);
        tabLayout2 = findViewById(R.id.tab2);

        scrollView.setToolbar(toolbar);
        picViewPager = findViewById(R.id.detail_pic_viewpager);
        // Posted so the toolbar and tab heights are read after layout; before the first layout
        // pass getHeight returns 0.
        scrollView.post(() -> scrollView.setViewPager(picViewPager, toolbar.getHeight() + tabLayout2.getHeight()));
        // Keeps the tab bar in step with the section the scroll view reports as current.
        scrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
            @Override
            public void onSelectedChanged(int position) {
                tabLayout2.onTabItemSelected(position);
            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the tab bar
        // and title keep the visibility they start with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    scrollChange(scrollY);

                }
            });
        }

        viewLin = findViewById(R.id.view_lin);
        // The scroll view is given the header block and the section container, into which
        // initLinView later adds one view per section.
        scrollView.setHeadLin(findViewById(R.id.head_rel));
        scrollView.setLinHeight(viewLin);

        applyCover = findViewById(R.id.apply_cover_view);
        timerCover = findViewById(R.id.timer_cover_view);

        mTitle = findViewById(R.id.title);
        parentView = findViewById(R.id.rootview);

        picViewPager = findViewById(R.id.detail_pic_viewpager);

        indicatorView = findViewById(R.id.pic_pager_indicator);
        indicatorView.setGrayDotColor(ContextCompat.getColor(this, R.color.point_color_dark));

        mCollect = findViewById(R.id.detail_collect_);
        mCollectImage = findViewById(R.id.detail_collect_image);
        mDetailTitle = findViewById(R.id.detail_title);
        mAddCartBtn = findViewById(R.id.detail_addcart);
        mDetailCart = findViewById(R.id.detail_cart_lin);
        mCartNumber = findViewById(R.id.cart_number);
        mDetailPrice = findViewById(R.id.detail_price);

        brandIcin = findViewById(R.id.brand_icon);
        brandCountryIm = findViewById(R.id.brand_country_img);
        brandName = findViewById(R.id.brand_name);
        brandCountry = findViewById(R.id.brand_country);
        // Read before netWorkRequest at the end of this method, which sends it as the sample id.
        itemNumId = getIntent().getStringExtra(GOODS_ITEMID);

        attrTv = findViewById(R.id.detail_attr_tv);
        retailTv = findViewById(R.id.retail_tv);

        mCollect.setOnClickListener(this);
        mAddCartBtn.setOnClickListener(this);
        mDetailCart.setOnClickListener(this);
        findViewById(R.id.detail_back).setOnClickListener(this);
        findViewById(R.id.detail_attr_click_layout).setOnClickListener(this);
        findViewById(R.id.brand_layout).setOnClickListener(this);
        // 清除已选属性
        PreferenceUtils.saveString("spec", "");
        // Sends the first detail request; its response arrives in callback with tag
        // HTTP_TAG_DETAIL_INFO.
        netWorkRequest();
    }

    /**
     * The sticky tab bar appears once scrolling reaches the sections' top minus the tab bar's
     * bottom, and the title appears after a third of the picture pager. For example, with a
     * 900-pixel pager the title shows from scrollY 301 on.
     */
    private void scrollChange(int scrollY) {
        if (scrollY >= viewLin.getTop() - tabLayout2.getBottom()) {
            tabLayout2.setVisibility(View.VISIBLE);
        } else {
            tabLayout2.setVisibility(View.INVISIBLE);
        }
        if (scrollY > picViewPager.getHeight() / 3) {
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the progress dialog first; callback dismisses it for every tag it handles, whether the
     * request succeeded or failed.
     */
    private void netWorkRequest() {
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("sampleNumId", itemNumId);
        HttpRequestManager.sendRequestTask("/app/sample/detail", params, HTTP_TAG_DETAIL_INFO, this);
    }

    @Override
    public void callback(ResponseData responseData, int requestTag) {
        // Responses arriving after finish() are ignored so no view is bound on a closing activity.
        if (isFinishing()) return;
        stopProgressDialog();
        switch (requestTag) {
            case HTTP_TAG_DETAIL_INFO:
                // On success the model is parsed once, written to history, then bound to the
                // views. On failure only result code 2008 closes the screen, and the server's
                // error message is shown as a toast in every failure case.
                if (!responseData.isErrorCaught() && responseData.getJsonResult() != null) {
                    detailData = new GoodsDetailData(responseData.getJsonResult().optBaseJSONObject("model"));
                    insertHistoryData(detailData);
                    bindData(detailData);
                } else {
                    if (responseData.getResultCode() == 2008) {
                        finish();
                    }
                    Utils.showToast(responseData.getErrorMessage());
                }
                break;
            case HTTP_TAG_ADD_FAV:
                if (!responseData.isErrorCaught() && responseData.getJsonResult() != null) {
                    Utils.showToast("收藏成功");
                    // The local favourite flag changes only after the server confirms, so the next
                    // tap in onClick chooses add or delete from the confirmed state.
                    detailData.getItemVO().fav = true;
                    mCollectImage.setImageResource(R.drawable.icon_wx_collect_select);
                } else {
                    // Failures go to dealFailCode, which acts only on the not-logged-in code; any
                    // other code ends silently.
                    dealFailCode(responseData.getResultCode() + "");
                }
                break;
            case HTTP_TAG_DEL_FAV:
                if (!responseData.isErrorCaught() && responseData.getJsonResult() != null) {
                    Utils.showToast("已取消收藏");
                    detailData.getItemVO().fav = false;
                    mCollectImage.setImageResource(R.drawable.icon_wx_collect);
                } else {
                    dealFailCode(responseData.getResultCode() + "");
                }
                break;
        }
    }

    /**
     * Called after every successful detail response and again after each checkout reply, so
     * everything here replaces previous content rather than adding to it.
     */
    private void bindData(GoodsDetailData detailData) {
        DetailItemVO itemVO = detailData.getItemVO();
        fillPicViewPager(itemVO);
        initRecyclerVeiw(detailData);
        initSample(detailData.getSampleInfoVO());
        // createInstance is needed before cookie syncing on older platform versions; cookies are
        // then accepted and session cookies dropped.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        brandName.setText(detailData.getBrandVO().getBrand().getName());
        brandCountry.setText(detailData.getBrandVO().getBrand().getCountryCn());
        GlideUtil.setImage(this, "https://img.shop.example/images/b2b/2019/sample-qrcode.png", (ImageView) findViewById(R.id.erweima));
        // The flag image path is built from the brand's country code, with .png appended.
        ImageLoaderUtil.displayImage("http://img.shop.example/images/b2b/country/" + detailData.getBrandVO().getBrand().getCountry() + ".png", brandCountryIm, -1);
        ImageLoaderUtil.displayImage(detailData.getBrandVO().getBrand().getLogoUrl(), brandIcin, -1);
        //是否授权
        findViewById(R.id.brand_authorize).setVisibility("Y".equals(detailData.getBrandVO().getBrand().getBrandAuthorize()) ? View.VISIBLE : View.GONE);
        mDetailPrice.setText(detailData.getSampleInfoVO().getPriceToString());
        mDetailPrice.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        mDetailTitle.setText(detailData.getSampleInfoVO().getName());
        attrTv.setText(mergeAttrText(itemVO));
        retailTv.setText("建议零售价：¥" + detailData.getSampleInfoVO().getRetailPriceToString());
        retailTv.setTypeface(MzdkApplication.getInstance().getPriceTextType());

        // The favourite icon is set from the server's flag on every bind, so it matches after a
        // reload.
        if (detailData.getItemVO().fav) {
            mCollectImage.setImageResource(R.drawable.icon_wx_collect_select);
        } else {
            mCollectImage.setImageResource(R.drawable.icon_wx_collect);
        }

        // The root is made visible only once content is bound.
        parentView.setVisibility(View.VISIBLE);

    }

    /**
     * Reflects the apply status: NOT_ALLOW_APPLY shows the server's reason and greys the button,
     * HAVE_APPLYED covers it and relabels it, and any other status leaves it as laid out. onClick
     * only proceeds for ALLOW_APPLY.
     */
    private void initSample(SampleVO sampleVO) {
        if (StringUtils.equals(sampleVO.getApplyStatus(), "NOT_ALLOW_APPLY")) {
            findViewById(R.id.type_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.type_text)).setText(sampleVO.getApplyMsg());
            mAddCartBtn.setBackgroundColor(getResources().getColor(R.color.text_c15));
        } else if (StringUtils.equals(sampleVO.getApplyStatus(), "HAVE_APPLYED")) {
            applyCover.setVisibility(View.VISIBLE);
            mAddCartBtn.setText("已申请");
        }
        ((TextView) findViewById(R.id.sample_apply_num)).setText("样品数量:" + sampleVO.getStorage() + "份");

        // Only lists of one, two or three requirements are numbered, one per line; any other size,
        // empty or more than three, shows the no-limit text.
        String tj;
        if (sampleVO.getRequirement().size() == 3) {
            tj = "①" + sampleVO.getRequirement().get(0) + "\n②" + sampleVO.getRequirement().get(1) + "\n③" + sampleVO.getRequirement().get(2);
        } else if (sampleVO.getRequirement().size() == 2) {
            tj = "①" + sampleVO.getRequirement().get(0) + "\n②" + sampleVO.getRequirement().get(1);
        } else if (sampleVO.getRequirement().size() == 1) {
            tj = "①" + sampleVO.getRequirement().get(0);
        } else {
            tj = "无限制";
        }
        ((TextView) findViewById(R.id.apply_tj)).setText(tj);
        // Milliseconds left until the sample's end time; zero or negative means it has already
        // ended.
        long dis = (DateUtils.strToDateLong(sampleVO.getEndTime())) - DateUtils.getDateTimeLong();
        // Each rebind would otherwise leave an older timer still writing into the same countdown
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (dis > 0) {
            // Ticks every second from the remaining time. For 90,061,000 ms, day is 1 (86,400,000
            // ms), the remaining 3,661,000 ms give hour 1 and then min 1, shown as 01, 01 and 01;
            // any value below 10 gets a leading zero.
            countDownTimer = new CountDownTimer(dis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long day = millisUntilFinished / (60 * 24 * 60 * 1000);
                    long hour = (millisUntilFinished % (60 * 24 * 60 * 1000)) / (60 * 60 * 1000);
                    long min = (millisUntilFinished % (60 * 24 * 60 * 1000) % (60 * 60 * 1000)) / (60 * 1000);
                    ((TextView) findViewById(R.id.day_text)).setText(day < 10 ? "0" + day : day + "");
                    ((TextView) findViewById(R.id.hour_text)).setText(hour < 10 ? "0" + hour : hour + "");
                    ((TextView) findViewById(R.id.min_text)).setText(min < 10 ? "0" + min : min + "");

                }

                @Override
                public void onFinish() {
                    mAddCartBtn.setText("已结束");
                    applyCover.setVisibility(View.VISIBLE);
                    timerCover.setVisibility(View.VISIBLE);
                }
            };
            countDownTimer.start();
        } else {
            mAddCartBtn.setText("已结束");
            applyCover.setVisibility(View.VISIBLE);
            timerCover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the sections in a fixed order: brand, whole-network data, evaluations, one per web
     * module, then info. Each section adds its tab title at the same moment as its bean, so tab
     * and section indices stay equal.
     */
    private void initRecyclerVeiw(GoodsDetailData detailData) {
        // Each bind (opening, every return to the screen) builds the sections anew.
        tabs.clear();
        viewBeans.clear();
        views.clear();
        viewLin.removeAllViews();
        if (detailData.getBrandVO() != null) {
            tabs.add("品牌");
            ViewBean viewBean = new ViewBean();
            viewBean.setBrandVOBean(detailData.getBrandVO());
            viewBean.setItemType(VIEW_BRAND);
            viewBeans.add(viewBean);
        }
        // The data section and its tab appear only when the list has at least one entry.
        if (detailData.getDataList() != null && detailData.getDataList().size() > 0) {
            tabs.add("全网数据");
            ViewBean viewBean = new ViewBean();
            viewBean.setTitle("商品全网数据");
            viewBean.setWholeNetworkDataVO(detailData.getDataList());
            viewBean.setItemType(VIEW_ONLINE_DATA);
            viewBeans.add(viewBean);
        }

        if (detailData.getItemVO().picUrlCommentList.size() > 0) {
            tabs.add("评价");
            ViewBean viewBean = new ViewBean();
            viewBean.setUrls(detailData.getItemVO().picUrlCommentList);
            viewBean.setItemType(VIEW_EVALUATE);
            viewBeans.add(viewBean);
        }
        // Every module becomes its own tab and web-view section, titled by the module name.
        if (detailData.getItemVO().moduleVOS.size() > 0) {
            for (GoodsDetialModel.ItemVOBean.ModuleVOSBean moduleVOSBean : detailData.getItemVO().moduleVOS) {
                tabs.add(moduleVOSBean.getName());
                ViewBean viewBean = new ViewBean();
                viewBean.setTitle(moduleVOSBean.getName());
                viewBean.setUrl(moduleVOSBean.getUrl());
                viewBean.setItemType(VIEW_WEBVIEW);
                viewBeans.add(viewBean);
            }
        }
        // The info section unwraps each list entry into its material bean, keeping the server's
        // order.
        if (detailData.getItemMaterialVOList().size() > 0) {
            tabs.add("资讯");
            ViewBean viewBean = new ViewBean();
            viewBean.setTitle("资讯");
            List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> metarialBeans = new ArrayList<>();
            for (GoodsDetialModel.ItemMaterialVOListBean itemMaterialVOListBean : detailData.getItemMaterialVOList()) {
                metarialBeans.add(itemMaterialVOListBean.getMetarial());
            }
            viewBean.setItemMaterialVOList(metarialBeans);
            viewBean.setItemType(VIEW_TRAININGMODULE);
            viewBeans.add(viewBean);
        }
        for (ViewBean bean : viewBeans) {
            initLinView(bean);
        }
        // Must follow the view loop so the scroll view gets the complete list; initTab comes last
        // so its tabs match these views.
        scrollView.setViews(views);
        initTab();
    }

    /**
     * Inflates the layout mapped to the bean's type and fills it. The map is rebuilt on each call.
     * Inflating with a null root leaves the view without layout params, so MATCH_PARENT params are
     * set explicitly before it is added to viewLin.
     */
    private void initLinView(ViewBean viewBean) {
        View view;
        Map<Integer, Integer> layoutId = new HashMap();
        layoutId.put(VIEW_BRAND, R.layout.item_brand_recommend);
        layoutId.put(VIEW_BRAND_PPT, R.layout.item_brand_ppt);
        layoutId.put(VIEW_EVALUATE, R.layout.item_recycler_view);
        layoutId.put(VIEW_WEBVIEW, R.layout.item_web_view);
        layoutId.put(VIEW_TRAININGMODULE, R.layout.item_recycler_view);
        layoutId.put(VIEW_ONLINE_DATA, R.layout.item_online_data_view);
        view = getLayoutInflater().inflate(layoutId.get(viewBean.getItemType()), null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        switch (viewBean.getItemType()) {
            case VIEW_EVALUATE:
                List<String> urlComment = viewBean.getUrls();
                ((TextView) view.findViewById(R.id.title)).setText("路人评价");
                RecyclerView imageRecyclerView = view.findViewById(R.id.recycler_view);
                imageRecyclerView.setFocusable(false);
                imageRecyclerView.setPadding(5, 0, 5, 0);
                // Two-column vertical staggered grid for the evaluation images.
                ScrollStaggeredGridLayoutManager layoutManager = new ScrollStaggeredGridLayoutManager(2, LinearLayout.VERTICAL);
                imageRecyclerView.setLayoutManager(layoutManager);
                ImageRecyclerAdapter imageRecyclerAdapter = new ImageRecyclerAdapter(R.layout.item_image_view, urlComment);
                imageRecyclerView.setAdapter(imageRecyclerAdapter);
                break;
            case VIEW_TRAININGMODULE:
                List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> itemMaterialVOListBeans = viewBean.getItemMaterialVOList();
                ((TextView) view.findViewById(R.id.title)).setText("资讯");
                RecyclerView infoRecyclerView = view.findViewById(R.id.recycler_view);
                WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
                infoRecyclerView.setLayoutManager(linearLayoutManager);
                for (GoodsDetialModel.ItemMaterialVOListBean.MetarialBean metarialBean : itemMaterialVOListBeans
                ) {
                    // Stamps each item with the event name that Event matches, so a tap that posts
                    // the item's event reaches toDetailView.
                    metarialBean.setEvent("GoodsTrainingMaterialDetail");
                }
                InformationAdapter informationAdapter = new InformationAdapter(R.layout.item_video, itemMaterialVOListBeans);
                infoRecyclerView.setAdapter(informationAdapter);
                break;
            case VIEW_BRAND:
                GoodsDetialModel.BrandVOBean brandVOBean = viewBean.getBrandVOBean();
                // A missing brandDetail is replaced by an empty bean so the getters below read
                // empty values instead of dereferencing null.
                brandVOBean.setBrandDetail(brandVOBean.getBrandDetail() != null ? brandVOBean.getBrandDetail() : new GoodsDetialModel.BrandVOBean.BrandDetailBean());
                // Each brand row is hidden when its value is empty, so only filled facts are
                // shown; text is still set even for hidden rows.
                view.findViewById(R.id.lin1).setVisibility(StringUtils.isEmpty(brandVOBean.getBrand().getName()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text1)).setText(brandVOBean.getBrand().getName());
                view.findViewById(R.id.lin2).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getLocalization()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text2)).setText(brandVOBean.getBrandDetail().getLocalization());
                view.findViewById(R.id.lin3).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getTargetCustomer()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text3)).setText(brandVOBean.getBrandDetail().getTargetCustomer());
                view.findViewById(R.id.lin4).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getEnterStation()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text4)).setText(brandVOBean.getBrandDetail().getEnterStation());
                view.findViewById(R.id.lin5).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getSlogan()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text5)).setText(brandVOBean.getBrandDetail().getSlogan());
                view.findViewById(R.id.lin6).setVisibility(StringUtils.isEmpty(brandVOBean.getBrand().getCountryCn()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text6)).setText(brandVOBean.getBrand().getCountryCn());
                view.findViewById(R.id.lin7).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getHistory()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text7)).setText(brandVOBean.getBrandDetail().getHistory());
                view.findViewById(R.id.lin8).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getCoverCountry()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text8)).setText(brandVOBean.getBrandDetail().getCoverCountry());
                view.findViewById(R.id.lin9).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getTmallShop()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text9)).setText(brandVOBean.getBrandDetail().getTmallShop());
                // The item-count row needs a count above zero, and its text adds the unit to the
                // number.
                view.findViewById(R.id.lin10).setVisibility(brandVOBean.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                ((TextView) view.findViewById(R.id.text10)).setText(brandVOBean.getItemCount() + "款");
                view.findViewById(R.id.lin11).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getDelegateItemDesc()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text11)).setText(brandVOBean.getBrandDetail().getDelegateItemDesc());
                ((TextView) view.findViewById(R.id.store_name)).setText(brandVOBean.getBrandDetail().getStory());
                view.findViewById(R.id.story_lin).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getStory()) ? View.GONE : View.VISIBLE);
                view.findViewById(R.id.lin12).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getCorporation()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text12)).setText(brandVOBean.getBrandDetail().getCorporation());
                view.findViewById(R.id.lin13).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getGroups()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text13)).setText(brandVOBean.getBrandDetail().getGroups());
                // The qualifications page is loaded only when a URL is present.
                if (!StringUtils.isEmpty(brandVOBean.getBrand().getQualifications())) {
                    ((X5WebView) view.findViewById(R.id.qualifications)).loadUrl(brandVOBean.getBrand().getQualifications());
                }
                break;
            case VIEW_ONLINE_DATA: {
                ((TextView) view.findViewById(R.id.title)).setText(viewBean.getTitle());
                if (viewBean.getWholeNetworkDataVO() != null && viewBean.getWholeNetworkDataVO().size() > 0) {
                    // datalist must be assigned here, before initLineView, because the chart data,
                    // axis labels and selection all index into it. The card header starts with the
                    // list's last entry.
                    datalist = detailData.getDataList();
                    GoodsDetialModel.WholeNetworkDataVO wholeNetworkDataVO = viewBean.getWholeNetworkDataVO().get(viewBean.getWholeNetworkDataVO().size() - 1);
                    RecyclerView networkRecyclerView = view.findViewById(R.id.recycler_view);
                    // A single horizontal row of figure cells with a 5-unit divider.
                    ScrollStaggeredGridLayoutManager layoutManager1 = new ScrollStaggeredGridLayoutManager(1, LinearLayout.HORIZONTAL);
                    networkRecyclerView.addItemDecoration(new HStaggeredDividerItemDecoration(this, 5));
                    networkRecyclerView.setLayoutManager(layoutManager1);
                    // The adapter is kept in a field so initNetData can swap its figures when a
                    // chart point is tapped.
                    networkRecyclerView.setAdapter(twoTextAdapterAdapter = new TwoTextAdapterAdapter(R.layout.item_view_online_data));
                    // dataDate has to be assigned before initNetData, which writes the header date
                    // into it.
                    dataDate = view.findViewById(R.id.data_date);
                    initNetData(wholeNetworkDataVO);
                    initLineView((LineChart) view.findViewById(R.id.lineChart));
                }
                break;
            }
            case VIEW_WEBVIEW:
                ((TextView) view.findViewById(R.id.title)).setText(viewBean.getTitle());
                ((WebView) view.findViewById(R.id.webview)).loadUrl(viewBean.getUrl());
                break;
        }
        // The view is added to the container and to views in the same order, keeping both aligned
        // with tabs.
        viewLin.addView(view);
        views.add(view);
    }

    /**
     * Fills the data card from one entry: the header date plus three label–value pairs. It is used
     * for the first display and again from onValueSelected.
     */
    private void initNetData(GoodsDetialModel.WholeNetworkDataVO wholeNetworkDataVO) {
        dataDate.setText(dateFormat.format(wholeNetworkDataVO.getDate()) + "数据");
        List<OnlineDataModel> list = new ArrayList<>();
        list.add(new OnlineDataModel(wholeNetworkDataVO.getFormatTaobaoSaleCount(), "淘宝近30天总销量"));
        list.add(new OnlineDataModel(wholeNetworkDataVO.getFormatSearchPopularityFor7day(), "日搜索人气"));
        list.add(new OnlineDataModel(wholeNetworkDataVO.getPayConvertRateFor7day(), "支付转化率"));
        twoTextAdapterAdapter.setNewData(list);
    }

    /**
     * Configures the trend chart and then loads its data through setLineChartData. Zooming is off,
     * so the touch handling below only has to cope with taps and drags.
     */
    private void initLineView(LineChart chart) {
        // no description text
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setScaleEnabled(false);

        chart.setDescription(null);
        XAxisValueFormatter xAxisFormatter = new XAxisValueFormatter();
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.category_left));
        xAxis.setTextColor(getResources().getColor(R.color.text_c5));
        // X labels are capped at four and forced to exactly that count; for example, 10 points get
        // 4 evenly spaced labels, while 3 points get 3.
        if (datalist.size() > 4) {
            xAxis.setLabelCount(4, true);
        } else {
            xAxis.setLabelCount(datalist.size(), true);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setValueFormatter(xAxisFormatter);

        MyAxisValueFormatter custom = new MyAxisValueFormatter();
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(3, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Both Y axes are disabled, so the lines appear without axis labels; sets 1 and 2 still
        // scale against the left axis and set 3 against the right.
        leftAxis.setEnabled(false);

        YRAxisValueFormatter yrAxisFormatter = new YRAxisValueFormatter();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setLabelCount(3, false);
        rightAxis.setValueFormatter(yrAxisFormatter);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setEnabled(false);

        setLineChartData(chart);

        // While a finger is down the scroll view may not intercept, so drags over the chart move
        // the selection instead of the page. Up or cancel restores it, and returning false leaves
        // normal chart handling in place.
        chart.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    scrollView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        });
    }

    /**
     * Draws three lines over the same index range: sales, search popularity rescaled onto the
     * sales range, and conversion rate as a percent.
     */
    private void setLineChartData(LineChart mChart) {
        ArrayList<Entry> values1 = new ArrayList<>();

        ArrayList<Entry> values2 = new ArrayList<>();

        ArrayList<Entry> values3 = new ArrayList<>();

        // Both maxima start at 1, so the ratio below never divides by zero and an all-zero list
        // still yields a usable rate.
        float maxNum1 = 1;
        float maxNum2 = 1;
        float rate = 1;
        for (int i = 0; i < datalist.size(); i++) {
            GoodsDetialModel.WholeNetworkDataVO wholeNetworkDataVO = datalist.get(i);
            maxNum1 = Math.max(Float.valueOf(wholeNetworkDataVO.getTaobaoSaleCount()), maxNum1);
            maxNum2 = Math.max(Float.valueOf(wholeNetworkDataVO.getSearchPopularityFor7day()), maxNum2);
        }
        // rate is maximum sales divided by maximum search popularity. With a sales maximum of 5000
        // and a search maximum of 250, rate is 20, so a search value of 100 is plotted at 2000. If
        // the quotient converts to 0, rate stays at 1.
        BigDecimal decimal = new BigDecimal(maxNum1 / maxNum2);
        decimal.setScale(1, BigDecimal.ROUND_HALF_DOWN);
        if (decimal.floatValue() != 0) {
            rate = decimal.floatValue();
        }
        for (int i = 0; i < datalist.size(); i++) {
            GoodsDetialModel.WholeNetworkDataVO wholeNetworkDataVO = datalist.get(i);
            // Each entry's X is its list index; onValueSelected relies on this to map a tapped
            // point back to datalist.
            values1.add(new Entry(i, Float.valueOf(wholeNetworkDataVO.getTaobaoSaleCount())));
            values2.add(new Entry(i, Float.valueOf(wholeNetworkDataVO.getSearchPopularityFor7day()) * rate));
            // Conversion rate is multiplied by 100 to plot a percent, so 0.035 is drawn as 3.5.
            values3.add(new Entry(i, (float) (wholeNetworkDataVO.getPayConvertRateDouble() * 100)));

        }


        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values1, "Company 1 ");
        // Sales line on the left axis, drawn as a smooth curve without point circles.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getResources().getColor(R.color.colorOrang));
        set1.setDrawCircles(false);
        set1.setLineWidth(2f);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        LineDataSet set2 = new LineDataSet(values2, "Company 2 ");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setDrawCircles(false);
        set2.setLineWidth(2f);
        set2.setColor(getResources().getColor(R.color.colorPurple));
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // create a dataset and give it a type
        LineDataSet set3 = new LineDataSet(values3, "Company 3");
        // Conversion rate uses the right axis, so its percent values are scaled independently of
        // the two count lines.
        set3.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set3.setDrawCircles(false);
        set3.setLineWidth(2f);
        set3.setColor(getResources().getColor(R.color.text_03BD93));
        set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        dataSets.add(set2); // add the data sets
        dataSets.add(set3); // add the data sets

        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // Point values are not drawn; the marker view set below shows details for a selected point
        // instead.
        data.setDrawValues(false);
        // set data
        mChart.setData(data);
        mChart.invalidate();
        CustomMarkerView customMarkerView = new CustomMarkerView(this, R.layout.custom_marker_view);
        mChart.setMarker(customMarkerView);
        // The legend is disabled, so the dataset labels passed to the constructors are never
        // displayed.
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Formats values with no fraction digits. Because the pattern's last group has two digits,
     * DecimalFormat groups every two digits, so 1234567 becomes "1,23,45,67".
     */
    public class MyAxisValueFormatter extends ValueFormatter {

        private DecimalFormat mFormat;

        public MyAxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##");
        }

        @Override
        public String getFormattedValue(float value) {

            return mFormat.format(value);
        }
    }

    /**
     * Appends a percent sign to the raw float, so 3.5 becomes "3.5%".
     */
    public class YRAxisValueFormatter extends ValueFormatter {

        public YRAxisValueFormatter() {
        }

        @Override
        public String getFormattedValue(float value) {

            return value + "%";
        }
    }

    /**
     * Maps an X value to its entry's date as month-day. Negative values use index 0 and values
     * past the end are clamped to the last index; with five entries, 7.0 becomes index 4.
     */
    public class XAxisValueFormatter extends ValueFormatter {

        public XAxisValueFormatter() {

        }

        @Override
        public String getFormattedValue(float value) {
            int idx = 0;
            if (value < 0) {
                idx = 0;
            } else {
                idx = (int) Math.min(value, datalist.size() - 1);
            }
            return format.format(datalist.get(idx).getDate());
        }
    }

    /**
     * Rebuilds the tab bar from tabs. Selecting or reselecting a tab asks the scroll view to move
     * to the section with the same index.
     */
    private void initTab() {
        // The previous bind's listener goes first, so the rebuilt first tab does not scroll back to it.
        tabLayout2.getTabLayout().clearOnTabSelectedListeners();
        tabLayout2.clear();
        for (String tabTitle : tabs) {
            tabLayout2.addTab(tabTitle);
        }
        tabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollView.setPosition(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollView.setPosition(tab.getPosition());
            }
        });
    }

    /**
     * Joins attribute pairs as key:value separated by two spaces; for pairs Color/Red and Size/M
     * the result is "Color:Red  Size:M", and an empty list yields "".
     */
    private String mergeAttrText(DetailItemVO itemVO) {
        List<DetailPropertyMap> propertyMaps = itemVO.propertiesList;
        StringBuilder sb = new StringBuilder();
        int len = propertyMaps.size();
        for (int i = 0; i < len; i++) {
            DetailPropertyMap entry = propertyMaps.get(i);
            sb.append(entry.key).append(":").append(entry.value);
            if (i < len - 1) {
                sb.append("  ");
            }
        }
        return sb.toString();

    }

    /**
     * 填充图片ViewPopper
     *
     * @param itemVO
     */
    private void fillPicViewPager(DetailItemVO itemVO) {
        // Builds one ImageView per picture URL and a new adapter on each bind. The indicator is
        // attached after setAdapter so it sees the new page count.
        List<View> viewList = new ArrayList<>();

        List<String> imageUrlList = itemVO.picUrlList;
        int len = imageUrlList.size();

        for (int i = 0; i < len; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoaderUtil.displayImage(imageUrlList.get(i), imageView, -1);
            viewList.add(imageView);
        }

        PicViewPagerAdapter adapter = new PicViewPagerAdapter(viewList);
        picViewPager.setAdapter(adapter);

        indicatorView.setViewPager(picViewPager);
    }

    /**
     * Serves prebuilt page views: instantiateItem adds the stored view at that position to the
     * container, and destroyItem removes it again.
     */
    class PicViewPagerAdapter extends PagerAdapter {
        private List<View> list;

        public PicViewPagerAdapter(List<View> vlist) {
            list = vlist;
        }

        @Override
        public int getCount() {

            // A null or empty list reports zero pages.
            return list != null && list.size() > 0 ? list.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            view.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as changed when its data changes, so
            // stale views are not kept.
            return POSITION_NONE;
        }
    }

    /**
     * 浏览历史数据
     */
    private void insertHistoryData(GoodsDetailData data) {
        // Without an item there is nothing to record, so no history row is touched.
        if (data == null || data.getItemVO() == null) {
            return;
        }

        DetailItemVO itemVO = data.getItemVO();

        // 同一个宝贝，删除旧的
        getContentResolver().delete(DatabaseConstants.GoodHistory.CONTENT_URI, "id=?", new String[]{String.valueOf(itemVO.id)});

        // The row is rewritten after deleting the old one with the same id, so each item keeps one
        // entry stamped with the latest view time in milliseconds, stored as a string.
        ContentValues cv = new ContentValues();
        cv.put("id", itemVO.id);
        cv.put("numId", itemVO.numId);
        cv.put("title", itemVO.title);
        cv.put("mainPicUrl", itemVO.mainPicUrl);
        cv.put("marketPrice", itemVO.minPrice);
        cv.put("price", itemVO.minPrice);
        cv.put("isMix", itemVO.mix ? "Y" : "N");
        cv.put("minVipPrice", itemVO.minVipPrice);
        cv.put("maxVipPrice", itemVO.maxVipPrice);
        cv.put("minExplosivePrice", itemVO.minExplosivePrice);
        cv.put("maxExplosivePrice", itemVO.maxExplosivePrice);
        cv.put("isExplosiveItem", itemVO.isExplosiveItem);
        cv.put("maxRetailPrice", itemVO.maxRetailPrice);
        cv.put("minRetailPrice", itemVO.minRetailPrice);

        // TUAN items record their activity price range; all others use the regular minimum and
        // maximum.
        if ("TUAN".equals(itemVO.activityType)) {
            cv.put("minPrice", itemVO.activeMinPrice);
            cv.put("maxPrice", itemVO.activeMaxPrice);
        } else {
            cv.put("minPrice", itemVO.minPrice);
            cv.put("maxPrice", itemVO.maxPrice);
        }

        cv.put("activityType", itemVO.activityType);
        cv.put("time", System.currentTimeMillis() + "");
        // Stays empty when the detail has no suppliers object.
        String deliveryType = "";
        if (data.getSuppliers() != null) {
            deliveryType = data.getSuppliers().deliveryType;
        }
        cv.put("deliveryType", deliveryType);
        getContentResolver().insert(DatabaseConstants.GoodHistory.CONTENT_URI, cv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_back:
                finish();
                break;
            case R.id.detail_addcart:
                // Checkout starts only for ALLOW_APPLY; other statuses leave the tap without
                // effect.
                if (detailData != null && StringUtils.equals(detailData.getSampleInfoVO().getApplyStatus(), "ALLOW_APPLY")) {
                    sampleCheckout();
                }
                break;
            case R.id.detail_cart_lin:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("from", "cart");
                startActivity(intent);
                break;
            case R.id.detail_collect_:
                if (detailData != null) {
                    // Toggles using the locally confirmed flag: a favourited item sends delete,
                    // any other sends add.
                    if (detailData.getItemVO().fav) {
                        delFav();
                    } else {
                        addFav();
                    }
                }
                break;
            case R.id.detail_attr_click_layout:
                if (detailData != null) {
                    showAttrPopup();
                }
                break;
            case R.id.brand_layout: {
                Intent intent1 = new Intent(this, BrandDetailActivity.class);
                // Opens the brand page, passing the brand's number id as searchBid.
                intent1.putExtra("searchBid", detailData.getBrandVO().getBrand().getNumId());
                startActivity(intent1);
                break;
            }
        }
    }

    /**
     * Asks the server whether the sample can be claimed. On success the address list opens in
     * PICK2 mode with the sample id and name. Otherwise a conditions model opens the apply dialog,
     * or the server message is toasted. Any reply with JSON then rewrites history and rebinds the
     * same cached detail without a new request.
     */
    private void sampleCheckout() {
        RequestParams params = new RequestParams();
        params.put("token", MzdkApplication.getInstance().getToken());
        params.put("sampleId", detailData.getSampleInfoVO().getId());
        HttpRequestManager.sendRequestTask("app/purchase/sample/checkout", params, 0, new IRequestCallback() {
            @Override
            public void callback(ResponseData responseData, int requestTag) {
                if (responseData.getJsonResult() == null) {
                    Utils.showToast(responseData.getErrorMessage());
                    return;
                }
                if (responseData.getJsonResult().optBoolean("success")) {
                    SampleDetailActivity.this.startActivity(new Intent(SampleDetailActivity.this, AddressListActivity.class)
                            .putExtra("action", Action.PICK2)
                            .putExtra("sampleId", detailData.getSampleInfoVO().getId())
                            .putExtra("name", detailData.getSampleInfoVO().getName()));
                } else {
                    SampleApplyConditionModel sampleApplyConditionModel = JSON.parseObject(responseData.getJsonResult().optString("model"), SampleApplyConditionModel.class);
                    if (sampleApplyConditionModel != null) {
                        SampleApplyDialog sampleApplyDialog = new SampleApplyDialog(SampleDetailActivity.this);
                        // The dialog is given itemNumId, the sample number from the intent, not
                        // the sample id used in the request.
                        sampleApplyDialog.setSampleId(itemNumId);
                        sampleApplyDialog.setModel(sampleApplyConditionModel);
                        sampleApplyDialog.show();
                    } else {
                        Utils.showToast(responseData.getJsonResult().optString("message"));
                    }

                }
                insertHistoryData(detailData);
                bindData(detailData);
            }
        });
    }


    /**
     * The popup is created once; showing it dims the window to alpha 0.4, and its dismiss listener
     * restores 1.0.
     */
    private void showAttrPopup() {
        if (attrPopup == null) {
            attrPopup = new AttrPopup(this, detailData);
            attrPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackgroud(1.0f);
                }
            });
        }
        darkenBackgroud(0.4f);
        attrPopup.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * The statistics event is posted as soon as the request is sent, before the server has
     * confirmed the favourite.
     */
    private void addFav() {
        RequestParams params = new RequestParams();
        params.put("itemId", detailData.getItemVO().id);
        HttpRequestManager.sendRequestTask("app/purchase/favorite/add", params, HTTP_TAG_ADD_FAV, this);
        EventBus.getDefault().post(new MessageEvent("PLATFORMSTATISTICS", "FAVORITE", detailData.getItemVO().id));
    }

    private void delFav() {
        RequestParams params = new RequestParams();
        params.put("itemId", detailData.getItemVO().id);
        HttpRequestManager.sendRequestTask("app/purchase/favorite/delete", params, HTTP_TAG_DEL_FAV, this);
    }

    /**
     * Only the not-logged-in code acts: with no stored tempToken the mobile login screen opens,
     * otherwise the account verification screen.
     */
    private void dealFailCode(String errorCode) {
        if (NOT_LOGIN_CODE.equals(errorCode)) {
            Intent intent;
            if (TextUtils.isEmpty(PreferenceUtils.getString("tempToken", ""))) {
                intent = new Intent(this, MobileLoginActivity.class);
            } else {
                intent = new Intent(this, AccountVerifyActivity.class);
            }
            startActivity(intent);
        }
    }

    /**
     * Sets the whole window's alpha and adds the dim-behind flag; the same method is used both to
     * darken and to restore at 1.0.
     */
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Badge rules: 1 to 99 shows the number, 100 or more shows an ellipsis, and zero or negative
     * hides the badge. For example, 120 shows "...".
     */
    public void setCartNum(int num) {
        if (num > 0) {
            if (num < 100) {
                mCartNumber.setText("" + num);
            } else {
                mCartNumber.setText("...");
            }
            mCartNumber.setVisibility(View.VISIBLE);
        } else {
            mCartNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        int index = (int) e.getX();
        initNetData(datalist.get(index));
    }

    /**
     * Reuses a single dialog that cannot be dismissed by touching outside, and shows it only when
     * it is not already visible.
     */
    public void startProgressDialog() {
        if (isFinishing()) return;
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Safe to call when no dialog was ever created or when it is already hidden.
     */
    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, clears the stored selected spec and stops the countdown so no
        // tick reaches the destroyed views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PreferenceUtils.saveString("spec", "");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
