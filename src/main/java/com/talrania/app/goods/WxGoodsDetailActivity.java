/*
 * Shows a wholesale item's detail screen. On create it requests the item by the id from the
 * launching intent, then saves a browse-history row and binds prices, brand, a picture carousel
 * and a stack of section views below the header. Those sections are built from viewBeans in a
 * fixed order and appended to viewLin after headLin. A global layout listener turns their heights
 * into scroll offsets, so tabLayout2 and the scroll view stay in step. Responses for favorites and
 * the detail request return through the shared callback, keyed by the HTTP_TAG constants, while
 * buying and adding to cart go through a cart dialog whose confirm action depends on currentType.
 * Material clicks come back as an EventBus MessageEvent, which fetches the material and opens a
 * web page, a video or a VIP dialog.
 */
package com.talrania.app.goods;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.brand.BrandDetailActivity;
import com.talrania.app.activity.CartActivity;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.activity.OrderConfirmActivity;
import com.talrania.app.activity.VerifyAccountActivity;
import com.talrania.app.activity.VideoDetailActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.adapter.ImageRecyclerAdapter;
import com.talrania.app.adapter.InformationAdapter;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.DetailItemVO;
import com.talrania.app.bean.DetailPropertyMap;
import com.talrania.app.bean.DetailSkuVO;
import com.talrania.app.bean.GoodsDetailData;
import com.talrania.app.bean.GoodsDetialModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.TrainingMaterial;
import com.talrania.app.bean.ViewBean;
import com.talrania.app.bean.req.CartBuyReq;
import com.talrania.app.bean.req.ItemReq;
import com.talrania.app.bean.req.OrderCountsReq;
import com.talrania.app.bean.req.Sku;
import com.talrania.app.dialog.CustomProgressDialog;
import com.talrania.app.dialog.VipBuyDialog;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.model.api.NalaApi;
import com.talrania.app.provider.DatabaseConstants;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.AttrPopup;
import com.talrania.app.widget.CartDialogFragment;
import com.talrania.app.widget.EnhanceTabLayout;
import com.talrania.app.widget.IdeaScrollView;
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager;
import com.talrania.app.widget.StaggeredDividerItemDecoration;
import com.talrania.app.widget.WechatCirclePageIndicatorView;
import com.talrania.app.widget.WrapLinearLayoutManager;
import com.melrovan.commonlib.ext.RxExtensKtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * @description 微商版商品详情页
 */
public class WxGoodsDetailActivity extends AppCompatActivity implements IRequestCallback, View.OnClickListener {

    /**
     * Intent extra key for the item number id; initView reads it and netWorkRequest sends it as
     * itemNumId.
     */
    public static final String GOODS_ITEMID = "GOODS_ITEM_NUM_ID";

    /**
     * Tags passed to HttpRequestManager and switched on in callback to tell responses apart.
     * toDetailView passes its own anonymous callback with tag 2, so its response never reaches
     * that switch.
     */
    public static final int HTTP_TAG_DETAIL_INFO = 11;
    private static final int HTTP_TAG_ADD_FAV = 12;
    private static final int HTTP_TAG_DEL_FAV = 13;
    private static final int HTTP_TAG_ADD_CART = 14;
    /**
     * Result code that dealFailCode compares as a string; on a match it opens the mobile login or
     * the verify-account screen.
     */
    private static final String NOT_LOGIN_CODE = "3045";

    /**
     * Item types stored in ViewBean; initLinView maps each one to a layout and picks its binding
     * case by it.
     */
    public static final int VIEW_BRAND = 0;
    public static final int VIEW_BRAND_PPT = 1;
    public static final int VIEW_EVALUATE = 2;
    public static final int VIEW_WEBVIEW = 3;
    public static final int VIEW_TRAININGMODULE = 4;

    /**
     * Kept in step: tabs and viewBeans gain one entry per section in the same order, and views
     * holds headLin first and then one inflated view per bean. Tab position i in tabLayout2
     * therefore matches views index i. These lists are only appended to, never cleared.
     */
    private List<ViewBean> viewBeans = new ArrayList<>();
    private List<View> views = new ArrayList<>();
    private List<String> tabs = new ArrayList<>();

    protected CustomProgressDialog mProgressDialog;

    private RelativeLayout parentView;
    private IdeaScrollView scrollView;
    private EnhanceTabLayout tabLayout;
    private EnhanceTabLayout tabLayout2;
    private LinearLayout headLin, viewLin;


    private ViewPager picViewPager;
    private WechatCirclePageIndicatorView indicatorView;

    private Button mActionBuy;
    private LinearLayout mCollect,mDetailCart;
    private ImageView mCollectImage;
    private TextView mDetailTitle, mCartNumber;
    private Button mAddCartBtn;

    private TextView mDetailPrice, mDetailPrice2, mVipDetailPrice;
    private LinearLayout vipPriceILin;
    private ImageView brandIcin, brandCountryIm, explosiveIv;
    private TextView brandName, brandCountry, minimumTv, storageTv, attrTv, retailTv;
    private View mixIv, mixTv;


    /**
     * Null until the detail response is bound; the collect and attribute clicks check this before
     * using it.
     */
    private GoodsDetailData detailData;
    private String itemNumId;
    /**
     * Set by the add-cart or buy button to "actionAddCart" or "actionBuy" just before the cart
     * dialog opens; the dialog's confirm listener reads it to choose between adding to cart and
     * opening order confirmation.
     */
    private String currentType;
    private String memberLevelUpUrl;

