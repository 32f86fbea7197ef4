/*
 * Loads one item's detail, using the item number passed in the intent, and builds the detail
 * screen from the response. onCreate wires the views and sends the detail request. The
 * asynchronous callback parses the model, writes a browsing-history row through the content
 * provider, and calls fillData. fillData adds the two vertical fragments and shows the favorite
 * menu item and the bottom bar. The favorite toggle and the cart and add-to-cart buttons all read
 * the shared detailData, which stays null until that first response arrives. When the user is not
 * logged in, they are sent to mobile login or to account verification, depending on whether a temp
 * token is stored.
 */
package com.talrania.app.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.bean.DetailItemVO;
import com.talrania.app.bean.GoodsDetailData;
import com.talrania.app.fragment.DetailVerticalFragment1;
import com.talrania.app.fragment.DetailVerticalFragment2;
import com.talrania.app.fragment.SkuFragment;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.provider.DatabaseConstants;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.DetailDragLayout;
import com.umeng.analytics.MobclickAgent;

public class GoodsDetailActivity extends BaseActivity {

    /**
     * Request tags: callback switches on them to tell which of the three requests a response
     * belongs to.
     */
    private static final int HTTP_TAG_DETAIL_INFO = 1;

    private static final int HTTP_TAG_ADD_FAV = 2;

    private static final int HTTP_TAG_DEL_FAV = 3;

    /**
     * Intent extra key for the item number; initView reads it and refreshData sends it as
     * itemNumId.
     */
    public static final String GOODS_ITEMID = "GOODS_ITEM_NUM_ID";

    /**
     * Kept as a string because dealFailCode receives the result code as "" + getResultCode(); a
     * match sends the user to login or verification.
     */
    private static final String NOT_LOGIN_CODE = "3045";

    /**
     * Null until the detail request succeeds; the favorite callbacks change its fav flag in place.
     */
    private GoodsDetailData detailData;

    /**
     * Assigned and hidden in onCreateOptionsMenu, then made visible by fillData once detailData
     * exists.
     */
    private MenuItem likeMenuItem;

    private View errorView;

    private String itemNumId;

    private DetailDragLayout dragLayout;

    private DetailVerticalFragment1 mFragment1;

    private DetailVerticalFragment2 mFragment2;

    private Button addCartBtn;

    private TextView cartNumberTv;

    /**
     * One listener is shared by the add-cart, cart and customer-service views; it dispatches on
     * the clicked view's id.
     */
    private View.OnClickListener btnListener;

    private View bottomLayout;

