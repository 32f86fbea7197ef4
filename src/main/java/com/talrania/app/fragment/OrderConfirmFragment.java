/*
 * Runs the order confirmation screen: it loads checkout data for either cart entries or one item
 * bought immediately, shows the items grouped by supplier, lets the user pick a shipping address
 * and submits the order. onActivityCreated reads the arguments and sends the checkout request (tag
 * 3), whose response goes to bindOrderConfirmData; that fills mRandomNum, the default address,
 * cartModelList, supplierViewMap and the item views. Choosing an address through onActivityResult
 * or onResume reads it from DataCache and, outside WeiShang mode, asks for postage (tag 4). The
 * buttons send order creation requests tagged 0, 1, 2 or 16, and callback routes each tag to the
 * next screen. The postage and order requests send mRandomNum, so they rely on checkout having
 * succeeded first.
 */
package com.talrania.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.home.my.serv.AddressListActivity;
import com.talrania.app.activity.OrderDetailActivity;
import com.talrania.app.order.OrderListActivity;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.activity.ReserveDetailActivity;
import com.talrania.app.activity.ReserveListActivity;
import com.talrania.app.activity.wechat.WxPayPatternActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.AddressData;
import com.talrania.app.bean.CartFullModel;
import com.talrania.app.bean.CartItemModel;
import com.talrania.app.bean.OrderConfirmData;
import com.talrania.app.widget.CertificationDialog;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.CartConfirmRemarkView;
import com.talrania.app.widget.OrderConfirmItemView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单确认
 */