    /**
     * Created on the first attribute click and reused after that, so it keeps the detailData it
     * was first built with.
     */
    private AttrPopup attrPopup;

    private VipBuyDialog vipBuyDialog;

    /** Milliseconds of a day, an hour and a minute, for PromoCountDownTimer. */
    public final long nd = 1000L * 24 * 60 * 60;
    public final long nh = 1000L * 60 * 60;
    public final long nm = 1000L * 60;

    /**
     * Holds the Rx subscriptions made in addCart; onDestroy clears it, which disposes them so
     * their callbacks stop once the screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last count passed to setCartNum; addCart writes it to preferences after the cart count
     * refresh.
     */
    private int cartNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy. The Event method below handles
        // messages whose text is GoodsTrainingMaterialDetail, the same string initLinView sets on
        // each material item.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_wx_goods_detail);

        // The status bar is set up before the views are looked up; initView then binds listeners
        // and starts the detail request.
        adjustStatusBar();
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMsg().equals("GoodsTrainingMaterialDetail")) {
            toDetailView(messageEvent.getId());
        }
    }

    // 跳转到视频详情的界面，需要校验服务器数据
    private void toDetailView(String id) {
        // 获取对应课程(视频)的详细信息
        RequestParams rp = new RequestParams();
        // The token and the material id are the only parameters. The tag 2 is unused here, because
        // the anonymous callback handles the response itself.
        String token = MzdkApplicationLike.getInstance().getToken();
        rp.put("token", token);
        rp.put("metarialId", id);
        HttpRequestManager.sendRequestTask("app/quanzi/training/detail", rp, 2, new IRequestCallback() {
            @Override
            public void callback(ResponseData data, int tag) {
                if (!data.isErrorCaught()) {
                    JSONObject modelObj = data.getJsonResult().optJSONObject("model");
                    // VIP level of the current user, compared below against the two levels allowed
                    // to open VIP material.
                    String level = MzdkApplicationLike.getInstance().getUser().getVipLevel();

                    // 获取详情的model
                    TrainingMaterial material = new TrainingMaterial(modelObj);
                    String type = material.getType();

                    // VIP material opens only for GOLD or DIAMOND users. Any other level, null
                    // included, gets the VIP purchase dialog instead, and nothing is opened.
                    if (material.isVip() && !"GOLD".equals(level) && !"DIAMOND".equals(level)) {
                        // The dialog is created once and shown again on later attempts.
                        if (vipBuyDialog == null) {
                            vipBuyDialog = new VipBuyDialog(WxGoodsDetailActivity.this);
                        }

                        vipBuyDialog.show();
                    } else if ("ARTICLE".equals(type) || "ARTICLE_NALA".equals(type)) {
                        Intent intent = new Intent(WxGoodsDetailActivity.this, WebViewActivity.class);
                        intent.putExtra("url", material.getUrl());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(WxGoodsDetailActivity.this, VideoDetailActivity.class);
                        intent.putExtra("extraVideoInfo", material);
                        startActivity(intent);
                    }
                } else {
                    // Shown whenever the material request reports an error.
                    Utils.showToast("获取资源失败");
                }
            }
        });
    }

    private void adjustStatusBar() {
        // From Lollipop on, the status bar is made transparent and the layout is drawn under it.
        // On KitKat only the translucent-status flag is available. Older versions keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else { // 4.4 - 5.0
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

    }

    private void initView() {
        Utils.setDarkMode(this, true, null);

        View toolbar = findViewById(R.id.toolbar_behavior);
        // mutate() gives this toolbar its own background drawable, so setting alpha 0 does not
        // change other views that share the same drawable resource.
        toolbar.getBackground().mutate().setAlpha(0);

        scrollView = (IdeaScrollView) findViewById(R.id.good_scrollview);
        tabLayout = (EnhanceTabLayout) findViewById(R.id.good_detail_tab);

        tabLayout2 = (EnhanceTabLayout) findViewById(R.id.good_detail_tab_2);

        scrollView.setToolbar(toolbar);
        // Posted so it runs after the first layout, when the toolbar height is measured. By then
        // picViewPager has also been assigned further down in this method.
        scrollView.post(() -> scrollView.setViewPager(picViewPager, toolbar.getHeight()));
        scrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
            @Override
            public void onSelectedChanged(int position) {
                // The scroll view reports the section now in view, and the tab at the same index
                // in tabLayout2 is selected. This lines up because tabLayout2 starts with the
                // extra "商品" tab that matches headLin at views index 0.
                tabLayout2.getTabLayout().getTabAt(position).select();
            }
        });

        headLin = (LinearLayout) findViewById(R.id.head_lin);
        viewLin = (LinearLayout) findViewById(R.id.view_lin);

        parentView = (RelativeLayout) findViewById(R.id.rootview);
        picViewPager = (ViewPager) findViewById(R.id.detail_pic_viewpager);

        indicatorView = (WechatCirclePageIndicatorView) findViewById(R.id.indicator);
        indicatorView.setGrayDotColor(ContextCompat.getColor(this, R.color.point_color_dark));

        mActionBuy = (Button) findViewById(R.id.action_buy);
        mCollect = (LinearLayout) findViewById(R.id.collect);
        mCollectImage = (ImageView) findViewById(R.id.collect_image);
        mDetailTitle = (TextView) findViewById(R.id.detail_title);
        mAddCartBtn = (Button) findViewById(R.id.add_cart_btn);
        mDetailCart = (LinearLayout) findViewById(R.id.detail_cart);
        mCartNumber = (TextView) findViewById(R.id.cart_number);
        mDetailPrice = (TextView) findViewById(R.id.detail_price);
        mDetailPrice2 = (TextView) findViewById(R.id.detail_price_2);
        brandIcin = (ImageView) findViewById(R.id.brand_icon);
        brandCountryIm = (ImageView) findViewById(R.id.brand_country_img);
        explosiveIv = (ImageView) findViewById(R.id.explosive_iv);

        brandName = (TextView) findViewById(R.id.brand_name);
        brandCountry = (TextView) findViewById(R.id.brand_country);


        vipPriceILin = (LinearLayout) findViewById(R.id.vip_goods_price_lin);
        mVipDetailPrice = (TextView) findViewById(R.id.vip_detail_price);
        // Read here and sent by netWorkRequest at the end of this method.
        itemNumId = getIntent().getStringExtra(GOODS_ITEMID);


        minimumTv = (TextView) findViewById(R.id.detail_minimum_tv);
        mixTv = findViewById(R.id.detail_mix_tv);
        mixIv = findViewById(R.id.detail_mix_iv);
        storageTv = (TextView) findViewById(R.id.detail_storage_tv);
        attrTv = (TextView) findViewById(R.id.detail_attr_tv);
        retailTv = (TextView) findViewById(R.id.retail_tv);

        mActionBuy.setOnClickListener(this);
        mCollect.setOnClickListener(this);
        mAddCartBtn.setOnClickListener(this);
        mDetailCart.setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.detail_attr_click_layout).setOnClickListener(this);
        findViewById(R.id.brand_layout).setOnClickListener(this);

        // Clears the saved "spec" preference when the screen opens; onDestroy clears it again on
        // the way out.
        PreferenceUtils.saveString("spec", "");
        // The response arrives in callback under HTTP_TAG_DETAIL_INFO and drives the rest of the
        // screen setup.
        netWorkRequest();
    }


    /**
     * Shows tabLayout2 once the pager's top has scrolled up to the toolbar's bottom. For example,
     * pager top 300, toolbar bottom 80 and scrollY 220 give 300 <= 300, so the tab strip shows; at
     * scrollY 200 it is hidden.
     */
    private void scrollChange(int scrollY) {
        if (picViewPager.getTop() <= findViewById(R.id.toolbar_behavior).getBottom() + scrollY) {
            tabLayout2.setVisibility(View.VISIBLE);
        } else {
            tabLayout2.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The saved cart count is reloaded on every resume, so a count saved while this screen was
        // in the background shows on return.
        int totalRecord = PreferenceUtils.getCartNumber();
        setCartNum(totalRecord);
    }

    /**
     * 请求服务器数据
     */
    private void netWorkRequest() {
        // The dialog shown here is dismissed by stopProgressDialog at the start of callback,
        // whatever the tag.
        startProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("itemNumId", itemNumId);
        HttpRequestManager.sendRequestTask("app/item/detailV5", requestParams, HTTP_TAG_DETAIL_INFO, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // Returns early once the activity is finishing, so no views are touched and no dialog is
        // dismissed after finish.
        if (this == null || isFinishing()) {
            return;
        }
        // Dismissed for every tag, including favorite responses, which never showed the dialog.
        stopProgressDialog();
        switch (tag) {
            case HTTP_TAG_DETAIL_INFO:
                if (!data.isErrorCaught() && data.getJsonResult() != null) {
                    // The history row is written before binding, so a visit is recorded even if a
                    // later binding step throws.
                    detailData = new GoodsDetailData(data.getJsonResult().optBaseJSONObject("model"));
                    insertHistoryData(detailData);
                    bindData(detailData);
                } else {
                    // Result code 2008 closes the screen; the error message is still shown as a
                    // toast.
                    if (data.getResultCode() == 2008) {
                        finish();
                    }
                    Utils.showToast(data.getErrorMessage());
                }
                break;
            case HTTP_TAG_ADD_FAV: //添加收藏
                if (!data.isErrorCaught() && data.getJsonResult() != null) {
                    Utils.showToast("收藏成功");
                    // The local fav flag is flipped so the next collect click sends the opposite
                    // request.
                    detailData.getItemVO().fav = true;
                    mCollectImage.setImageResource(R.drawable.icon_wx_collect_select);
                } else {
                    // Failures go to dealFailCode, which only reacts to NOT_LOGIN_CODE; any other
                    // failure of the favorite requests shows nothing.
                    dealFailCode("" + data.getResultCode());
                }
                break;
            case HTTP_TAG_DEL_FAV: //取消收藏
                if (!data.isErrorCaught() && data.getJsonResult() != null) {
                    Utils.showToast("已取消收藏");
                    detailData.getItemVO().fav = false;
                    mCollectImage.setImageResource(R.drawable.icon_wx_collect);
                } else {
                    dealFailCode("" + data.getResultCode());
                }
                break;

            case HTTP_TAG_ADD_CART:

                if (!data.isErrorCaught() && data.getJsonResult() != null) {
                    // totalRecord defaults to 0 when the field is missing; it is saved for
                    // onResume and shown on the badge at once.
                    int totalRecord = data.getJsonResult().optInt("totalRecord", 0);
                    PreferenceUtils.saveCartNumber(totalRecord);
                    setCartNum(totalRecord);
                    Utils.showSuccessToast("已成功加入购物车");
                } else {
                    Utils.showToast(data.getErrorMessage());
                }

                break;
        }
    }

    private void bindData(GoodsDetailData detailData) {

        DetailItemVO itemVO = detailData.getItemVO();

        //图片轮播
        fillPicViewPager(itemVO);
        // Builds the sections and tabs before the header texts are filled.
        initRecyclerVeiw(detailData);

        // CookieSyncManager is created before CookieManager is used; cookies are then accepted and
        // session cookies dropped.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();

        // 品牌
        brandName.setText(detailData.getBrandVO().getBrand().getName());
        brandCountry.setText(detailData.getBrandVO().getBrand().getCountryCn());
        // The country flag image URL is built from the brand's country code plus ".png".
        ImageLoaderUtil.displayImage("http://img.shop.example/images/b2b/country/" + detailData.getBrandVO().getBrand().getCountry() + ".png", brandCountryIm, -1);
        ImageLoaderUtil.displayImage(detailData.getBrandVO().getBrand().getLogoUrl(), brandIcin, -1);


        // 品牌授权标识
        findViewById(R.id.brand_authorize).setVisibility("Y".equals(detailData.getBrandVO().getBrand().getBrandAuthorize()) ? View.VISIBLE : View.GONE);



        // A range is shown when max exceeds min, otherwise the single min price. For example, min
        // 12.5 and max 20 go to formatMoney(12.5, 20); min and max both 12.5 go to
        // formatMoney(12.5).
        if (itemVO.maxPrice > itemVO.minPrice) {
            String newPrice = Utils.formatMoney(itemVO.minPrice, itemVO.maxPrice);
            mDetailPrice.setText(newPrice);
        } else {
            mDetailPrice.setText(Utils.formatMoney(itemVO.minPrice));
        }
        //判断是否是爆品
        if (itemVO.maxExplosivePrice > itemVO.minExplosivePrice) {
            explosiveIv.setVisibility(View.VISIBLE);
            String newPrice = Utils.formatMoney(itemVO.minExplosivePrice, itemVO.maxExplosivePrice);
            mDetailPrice2.setText(newPrice);
            //中划线
            ((Paint) mDetailPrice2.getPaint()).setAntiAlias(true);
            // setFlags replaces every paint flag, so anti-alias is set again along with
            // strike-through.
            mDetailPrice2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            if ("Y".equals(itemVO.isExplosiveItem)) {
                explosiveIv.setVisibility(View.VISIBLE);
                mDetailPrice2.setText(Utils.formatMoney(itemVO.minExplosivePrice));
                ((Paint) mDetailPrice2.getPaint()).setAntiAlias(true);
                mDetailPrice2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                explosiveIv.setVisibility(View.GONE);
                mDetailPrice2.setVisibility(View.GONE);
            }
        }

        // A VIP price always wins over the explosive price. When it is a range, or a single value
        // above 0, mDetailPrice2 is hidden even if it was filled above. With min and max both 0,
        // the VIP views hide and mDetailPrice2 keeps whatever the explosive block chose.
        if (itemVO.maxVipPrice > itemVO.minVipPrice) {
            mDetailPrice2.setVisibility(View.GONE);
            mVipDetailPrice.setVisibility(View.VISIBLE);
            vipPriceILin.setVisibility(View.VISIBLE);
            String newPrice = Utils.formatPrice(itemVO.minVipPrice, itemVO.maxVipPrice);
            mVipDetailPrice.setText(newPrice);
        } else if (itemVO.minVipPrice > 0) {
            mDetailPrice2.setVisibility(View.GONE);
            mVipDetailPrice.setVisibility(View.VISIBLE);
            vipPriceILin.setVisibility(View.VISIBLE);
            String newPrice = Utils.formatMoney(itemVO.minVipPrice);
            // formatMoney output gets the yuan sign added here for the single value; the range
            // branch above uses formatPrice and adds no sign.
            mVipDetailPrice.setText("\u00a5" + newPrice);
        } else {
            mVipDetailPrice.setVisibility(View.GONE);
            vipPriceILin.setVisibility(View.GONE);
        }


        mDetailTitle.setText(itemVO.title);
        minimumTv.setText(itemVO.mininum + "件起批");
        // The mix views are only ever made visible here; when mix is false their visibility stays
        // as the layout sets it.
        if (itemVO.mix) {
            mixIv.setVisibility(View.VISIBLE);
            mixTv.setVisibility(View.VISIBLE);
        }
        storageTv.setText("库存剩" + itemVO.storage + "件");
        attrTv.setText(mergeAttrText(itemVO));
        // With min 30 and max 45 the range "30-45" is shown. When max is not above min but min is
        // above 0, the max value alone is printed. When min is 0 or less, retailTv is left as it
        // was.
        if (detailData.getItemVO().maxRetailPrice > detailData.getItemVO().minRetailPrice && detailData.getItemVO().minRetailPrice > 0) {
            retailTv.setText("建议零售价：\uFFE5" + detailData.getItemVO().minRetailPrice + "-" + detailData.getItemVO().maxRetailPrice);
        } else if (detailData.getItemVO().minRetailPrice > 0) {
            retailTv.setText("建议零售价：\uFFE5" + detailData.getItemVO().maxRetailPrice);
        }


        // The collect icon reflects the server's fav flag; clicks change it later through the
        // favorite responses.
        if (detailData.getItemVO().fav) {
            mCollectImage.setImageResource(R.drawable.icon_wx_collect_select);
        } else {
            mCollectImage.setImageResource(R.drawable.icon_wx_collect);
        }
        memberLevelUpUrl = detailData.getMemberLevelUpUrl();
        // The root is made visible only after all the binding above is done.
        parentView.setVisibility(View.VISIBLE);


    }

    private void initRecyclerVeiw(GoodsDetailData goodsDetailData) {
        // "商品" goes only into tabLayout2, matching headLin as views index 0; tabLayout gets just
        // the tabs list in initTab.
        tabLayout2.addTab("商品");
        views.add(headLin);


        // Sections are added in a fixed order: brand, evaluation pictures, one per module, then
        // news. Each one adds a tab title and a bean together, which keeps tabs, viewBeans and
        // views in step.
        if (goodsDetailData.getBrandVO() != null) {
            tabs.add("品牌");
            ViewBean bean = new ViewBean();
            bean.setBrandVOBean(goodsDetailData.getBrandVO());
            bean.setItemType(VIEW_BRAND);
            viewBeans.add(bean);
        }

        // picUrlCommentList, moduleVOS and getItemMaterialVOList are read with size() directly, so
        // GoodsDetailData must supply them non-null.
        if (goodsDetailData.getItemVO().picUrlCommentList.size() > 0) {
            tabs.add("评价");
            ViewBean bean = new ViewBean();
            bean.setUrls(goodsDetailData.getItemVO().picUrlCommentList);
            bean.setItemType(VIEW_EVALUATE);
            viewBeans.add(bean);
        }

        // Each module becomes its own web page section and tab, titled by the module name.
        if (goodsDetailData.getItemVO().moduleVOS.size() > 0) {
            for (GoodsDetialModel.ItemVOBean.ModuleVOSBean moduleVOSBean : goodsDetailData.getItemVO().moduleVOS) {
                tabs.add(moduleVOSBean.getName());
                // 数据处理
                ViewBean bean = new ViewBean();
                bean.setTitle(moduleVOSBean.getName());
                bean.setUrl(moduleVOSBean.getUrl());
                bean.setItemType(VIEW_WEBVIEW);
                viewBeans.add(bean);
            }
        }

        // All materials are merged into one "资讯" section whose bean holds each entry's material
        // object.
        if (goodsDetailData.getItemMaterialVOList().size() > 0) {
            tabs.add("资讯");
            ViewBean bean = new ViewBean();
            bean.setTitle("资讯");
            List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> list = new ArrayList<>();
            for (GoodsDetialModel.ItemMaterialVOListBean itemMaterialVOListBean : goodsDetailData.getItemMaterialVOList()) {
                list.add(itemMaterialVOListBean.getMetarial());
            }
            bean.setItemMaterialVOList(list);
            bean.setItemType(VIEW_TRAININGMODULE);
            viewBeans.add(bean);

        }


        // 创建这各种类型的view
        for (ViewBean vb : viewBeans) {
            initLinView(vb);
        }

        // Each offset is the total height of the views before it, with head_rel's height taken off
        // after the first view. For example, headLin 800, head_rel 300 and brand 500 give offsets
        // [0, 500, 1000]. This runs on every global layout, so the offsets follow later height
        // changes such as web pages finishing loading.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
        int height = 0;

        ArrayList<Integer> araryDistance = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            araryDistance.add(height);
            height += views.get(i).getHeight();
            if (i == 0) {
                height -= findViewById(R.id.head_rel).getHeight();
            }
        }
        scrollView.setArrayDistance(araryDistance);
        });
        // Tabs are added only after every section exists, so the tab count matches the sections.
        initTab();
    }

    /**
     * 初始化具体的View的视图
     */
    private void initLinView(ViewBean viewBean) {

        // Item type to layout; types 2 and 4 share item_recycler_view and bind it in different
        // cases below.
        Map<Integer, Integer> map = new HashMap<>();
        map.put(0, R.layout.item_brand_recommend);
        map.put(1, R.layout.item_brand_ppt);
        map.put(2, R.layout.item_recycler_view);
        map.put(3, R.layout.item_web_view);
        map.put(4, R.layout.item_recycler_view);

        // Inflated with no parent, so the layout's root params are dropped and full-size
        // LinearLayout params are set explicitly before adding it to viewLin.
        View view = getLayoutInflater().inflate(map.get(viewBean.getItemType()), null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        switch (viewBean.getItemType()) {

            case VIEW_BRAND: {

                // 品牌
                GoodsDetialModel.BrandVOBean brandVOBean = viewBean.getBrandVOBean();

                // A missing brand detail is replaced by an empty bean, so the detail getters below
                // never run on null; getBrand() itself is used without a check.
                brandVOBean.setBrandDetail(brandVOBean.getBrandDetail() != null ? brandVOBean.getBrandDetail() : new GoodsDetialModel.BrandVOBean.BrandDetailBean());

                // Each row is hidden when its value is empty by StringUtils.isEmpty, and its text
                // is set either way.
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

                // The item count row shows only for counts above 0; for example 12 reads "12款".
                view.findViewById(R.id.lin10).setVisibility(brandVOBean.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                ((TextView) view.findViewById(R.id.text10)).setText(brandVOBean.getItemCount() + "款");

                view.findViewById(R.id.lin11).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getDelegateItemDesc()) ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.text11)).setText(brandVOBean.getBrandDetail().getDelegateItemDesc());

                ((TextView) view.findViewById(R.id.brand_story_text)).setText(brandVOBean.getBrandDetail().getStory());
                view.findViewById(R.id.story_lin).setVisibility(StringUtils.isEmpty(brandVOBean.getBrandDetail().getStory()) ? View.GONE : View.VISIBLE);
                break;
            }


            case VIEW_TRAININGMODULE: {
                // The material list in the bean is the one initRecyclerVeiw built from the
                // material entries.
                List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> itemMaterialVOList = viewBean.getItemMaterialVOList();
                ((TextView) view.findViewById(R.id.title)).setText("资讯");

                RecyclerView materialRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

                WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                materialRecyclerView.setLayoutManager(linearLayoutManager);

                // 点击资讯条目时通过该事件打开详情
                for (GoodsDetialModel.ItemMaterialVOListBean.MetarialBean bean : itemMaterialVOList) {
                    // Each material is tagged with the message text that Event handles, which then
                    // requests that material by id.
                    bean.setEvent("GoodsTrainingMaterialDetail");
                }

                InformationAdapter informationAdapter = new InformationAdapter(R.layout.item_video, itemMaterialVOList);

                materialRecyclerView.setAdapter(informationAdapter);
                break;

            }
            case VIEW_WEBVIEW: {
                ((TextView) view.findViewById(R.id.title)).setText(viewBean.getTitle());
                WebView webView = (WebView) view.findViewById(R.id.webview);
                // Starts loading the module page as soon as the section is built.
                webView.loadUrl(viewBean.getUrl());

                break;
            }

            case VIEW_EVALUATE: {//评价
                List<String> urls = viewBean.getUrls();
                ((TextView) view.findViewById(R.id.title)).setText("路人评价");


                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                recyclerView.setFocusable(false);
                // Two-column vertical staggered grid of comment pictures, with
                // StaggeredDividerItemDecoration given 5.
                ScrollStaggeredGridLayoutManager layoutManager = new ScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(MzdkApplicationLike.getInstance().getApplication(), 5));
                recyclerView.setLayoutManager(layoutManager);
                ImageRecyclerAdapter imageRecyclerAdapter = new ImageRecyclerAdapter(R.layout.item_image_view, urls);
                recyclerView.setAdapter(imageRecyclerAdapter);
                break;
            }

        }
        // Added to viewLin and views in the same step, so views index equals viewBeans index plus
        // 1.
        viewLin.addView(view);
        views.add(view);
    }


    private void initTab() {
        for (String s : tabs) {
            tabLayout.addTab(s);
            tabLayout2.addTab(s);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Only tabLayout2 drives scrolling: the selected position is passed to the scroll view,
        // which uses it as an index into the offsets set in initRecyclerVeiw.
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

            }
        });
    }

    /**
     * Joins key:value pairs with two spaces between them and none at the end. For example,
     * [(颜色,红),(尺码,L)] gives "颜色:红  尺码:L", and an empty list gives "".
     */
    private String mergeAttrText(DetailItemVO itemVO) {
        List<DetailPropertyMap> propertyList = itemVO.propertiesList;
        StringBuilder stringBuilder = new StringBuilder();
        DetailPropertyMap propertyMap = null;
        int num = propertyList.size();
        for (int i = 0; i < num; i++) {
            propertyMap = propertyList.get(i);
            stringBuilder.append(propertyMap.key).append(":").append(propertyMap.value);
            if (i < num - 1) {
                stringBuilder.append("  ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 填充顶部ViewPager数据
     */
    private void fillPicViewPager(DetailItemVO itemVO) {
        // One ImageView per picture URL is created at the start; the adapter only adds and removes
        // these same views.
        List<View> viewList = new ArrayList<View>();
        List<String> urlList = itemVO.picUrlList;
        int num = urlList.size();
        for (int i = 0; i < num; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoaderUtil.displayImage(urlList.get(i), imageView, -1);
            viewList.add(imageView);
        }
        PicViewPagerAdapter pagerAdapter = new PicViewPagerAdapter(viewList);
        picViewPager.setAdapter(pagerAdapter);
        //设置Indicator控件
        indicatorView.setViewPager(picViewPager);
    }


    class PicViewPagerAdapter extends PagerAdapter {

        private List<View> list;

        public PicViewPagerAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null or empty list counts as 0 pages.
            return (list == null || list.size() <= 0) ? 0 : list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, so the match is by identity.
            return view == object;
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
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping old
            // ones.
            return POSITION_NONE;
        }
    }


    /**
     * 保存浏览记录
     */
    private void insertHistoryData(GoodsDetailData detailData) {
        if (detailData != null && detailData.getItemVO() != null) {
            DetailItemVO itemVo = detailData.getItemVO();
            // Any earlier row for this item id is deleted before the insert, so history keeps one
            // row per item with a fresh time.
            getContentResolver().delete(DatabaseConstants.GoodHistory.CONTENT_URI, "id=?", new String[]{String.valueOf(itemVo.id)});
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", itemVo.id);
            contentValues.put("numId", itemVo.numId);
            contentValues.put("title", itemVo.title);
            contentValues.put("mainPicUrl", itemVo.mainPicUrl);
            contentValues.put("marketPrice", Double.valueOf(itemVo.minPrice));
            contentValues.put("price", Double.valueOf(itemVo.minPrice));
            contentValues.put("isMix", itemVo.mix ? "Y" : "N");
            contentValues.put("minVipPrice", Double.valueOf(itemVo.minVipPrice));
            contentValues.put("maxVipPrice", Double.valueOf(itemVo.maxVipPrice));
            contentValues.put("maxRetailPrice", itemVo.maxRetailPrice);
            contentValues.put("minRetailPrice", itemVo.minRetailPrice);
            contentValues.put("maxExplosivePrice", Double.valueOf(itemVo.maxExplosivePrice));
            contentValues.put("minExplosivePrice", Double.valueOf(itemVo.minExplosivePrice));
            contentValues.put("isExplosiveItem", itemVo.isExplosiveItem);
            // For TUAN items the stored min and max are the activity prices; other items store the
            // normal price range.
            if ("TUAN".equals(itemVo.activityType)) {
                contentValues.put("minPrice", Double.valueOf(itemVo.activeMinPrice));
                contentValues.put("maxPrice", Double.valueOf(itemVo.activeMaxPrice));
            } else {
                contentValues.put("minPrice", Double.valueOf(itemVo.minPrice));
                contentValues.put("maxPrice", Double.valueOf(itemVo.maxPrice));
            }
            contentValues.put("activityType", itemVo.activityType);
            // Stored as the decimal string of the current epoch milliseconds.
            contentValues.put("time", System.currentTimeMillis() + "");
            // Delivery type is stored as empty when the detail has no supplier data.
            contentValues.put("deliveryType", detailData.getSuppliers() == null ? "" : detailData.getSuppliers().deliveryType);
            getContentResolver().insert(DatabaseConstants.GoodHistory.CONTENT_URI, contentValues);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_cart_btn:
                // Add-to-cart and buy both open the same cart dialog; currentType, set first,
                // decides what its confirm does.
                currentType = "actionAddCart";
                showPopupwindow(detailData);
                break;
            case R.id.close:
                finish();
                break;
            case R.id.detail_cart: //购物车
                Intent cartIntent = new Intent(WxGoodsDetailActivity.this, CartActivity.class);
                startActivity(cartIntent);
                break;
            case R.id.action_buy:
                currentType = "actionBuy";
                showPopupwindow(detailData);
                break;
            case R.id.collect:
                // Ignored until the detail response has been bound; the current fav flag picks
                // delete or add.
                if (detailData != null) {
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
                Intent intent = new Intent(this, BrandDetailActivity.class);
                intent.putExtra("searchBid", detailData.getBrandVO().getBrand().getNumId());
                startActivity(intent);
            }

        }

    }

    /**
     * 显示属性Popup窗口
     */
    private void showAttrPopup() {
        // The dismiss listener is attached once, when the popup is first built, and restores full
        // window alpha.
        if (attrPopup == null) {
            attrPopup = new AttrPopup(this, detailData);
            attrPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackgroud(1f);
                }
            });
        }
        // Dims the window to 0.4 while the popup shows at the bottom of the root view.
        darkenBackgroud(0.4f);
        attrPopup.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 弹出购买或者加入购物车窗口
     */
    private void showPopupwindow(GoodsDetailData detailData) {
        // A new dialog is made on every click and filled from the current detail data.
        CartDialogFragment cartPopupDialog = new CartDialogFragment();
        cartPopupDialog.setCartInfo(detailData);
        final CartConfirmHandler addCartHandler = new CartConfirmHandler(cartPopupDialog, this);
        cartPopupDialog.setOnConfirmClickListener(new Function2<ItemReq, Boolean, Unit>() {
            @Override
            public Unit invoke(ItemReq itemReq, Boolean isReserve) {
                // Buy closes the dialog and opens order confirmation with the item JSON;
                // add-to-cart hands the request and reserve flag to addCartHandler.
                if ("actionBuy".equals(currentType)) {
                    cartPopupDialog.dismiss();
                    doPurchase(itemJson(itemReq), isReserve);
                } else if ("actionAddCart".equals(currentType)) {
                    addCartHandler.invoke(itemReq, isReserve);
                }
                return Unit.INSTANCE;
            }
        });
        cartPopupDialog.show(getSupportFragmentManager(), "skuFragment");
    }

    private void doPurchase(String itemJson, boolean isReserve) {
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        intent.putExtra("itemJson", itemJson);
        // The reserve flag from the dialog picks Action.RESERVE; otherwise Action.PURCHASE.
        intent.putExtra("action", isReserve ? Action.RESERVE : Action.PURCHASE);
        startActivity(intent);
    }

    /**
     * The buy-now item as the confirm screen sends it: {itemId, buyNum, sku: [{num, isBox, skuId}]}.
     */
    private static String itemJson(ItemReq itemReq) {
        JSONArray sku = new JSONArray();
        // buyNum is the sum of every SKU count; for example, counts 2 and 3 give buyNum 5 and a
        // sku array with two entries.
        int buyNum = 0;
        try {
            for (Sku one : itemReq.getSkuList()) {
                sku.put(new JSONObject().put("num", one.getCount()).put("isBox", one.isBox()).put("skuId", one.getSkuId()));
                buyNum += one.getCount();
            }
            return new JSONObject().put("itemId", itemReq.getItemId()).put("buyNum", buyNum).put("sku", sku).toString();
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked and the caller never gets
            // partial JSON.
            throw new IllegalStateException(e);
        }
    }

    /** Adds the chosen SKUs to the "normal" or "reserve" cart, then refreshes the badge. */
    public void addCart(ItemReq itemReq, String orderType) {
        // Sends the cart-buy request; when it succeeds, a request for the "cart" order count is
        // chained and its result goes to AddCartSuccessHandler. A failure of the first request
        // shows its message as a toast, and a failure of the count request goes to
        // AddCartErrorHandler. Both subscriptions are added to disposables.
        disposables.add(RxExtensKtKt.dispatchTotal(NalaApi.INSTANCE.cartBuy(new CartBuyReq(orderType, itemReq, null)))
                .subscribe(result -> {
                    Utils.showSuccessToast("已成功加入购物车");
                    AddCartSuccessHandler success = new AddCartSuccessHandler(this);
                    disposables.add(RxExtensKtKt.dispatchDefault(NalaApi.INSTANCE.orderCounts(new OrderCountsReq("cart")))
                            .subscribe(counts -> {
                                success.invoke(counts);
                                // Saved for onResume, which shows the saved count again.
                                PreferenceUtils.saveCartNumber(cartNum);
                            }, AddCartErrorHandler.INSTANCE::invoke));
                }, e -> Utils.showToast(e.getMessage())));
    }

    /**
     * 添加收藏
     */
    private void addFav() {
        // The response arrives in callback under HTTP_TAG_ADD_FAV.
        RequestParams requestParams = new RequestParams();
        requestParams.put("itemId", detailData.getItemVO().id);
        HttpRequestManager.sendRequestTask("app/purchase/favorite/add", requestParams, HTTP_TAG_ADD_FAV, this);
    }

    /**
     * 取消收藏
     */
    private void delFav() {
        // The response arrives in callback under HTTP_TAG_DEL_FAV.
        RequestParams requestParams = new RequestParams();
        requestParams.put("itemId", detailData.getItemVO().id);
        HttpRequestManager.sendRequestTask("app/purchase/favorite/delete", requestParams, HTTP_TAG_DEL_FAV, this);
    }

    /**
     * 失败错误码统一处理
     */
    private void dealFailCode(String errCode) {
        // For the not-login code, an empty saved tempToken opens mobile login and a non-empty one
        // opens account verification; other codes do nothing.
        if (NOT_LOGIN_CODE.equals(errCode)) {
            Intent intent;
            if (TextUtils.isEmpty(PreferenceUtils.getString("tempToken", ""))) {
                intent = new Intent(this, MobileLoginActivity.class);
            } else {
                intent = new Intent(this, VerifyAccountActivity.class);
            }
            startActivity(intent);
        }
    }


    /**
     * 设置透明度
     */
    private void darkenBackgroud(Float bgcolor) {
        // alpha applies to the whole activity window: 0.4 while the attribute popup shows, and 1
        // again when it is dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 根据规格获取skuId
     */
    public String getSkuIdFromSpec(String spec) {
        // Returns the id of the first SKU whose specification equals spec, or null when none does;
        // spec itself must be non-null because equals is called on it.
        List<DetailSkuVO> skuAVOList = detailData.getSkuAVOList();
        String id = null;
        for (int i = 0; i < skuAVOList.size(); i++) {
            DetailSkuVO detailSkuVO = skuAVOList.get(i);
            String specification = detailSkuVO.specification;
            if (spec.equals(specification)) {
                id = detailSkuVO.id;
                break;
            }
        }
        return id;
    }


    public int getCartNum() {
        return cartNum;
    }

    public void setCartNum(int totalRecord) {
        // The field is set before the badge update, so addCart's later save uses this value.
        cartNum = totalRecord;
        // For example, 5 and 99 show as digits, 100 shows "...", and 0 or less hides the badge.
        if (totalRecord > 0) {
            if (totalRecord < 100) {
                mCartNumber.setText("" + totalRecord);
            } else {
                mCartNumber.setText("...");
            }
            mCartNumber.setVisibility(View.VISIBLE);
        } else {
            mCartNumber.setVisibility(View.GONE);
        }
    }

    public void hideIndicator() {

    }


    public void showIndicator() {

    }

    /**
     * 初始化dialog
     */
    public void startProgressDialog() {
        // Not shown once the activity is finishing; the dialog is created once, and show is
        // skipped while it is already up, so repeated calls never stack dialogs.
        if (!isFinishing()) {
            if (mProgressDialog == null) {
                mProgressDialog = new CustomProgressDialog(this);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    /**
     * 关闭dialog
     */
    public void stopProgressDialog() {
        // Safe to call when no dialog was ever created or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Every intent started from this activity, including those from the callbacks above, goes
        // through Utils.hookChatActivity first.
        super.startActivity(Utils.hookChatActivity(this, intent));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the onCreate registration, resets the saved "spec" again and disposes any pending
        // add-cart requests.
        EventBus.getDefault().unregister(this);
        PreferenceUtils.saveString("spec", "");
        disposables.clear();
    }
}
