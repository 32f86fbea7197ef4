/*
 * Shows one purchase order fetched from the server and drives the actions a buyer can take on it.
 * Each resume requests the order detail, and the response is parsed into an OrderData held in
 * mOrderData. That data fills the header fields, one inflated row per good, and a bottom bar whose
 * buttons depend on the order status. Button clicks are matched by their label text to cancel,
 * pay, delete, rebuy or confirm-receipt requests, each sent through HttpRequestManager with this
 * activity as listener and a numeric tag. callback switches on that tag to show the result, reload
 * the detail, close the screen, or open the cart or payment screen.
 */
package com.talrania.app.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.OrderData;
import com.talrania.app.bean.OrderGoodData;
import com.talrania.app.bean.OrderType;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.order.TuikuanApplyActivity;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.DiamondBuyDialog;
import com.talrania.app.widget.OrderItemView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * Serves as the click listener for every action button it wires up and as the OrderItemView
 * listener, and receives all HTTP results through callback with the tag given at send time.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderItemView.OrderClickListener {

    /**
     * Cleared after every detail response, successful or not; nothing in this class sets it to
     * true.
     */
    protected boolean isPullRefresh = false;
    private LayoutInflater mInflater;
    private TextView mOrderNum;

    private TextView mOrderTime;

    private TextView mOrderPayTime;

    private TextView mOrderStatus;

    private TextView mOrderTotalMoney;
    private TextView adjustPriceTv;

    private TextView mOrderReceiver;

    private TextView mOrderAddress;

    private LinearLayout mOrderGoodContainer;

    /**
     * Bottom-bar buttons: mActionDone is used alone for batch receipt, and the left/right pair for
     * cancel/pay or delete/rebuy. Their label text, not their id, selects the action in onClick.
     */
    private TextView mActionDone, mActionDoneLeft, mActionDoneRight;

    /**
     * Order number from the launching intent's "orderNum" extra, sent as "id" in every detail
     * request.
     */
    private String mOrderNumStr;

    private View scrollContentView;

    private View bottomView, bottomShadow;

    /**
     * Last bound order. The bottom-bar actions and the pay-check result read it, so they depend on
     * a detail response having been bound first.
     */
    private OrderData mOrderData;

    private TextView buyerMemoTv;
    private TextView mOrderSupplier;

    /**
     * Created on the first after-sale tap for a good whose isRefundApply is not 1, then reused for
     * later taps.
     */
    private DiamondBuyDialog diamondBuyDialog;

    /**
     * Handles message 1000, posted by the ship-reminder action, by closing the progress dialog and
     * showing the success toast; other what values are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                stopProgressDialog();
                Utils.showToast(R.string.order_remind_success);
            }
        }
    };

    /**
     * Reads the order number and clears the close flag. The first detail request is not sent here
     * but from onResume, which always follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);

        setContentView(R.layout.activity_order_detail);
        initView();

        mOrderNumStr = getIntent().getStringExtra("orderNum");
        // An empty number only produces a warning toast; onResume still sends a request with it.
        if (TextUtils.isEmpty(mOrderNumStr)) {
            Utils.showToast(R.string.error_ordernum_empty);
        } else {
            // Resetting the flag here stops a true value left by an earlier screen from closing
            // this one in its first onResume.
            PreferenceUtils.saveBoolean("modifyPriceNeedsClose", false);
        }
    }

    /**
     * Looks up every view once. The three bottom buttons share this activity as click listener, so
     * onClick can route them by id.
     */
    private void initView() {
        mOrderNum = (TextView) findViewById(R.id.order_num);
        mOrderTime = (TextView) findViewById(R.id.order_time);
        mOrderPayTime = (TextView) findViewById(R.id.order_pay_time);
        mOrderStatus = (TextView) findViewById(R.id.order_status);
        mOrderTotalMoney = (TextView) findViewById(R.id.order_total_money);
        adjustPriceTv = (TextView) findViewById(R.id.activity_adjust_price_tv);
        mOrderReceiver = (TextView) findViewById(R.id.order_receiver);
        mOrderAddress = (TextView) findViewById(R.id.order_address);

        bottomView = findViewById(R.id.order_bottom_layout);
        bottomShadow = findViewById(R.id.order_bottom_shadow);
        scrollContentView = findViewById(R.id.scroll_content);

        buyerMemoTv = (TextView) findViewById(R.id.buyerMemoTv);

        mOrderSupplier = (TextView)findViewById(R.id.order_supplier);
        mOrderGoodContainer = (LinearLayout) findViewById(R.id.item_good_container);

        mActionDone = (TextView) findViewById(R.id.action_done);
        mActionDone.setOnClickListener(this);

        mActionDoneRight = (TextView) findViewById(R.id.action_done_right);
        mActionDoneRight.setOnClickListener(this);

        mActionDoneLeft = (TextView) findViewById(R.id.action_done_left);
        mActionDoneLeft.setOnClickListener(this);
    }

    /**
     * When "modifyPriceNeedsClose" is true, the flag is cleared before finishing so it takes
     * effect only once. Otherwise the detail is fetched again on every resume, which keeps the
     * view current after returning from pay, refund or cart screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PreferenceUtils.getBoolean("modifyPriceNeedsClose", false)) {
            PreferenceUtils.saveBoolean("modifyPriceNeedsClose", false);
            finish();
        } else {
            netWorkRequest();
        }
    }

    /**
     * Sends the detail request with tag 0, and callback binds the response. Without a network only
     * a toast is shown, and whatever was bound before stays on screen.
     */
    private void netWorkRequest() {
        if (Utils.isNetworkAvailable(true)) {
            startProgressDialog();
            RequestParams params = new RequestParams();
            params.put("id", mOrderNumStr);
            HttpRequestManager.sendRequestTask("app/purchase/order/detail", params, 0, this);
        } else {
            Utils.showToast("请检查网络");
        }
    }

    /**
     * Runs for every successful tag 0 response, so each step must overwrite or reset what an
     * earlier bind left. The "model" object is stored in mOrderData before anything else reads it.
     */
    private void bindOrderData(BaseJSONObject jsonResult) {
        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
        OrderData orderData = new OrderData(jsonObject);
        mOrderData = orderData;
        scrollContentView.setVisibility(View.VISIBLE);

        mOrderNum.setText(getResources().getString(R.string.order_num, orderData.getPurchaseBatchOrderNum()));
        mOrderTime.setText(getResources().getString(R.string.order_time, orderData.getOrderCreateTime()));

        // An empty memo leaves the view's existing text in place.
        if (!TextUtils.isEmpty(orderData.buyerMemo)) {
            buyerMemoTv.setText(orderData.buyerMemo);
        }

        mOrderSupplier.setText("供  应  商：" + orderData.suppliersName);

        // The pay time can arrive empty or as the literal text "null"; both hide the line.
        if (!TextUtils.isEmpty(orderData.getOrderPayTime()) &&
                !TextUtils.equals("null", orderData.getOrderPayTime())) {
            mOrderPayTime.setText(getResources().getString(R.string.order_pay_time, orderData.getOrderPayTime()));
            mOrderPayTime.setVisibility(View.VISIBLE);
        } else {
            mOrderPayTime.setVisibility(View.GONE);
        }

        if (TextUtils.equals("UNPAYED", orderData.getStatus())) {
            mOrderStatus.setText(Html.fromHtml("订单状态：<font color='#ef2635'>" + orderData.getStatusText() + "</font>"));
        } else {
            mOrderStatus.setText(Html.fromHtml("订单状态：<font color='#ef2635'>" + orderData.getStatusText() + "</font>"));
        }

        // When the supplier name contains the Hong Kong marker the fee is labelled a service fee,
        // otherwise shipping.
        String feeType;
        if (orderData.suppliersName.contains("香港")){
            feeType = "服务费";
        }else {
            feeType = "运费";
        }
        // With isPrePay 1 the total includes the fee and shows it, so payPrice 120 and
        // postagePrice 10 render as ¥120 followed by a bracketed ¥10 fee. Any other value states
        // that the fee is not included.
        if (orderData.getIsPrePay() == 1) {
            mOrderTotalMoney.setText(Html.fromHtml("订单金额：</font><font color='#ef2635'>\u00a5" + orderData.getPayPrice() + "</font>　(含"+feeType+"<font color='#ef2635'>\u00a5" + orderData.getPostagePrice() + "</font>)"));
        } else {
            mOrderTotalMoney.setText(Html.fromHtml("订单金额：</font><font color='#ef2635'>\u00a5" + orderData.getPayPrice() + "</font>　(不含"+feeType+")"));
        }

        // A positive activity discount gets its own line, while zero or less hides it. The same
        // value later forces a server check before payment.
        if (mOrderData.getActivityAdjustPrice() > 0) {
            adjustPriceTv.setVisibility(View.VISIBLE);
            adjustPriceTv.setText(Html.fromHtml("<font color='#ffffff'>一一一一：</font>已优惠<font color='#ef2635'>\u00a5" + mOrderData.getActivityAdjustPrice()));
        } else {
            adjustPriceTv.setVisibility(View.GONE);
        }

        mOrderReceiver.setText("收  货  人：" + orderData.getReceiver() + " " + orderData.getPhone());
        // The address is province, city, area and location joined with no separator.
        mOrderAddress.setText(orderData.getProvince() + orderData.getCity() + orderData.getArea() + orderData.getLocation());

        // Clearing first stops each reload from appending a second copy of the goods list.
        mOrderGoodContainer.removeAllViews();
        //商品列表
        for (OrderGoodData goodData : orderData.getOrders()) {
            // Each row gets the order-level status, so all goods of one order show the same action
            // set.
            View goodItemView = initGoodItemView(goodData, orderData.getStatus());
            mOrderGoodContainer.addView(goodItemView);
        }

        bindActionDone(orderData);
    }

    /**
     * Hides the whole bar first and then reveals only what the status needs, so a reload after a
     * status change leaves no stale buttons. The status must be non-null, because a String switch
     * on null throws NullPointerException.
     */
    private void bindActionDone(OrderData orderData) {
        mActionDoneLeft.setVisibility(View.GONE);
        mActionDoneRight.setVisibility(View.GONE);
        mActionDone.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        bottomShadow.setVisibility(View.GONE);

        switch (orderData.getStatus()) {
            case "PAYED":
            case "CHECK":
            case "PRT":
            case "PICKING":
            case "PACKLEFT":
            case "UNRECEIVED":
                // In the in-progress states the single button appears only when isBatchReceive is
                // 1. The bar and its shadow follow the same flag, so an empty bar is never shown.
                boolean show = orderData.getIsBatchReceive() == 1;
                mActionDone.setVisibility(show ? View.VISIBLE : View.GONE);
                mActionDone.setText(R.string.action_lot_confirm_shouhou);
                bottomView.setVisibility(show ? View.VISIBLE : View.GONE);
                bottomShadow.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            // Unpaid or locked orders offer cancel and pay. The labels set here are the exact
            // strings doActionDone compares against.
            case "UNPAYED":
            case "LOCKED":
                mActionDoneLeft.setVisibility(View.VISIBLE);
                mActionDoneRight.setVisibility(View.VISIBLE);

                mActionDoneLeft.setText(R.string.action_order_cancel);
                mActionDoneRight.setText(R.string.action_immediate_fukuan);
                bottomView.setVisibility(View.VISIBLE);
                bottomShadow.setVisibility(View.VISIBLE);
                break;
            case "CANCELED":
                mActionDoneLeft.setVisibility(View.VISIBLE);
                mActionDoneRight.setVisibility(View.VISIBLE);

                mActionDoneLeft.setText(R.string.action_order_delete);
                mActionDoneRight.setText(R.string.action_re_buy);
                bottomView.setVisibility(View.VISIBLE);
                bottomShadow.setVisibility(View.VISIBLE);
                break;
            // These states, and any status not listed, keep the whole bar hidden.
            case "REFUND":
            case "CLOSED":
            case "RECEIVED":
            case "FINISHED":
                break;
        }
    }

    /**
     * Inflates one good row with a null parent and wires its two buttons to this activity. Both
     * buttons are tagged with the good so onClick can recover it, and both start visible and red
     * before the status narrows them.
     */
    private View initGoodItemView(OrderGoodData goodData, String status) {
        View itemView = mInflater.inflate(R.layout.item_order_detail_good, null);
        View bottomDivider = (View) itemView.findViewById(R.id.divider2);
        OrderItemView orderItemView = (OrderItemView) itemView.findViewById(R.id.order_item);
        View actionContainer = (View) itemView.findViewById(R.id.action_container);
        TextView actionLeft = (TextView) itemView.findViewById(R.id.action_left);
        TextView actionRight = (TextView) itemView.findViewById(R.id.action_right);

        orderItemView.bindOrderData(goodData, OrderType.ORDER_DETAIL);
        orderItemView.setOrderClickListener(this);
        actionLeft.setOnClickListener(this);
        actionRight.setOnClickListener(this);

        actionContainer.setVisibility(View.VISIBLE);

        actionLeft.setVisibility(View.VISIBLE);
        actionLeft.setTextColor(ContextCompat.getColor(this, R.color.white));
        actionLeft.setBackgroundResource(R.drawable.red_conner2);
        actionLeft.setTag(goodData);

        actionRight.setVisibility(View.VISIBLE);
        actionRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        actionRight.setBackgroundResource(R.drawable.red_conner2);
        actionRight.setTag(goodData);

        // In shipping states and RECEIVED only the right button stays, labelled as after-sale. In
        // closed, unpaid or canceled states the container is removed and the divider made
        // invisible, so it still keeps its space. A status in neither list leaves both buttons
        // with their layout text.
        switch (status) {
            case "PAYED":
            case "CHECK":
            case "PRT":
            case "PICKING":
            case "PACKLEFT":
            case "UNRECEIVED":
            case "RECEIVED":
                actionLeft.setVisibility(View.GONE);
                actionRight.setText(R.string.action_apply_shouhou);
                break;
            case "FINISHED":
            case "UNPAYED":
            case "CANCELED":
            case "REFUND":
            case "CLOSED":
            case "LOCKED":
                actionContainer.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.INVISIBLE);
                break;
        }
        return itemView;
    }

    /**
     * Routes by view id, but the action is chosen from the button's current label. The label text
     * and the comparisons in doAction and doActionDone must therefore stay in sync. Bottom-bar
     * clicks act on mOrderData, while row clicks act on the good stored in the view tag.
     */
    @Override
    public void onClick(View v) {
        String action = "";
        switch (v.getId()) {
            case R.id.action_done:
                action = ((TextView) v).getText().toString();
                doActionDone(action, mOrderData);
                break;
            case R.id.action_done_right:
            case R.id.action_done_left:
                action = ((TextView) v).getText().toString();
                doActionDone(action, mOrderData);
                break;
            case R.id.action_right:
            case R.id.action_left:
                action = ((TextView) v).getText().toString();
                OrderGoodData orderGoodData = (OrderGoodData) v.getTag();
                doAction(action, orderGoodData);
                break;

        }
    }

    /**
     * Per-good actions. After-sale opens the refund form only when the good has isRefundApply 1;
     * for any other value a contact dialog is shown instead.
     */
    private void doAction(String action, OrderGoodData orderGoodData) {
        if (TextUtils.equals(action, getString(R.string.action_apply_shouhou))) { //申请售后
            MobclickAgent.onEvent(this, "订单详情_申请售后按钮");
            if (orderGoodData.getIsRefundApply() == 1) {
                Intent intent = new Intent(this, TuikuanApplyActivity.class);
                intent.putExtra("orderNum", orderGoodData.getPurchaseOrderNum());
                intent.putExtra("user_type", OrderType.TUIKUAN_APPLY);
                startActivity(intent);
            } else {
                if (diamondBuyDialog == null) {
                    diamondBuyDialog = new DiamondBuyDialog(this, "联系我们");
                }
                diamondBuyDialog.show();
            }
        } else if (TextUtils.equals(action, getString(R.string.action_order_remind))) {  // 订单提醒发货
            // Removing a pending message first means taps within the 1500 ms window end in one
            // toast, not one per tap.
            mHandler.removeMessages(1000);
            startProgressDialog();
            mHandler.sendEmptyMessageDelayed(1000, 1500);
        }
    }

    /**
     * Order-level actions, each with its request tag for callback: cancel 2, delete 3, batch
     * receipt 4, pay 5 through doFuKuanAction, rebuy 6 and pay check 7. A label that matches none
     * of them does nothing. Only cancel starts a progress dialog here.
     */
    private void doActionDone(String action, OrderData orderData) {
        if (TextUtils.equals(action, getString(R.string.action_order_cancel))) {  //取消订单
            MobclickAgent.onEvent(this, "订单详情_取消订单按钮");
            startProgressDialog();
            RequestParams params = new RequestParams();
            params.put("id", orderData.getPurchaseBatchOrderNum());
            HttpRequestManager.sendRequestTask("app/purchase/order/cancel", params, 2, this);
        } else if (TextUtils.equals(action, getString(R.string.action_immediate_fukuan))) {   //马上付款
            MobclickAgent.onEvent(this, "订单详情_去付款按钮");
            // A discounted or locked order is checked on the server first, and the check decides
            // whether payment goes on. For example, an UNPAYED order with adjust price 5 goes
            // through the check, while one with 0 goes straight to payment.
            if (orderData.getActivityAdjustPrice() > 0 || "LOCKED".equals(orderData.getStatus())) {
                RequestParams params = new RequestParams();
                params.put("orderNum", orderData.getPurchaseBatchOrderNum());
                // The check sends the number as "orderNum", unlike the "id" key used by the other
                // order requests.
                HttpRequestManager.sendRequestTask("app/purchase/order/check", params, 7, this);
            } else {
                doFuKuanAction(orderData.getPurchaseBatchOrderNum());
            }
        } else if (TextUtils.equals(action, getString(R.string.action_order_delete))) {
            MobclickAgent.onEvent(this, "订单详情_删除订单");
            RequestParams params = new RequestParams();
            params.put("id", orderData.getPurchaseBatchOrderNum());
            HttpRequestManager.sendRequestTask("app/purchase/order/delete", params, 3, this);
        } else if (TextUtils.equals(action, getString(R.string.action_re_buy))) {
            MobclickAgent.onEvent(this, "订单详情_重新购买");
            RequestParams params = new RequestParams();
            params.put("id", orderData.getPurchaseBatchOrderNum());
            HttpRequestManager.sendRequestTask("app/purchase/order/rebuy", params, 6, this);
        } else if (TextUtils.equals(action, getString(R.string.action_lot_confirm_shouhou))) {  //批量确认收货
            MobclickAgent.onEvent(this, "订单详情_批量确认收货按钮");
            RequestParams params = new RequestParams();
            params.put("id", orderData.getPurchaseBatchOrderNum());
            HttpRequestManager.sendRequestTask("app/purchase/order/batchReceive", params, 4, this);
        }


    }

    /**
     * Required by OrderClickListener and left empty here; the order total comes from the server
     * response.
     */
    @Override
    public void computeTotalMoney() {

    }

    /**
     * Confirms receipt for one item with tag 4, the same tag as batch receipt, so success gives
     * the same toast and reload.
     */
    @Override
    public void confirmShouhuo(String skuId) {
        MobclickAgent.onEvent(this, "订单详情_确认收货按钮");
        RequestParams params = new RequestParams();
        params.put("id", skuId);
        HttpRequestManager.sendRequestTask("app/purchase/order/receive", params, 4, this);
    }

    /**
     * Records in DataCache that payment started from the order screen, then requests payment data
     * with tag 5; that response opens PayPatternActivity. Both the direct pay path and the
     * check-result paths reach payment through here.
     */
    private void doFuKuanAction(String orderNums) {
        MobclickAgent.onEvent(this, "订单详情_去付款按钮");
        DataCache.newInstance().put("activityFromClassName", "activityFromOrder");
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("orderNums", orderNums);
        HttpRequestManager.sendRequestTask("app/purchase/order/payV2", params, 5, this);
    }

    /**
     * Responses that arrive after the activity has started finishing are dropped, so nothing is
     * bound to or launched from a closing screen. In every tag except 7, a server error is shown
     * as a toast.
     */
    @Override
    public void callback(ResponseData data, int tag) {
        if (this == null || isFinishing()) {
            return;
        }
        super.callback(data, tag);
        switch (tag) {
            case 0:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    bindOrderData(data.getJsonResult());
                }
                // Reset after both success and failure.
                isPullRefresh = false;
                break;
            case 2:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    Utils.showToast(R.string.order_cancel_success);
                    // Cancel reloads instead of closing, so the bar switches to the canceled-state
                    // delete and rebuy pair.
                    netWorkRequest();
                }
                break;
            case 3:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    Utils.showToast(R.string.order_delete_success);
                    // A deleted order has nothing left to show, so the screen closes.
                    finish();
                }
                break;
            case 4:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    Utils.showToast(R.string.order_confirm_shouhou_success);
                    netWorkRequest();
                }
                break;
            case 5:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    // Copies the pay summary fields from "model" into extras for
                    // PayPatternActivity. Utils.putPayChannel adds the supported channels and
                    // returns the intent used from then on.
                    BaseJSONObject jsonResult = data.getJsonResult();
                    BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
                    String payMoney = jsonObject.optString("payMoney");
                    String orderNum = jsonObject.optString("orderNum");
                    String orderId = jsonObject.optString("orderId");
                    String walletBalance = jsonObject.optString("walletBalance");
                    Intent intent = new Intent(this, PayPatternActivity.class);
                    intent.putExtra("payMoney", payMoney);
                    intent.putExtra("orderNum", orderNum);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("walletBalance", walletBalance);
                    intent = Utils.putPayChannel(intent, jsonObject.optBaseJSONArray("supportChannels"));
                    BaseJSONArray quickBankArray = jsonObject.optBaseJSONArray("quickBanks");
                    // Quick banks are passed as a JSON string only when the array exists and is
                    // non-empty; an empty array adds no extra.
                    if (quickBankArray!= null && quickBankArray.length()>0){
                        intent.putExtra("extraQuickBank", quickBankArray.toString());
                    }

                    JSONObject companyAccountObject = jsonObject.optJSONObject("outLineAccount");
                    if (companyAccountObject != null){
                        intent.putExtra("extraOutLineAccount", companyAccountObject.toString());
                    }
                    // The single client account object is wrapped into a one-element array, so an
                    // object {…} is sent as [{…}].
                    JSONObject clientAccountObject = jsonObject.optJSONObject("outlinePayResponseVO");
                    if (clientAccountObject != null){
                        // The pay screen reads its client accounts as a list.
                        intent.putExtra("extraOutLineClientAccount", "[" + clientAccountObject + "]");
                    }
                    startActivity(intent);
                }
                break;
            // Rebuy opens the cart and closes this screen.
            case 6:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    Utils.showToast("已重新加入购物车");
                    Intent intent = new Intent(this, CartActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            // Reads "code" from the result without the error check the other tags use. Code 1000
            // pays at once. Otherwise a locked order gets an inform-only dialog whatever the code,
            // 5002 or 5004 shows a stock warning whose button reloads, and 5012 or 5013 asks
            // whether to pay anyway. Any other code on an unlocked order shows nothing.
            case 7:
                BaseJSONObject checkObject = data.getJsonResult();
                String resultCode = checkObject.optString("code");
                // Shared by the stock-warning and changed-order dialogs, so dismissing either one
                // refreshes the detail and the bottom bar.
                DialogInterface.OnClickListener refreshListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        netWorkRequest();
                    }
                };
                if ("1000".equals(resultCode)) {
                    doFuKuanAction(mOrderData.getPurchaseBatchOrderNum());
                }else if ("LOCKED".equals(mOrderData.getStatus())) {
                    Dialog dialog = new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您的订单商品信息发生变化，请联系销售处理")
                            .setNegativeButton("确定", null)
                            .create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }else if ("5002".equals(resultCode) || "5004".equals(resultCode)) {
                    String message = "您的订单部分商品下架或者库存不足，请核实订单！";
                    Dialog dialog = new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage(message)
                            .setNegativeButton("确认", refreshListener)
                            .create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }else if ("5012".equals(resultCode) || "5013".equals(resultCode)) {
                    Dialog dialog = new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您的订单信息已经变更，是否确认付款?")
                            .setPositiveButton("继续支付", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    doFuKuanAction(mOrderData.getPurchaseBatchOrderNum());
                                }
                            })
                            .setNegativeButton("取消", refreshListener)
                            .create();
                    dialog.setCanceledOnTouchOutside(true);
                   dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every launch from this class, including the pay, cart and refund screens, goes through
     * Utils.hookChatActivity, and the intent it returns is the one actually started.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(Utils.hookChatActivity(this, intent));
    }
}
