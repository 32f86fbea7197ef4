/*
 * Shows one purchase order and runs the actions its status allows. The order number comes from the
 * "orderNum" intent extra. netWorkRequest fetches the detail, and bindOrderData fills the header,
 * goods rows, status block and bottom buttons from the parsed WxOrderData. Button and row clicks
 * send further requests, each with its own integer tag: 0 detail, 2 cancel, 3 delete, 4 receive, 5
 * pay, 6 rebuy. callback switches on that tag, so each request's result is handled in one place.
 * Cancel and receive fetch the detail again, delete finishes the page, rebuy opens the cart, and
 * pay opens the payment screen.
 */
package com.talrania.app.activity.wechat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.WxLogisticsTrackActivity;
import com.talrania.app.bean.OrderType;
import com.talrania.app.bean.WxOrderData;
import com.talrania.app.bean.WxOrderGoodData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.WxOrderItemView;

import org.json.JSONObject;

/**
 * @description:微信订单详情页
 */
public class WxOrderDetailActivity extends BaseActivity implements View.OnClickListener,
        WxOrderItemView.ConfirmShouhuoListener {

    private LayoutInflater mInflater;
    private TextView mOrderNum;
    private TextView mOrderTime;
    private LinearLayout mOrderPayTimeLayout;
    private TextView mOrderPayTime;
    private TextView mOrderReceiver;
    private TextView mOrderAddress;
    private TextView mOrderTotalMoney;
    private LinearLayout mOrderGoodContainer;
    private TextView mOrderCopy;
    private ImageView mOrderStatusIcon;
    private TextView mOrderStatus;
    private TextView mOrderUpdateTime;
    private TextView mOrderDesc;
    private TextView mOrderSupplier;
    private TextView buyerMemoTv;
    private TextView mLogisticsNum;
    private TextView mLogisticsContent;
    private TextView mLogisticsTime;
    private LinearLayout mLogisticsLayout;
    private TextView mActionDone;
    private TextView mActionDoneLeft;
    private TextView mActionDoneRight;
    private View bottomView;
    private View bottomShadow;

    /**
     * logisticId and companyName are copied from each bound order and passed to the tracking
     * screen. logisticCode is set only when a RECEIVED order is bound, and it is what the
     * logistics copy button copies.
     */
    private String logisticId;
    private String companyName;
    private String logisticCode;
    //通过网络请求得的数据
    private WxOrderData mOrderData;
    /**
     * Reset to false after every detail response, whether or not it succeeded. Nothing in this
     * class sets it to true.
     */
    protected boolean isPullRefresh = false;
    private LinearLayout mUnReceivedLayout;
    private TextView mPostagePrice;
    private View scrollContentView;
    /**
     * Key sent as "id" in every detail request; read once from the intent in initData.
     */
    private String mOrderNumStr;
    /**
     * Order number shown in the header and copied by the order copy button. It comes from
     * getPurchaseBatchOrderNum, not from the intent extra.
     */
    private String mPurchaseOrderNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);
        setContentView(R.layout.activity_wx_order_detail);

        // initView must run before initData, because the detail response binds into the views
        // looked up there.
        initView();

        initData();
    }

    private void initView() {
        mOrderNum = (TextView) findViewById(R.id.order_num);
        mOrderTime = (TextView) findViewById(R.id.order_time);
        mOrderPayTime = (TextView) findViewById(R.id.order_pay_time);
        mOrderPayTimeLayout = (LinearLayout) findViewById(R.id.order_pay_time_layout);
        mOrderStatus = (TextView) findViewById(R.id.order_status);
        mOrderStatusIcon = (ImageView) findViewById(R.id.order_status_icon);
        mOrderTotalMoney = (TextView) findViewById(R.id.order_total_money);
        mOrderReceiver = (TextView) findViewById(R.id.order_receiver);
        mOrderAddress = (TextView) findViewById(R.id.order_address);
        bottomView = findViewById(R.id.order_bottom_layout);
        bottomShadow = findViewById(R.id.order_bottom_shadow);
        scrollContentView = findViewById(R.id.scroll_content);
        buyerMemoTv = (TextView) findViewById(R.id.buyerMemoTv);

        mOrderSupplier = (TextView) findViewById(R.id.order_supplier);
        mOrderGoodContainer = (LinearLayout) findViewById(R.id.item_good_container);
        mPostagePrice = (TextView) findViewById(R.id.order_postage_price);
        mOrderCopy = (TextView) findViewById(R.id.order_copy);
        mOrderCopy.setOnClickListener(this);
        mUnReceivedLayout = (LinearLayout) findViewById(R.id.unreceiver_layout);
        mLogisticsLayout = (LinearLayout) findViewById(R.id.logistics_layout);
        mLogisticsNum = (TextView) findViewById(R.id.logistic_number);
        mLogisticsContent = (TextView) findViewById(R.id.logistic_content);
        mLogisticsTime = (TextView) findViewById(R.id.logistic_time);
        mOrderUpdateTime = (TextView) findViewById(R.id.order_update_time);
        mOrderDesc = (TextView) findViewById(R.id.order_status_desc);

        mActionDone = (TextView) findViewById(R.id.action_done);
        mActionDone.setOnClickListener(this);
        mActionDoneRight = (TextView) findViewById(R.id.action_done_right);
        mActionDoneRight.setOnClickListener(this);
        mActionDoneLeft = (TextView) findViewById(R.id.action_done_left);
        mActionDoneLeft.setOnClickListener(this);
        // Both of these views are only wired here. Their IDs are dispatched in onClick alongside
        // the fields registered above.
        findViewById(R.id.logistic_copy).setOnClickListener(this);
        findViewById(R.id.order_detail_more).setOnClickListener(this);
    }

    private void initData() {
        mOrderNumStr = getIntent().getStringExtra("orderNum");
        // With no order number, only a toast is shown and no request is sent, so the page content
        // keeps its layout state.
        if (TextUtils.isEmpty(mOrderNumStr)) {
            Utils.showToast(R.string.error_ordernum_empty);
        } else {
            netWorkRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 确认收货成功后刷新此页面
        Boolean shouHouSuccess = PreferenceUtils.getBoolean("shouHouSuccess", false);
        // The flag is read, then cleared after the refresh is started, so one confirmed receipt
        // causes exactly one extra reload here.
        if (shouHouSuccess) {
            netWorkRequest();
            PreferenceUtils.saveBoolean("shouHouSuccess", false);
        }
    }

    private void netWorkRequest() {
        // When the network check fails, only a toast appears; no progress dialog is started and no
        // callback arrives.
        if (Utils.isNetworkAvailable(true)) {
            startProgressDialog();
            RequestParams params = new RequestParams();
            params.put("id", mOrderNumStr);
            // Tag 0 sends the response to the detail branch of callback, which calls
            // bindOrderData.
            HttpRequestManager.sendRequestTask("app/toc/purchase/order/detail", params, 0, this);
        } else {
            Utils.showToast("请检查网络");
        }
    }

    /**
     * Expects the order under "model". Everything shown on the page is derived from this one
     * object, and the action buttons and status header are bound last, from the same data.
     */
    private void bindOrderData(BaseJSONObject jsonResult) {
        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
        mOrderData = new WxOrderData(jsonObject);
        logisticId = mOrderData.getLogisticId();
        companyName = mOrderData.getCompany();
        mPurchaseOrderNum = mOrderData.getPurchaseBatchOrderNum();
        mOrderNum.setText(mPurchaseOrderNum);

        mOrderTime.setText(mOrderData.getOrderCreateTime());

        if (!TextUtils.isEmpty(mOrderData.buyerMemo)) {
            buyerMemoTv.setText(mOrderData.buyerMemo);
        }

        mOrderSupplier.setText(mOrderData.suppliersName);

        // Both prices arrive as strings and are parsed here. For example, pay price "100.00" and
        // postage "8.00" give totalPrice 108.0, which is formatted by Utils.formatMoney. The
        // postage label on the next lines shows the raw string instead, "¥ 8.00".
        double totalGoodPrice = Double.parseDouble(mOrderData.getPayPrice()); //总商品金额
        double temPostagePrice = Double.parseDouble(mOrderData.getPostagePrice()); //总邮费
        double totalPrice = totalGoodPrice + temPostagePrice; //实付款

        //此处为实付款
        mOrderTotalMoney.setText("¥ " + Utils.formatMoney(totalPrice));

        mOrderReceiver.setText(mOrderData.getReceiver() + " " + mOrderData.getPhone());
        // The four address parts are joined with no separator, in province, city, area, street
        // order.
        mOrderAddress.setText(mOrderData.getProvince() + mOrderData.getCity() + mOrderData.getArea() + mOrderData.getStreet());
        mPostagePrice.setText("¥ " + mOrderData.getPostagePrice());
        String orderPayTime = mOrderData.getOrderPayTime();
        if (!TextUtils.isEmpty(orderPayTime)) {
            mOrderPayTime.setText(orderPayTime);
            mOrderPayTimeLayout.setVisibility(View.VISIBLE);
        } else {
            mOrderPayTimeLayout.setVisibility(View.GONE);
        }

        // Existing rows are cleared first because the same container is refilled on every refresh;
        // without this the goods would be listed twice.
        mOrderGoodContainer.removeAllViews();
        boolean hasShowTax = false;
        for (WxOrderGoodData goodData : mOrderData.getOrders()) {
            View goodItemView = initGoodItemView(goodData);
            mOrderGoodContainer.addView(goodItemView);
            // One direct-mail item ("Y") is enough to show the tax row for the whole order.
            if (goodData.getIsDirectMail().equals("Y")) {
                hasShowTax = true;
            }
        }

        findViewById(R.id.tax_layout).setVisibility(hasShowTax ? View.VISIBLE : View.GONE);

        // The scroll content is made visible only once a detail response has been bound.
        scrollContentView.setVisibility(View.VISIBLE);
        bindActionDone(mOrderData);
        bindOrderStatus(mOrderData);
    }

    /**
     * Chooses the icon, description and time for the status header. RECEIVED and any unlisted
     * status leave the header as it was. UNRECEIVED takes its description and time from the
     * logistics content and time rather than a fixed text and the update time.
     */
    private void bindOrderStatus(WxOrderData mOrderData) {
        switch (mOrderData.getStatus()) {
            case "UNPAYED":
            case "LOCKED":
                mOrderStatusIcon.setImageResource(R.drawable.icon_wx_daifu);
                mOrderDesc.setText("请尽快完成订单支付~");
                mOrderStatus.setText(mOrderData.getOrderStatus());
                mOrderUpdateTime.setText(mOrderData.getUpdateTime());
                break;
            case "PAYED":
                mOrderStatusIcon.setImageResource(R.drawable.icon_wx_fahuo);
                mOrderDesc.setText("订单支付成功，等待发货");
                mOrderStatus.setText(mOrderData.getOrderStatus());
                mOrderUpdateTime.setText(mOrderData.getUpdateTime());
                break;
            case "UNRECEIVED":
                mOrderStatusIcon.setImageResource(R.drawable.icon_wx_unreceived);
                mOrderDesc.setText(mOrderData.getContent());
                mOrderStatus.setText(mOrderData.getOrderStatus());
                mOrderUpdateTime.setText(mOrderData.getTime());
                break;
            case "RECEIVED":
                break;
            case "CANCELED":
                mOrderStatusIcon.setImageResource(R.drawable.icon_wx_daifu);
                mOrderDesc.setText("该订单已取消，请重新下单~");
                mOrderStatus.setText(mOrderData.getOrderStatus());
                mOrderUpdateTime.setText(mOrderData.getUpdateTime());
                break;

        }
    }

    /**
     * Every bottom control is hidden before the switch. Each status then shows only its own
     * buttons, so a refresh after a status change never keeps buttons from the old status. The
     * logistics and unreceived layouts are changed only in the RECEIVED branch.
     */
    private void bindActionDone(WxOrderData orderData) {
        mActionDoneLeft.setVisibility(View.GONE);
        mActionDoneRight.setVisibility(View.GONE);
        mActionDone.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        bottomShadow.setVisibility(View.GONE);

        switch (orderData.getStatus()) {
            case "RECEIVED":
                logisticCode = orderData.getCode();
                mLogisticsNum.setText(orderData.getCompany() + " " + logisticCode);
                mLogisticsContent.setText(orderData.getContent());
                mLogisticsTime.setText(orderData.getTime());
                mUnReceivedLayout.setVisibility(View.GONE);
                mLogisticsLayout.setVisibility(View.VISIBLE);
                break;
            case "UNRECEIVED": //待收货
                // The single batch button and its bottom bar appear only when getIsBatchReceive is
                // exactly 1.
                boolean showActionDone = orderData.getIsBatchReceive() == 1;
                mActionDone.setVisibility(showActionDone ? View.VISIBLE : View.GONE);
                mActionDone.setText("批量收货");
                bottomView.setVisibility(showActionDone ? View.VISIBLE : View.GONE);
                bottomShadow.setVisibility(showActionDone ? View.VISIBLE : View.GONE);
                findViewById(R.id.order_detail_more).setVisibility(View.VISIBLE);
                break;
            case "UNPAYED": //待付款
            case "LOCKED": //锁定
                mActionDoneLeft.setVisibility(View.VISIBLE);
                mActionDoneRight.setVisibility(View.VISIBLE);
                // The labels set here also decide what a click does, because doActionDone matches
                // the clicked view's text against string resources.
                mActionDoneLeft.setText(R.string.action_order_cancel);
                mActionDoneRight.setText("去付款");
                bottomView.setVisibility(View.VISIBLE);
                bottomShadow.setVisibility(View.VISIBLE);
                break;
            case "PAYED": //已支付
                break;
            case "CANCELED": //已取消
                mActionDoneLeft.setVisibility(View.VISIBLE);
                mActionDoneRight.setVisibility(View.VISIBLE);
                mActionDoneLeft.setText(R.string.action_order_delete);
                mActionDoneRight.setText(R.string.action_re_buy);
                bottomView.setVisibility(View.VISIBLE);
                bottomShadow.setVisibility(View.VISIBLE);
                break;
        }
    }

    private View initGoodItemView(final WxOrderGoodData goodData) {
        View itemView = mInflater.inflate(R.layout.item_wx_order_detail_good, null);
        // Each goods row reports single-item receipt back through confirmShouhuo on this activity.
        WxOrderItemView orderItemView = (WxOrderItemView) itemView.findViewById(R.id.order_item);
        orderItemView.bindOrderData(goodData, OrderType.ORDER_DETAIL);
        orderItemView.setConfirmShouhuoListener(this);
        return itemView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logistic_copy:
                doCopy(logisticCode);
                break;
            case R.id.order_copy:
                doCopy(mPurchaseOrderNum);
                break;
            // action_done and the left/right pair are handled the same way: the button's current
            // label picks the request.
            case R.id.action_done:
                String action = ((TextView) v).getText().toString();
                doActionDone(action, mOrderData);
                break;
            case R.id.action_done_left:
            case R.id.action_done_right:
                action = ((TextView) v).getText().toString();
                doActionDone(action, mOrderData);
                break;
            case R.id.order_detail_more:
                // Opens tracking with the logistic id and company taken from the last bound order.
                Intent intent = new Intent(this, WxLogisticsTrackActivity.class);
                intent.putExtra("logisticsCompanyName", companyName);
                intent.putExtra("logisticsIds", logisticId);
                startActivity(intent);
                break;
        }
    }

    private void doCopy(String content) {
        ClipboardManager clipMgr = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipMgr.setText(content);
        Utils.showToast("复制成功");
    }

    /**
     * Matches the label against string resources in a fixed order, and a label matching none of
     * them does nothing. Cancel, delete, rebuy and batch receive each post the purchase batch
     * order number as "id" with tags 2, 3, 6 and 4. Pay goes through doFuKuanAction instead.
     */
    private void doActionDone(String action, WxOrderData orderData) {
        if (TextUtils.equals(action, getString(R.string.action_order_cancel))) {
            startProgressDialog();
            RequestParams params = new RequestParams();
            params.put("id", orderData.getPurchaseBatchOrderNum());
            HttpRequestManager.sendRequestTask("app/purchase/order/cancel", params, 2, this);
        } else if (TextUtils.equals(action, getString(R.string.action_fukuan))) {
            doFuKuanAction(orderData.getPurchaseBatchOrderNum());
        } else if (TextUtils.equals(action, getString(R.string.action_order_delete))) {
            RequestParams params = new RequestParams();
            params.put("id", orderData.getPurchaseBatchOrderNum());
            HttpRequestManager.sendRequestTask("app/purchase/order/delete", params, 3, this);
        } else if (TextUtils.equals(action, getString(R.string.action_re_buy))) {
            RequestParams params = new RequestParams();
            params.put("id", orderData.getPurchaseBatchOrderNum());
            HttpRequestManager.sendRequestTask("app/purchase/order/rebuy", params, 6, this);
        } else if (TextUtils.equals(action, getString(R.string.action_lot_shouhou))) {
            RequestParams params = new RequestParams();
            params.put("id", orderData.getPurchaseBatchOrderNum());
            HttpRequestManager.sendRequestTask("app/purchase/order/batchReceive", params, 4, this);
        }
    }

    @Override
    public void confirmShouhuo(String skuId) {
        RequestParams params = new RequestParams();
        params.put("id", skuId);
        HttpRequestManager.sendRequestTask("app/purchase/order/receive", params, 4, this);
    }

    private void doFuKuanAction(String orderNums) {
        // The "activityFromClassName" marker is stored in DataCache before the pay request is
        // sent.
        DataCache.newInstance().put("activityFromClassName", "activityFromWxOrder");
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("orderNums", orderNums);
        // The number is sent as "orderNums", unlike the "id" key the other order requests use. Tag
        // 5 handles the reply.
        HttpRequestManager.sendRequestTask("app/toc/purchase/order/pay", params, 5, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // Responses that arrive after the activity has started finishing are dropped, so nothing
        // here binds views or opens screens for a page that is closing.
        if (this != null && !this.isFinishing()) {
            // The base class handling runs before the tag-specific branch for every response.
            super.callback(data, tag);
            switch (tag) {

                case 0: //订单详情
                    if (data.isErrorCaught()) { //服务器返回错误
                        Utils.showToast(data.getErrorMessage());
                    } else {
                        bindOrderData(data.getJsonResult());
                    }
                    isPullRefresh = false;
                    break;
                case 2: //取消订单
                    if (data.isErrorCaught()) { //服务器返回错误
                        Utils.showToast(data.getErrorMessage());
                    } else {
                        Utils.showToast(R.string.order_cancel_success);
                        netWorkRequest();
                    }
                    break;
                case 3: //删除订单
                    if (data.isErrorCaught()) { //服务器返回错误
                        Utils.showToast(data.getErrorMessage());
                    } else {
                        Utils.showToast(R.string.order_delete_success);
                        // After a successful delete the order no longer exists, so the page closes
                        // instead of reloading.
                        finish();
                    }
                    break;
                case 4: //收货
                    if (data.isErrorCaught()) {
                        Utils.showToast(data.getErrorMessage());
                    } else {
                        Utils.showToast(R.string.order_confirm_shouhou_success);
                        netWorkRequest();
                    }
                    break;
                case 5: //付款
                    if (data.isErrorCaught()) {
                        Utils.showToast(data.getErrorMessage());
                    } else {
                        // Copies the payment fields from "model" into extras for
                        // WxPayPatternActivity. The quick-bank list is added only if it is
                        // non-empty, and each offline account object only if present, so the pay
                        // screen can treat a missing extra as not offered.
                        BaseJSONObject jsonResult = data.getJsonResult();
                        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
                        String payMoney = jsonObject.optString("payMoney");
                        String orderNum = jsonObject.optString("orderNum");
                        String orderId = jsonObject.optString("orderId");
                        String walletBalance = jsonObject.optString("walletBalance");
                        Intent intent = new Intent(this, WxPayPatternActivity.class);
                        intent.putExtra("payMoney", payMoney);
                        intent.putExtra("orderNum", orderNum);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("walletBalance", walletBalance);
                        // putPayChannel returns the intent that is used from here on, so the
                        // result must be reassigned.
                        intent = Utils.putPayChannel(intent, jsonObject.optBaseJSONArray("supportChannels"));
                        BaseJSONArray quickBankArray = jsonObject.optBaseJSONArray("quickBanks");
                        if (quickBankArray != null && quickBankArray.length() > 0) {
                            intent.putExtra("extraQuickBank", quickBankArray.toString());
                        }
                        JSONObject companyAccountObject = jsonObject.optJSONObject("outLineAccount"); //公司帐号
                        if (companyAccountObject != null) {
                            intent.putExtra("extraOutLineAccount", companyAccountObject.toString());
                        }
                        JSONObject clientAccountObject = jsonObject.optJSONObject("outlinePayResponseVO"); //用户帐号
                        if (clientAccountObject != null) {
                            intent.putExtra("extraOutLineClientAccount", clientAccountObject.toString());
                        }

                        startActivity(intent);
                    }
                    break;
                case 6: //重新购买
                    if (data.isErrorCaught()) {
                        Utils.showToast(data.getErrorMessage());
                    } else {
                        Utils.showToast("已重新加入购物车");
                        Intent intent = new Intent(this, WxCartActivity.class);
                        startActivity(intent);
                        // Closes the detail page once the cart screen has been started.
                        finish();
                    }
                    break;
                // Pre-payment check. Code "1000" goes straight to payment. Otherwise a LOCKED
                // order always gets the contact-sales dialog, even when the code is also listed
                // below, because that status is tested first. Codes 5002/5004 report missing or
                // short stock, and 5012/5013 ask whether to pay anyway. Any other code shows
                // nothing.
                case 7: //付款前校验
                    BaseJSONObject checkObject = data.getJsonResult();
                    String resultCode = checkObject.optString("code");
                    // Shared by the stock and changed-order dialogs: closing them through this
                    // button reloads the detail so the page shows the server's current data.
                    DialogInterface.OnClickListener refreshListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            netWorkRequest();
                        }
                    };
                    if ("1000".equals(resultCode)) {
                        doFuKuanAction(mOrderData.getPurchaseBatchOrderNum());
                    } else if ("LOCKED".equals(mOrderData.getStatus())) {
                        Dialog dialog = new AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("您的订单商品信息发生变化，请联系销售处理")
                                .setNegativeButton("确定", null)
                                .create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } else if ("5002".equals(resultCode) || "5004".equals(resultCode)) {
                        String message = "您的订单部分商品下架或者库存不足，请核实订单！";
                        Dialog dialog = new AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage(message)
                                .setNegativeButton("确认", refreshListener)
                                .create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } else if ("5012".equals(resultCode) || "5013".equals(resultCode)) {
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
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Every startActivity call from this class goes through here, including those made from
        // callback and onClick, so each intent is first passed to Utils.hookChatActivity.
        super.startActivity(Utils.hookChatActivity(this, intent));
    }
}
