/*
 * Runs an order confirmation screen with two entry paths: an immediate purchase of one item, or a
 * checkout of selected cart entries. initData picks the path from the launching intent and sends a
 * checkout request. The callback binds the reply, which means the default address, per-supplier
 * goods rows with remark views, the identity block and the totals. Paying needs a bound address,
 * no pending identity check and no open identity edit. It posts the server-issued randomNum with
 * the address id and remarks, then hands the returned payment data to WxPayPatternActivity and
 * closes this screen.
 */
package com.talrania.app.activity.wechat;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.AddressEditActivity;
import com.talrania.app.home.my.serv.AddressListActivity;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.AddressData;
import com.talrania.app.bean.PayData;
import com.talrania.app.bean.WxCartFullModel;
import com.talrania.app.bean.WxCartItemModel;
import com.talrania.app.bean.WxOrderConfirmData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.WxCartConfirmRemarkView;
import com.talrania.app.widget.WxOrderConfirmItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WxOrderConfirmActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preference key read in onResume; when it is true, the address is taken from DataCache under
     * "addressResult", and the key is reset to false afterwards.
     */
    public static final String EXTRA_ADDR_REFRESH = "extraAddrRefresh";

    // 收货人
    private TextView mLocationUser;
    // 收货地址
    private TextView mLocationAddress;

    // 添加收货人按钮
    private TextView addAdressLayout;
    // 填入收货人信息area
    private View addressView;

    // 购物车数据刷新容器
    private LinearLayout mOrderContainer;

    // 商品总价
    private TextView mTotalMoney;
    // 商品数量
    private TextView mTotalCount;

    // 底部固定区域
    private View bottomLayout;
    /**
     * Made visible together with bottomLayout and the scroll content only after a checkout reply
     * has been bound.
     */
    private View bottomShadow;

    // 支付按钮
    private View mActionPay;

    // scroll内容
    private View contentScrollView;

    // 海关信息区域
    private EditText mCustomerName;
    /**
     * Identity card input; it shares textWatcher with mCustomerName, so editing either field
     * re-evaluates the verify button.
     */
    private EditText mCuustomerCard;
    private ImageView mActionEdit;
    private TextView mActionCert;
    private TextView mCertName;
    private TextView mCertCard;
    /**
     * Name returned by the server in the "identity" object; actionEdit uses it to prefill the name
     * field.
     */
    private String name;
    /**
     * Card number exactly as returned by the server, before formatting.
     */
    private String cardId;
    /**
     * cardId passed through Utils.formatCardNo2; commitSaveCert compares the typed card against it
     * to decide whether to send cardId instead.
     */
    private String formatCardNo;
    /**
     * Identity input form; bindIdentityData, actionEdit and a successful verification keep it and
     * certLayout in opposite visibility.
     */
    private LinearLayout certEditLayout;
    /**
     * Read-only display of the verified name and formatted card number.
     */
    private LinearLayout certLayout;

    /**
     * Address the order will ship to. Null means none is chosen, and doPay then refuses to create
     * the order.
     */
    private AddressData mAddressData;

    //包含多个WxCartItemModel实体类
    private List<WxCartItemModel> cartModelList = new ArrayList<>();

    /**
     * Keyed by suppliersId; a repeated supplier id replaces the earlier remark view in the map,
     * while both views stay in the container.
     */
    private Map<String, WxCartConfirmRemarkView> supplierViewMap = new HashMap<>();

    /**
     * Request tags that callback uses to route each HTTP reply to its handler.
     */
    public static final int HTTP_TAG_CART_BUY = 13;
    private static final int HTTP_TAG_DETAIL_BUY = 14;
    public static final int HTTP_TAG_PAY = 15;
    public static final int HTTP_TAG_CERT = 16;

    /**
     * Token from the checkout reply that doPay sends back as "randomNum" when creating the order;
     * it stays null until a checkout reply has been bound.
     */
    private String mRandomNum;

    /**
     * Set only on the immediate-buy path; computeTotalMoney does nothing while it is null.
     */
    private WxOrderConfirmData confirmData;

    // 立即购买标示
    private boolean immediateBuy = false;

    /**
     * Cart entry ids passed in the "orderConfirmData" extra and forwarded unchanged to the cart
     * checkout request.
     */
    private String cartDetailIds;

    /**
     * Text colours for the verify button: pink when both identity fields are filled, grey
     * otherwise.
     */
    private int pinkColor;
    private int greyColor;

    /**
     * True from tapping the edit icon until a verification succeeds; while it is true, the pay
     * button only shows a toast.
     */
    private boolean isEditMode = false;

    // 进入讯时需要验证收货人的身份信息的标示
    private boolean shouldCheckEmpty = false;

    /**
     * initView runs before initData because the checkout request it starts ends in callbacks that
     * write to the cached views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_order_confirm);

        initView();
        initData();
    }

    /**
     * Caches every view the later steps touch and routes pay, address and identity clicks to
     * onClick.
     */
    private void initView() {

        pinkColor = ContextCompat.getColor(this, R.color.colorPink);
        greyColor = ContextCompat.getColor(this, R.color.text_c10);

        mTotalMoney = (TextView) findViewById(R.id.order_total_money);
        mTotalCount = (TextView) findViewById(R.id.order_total_count);
        mLocationUser = (TextView) findViewById(R.id.location_user);
        mLocationAddress = (TextView) findViewById(R.id.location_address);
        mOrderContainer = (LinearLayout) findViewById(R.id.order_confirm_container);
        mActionPay = findViewById(R.id.action_pay);
        mActionPay.setOnClickListener(this);
        addAdressLayout = (TextView) findViewById(R.id.add_address);
        addAdressLayout.setOnClickListener(this);
        addressView = findViewById(R.id.location_container);
        addressView.setOnClickListener(this);
        Utils.setBorderlessBackground(addressView);
        bottomShadow = findViewById(R.id.bottom_divider);
        bottomLayout = findViewById(R.id.bottom_layout);

        contentScrollView = findViewById(R.id.scroll_content);

        mCustomerName = (EditText) findViewById(R.id.customer_name);
        mCuustomerCard = (EditText) findViewById(R.id.customer_card);

        mCustomerName.addTextChangedListener(textWatcher);
        mCuustomerCard.addTextChangedListener(textWatcher);

        mActionCert = (TextView) findViewById(R.id.actionCert);

        mCertName = (TextView) findViewById(R.id.cert_name);

        mCertCard = (TextView) findViewById(R.id.cert_card);

        certEditLayout = (LinearLayout) findViewById(R.id.cert_edit_layout);
        certLayout = (LinearLayout) findViewById(R.id.cert_layout);

        mActionEdit = (ImageView) findViewById(R.id.actionEdit);
        mActionEdit.setOnClickListener(this);
        mActionCert.setOnClickListener(this);
    }

    /**
     * An "operation" extra of "immediateBuy" selects the single-item path using "itemJson" and
     * "isReserve". Any other value, including a missing one, is treated as a cart checkout.
     */
    private void initData() {

        String operation = getIntent().getStringExtra("operation");

        if ("immediateBuy".equals(operation)) {

            immediateBuy = true;

            String itemJson = getIntent().getStringExtra("itemJson");
            boolean reserve = getIntent().getBooleanExtra("isReserve", false);
            requestDetailOrderData(itemJson, reserve);

        } else {

            cartDetailIds = getIntent().getStringExtra("orderConfirmData");
            requestCartOrderData(cartDetailIds);

        }
    }

    /**
     * Picks up an address chosen on another screen through the preference flag and DataCache. The
     * flag is cleared on every resume, so each flag set is honoured once.
     */
    @Override
    public void onResume() {
        super.onResume();

        boolean refreshAddr = PreferenceUtils.getBoolean(EXTRA_ADDR_REFRESH, false);
        if (refreshAddr) {

            AddressData addressData = (AddressData) DataCache.newInstance().get("addressResult");
            if (addressData != null) {

                mLocationUser.setText("收件人：" + addressData.getReceiver() + "　" + addressData.getPhone());
                mLocationAddress
                        .setText(addressData.getProvince() + addressData.getCity() + addressData.getArea()
                                + addressData.getStreet());

                mAddressData = addressData;


            } else {

                // With no cached address the display is cleared and mAddressData becomes null,
                // which blocks doPay. The totals are then redrawn by the method that matches the
                // current path.
                mLocationUser.setText("");
                mLocationAddress.setText("");

                mAddressData = null;
                //邮费
                if (immediateBuy) {
                    computeTotalMoney();
                } else {
                    computeWechatTotalMoney();
                }

            }
        }

        PreferenceUtils.saveBoolean(EXTRA_ADDR_REFRESH, false);
    }

    /**
     * Shows the progress dialog and posts the cart ids; the reply comes back to callback under
     * HTTP_TAG_CART_BUY and is bound by bindCartData.
     */
    private void requestCartOrderData(String cartDetailIds) {
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("cartDetailIds", cartDetailIds);
        HttpRequestManager.sendRequestTask("app/toc/purchase/cart/checkout", params, true, HTTP_TAG_CART_BUY, this);
    }

    /**
     * The isReserve flag chooses between the reserve and the ordinary buy-now checkout endpoint;
     * both replies are handled under HTTP_TAG_DETAIL_BUY.
     */
    private void requestDetailOrderData(String itemJson, boolean isReserve) {
        startProgressDialog();

        RequestParams params = new RequestParams();
        params.put("item", itemJson);

        HttpRequestManager.sendRequestTask(isReserve ? "app/purchase/reserveCart/buyNow/checkout" :
                "app/purchase/cart/buyNow/checkout", params, HTTP_TAG_DETAIL_BUY, this);
    }

    /**
     * The two guards run before the progress dialog starts, so a refused tap leaves no dialog
     * open. The remark format differs by path: a plain string for immediate buy and a JSON array
     * for cart checkout.
     */
    private void doPay() {
        if (shouldCheckEmpty) {
            Utils.showFailureToast("请验证收货人身份信息");
            return;
        }

        if (mAddressData == null) {
            Utils.showFailureToast("请选择收货地址");
            return;
        }

        startProgressDialog();
        String remark = "";

        if (immediateBuy) {
            remark = getWechatRemark();
        } else {
            remark = getRemark();
        }

        RequestParams params = new RequestParams();
        params.put("randomNum", mRandomNum);
        params.put("addressId", mAddressData.getId());
        params.put("remark", remark);

        HttpRequestManager.sendRequestTask(immediateBuy ? "app/purchase/now/order/create"
                        : "app/toc/purchase/order/create",
                params, HTTP_TAG_PAY, this);
    }

    /**
     * Binds the immediate-buy reply from its "model" object. It resets the saved cart count to 0,
     * records the "activityFromOrderConfirm" marker in DataCache, rebuilds the container with one
     * goods row and one remark view, then updates identity and totals.
     */
    private void bindDetailData(BaseJSONObject jsonResult) {

        PreferenceUtils.saveCartNumber(0);
        DataCache.newInstance().put("activityFromClassName", "activityFromOrderConfirm");

        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");

        mRandomNum = jsonObject.optString("randomNum");

        if (jsonObject.has("address")) {
            BaseJSONArray jsonArray = jsonObject.optBaseJSONArray("address");
            bindAddressData(jsonArray);
        }

        // confirmData must be set before computeTotalMoney runs further down, because that method
        // skips all work while it is null.
        confirmData = new WxOrderConfirmData(jsonObject);

        String suppliersName = confirmData.getSuppliersName();
        String suppliersId = confirmData.getSuppliersId();

        double totalMoney = confirmData.getTotalPrice();
        double totalPostage = confirmData.getPostagePrice();

        mOrderContainer.removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(this);

        if (!TextUtils.isEmpty(suppliersName)) {
            View supplierView = layoutInflater.inflate(R.layout.cart_confirm_supplier, null);
            TextView tv = (TextView) supplierView.findViewById(R.id.order_confirm_supplier);
            tv.setText(suppliersName);
            mOrderContainer.addView(supplierView);
        }

        WxOrderConfirmItemView confirmItemView = new WxOrderConfirmItemView(this);
        confirmItemView.bindConfirmData(confirmData);
        mOrderContainer.addView(confirmItemView);

        // The remark view shows tax only when the item reports "Y" for direct mail; the call
        // throws if getIsDirectMail returns null.
        boolean showtax = confirmData.getIsDirectMail().equals("Y");
        WxCartConfirmRemarkView remarkView = new WxCartConfirmRemarkView(this);
        remarkView.bindInfo(suppliersId, totalMoney, totalPostage, showtax);
        mOrderContainer.addView(remarkView);

        supplierViewMap.put(suppliersId, remarkView);

        //身份验证交互
        String hasDirectMailItem = jsonObject.optString("isDirectMail");
        bindIdentityData(jsonObject, hasDirectMailItem);

        // 总价统计计算
        computeTotalMoney();

        bottomLayout.setVisibility(View.VISIBLE);
        bottomShadow.setVisibility(View.VISIBLE);
        contentScrollView.setVisibility(View.VISIBLE);
    }


    /**
     * Binds the cart checkout reply. For each cart group in order it adds an optional supplier
     * header, one row per good and a remark view carrying that group's running totals.
     */
    private void bindCartData(BaseJSONObject jsonResult) {

        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");

        mRandomNum = jsonObject.optString("randomNum");

        if (jsonObject.has("address")) {
            BaseJSONArray jsonArray = jsonObject.optBaseJSONArray("address");
            bindAddressData(jsonArray);
        }

        BaseJSONObject orderObj = jsonObject.optBaseJSONObject("orderData");

        WxCartFullModel cartFullModel = new WxCartFullModel(orderObj);

        cartModelList = cartFullModel.getGoodList();

        mOrderContainer.removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(this);

        double totalMoney = 0;
        double totalPostage = 0;

        for (int i = 0; i < cartModelList.size(); i++) {

            WxCartItemModel cartItemModel = cartModelList.get(i);

            // Runs before getTotalMoney and getPostagePrice are read, in the same order
            // computeWechatTotalMoney uses.
            cartItemModel.statisticTotal();

            if (!TextUtils.isEmpty(cartItemModel.getSuppliersName())) {

                View supplierView = layoutInflater.inflate(R.layout.wx_cart_confirm_supplier, null);
                TextView tv = (TextView) supplierView.findViewById(R.id.order_confirm_supplier);
                tv.setText(cartItemModel.getSuppliersName());
                mOrderContainer.addView(supplierView);

                // Running totals restart only at groups that have a supplier name. For example, a
                // named group with 100 and postage 10 gets a remark of 100/10, and a following
                // unnamed group with 50 and postage 5 gets 150/15.
                totalMoney = totalPostage = 0;
            }

            totalMoney += cartItemModel.getTotalMoney();
            totalPostage += cartItemModel.getPostagePrice();

            List<WxOrderConfirmData> orderItems = cartItemModel.getGoodList();

            WxOrderConfirmItemView confirmItemView;

            for (int j = 0; j < orderItems.size(); j++) {

                confirmItemView = new WxOrderConfirmItemView(this);
                confirmItemView.bindConfirmData(orderItems.get(j));
                mOrderContainer.addView(confirmItemView);
            }

            String suppliersId = cartItemModel.getSuppliersId();

            WxCartConfirmRemarkView remarkView = new WxCartConfirmRemarkView(this);
            remarkView.bindInfo(suppliersId, totalMoney, totalPostage, cartItemModel.isShowTax());
            mOrderContainer.addView(remarkView);

            supplierViewMap.put(suppliersId, remarkView);
        }

        //身份验证
        String hasDirectMailItem = jsonObject.optString("hasDirectMailItem");
        bindIdentityData(jsonObject, hasDirectMailItem);

        // 总价统计计算
        computeWechatTotalMoney();

        bottomLayout.setVisibility(View.VISIBLE);
        bottomShadow.setVisibility(View.VISIBLE);
        contentScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when the flag is "Y". A missing "identity" object opens the input form and sets
     * shouldCheckEmpty, which blocks doPay until verification succeeds. A present object fills the
     * read-only display. Any other flag value leaves both layouts and all identity fields as they
     * were.
     */
    private void bindIdentityData(JSONObject jsonObject, String hasDirectMailItem) {

        if ("Y".equals(hasDirectMailItem)) {

            JSONObject identityObj = jsonObject.optJSONObject("identity");

            certLayout.setVisibility(identityObj == null ? View.GONE : View.VISIBLE);
            certEditLayout.setVisibility(identityObj == null ? View.VISIBLE : View.GONE);

            if (identityObj == null) {

                shouldCheckEmpty = true;

            } else {

                name = identityObj.optString("name");
                cardId = identityObj.optString("cardNo");
                formatCardNo = Utils.formatCardNo2(cardId);

                mCertName.setText(name);
                mCertCard.setText(formatCardNo);

            }
        }

    }

    /**
     * An empty array shows the add-address button and hides the address area; otherwise the area
     * is shown. The first entry marked default is displayed and stored. If none is default,
     * mAddressData keeps its previous value.
     */
    private void bindAddressData(BaseJSONArray jsonArray) {
        int length = jsonArray.length();
        addAdressLayout.setVisibility(length != 0 ? View.GONE : View.VISIBLE);
        addressView.setVisibility(length != 0 ? View.VISIBLE : View.GONE);

        for (int i = 0; i < length; i++) {
            BaseJSONObject addressObj = jsonArray.getJSONObject(i);
            AddressData tempAddress = new AddressData(addressObj);
            if (tempAddress.isDefault()) {
                mLocationUser.setText(tempAddress.getReceiver() + "　" + tempAddress.getPhone());
                mLocationAddress.setText(tempAddress.getProvince() + tempAddress.getCity() + tempAddress.getArea()
                        + tempAddress.getStreet());

                mAddressData = tempAddress;

                break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_pay:
                // An open identity edit blocks payment even when shouldCheckEmpty is false, for
                // example after editing an identity the server had already returned.
                if (isEditMode) {

                    Utils.showFailureToast("请验证收货人身份信息");

                } else {
                    doPay();
                }
                break;
            case R.id.add_address:

                Intent intent = new Intent(this, AddressEditActivity.class);
                intent.putExtra("action", Action.ADD);
                intent.putExtra("firstAddr", true);
                // Request code 1001 is matched in onActivityResult, which reads the new address
                // from the "resultAddr" parcelable extra.
                startActivityForResult(intent, 1001);

                break;

            case R.id.location_container:
                Intent intent1 = new Intent(this, AddressListActivity.class);
                intent1.putExtra("action", Action.PICK);
                if (mAddressData != null) {
                    intent1.putExtra("addressId", mAddressData.getId());
                }
                // Request code 1000 is matched in onActivityResult, which reads the picked address
                // from DataCache rather than from the result intent.
                startActivityForResult(intent1, 1000);
                break;
            case R.id.actionCert:
                commitSaveCert();
                break;
            case R.id.actionEdit:
                // Each field is prefilled only when a stored value exists. The card field receives
                // the unformatted cardId.
                isEditMode = true;

                if (!TextUtils.isEmpty(name)) {
                    mCustomerName.requestFocus();
                    mCustomerName.setText(name);
                    mCustomerName.setSelection(name.length());
                }

                if (!TextUtils.isEmpty(cardId)) {
                    mCuustomerCard.setText(cardId);
                }

                certEditLayout.setVisibility(View.VISIBLE);
                certLayout.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Keeps the verify button enabled only while both identity fields are non-empty, switching its
     * background and colour to match.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are read on every change, whichever one fired, so the button state
            // always reflects the pair.
            String name = mCustomerName.getText().toString();
            String cardId = mCuustomerCard.getText().toString();

            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardId)) {
                mActionCert.setBackgroundResource(R.drawable.cert_shape_valied);
                mActionCert.setTextColor(pinkColor);
                mActionCert.setEnabled(true);
            } else {
                mActionCert.setBackgroundResource(R.drawable.cert_shape);
                mActionCert.setTextColor(greyColor);
                mActionCert.setEnabled(false);
            }
        }
    };

    /**
     * Handles results from the two address screens started in onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing intent ends here, so later branches may assume data is
        // non-null.
        if (resultCode == RESULT_CANCELED || data == null) {
            return;
        }

        if (requestCode == 1000 && resultCode == RESULT_OK) {
            AddressData addressData = (AddressData) DataCache.newInstance().get("addressResult");

            if (addressData != null) {
                mLocationUser.setText(addressData.getReceiver() + "　" + addressData.getPhone());
                mLocationAddress.setText(
                        addressData.getProvince() + addressData.getCity() + addressData.getArea() + addressData
                                .getStreet());

                mAddressData = addressData;

            } else {

                mLocationUser.setText("");
                mLocationAddress.setText("");

                mAddressData = null;

                if (immediateBuy) {
                    computeTotalMoney();
                } else {
                    computeWechatTotalMoney();
                }

            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {

            AddressData addressData = (AddressData) data.getParcelableExtra("resultAddr");
            if (addressData != null) {
                mLocationUser.setText(addressData.getReceiver() + "　" + addressData.getPhone());
                mLocationAddress
                        .setText(addressData.getProvince() + addressData.getCity() + addressData.getArea()
                                + addressData.getStreet());
                mAddressData = addressData;

                addressView.setVisibility(View.VISIBLE);
                addAdressLayout.setVisibility(View.GONE);
            }
        }
        // Reached for any result code other than RESULT_OK and RESULT_CANCELED, because
        // cancellation has already returned above.
        if (resultCode != RESULT_OK) {
            Utils.showToast(R.string.get_data_failed);
        }
    }

    /**
     * Checks that name and card are non-empty, then posts them for server-side verification. The
     * reply is handled under HTTP_TAG_CERT, which on success clears both payment blocks.
     */
    private void commitSaveCert() {
        String name = mCustomerName.getText().toString();
        String card = mCuustomerCard.getText().toString();

        if (TextUtils.isEmpty(name)) {
            Utils.showToast("姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(card)) {
            Utils.showToast("身份证号码不能为空");
            return;
        }

        // 未修改的掩码卡号换回原始卡号
        if (card.equals(formatCardNo)) {
            card = cardId;
        }

        // The progress dialog starts only after validation passes, so an empty field shows a toast
        // without a dialog.
        RequestParams rp = new RequestParams();
        rp.put("cardName", name);
        rp.put("cardNo", card);

        startProgressDialog();

        HttpRequestManager.sendRequestTask("app/user/cardSetting/submit", rp, HTTP_TAG_CERT, this);

    }

    /**
     * Collects one {suppliersId, content} object for each remark view, in container order, and
     * returns the array as a JSON string. With two supplier groups the result is a two-element
     * array.
     */
    private String getRemark() {
        int childCount = mOrderContainer.getChildCount();

        BaseJSONArray remark = new BaseJSONArray();

        for (int i = 0; i < childCount; i++) {
            View childItemView = mOrderContainer.getChildAt(i);
            if (childItemView instanceof WxCartConfirmRemarkView) {
                WxCartConfirmRemarkView childView = (WxCartConfirmRemarkView) childItemView;
                String childRemark = childView.getRemarkString();
                String suppliersId = childView.getSuppliersId();
                BaseJSONObject jsonObject = new BaseJSONObject();
                jsonObject.put("suppliersId", suppliersId);
                jsonObject.put("content", childRemark);
                remark.put(jsonObject);
            }
        }
        return remark.toString();
    }

    /**
     * Routes each reply by its request tag. Every error branch only shows a toast and leaves the
     * screen's state unchanged.
     */
    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);

        switch (tag) {
            case HTTP_TAG_CERT:
                if (data.isErrorCaught()) {
                    Utils.showFailureToast("姓名和身份证不匹配请重新填写");
                } else {

                    // Clearing both flags here is what lets the next pay tap reach the address
                    // check in doPay.
                    isEditMode = false;
                    shouldCheckEmpty = false;

                    String name = mCustomerName.getText().toString();
                    String card = mCuustomerCard.getText().toString();

                    // The display shows the formatted form of whatever was typed. name, cardId and
                    // formatCardNo are not updated, so a later edit prefills from the values first
                    // returned by the server.
                    String formatCard = Utils.formatCardNo2(card);

                    mCertName.setText(name);
                    mCertCard.setText(formatCard);

                    certEditLayout.setVisibility(View.GONE);
                    certLayout.setVisibility(View.VISIBLE);

                    Utils.showSuccessToast("验证成功");
                }
                break;
            case HTTP_TAG_DETAIL_BUY:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    bindDetailData(data.getJsonResult());
                }
                break;
            case HTTP_TAG_CART_BUY:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {

                    bindCartData(data.getJsonResult());

                }
                break;
            case HTTP_TAG_PAY:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    bindPayData(data.getJsonResult());
                }
                break;
        }
    }

    /**
     * Resets the saved cart count and sets the DataCache marker, then passes the order amount,
     * number, id and wallet balance to the payment screen. Quick banks and both offline account
     * objects are added only when the reply contains them.
     */
    private void bindPayData(BaseJSONObject jsonResult) {

        PreferenceUtils.saveCartNumber(0);
        DataCache.newInstance().put("activityFromClassName", "activityFromOrderConfirm");

        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");


        PayData payData = new PayData(jsonObject);

        BaseJSONArray quickBankArray = jsonObject.optBaseJSONArray("quickBanks");
        JSONObject companyAccountObject = jsonObject.optJSONObject("outLineAccount");
        JSONObject clientAccountObject = jsonObject.optJSONObject("outlinePayResponseVO");

        Intent intent = new Intent(this, WxPayPatternActivity.class);

        intent.putExtra("payMoney", payData.getPayMoney());
        intent.putExtra("orderNum", payData.getOrderNum());
        intent.putExtra("orderId", payData.getOrderId());
        intent.putExtra("walletBalance", payData.getWalletBalance());

        // supportChannels 支付方式
        intent = Utils.putPayChannel(intent, jsonObject.optBaseJSONArray("supportChannels"));

        if (quickBankArray != null && quickBankArray.length() > 0) {
            intent.putExtra("extraQuickBank", quickBankArray.toString());
        }

        if (companyAccountObject != null) {
            intent.putExtra("extraOutLineAccount", companyAccountObject.toString());
        }

        if (clientAccountObject != null) {
            intent.putExtra("extraOutLineClientAccount", clientAccountObject.toString());
        }

        startActivity(intent);

        // Closing this screen after starting payment keeps the back button from returning to a
        // confirmation whose order has already been created.
        finish();
    }

    /**
     * Sums money, item count and postage over all cart groups. For example, groups of 100 with
     * postage 10 and 2 items, plus 50 with postage 0 and 1 item, show Utils.formatMoney(160) and a
     * count of 3.
     */
    private void computeWechatTotalMoney() {
        double totalMoney = 0.0;
        int totalCount = 0;
        double postagePrice = 0.0;

        for (int i = 0; i < cartModelList.size(); i++) {

            WxCartItemModel cartItemModel = cartModelList.get(i);
            cartItemModel.statisticTotal();
            totalMoney += cartItemModel.getTotalMoney();
            totalCount += cartItemModel.getTotalSkuCount();
            postagePrice += cartItemModel.getPostagePrice();
        }

        // Postage is added once, after the loop, so the shown total includes it while the
        // per-group sums above exclude it.
        totalMoney += postagePrice;

        // Html.fromHtml turns the font tags into coloured spans: a grey label, then the amount and
        // count in red.
        String totalMoneyStr = "<font color='#444444'>合计：</font><font color='#EF2635'>¥" +
                Utils.formatMoney(totalMoney) + "</font>";
        String totalStatus = "共<font color='#EF2635'>" + totalCount + "</font>件";

        mTotalMoney.setText(Html.fromHtml(totalMoneyStr));
        mTotalCount.setText(Html.fromHtml(totalStatus));
    }

    /**
     * 计算总价和总件数
     */
    private void computeTotalMoney() {
        // Adds postage to the item price. For example, 99.0 plus postage 6.0 shows
        // Utils.formatMoney(105.0), with the count taken from getSkuCount.
        if (confirmData != null) {
            Double totalPrice = confirmData.getTotalPrice();
            Double postagePrice = confirmData.getPostagePrice();
            double totalMoney = totalPrice + postagePrice;
            String totalMoneyStr = "<font color='#444444'>合计：</font><font color='#EF2635'>¥" + Utils.formatMoney
                    (totalMoney) + "</font>";
            String totalStatus = "共<font color='#EF2635'>" + confirmData.getSkuCount() + "</font>件";
            mTotalMoney.setText(Html.fromHtml(totalMoneyStr));
            mTotalCount.setText(Html.fromHtml(totalStatus));
        }
    }

    /**
     * Returns the remark of the last remark view in the container, or an empty string if there is
     * none. The immediate-buy path adds exactly one such view.
     */
    private String getWechatRemark() {

        int childCount = mOrderContainer.getChildCount();

        String remark = "";

        for (int i = 0; i < childCount; i++) {
            View childItemView = mOrderContainer.getChildAt(i);
            if (childItemView instanceof WxCartConfirmRemarkView) {
                WxCartConfirmRemarkView childView = (WxCartConfirmRemarkView) childItemView;

                remark = childView.getRemarkString();
            }
        }

        return remark;
    }

}