    private View shadowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_detail);
        initView();
        refreshData();
    }

    private void initView() {
        errorView = findViewById(R.id.detail_error_layout);
        itemNumId = getIntent().getStringExtra(GOODS_ITEMID);
        dragLayout = (DetailDragLayout) findViewById(R.id.draglayout);
        addCartBtn = (Button) findViewById(R.id.add_cart_btn);
        cartNumberTv = (TextView) findViewById(R.id.cart_number);
        bottomLayout = findViewById(R.id.detail_bottom_layout);
        shadowView = findViewById(R.id.detail_shadow);
        btnListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.add_cart_btn:
                        // True only when both SKU lists are null or empty; for example, an empty A
                        // list with two B entries gives false, so purchasing continues.
                        boolean cannotSale = (detailData.getSkuAVOList() == null || detailData.getSkuAVOList()
                                .size() == 0)
                                && (detailData.getSkuBVOList() == null || detailData.getSkuBVOList().size() == 0);
                        if (cannotSale) {
                            Utils.showToast("暂无可售SKU");
                            break;
                        }
                        MobclickAgent.onEvent(GoodsDetailActivity.this, "商品详情_进货单按钮");
                        // When not logged in, an empty stored temp token goes to
                        // MobileLoginActivity; any other token goes to VerifyAccountActivity.
                        if (!MzdkApplicationLike.getInstance().isLogin()) {
                            String tempToken = PreferenceUtils.getString("tempToken", "");
                            Intent intent;
                            if (TextUtils.isEmpty(tempToken)) {
                                intent = new Intent(GoodsDetailActivity.this, MobileLoginActivity.class);
                            } else {
                                intent = new Intent(GoodsDetailActivity.this, VerifyAccountActivity.class);
                            }
                            startActivity(intent);
                        } else {
                            Intent intent;
                            // 确定进货单样式
                            if ("TUAN".equals(detailData.getItemVO().activityType)) {
                                intent = new Intent(GoodsDetailActivity.this, ActiveSkuActivity.class);
                            } else {
                                intent = new Intent(GoodsDetailActivity.this, SkuActivity.class);
                            }
                            // The A and B SKU lists are each converted by SkuFragment.buildInParam
                            // and sent as separate extras, along with the raw itemVOStr.
                            intent.putExtra("skuInParam", SkuFragment
                                    .buildInParam(detailData.getSkuAVOList()));
                            intent.putExtra("skuBInParam", SkuFragment
                                    .buildInParam(detailData.getSkuBVOList()));
                            // True only when suppliers is present and its storagePattern equals
                            // "AB" in any case; for example, "ab" gives true and a null suppliers
                            // gives false.
                            boolean isShowAB = detailData.getSuppliers() != null
                                    && "AB".equalsIgnoreCase(detailData.getSuppliers().storagePattern) ? true : false;
                            intent.putExtra("skuShowAB", isShowAB);
                            intent.putExtra("skuItemVoInfo", detailData.itemVOStr);
                            startActivity(intent);
                        }
                        break;
                    case R.id.detail_kefu:
                        MobclickAgent.onEvent(GoodsDetailActivity.this, "商品详情_客服按钮");
                        // Logs an analytics event, then opens the customer-service chat through
                        // Utils.enterXiaonengChat.
                        Utils.enterXiaonengChat(GoodsDetailActivity.this);
                        break;
                    case R.id.detail_cart:
                        Intent intent;
                        // A logged-in user goes to CartActivity; otherwise the same temp-token
                        // rule as add-cart picks login or verification.
                        if (MzdkApplicationLike.getInstance().isLogin()) {
                            intent = new Intent(GoodsDetailActivity.this, CartActivity.class);
                        } else {
                            String tempToken = PreferenceUtils.getString("tempToken", "");
                            if (TextUtils.isEmpty(tempToken)) {
                                intent = new Intent(GoodsDetailActivity.this, MobileLoginActivity.class);
                            } else {
                                intent = new Intent(GoodsDetailActivity.this, VerifyAccountActivity.class);
                            }
                        }
                        startActivity(intent);
                        break;
                }
            }
        };
        addCartBtn.setOnClickListener(btnListener);
        findViewById(R.id.detail_cart).setOnClickListener(btnListener);
        findViewById(R.id.detail_kefu).setOnClickListener(btnListener);
    }

    private void refreshData() {
        // Shows a progress dialog and sends the detail request; the response comes back in
        // callback under HTTP_TAG_DETAIL_INFO.
        startProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("itemNumId", itemNumId);
        HttpRequestManager.sendRequestTask("app/item/detailV5", requestParams, HTTP_TAG_DETAIL_INFO, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        // Hidden until fillData runs, since toggling a favorite needs the item id and fav flag
        // from detailData.
        likeMenuItem = menu.findItem(R.id.detail_love);
        likeMenuItem.setVisible(false);
        return true;
    }

    private void addFav() {
        RequestParams requestParams = new RequestParams();
        // Uses the item's id, not itemNumId; callers reach this only after checking that
        // detailData is non-null.
        requestParams.put("itemId", detailData.getItemVO().id);
        HttpRequestManager.sendRequestTask("app/purchase/favorite/add", requestParams, HTTP_TAG_ADD_FAV, this);
    }

    private void delFav() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("itemId", detailData.getItemVO().id);
        // Same id and preconditions as addFav; the result is handled under HTTP_TAG_DEL_FAV.
        HttpRequestManager.sendRequestTask("app/purchase/favorite/delete", requestParams, HTTP_TAG_DEL_FAV, this);
    }

    private void dealFailCode(String errCode) {
        // Any other code is ignored here; the failure toast has already been shown by callback.
        if (NOT_LOGIN_CODE.equals(errCode)) {
            Intent intent;
            String tempToken = PreferenceUtils.getString("tempToken", "");
            if (TextUtils.isEmpty(tempToken)) {
                intent = new Intent(GoodsDetailActivity.this, MobileLoginActivity.class);
            } else {
                intent = new Intent(GoodsDetailActivity.this, VerifyAccountActivity.class);
            }
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Taps before the detail has loaded fall through to the superclass without sending a
        // request.
        if (item.getItemId() == R.id.detail_love && detailData != null) {
            MobclickAgent.onEvent(this, "商品详情_商品收藏");
            // Chooses delete or add from the current fav flag; the flag and icon change only in
            // the success callback, so a failed request leaves both as they were.
            if (detailData.getItemVO().fav) {
                delFav();
            } else {
                addFav();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void fillData() {
        // Fragment 1 gets the item, its HuanB list and the suppliers; fragment 2 gets only the
        // module detail URL.
        mFragment1 = new DetailVerticalFragment1();
        mFragment2 = new DetailVerticalFragment2();
        mFragment1.setData(detailData.getItemVO(), detailData.getHuanBItemList(), detailData.getSuppliers());
        mFragment2.setUrl(detailData.getItemVO().moduleDetailUrl);
        // commitAllowingStateLoss is used because this runs from an asynchronous response, which
        // may arrive after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.first, mFragment1).add(R.id.second, mFragment2)
                .commitAllowingStateLoss();
        dragLayout.setLayoutSwitchIntf(new LayoutSwitchInterface() {
            @Override
            public void requireSwitchBottomPage(int top) {
            }

            @Override
            public void onPageSwitch(int top) {
                // Fragment 2 loads its content only when the drag layout reports the second page
                // (top == 1); switching back to 0 does nothing.
                if(top == 1){
                    mFragment2.lazyLoad();
                }
            }
        });
        // Depends on likeMenuItem having been set by onCreateOptionsMenu before the detail
        // response is handled.
        likeMenuItem.setVisible(true);
        if (detailData.getItemVO().fav) {
            likeMenuItem.setIcon(R.drawable.icon_favorite_press);
        } else {
            likeMenuItem.setIcon(R.drawable.icon_favorite_selector);
        }
        bottomLayout.setVisibility(View.VISIBLE);
        shadowView.setVisibility(View.VISIBLE);

        // Same rule as in the add-cart click: gray when neither SKU list has entries, red
        // otherwise.
        boolean cannotSale = (detailData.getSkuAVOList() == null || detailData.getSkuAVOList()
                .size() == 0)
                && (detailData.getSkuBVOList() == null || detailData.getSkuBVOList().size() == 0);
        if (cannotSale) {
            addCartBtn.setBackgroundResource(R.drawable.gray_conner);
        } else {
            addCartBtn.setBackgroundResource(R.drawable.red_conner2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: 7 shows "7" and 150 shows "..."; for 0 or less, the badge's text and visibility
        // are left unchanged.
        int totalRecord = PreferenceUtils.getCartNumber();
        if (totalRecord > 0) {
            if (totalRecord < 100) {
                cartNumberTv.setText("" + totalRecord);
            } else {
                cartNumberTv.setText("...");
            }
            cartNumberTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // Responses that arrive after the screen has begun finishing are dropped before any view
        // is touched.
        if (this == null || isFinishing()) {
            return;
        }
        super.callback(data, tag);
        // Read once per response; only the favorite failure branches use it, to choose the toast
        // text.
        String tempToken = PreferenceUtils.getString("tempToken", "");
        switch (tag) {
            case HTTP_TAG_DETAIL_INFO:
                // On failure, the server's error message is shown in errorView; detailData stays
                // null, so the menu item and the data-dependent actions stay inactive.
                if (data.isErrorCaught() || data.getJsonResult() == null) {
                    errorView.setVisibility(View.VISIBLE);
                    TextView tv = (TextView) errorView.findViewById(R.id.detail_error_tv);
                    tv.setText(data.getErrorMessage());
                } else {
                    errorView.setVisibility(View.GONE);
                    // Order matters: detailData must be set before insertHistoryData and fillData,
                    // because both read it.
                    detailData = new GoodsDetailData(data.getJsonResult().optBaseJSONObject("model"));
                    insertHistoryData(detailData);
                    fillData();
                }
                break;
            case HTTP_TAG_ADD_FAV:
                if (data.isErrorCaught() || data.getJsonResult() == null) {
                    // An empty temp token shows the server's message; otherwise a fixed hint toast
                    // is shown. Either way, dealFailCode may then redirect to login.
                    if (TextUtils.isEmpty(tempToken)) {
                        Utils.showToast(data.getErrorMessage());
                    } else {
                        Utils.showToast("认证成功才能收藏哦");
                    }
                    dealFailCode("" + data.getResultCode());
                } else {
                    Utils.showToast("收藏成功");
                    // Setting the flag in place makes the next tap on the menu item call delFav.
                    detailData.getItemVO().fav = true;
                    likeMenuItem.setIcon(R.drawable.icon_favorite_press);
                }
                break;
            case HTTP_TAG_DEL_FAV:
                if (data.isErrorCaught() || data.getJsonResult() == null) {
                    if (TextUtils.isEmpty(tempToken)) {
                        Utils.showToast(data.getErrorMessage());
                    } else {
                        Utils.showToast("认证成功才能收藏哦");
                    }
                    dealFailCode("" + data.getResultCode());
                } else {
                    Utils.showToast("已取消收藏");
                    // Clearing the flag makes the next tap call addFav again.
                    detailData.getItemVO().fav = false;
                    likeMenuItem.setIcon(R.drawable.icon_favorite_selector);
                }
                break;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Every intent started from this screen, including the login, cart and SKU screens, passes
        // through Utils.hookChatActivity before launch.
        super.startActivity(Utils.hookChatActivity(this, intent));
    }

    private void insertHistoryData(GoodsDetailData detailData) {
        if (detailData != null && detailData.getItemVO() != null) {
            DetailItemVO itemVo = detailData.getItemVO();
            // The row with the same id is deleted before inserting, so each item keeps one history
            // row and its time is refreshed on every visit.
            getContentResolver().delete(DatabaseConstants.GoodHistory.CONTENT_URI, "id=?", new String[]{String.valueOf(itemVo.id)});
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", itemVo.id);
            contentValues.put("numId", itemVo.numId);
            contentValues.put("title", itemVo.title);
            contentValues.put("mainPicUrl", itemVo.mainPicUrl);
            // Both marketPrice and price are filled from minPrice.
            contentValues.put("marketPrice", itemVo.minPrice);
            contentValues.put("price", itemVo.minPrice);
            contentValues.put("isMix", itemVo.mix ? "Y" : "N");
            contentValues.put("minVipPrice", itemVo.minVipPrice);
            contentValues.put("maxVipPrice", itemVo.maxVipPrice);
            contentValues.put("maxRetailPrice", itemVo.maxRetailPrice);
            contentValues.put("minRetailPrice", itemVo.minRetailPrice);
            contentValues.put("clearance", itemVo.clearance);
            contentValues.put("newPro", itemVo.newPro);
            contentValues.put("manualSalesCount", itemVo.manualSalesCount);
            // For TUAN items, the stored price range comes from the activity prices instead of the
            // regular min and max.
            if ("TUAN".equals(itemVo.activityType)) {
                contentValues.put("minPrice", itemVo.activeMinPrice);
                contentValues.put("maxPrice", itemVo.activeMaxPrice);
            } else {
                contentValues.put("minPrice", itemVo.minPrice);
                contentValues.put("maxPrice", itemVo.maxPrice);
            }

            contentValues.put("activityType", itemVo.activityType);
            // Stored as a string of epoch milliseconds.
            contentValues.put("time", System.currentTimeMillis() + "");
            // Stored as an empty string when the detail has no suppliers.
            contentValues.put("deliveryType", detailData.getSuppliers() == null ? "" : detailData.getSuppliers().deliveryType);
            getContentResolver().insert(DatabaseConstants.GoodHistory.CONTENT_URI, contentValues);
        }
    }

    /**
     * fillData implements this anonymously; only onPageSwitch has a body there, and
     * requireSwitchBottomPage is left empty.
     */
    public interface LayoutSwitchInterface {
        /**
         * 请求切换子页面
         *
         * @param top 0，顶部  1，底部
         */
        void requireSwitchBottomPage(int top);

        /**
         * page切换后，监听的方法
         *
         * @param top 0，顶部  1，底部
         */
        void onPageSwitch(int top);

    }
}