public class OrderConfirmFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Preference key: when it holds true, the next onResume reloads the address from DataCache;
     * onResume then resets it to false.
     */
    public static final String EXTRA_ADDR_REFRESH = "extraAddrRefresh";
    private static final int HTTP_TAG_IMMEDIATELY_BUY = 15;
    /**
     * Tag of the immediate-buy order creation request; callback handles it in the same branch as
     * tag 1 and opens a pay screen.
     */
    public static final int HTTP_TAG_IMMEDIATELY_BUY_PAY = 16;

    private TextView mLocationUser;
    private TextView mLocationAddress;
    private LinearLayout mOrderContainer;
    private TextView mTotalMoney;
    private TextView mTotalCount;

    private View mActionDaifu;
    private View mActionReserve;
    private View mActionPay;
    private View addressView;
    private View bottomLayout;
    private View bottomShadow;
    private View contentScrollView;

    /**
     * Token from the checkout response; bindOrderConfirmData stops when it is empty, and the
     * postage and order creation requests send it back.
     */
    private String mRandomNum;
    /**
     * Chosen shipping address; while null, doPay and doImmediateBuyPay send nothing and open the
     * address list instead.
     */
    private AddressData mAddressData;

    /**
     * Supplier groups from the last checkout response: bindOrderConfirmData replaces the list, tag
     * 4 updates postage on its entries, and computeTotalMoney sums it.
     */
    private List<CartItemModel> cartModelList = new ArrayList<CartItemModel>();
    /**
     * Remark views keyed by supplier id, added only for groups that need a postage remark; the tag
     * 4 callback looks them up to refresh subtotals.
     */
    private Map<String, CartConfirmRemarkView> supplierViewMap = new HashMap<String, CartConfirmRemarkView>();
    private Action mAction;
    private CertificationDialog certDialog;
    private String itemJson;
    /**
     * Read by onClick to decide whether the pay button goes to doImmediateBuyPay or to doPay(1).
     */
    private boolean immediateBuy = false; // 是否为立即购买
    /**
     * Set from the application's WeiShang mode; when true the daifu button is hidden and address
     * changes trigger no postage request.
     */
    private boolean isWechat = false; // 微商模式下不请求运费
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_confirm, null);
        mTotalMoney = (TextView) view.findViewById(R.id.order_total_money);
        mTotalCount = (TextView) view.findViewById(R.id.order_total_count);
        mLocationUser = (TextView) view.findViewById(R.id.location_user);
        mLocationAddress = (TextView) view.findViewById(R.id.location_address);
        mOrderContainer = (LinearLayout) view.findViewById(R.id.order_confirm_container);

        mActionDaifu = view.findViewById(R.id.action_daifu);
        mActionDaifu.setOnClickListener(this);
        mActionPay = view.findViewById(R.id.action_pay);
        mActionPay.setOnClickListener(this);
        mActionReserve = view.findViewById(R.id.action_reserve);
        mActionReserve.setOnClickListener(this);

        addressView = view.findViewById(R.id.location_container);
        addressView.setOnClickListener(this);
        Utils.setBorderlessBackground(addressView);
        
        bottomShadow = view.findViewById(R.id.bottom_divider);
        bottomLayout = view.findViewById(R.id.bottom_layout);
        contentScrollView = view.findViewById(R.id.scroll_content);
        
        // WeiShang mode is checked once, here, when the view is created, so isWechat is set before
        // onActivityCreated reads it.
        if(MzdkApplicationLike.getInstance().isWeiShang()) {
        	isWechat = true;
        	mActionDaifu.setVisibility(View.GONE);
        } else {
        	isWechat = false;
        }
        
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The address may be chosen on another screen that sets this flag; the address itself is
        // read from DataCache under "addressResult", not from an intent.
        boolean refreshAddr = PreferenceUtils.getBoolean(EXTRA_ADDR_REFRESH, false);
        if(refreshAddr) {
            AddressData addressData = (AddressData) DataCache.newInstance().get("addressResult");
            if(addressData != null) {
                mLocationUser.setText("收件人：" + addressData.getReceiver() + "　" + addressData.getPhone());
                mLocationAddress.setText(addressData.getProvince() + addressData.getCity()
                        + addressData.getArea() + addressData.getStreet());
                mAddressData = addressData;
                if(!isWechat) {
                	requestPostage();
                }
            } else {
                mLocationUser.setText("");
                mLocationAddress.setText("");
                mAddressData = null;
                computeTotalMoney();
            }
        }
        // The flag is reset on every resume, so each save triggers at most one reload.
        PreferenceUtils.saveBoolean(EXTRA_ADDR_REFRESH, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments carry either cart detail ids or an itemJson for an immediate buy; with
        // neither, the screen shows a toast and closes.
        String cartDetailIds = getArguments().getString("orderConfirmData");
        mAction = (Action) getArguments().getSerializable("action");
        itemJson = getArguments().getString("itemJson");
        if(TextUtils.isEmpty(cartDetailIds) && TextUtils.isEmpty(itemJson)) {
            Utils.showToast(R.string.order_confirm_no_data);
            getActivity().finish();
        } else {
            // In reserve mode only the reserve button shows. Otherwise pay shows, and daifu also
            // shows unless WeiShang mode is on.
            mActionDaifu.setVisibility(mAction == Action.RESERVE || isWechat ? View.GONE : View.VISIBLE);
            mActionPay.setVisibility(mAction == Action.RESERVE ? View.GONE : View.VISIBLE);
            mActionReserve.setVisibility(mAction == Action.RESERVE ? View.VISIBLE : View.GONE);
            requestOrderData(cartDetailIds);
        }
    }

    @SuppressWarnings("deprecation")
	private void requestOrderData(String cartDetailIds) {
        startProgressDialog();
        RequestParams params = new RequestParams();
        String url = null;
        // A non-empty itemJson takes precedence over cart ids. The endpoint depends on both the
        // source and whether the action is RESERVE, which gives four checkout URLs.
        if(!TextUtils.isEmpty(itemJson)) {
            params.put("item", itemJson);
            url = mAction == Action.RESERVE ? "app/purchase/reserveCart/buyNow/checkout"
                    : "app/purchase/cart/buyNow/checkout";
        } else {
            // 购物车购买
            params.put("cartDetailIds", cartDetailIds);
            url = mAction == Action.RESERVE ? "app/purchase/reserveCart/checkoutV5"
                    : "app/purchase/cart/checkoutV5";
        }

        // Tag 3 makes callback pass the response to bindOrderConfirmData.
        HttpRequestManager.sendRequestTask(url, params, true, 3, this);
    }


    /**
     * Builds the screen from the checkout response's "model" object. Without a randomNum it shows
     * an error toast and changes no views, so the bottom bar and content are not made visible by
     * this call.
     */
    private void bindOrderConfirmData(BaseJSONObject jsonResult) {
        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
        mRandomNum = jsonObject.optString("randomNum");
        if(TextUtils.isEmpty(mRandomNum)) {
            Utils.showToast(R.string.error_response);
        } else {
            // Takes the first address marked default; if none is marked, mAddressData keeps its
            // previous value, which is null on first load.
            if(jsonObject.has("address")) {
                BaseJSONArray jsonArray = jsonObject.optBaseJSONArray("address");
                int len = jsonArray.length();
                for(int i = 0; i < len; i++) {
                    BaseJSONObject addressItemObj = jsonArray.getJSONObject(i);
                    AddressData tempAddress = new AddressData(addressItemObj);
                    if(tempAddress.isDefault()) {
                        mLocationUser.setText("收货人：" + tempAddress.getReceiver() + "　" + tempAddress.getPhone());
                        mLocationAddress.setText(tempAddress.getProvince() + tempAddress.getCity()
                                + tempAddress.getArea() + tempAddress.getStreet());
                        mAddressData = tempAddress;
                        break;
                    }
                }
            }

            // Clears views from an earlier response so items are not shown twice.
            mOrderContainer.removeAllViews();

            BaseJSONObject orderObj = jsonObject.optBaseJSONObject("orderData");
            CartFullModel cartModel = new CartFullModel(orderObj); // 购物车信息
            cartModelList = cartModel.getGoodList();
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            double totalMoney = 0;
            double totalPostage = 0;
            // A group with a supplier name adds a header and resets the running sums. A group
            // without a name adds onto the sums of the groups before it. Example: named group A
            // (100, postage 10) then unnamed group B (50, postage 5) gives B's remark view 150 and
            // 15.
            for(int i = 0; i < cartModelList.size(); i++) {
                CartItemModel cartItemModel = cartModelList.get(i);
                // Called before the group's totals are read, as computeTotalMoney also does.
                cartItemModel.statisticTotal();
                List<OrderConfirmData> orderItems = cartItemModel.getOrderList();
                if(!TextUtils.isEmpty(cartItemModel.getSuppliersName())) {
                    View supplierView = layoutInflater.inflate(R.layout.cart_confirm_supplier, null);
                    TextView tv = (TextView) supplierView.findViewById(R.id.order_confirm_supplier);
                    tv.setText(cartItemModel.getSuppliersName());
                    mOrderContainer.addView(supplierView);
                    totalMoney = 0;
                    totalPostage = 0;
                }
                totalMoney += cartItemModel.getTotalMoney();
                totalPostage += cartItemModel.getPostagePrice();
                
                for(int j = 0; j < orderItems.size(); j++) {
                    OrderConfirmItemView confirmItemView = new OrderConfirmItemView(getActivity());
                    confirmItemView.bindConfirmData(orderItems.get(j));
                    mOrderContainer.addView(confirmItemView);
                }
                // The remark view goes after its group's item views; getRemark and getWechatRemark
                // later find it by scanning the container.
                if(cartItemModel.needPostageRemark()) {
                    CartConfirmRemarkView remarkView = new CartConfirmRemarkView(getActivity());
                    mOrderContainer.addView(remarkView);
                    remarkView.bindInfo(cartItemModel.getSuppliersName(), cartItemModel.getSuppliersId(),
                            totalMoney, totalPostage);
                    supplierViewMap.put(cartItemModel.getSuppliersId(), remarkView);
                }
            }

            // Totals are drawn and the bottom bar and content are shown only after a response with
            // a valid randomNum.
            computeTotalMoney();
            bottomLayout.setVisibility(View.VISIBLE);
            bottomShadow.setVisibility(View.VISIBLE);
            contentScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button picks a request tag: pay uses 1 (or 16 through doImmediateBuyPay), daifu
        // uses 0 and reserve uses 2; callback branches on that tag.
        switch (v.getId()) {
         // 立即付款
            case R.id.action_pay:
            	MobclickAgent.onEvent(getActivity(), "确认订单_立即付款按钮");
            	if(!immediateBuy) {
            		doPay(1);
            	} else {
                	doImmediateBuyPay();
            	}
                break;

            // Opens the address list in pick mode with request code 1000, passing the current
            // address id when one is set.
            case R.id.location_container:
                Intent intent = new Intent(getActivity(), AddressListActivity.class);
                intent.putExtra("action", Action.PICK);
                if(mAddressData != null) {
                    intent.putExtra("addressId", mAddressData.getId());
                }
                startActivityForResult(intent, 1000);
                break;

            case R.id.action_daifu:
            	MobclickAgent.onEvent(getActivity(), "确认订单_存进货单按钮");
            	doPay(0);
                break;

            case R.id.action_reserve:
                doPay(2);
                break;
        }
    }

    /**
     * Submits an immediate-buy order with the same address guard as doPay, but sends the remark as
     * a plain string from getWechatRemark instead of a JSON array.
     */
    private void doImmediateBuyPay() {
        if(mAddressData == null) {
            Utils.showToast(R.string.error_order_no_address);
            // Runs the address row's click handler, which opens the address list for picking.
            addressView.performClick();
        } else {
            startProgressDialog();
            RequestParams params = new RequestParams();
            params.put("randomNum", mRandomNum);
            params.put("addressId", mAddressData.getId());
            params.put("remark", getWechatRemark());
            HttpRequestManager.sendRequestTask("app/purchase/now/order/create", params,
            		HTTP_TAG_IMMEDIATELY_BUY_PAY, this);
        }
    }

    /**
     * Acts only when the result is not cancelled and carries an intent. For request 1000 with
     * RESULT_OK the new address is read from DataCache, not from the intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != Activity.RESULT_CANCELED) {
            if(data != null) {
                if(requestCode == 1000 && resultCode == Activity.RESULT_OK) {
                    AddressData addressData = (AddressData) DataCache.newInstance().get("addressResult");
                    if(addressData != null) {
                        mLocationUser.setText("收件人：" + addressData.getReceiver() + "　" + addressData.getPhone());
                        mLocationAddress.setText(addressData.getProvince() + addressData.getCity()
                                + addressData.getArea() + addressData.getStreet());
                        mAddressData = addressData;
                        if(!isWechat) {
                        	requestPostage();
                        }
                    } else {
                        mLocationUser.setText("");
                        mLocationAddress.setText("");
                        mAddressData = null;
                        computeTotalMoney();
                    }
                } else if(resultCode != Activity.RESULT_OK) {
                    Utils.showToast(R.string.get_data_failed);
                }
            }
        }
    }

    /**
     * The tag is both the request tag and the callback branch, so 0, 1 and 2 each lead to their
     * own result handling. The endpoint is chosen by whether the action is RESERVE.
     */
    private void doPay(int tag) {
        if(mAddressData == null) {
            Utils.showToast(R.string.error_order_no_address);
            addressView.performClick();
        } else {
            startProgressDialog();
            RequestParams params = new RequestParams();
            params.put("randomNum", mRandomNum);
            params.put("addressId", mAddressData.getId());
            params.put("remark", getRemark());

            HttpRequestManager.sendRequestTask(mAction == Action.RESERVE
                            ? "app/purchase/reserveOrder/createBatchOrderV5" : "app/purchase/order/createV6",
                    params, tag, this);
        }
    }

    /**
     * Does nothing without an address. Tag 4 makes callback spread the returned postage over the
     * supplier groups.
     */
    @SuppressWarnings("deprecation")
	private void requestPostage() {
        if(mAddressData != null) {
            RequestParams params = new RequestParams();
            params.put("randomNum", mRandomNum);
            params.put("addressId", mAddressData.getId());
            HttpRequestManager.sendRequestTask(mAction == Action.RESERVE ? "app/purchase/reserveCart/getPostagePriceV5"
                    : "app/purchase/cart/getPostagePriceV5", params, 4, this);
        }
    }

    /**
     * Walks the container in view order and builds a JSON array with one {suppliersId, content}
     * object per remark view. Example: two remark views give a two-element array; no remark views
     * give an empty array.
     */
    private String getRemark() {
        int childCount = mOrderContainer.getChildCount();
        BaseJSONArray remark = new BaseJSONArray();
        for(int i = 0; i < childCount; i++) {
            View childItemView = mOrderContainer.getChildAt(i);
            if(childItemView instanceof CartConfirmRemarkView) {
                CartConfirmRemarkView childView = (CartConfirmRemarkView) childItemView;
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
     * Returns the text of the last remark view in the container; earlier remark views are
     * overwritten in the loop, and with none the result is an empty string.
     */
    private String getWechatRemark() {
        int childCount = mOrderContainer.getChildCount();
        String remark = "";
        for(int i = 0; i < childCount; i++) {
            View childItemView = mOrderContainer.getChildAt(i);
            if(childItemView instanceof CartConfirmRemarkView) {
                CartConfirmRemarkView childView = (CartConfirmRemarkView) childItemView;
                remark = childView.getRemarkString();
            }
        }
        return remark;
    }

    /**
     * Responses that arrive after the activity is gone or finishing are dropped before any view or
     * activity call.
     */
    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        if(getActivity() == null || getActivity().isFinishing()) {
        	return;
        }
        switch(tag) {
            // Tag 0 is order creation from the daifu button. On success the stored cart count is
            // set to 0, and result code 5019 on error opens the certification dialog.
            case 0:
                if(data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    if(data.getResultCode() == 5019) {
                        certify();
                    }
                } else {
                	PreferenceUtils.saveCartNumber(0);
                    JSONObject modelObj = data.getJsonResult().getJSONObject("model");
                    Intent intent;
                    String orderNum = modelObj.optString("orderNum");
                    // An orderNum containing ";" stands for several orders, so the list opens;
                    // otherwise the detail screen gets the orderId under the extra "orderNum".
                    if(orderNum.contains(";")) {
                        intent = new Intent(getActivity(), OrderListActivity.class);
                    } else {
                        intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("orderNum", modelObj.optString("orderId"));
                    }
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
                
            // Tags 1 and 16 both lead to payment. WeiShang mode picks WxPayPatternActivity,
            // otherwise PayPatternActivity, and this screen closes.
            case 1:
        	case HTTP_TAG_IMMEDIATELY_BUY_PAY: {
                if(data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    if(data.getResultCode() == 5019) {
                        certify();
                    }
                } else {
                    PreferenceUtils.saveCartNumber(0);
                    // Puts a marker value in DataCache under "activityFromClassName" before the
                    // pay screen opens.
                    DataCache.newInstance().put("activityFromClassName", "activityFromOrderConfirm");
                    BaseJSONObject jsonResult = data.getJsonResult();
                    BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
                    String payMoney = jsonObject.optString("payMoney");
                    String orderNum = jsonObject.optString("orderNum");
                    String orderId = jsonObject.optString("orderId");
                    String walletBalance = jsonObject.optString("walletBalance");
                    BaseJSONArray quickBankArray = jsonObject.optBaseJSONArray("quickBanks");
                    JSONObject companyAccountObject = jsonObject.optJSONObject("outLineAccount");
                    JSONObject clientAccountObject = jsonObject.optJSONObject("outlinePayResponseVO");
                    Intent intent;
                    if(!MzdkApplicationLike.getInstance().isWeiShang()) {
                    	intent = new Intent(getActivity(), PayPatternActivity.class);
                    } else {
                    	intent = new Intent(getActivity(), WxPayPatternActivity.class);
                    }
                    intent.putExtra("payMoney", payMoney);
                    intent.putExtra("orderNum", orderNum);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("walletBalance", walletBalance);
                    intent = Utils.putPayChannel(intent, jsonObject.optBaseJSONArray("supportChannels"));
                    // Optional extras are added only when the response has them, and quick banks
                    // only when the array is non-empty.
                    if(quickBankArray != null && quickBankArray.length() > 0) {
                        intent.putExtra("extraQuickBank", quickBankArray.toString());
                    }
                    if(companyAccountObject != null) {
                        intent.putExtra("extraOutLineAccount", companyAccountObject.toString());
                    }
                    if(clientAccountObject != null) {
                        intent.putExtra("extraOutLineClientAccount", clientAccountObject.toString());
                    }
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            }
            // Tag 2 is reserve order creation; here "model" is the order number string itself, and
            // a ";" in it opens the reserve list instead of the detail.
            case 2:
                if(data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    if(data.getResultCode() == 5019) {
                        certify();
                    }
                } else {
                    BaseJSONObject jsonResult = data.getJsonResult();
                    String orderNum = jsonResult.optString("model");
                    Intent intent;
                    if(!orderNum.contains(";")) {
                        intent = new Intent(getActivity(), ReserveDetailActivity.class);
                        intent.putExtra("reserveOrderNum", orderNum);
                    } else {
                        intent = new Intent(getActivity(), ReserveListActivity.class);
                    }
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
                break;
            // Tag 3 is the checkout load. Success builds the screen; on an error, since the early
            // return already left finishing activities out, the toast is followed by closing the
            // screen.
            case 3:
                if(data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                    if(getActivity() != null && getActivity().isFinishing()) {
                        if(data.getResultCode() == 5019) {
                            certify();
                        }
                        break;
                    }
                    getActivity().finish();
                } else {
                    bindOrderConfirmData(data.getJsonResult());
                }
                break;
            // Tag 4 is the postage reply. Each entry sets postagePrice on every group with the
            // same supplier id, and entries with an empty id are skipped. The grand total is then
            // redrawn.
            case 4: {
                if(data.isErrorCaught()) {
                    // A network error here only shows a toast; earlier postage values stay in the
                    // groups.
                    Utils.showToast("无法获取物流费用，请检查网络");
                } else {
                    BaseJSONObject jsonResult = data.getJsonResult();
                    if(jsonResult != null) {
                        BaseJSONArray modelArray = jsonResult.optBaseJSONArray("model");
                        if(modelArray != null && modelArray.length() > 0) {
                            int modelCount = modelArray.length();
                            int cartModelCount = cartModelList.size();
                            for(int i = 0; i < modelCount; i++) {
                                BaseJSONObject jsonObject = modelArray.getJSONObject(i);
                                double itemPostagePrice = jsonObject.optDouble("postagePrice");
                                String suppliersId = jsonObject.optString("suppliersId");
                                if(!TextUtils.isEmpty(suppliersId)) {
                                    for(int j = 0; j < cartModelCount; j++) {
                                        if(suppliersId.equals(cartModelList.get(j).getSuppliersId())) {
                                            cartModelList.get(j).setPostagePrice(itemPostagePrice);
                                        }
                                    }
                                }
                            }
                            computeTotalMoney();
                            // Subtotals are re-summed, and the sums reset after each group that
                            // has a supplier id. A group without an id is counted with the next
                            // group that has one. Example: X (no id, 30, 0) then Y (id, 70, 8)
                            // updates Y's view with 100 and 8.
                            int num = cartModelList.size();
                            double totalMoney = 0;
                            double totalPostage = 0;
                            for(int i = 0; i < num; i++) {
                                CartItemModel cartItemModel = cartModelList.get(i);
                                totalMoney += cartItemModel.getTotalMoney();
                                totalPostage += cartItemModel.getPostagePrice();
                                if(!TextUtils.isEmpty(cartItemModel.getSuppliersId())) {
                                    supplierViewMap.get(cartItemModel.getSuppliersId()).updateTotalMoney(
                                            cartItemModel.getSuppliersName(), totalMoney, totalPostage);
                                    totalMoney = 0;
                                    totalPostage = 0;
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * The dialog is created once and reused on later 5019 errors.
     */
    private void certify() {
        if(certDialog == null) {
            certDialog = new CertificationDialog(getActivity());
            certDialog.setParentFragment(this);
        }
        certDialog.show();
    }

    /**
     * Sums type count, piece count, goods money, discount and postage over all groups, then writes
     * them into the two bottom TextViews as colored HTML.
     */
    public void computeTotalMoney() {
        int goodCount = 0;   // 种类
        int skuTotalCount = 0; // 件数
        double totalMoney = 0;
        double youhuiMoney = 0;
        double postagePrice = 0;
        for(int i = 0; i < cartModelList.size(); i++) {
            CartItemModel cartModelItem = cartModelList.get(i);
            cartModelItem.statisticTotal();
            goodCount += cartModelItem.getGoodsCount();
            skuTotalCount += cartModelItem.getSkuTotalCount();
            totalMoney += cartModelItem.getTotalMoney();
            youhuiMoney += cartModelItem.getYouhuiMoney();
            postagePrice += cartModelItem.getPostagePrice();
        }
        // Postage is added to the total, but the discount is only displayed. Example: totals 100
        // and 50, postage 10 and 0, discount 5 give ¥160 plus a ¥5 discount note.
        totalMoney += postagePrice;
        String totalMoneyStr = "<font color='#444444'>合计：</font><font color='#ef2635'>¥" + Utils.formatMoney(totalMoney)
                + "</font>";
        String totalStatus = "共<font color='#ef2635'>" + goodCount
                + "</font>种<font color='#ef2635'>" + skuTotalCount + "</font>件";
        // The discount part is added only when the discount is positive, so a zero discount shows
        // just the counts.
        if(youhuiMoney > 0) {
            totalStatus += "，优惠<font color='#ef2635'>¥" + Utils.formatMoney(youhuiMoney) + "</font>";
        }
        mTotalMoney.setText(Html.fromHtml(totalMoneyStr));
        mTotalCount.setText(Html.fromHtml(totalStatus));
    }
}
