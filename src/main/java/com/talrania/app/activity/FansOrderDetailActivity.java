/*
 * Shows one purchase order in read-only detail: onCreate takes the order id from the intent's
 * "orderNum" extra, and netWorkRequest fetches it under a progress dialog with tag 0. callback
 * routes by tag, passing the tag 0 result to bindOrderData, which fills the header views and
 * rebuilds one goods row per item, while tag 4 answers confirmShouhuo and, on success, reloads the
 * order. Each goods row reuses OrderItemView, but its logistics entry is made non-clickable and
 * its after-sale confirm button is hidden. Every outgoing intent is passed through
 * Utils.hookChatActivity before it starts.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.OrderItemView;
import com.talrania.app.widget.OrderSkuItemView;
import com.umeng.analytics.MobclickAgent;

/**
 * 粉丝订单详情
 */
public class FansOrderDetailActivity extends BaseActivity implements OrderItemView.OrderClickListener {

    /**
     * Order id from the launching intent, sent to the server as "id".
     */
    private String mOrderNumStr;
    /**
     * Last order bound; bindOrderData reads the activity adjust price from it.
     */
    private OrderData mOrderData;
    private TextView mOrderNum;
    private TextView mOrderTime;
    private TextView mOrderStatus;
    private TextView adjustPriceTv;
    private TextView mOrderPayTime;
    private TextView mOrderTotalMoney;
    private TextView mOrderReceiver;
    private TextView mOrderAddress;
    private View scrollContentView;
    private TextView buyerMemoTv;
    private TextView mOrderSupplier;
    protected boolean isPullRefresh = false;
    private LayoutInflater mInflater;
    private LinearLayout mOrderGoodContainer;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Created before any request so that initGoodItemView can inflate goods rows.
        mInflater = LayoutInflater.from(this);
        setContentView(R.layout.activity_fans_order_detail);
        initView();
        mOrderNumStr = getIntent().getStringExtra("orderNum");
        // With no id, no request is sent and the order views stay unfilled.
        if( TextUtils.isEmpty(mOrderNumStr) ) {
            Utils.showToast(R.string.error_ordernum_empty);
        } else {
            netWorkRequest();
        }
    }

    private void initView() {
        mOrderNum = (TextView) findViewById(R.id.order_num);
        mOrderTime = (TextView) findViewById(R.id.order_time);
        mOrderPayTime = (TextView) findViewById(R.id.order_pay_time);
        mOrderStatus = (TextView) findViewById(R.id.order_status);
        mOrderTotalMoney = (TextView) findViewById(R.id.order_total_money);
        adjustPriceTv = (TextView) findViewById(R.id.activity_adjust_price_tv);
        mOrderReceiver = (TextView) findViewById(R.id.order_receiver);
        mOrderAddress = (TextView) findViewById(R.id.order_address);
        scrollContentView = findViewById(R.id.scroll_content);
        buyerMemoTv = (TextView) findViewById(R.id.buyerMemoTv);
        mOrderSupplier = (TextView) findViewById(R.id.order_supplier);
        mOrderGoodContainer = (LinearLayout) findViewById(R.id.item_good_container);
    }

    private void netWorkRequest() {
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("id", mOrderNumStr);
        // Tag 0 routes the response to the order-detail branch of callback.
        HttpRequestManager.sendRequestTask("app/purchase/order/detail", params, 0, this);
    }



    private void bindOrderData(BaseJSONObject jsonResult) {
        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
        OrderData orderData = new OrderData(jsonObject);
        mOrderData = orderData;
        // The scroll content is made visible only once order data has arrived.
        scrollContentView.setVisibility(View.VISIBLE);
        mOrderNum.setText(getResources().getString(R.string.order_num, orderData.getPurchaseBatchOrderNum()));
        mOrderTime.setText(getResources().getString(R.string.order_time, orderData.getOrderCreateTime()));
        // The memo view is written only when the memo is non-empty; otherwise it keeps its layout
        // text.
        if(!TextUtils.isEmpty(orderData.buyerMemo)){
            buyerMemoTv.setText(orderData.buyerMemo);
        }
        mOrderSupplier.setText("供  应  商：" + orderData.suppliersName);
        // Pay time is shown only when it is non-empty and is not the literal text "null".
        if(!TextUtils.isEmpty(orderData.getOrderPayTime()) && !TextUtils.equals("null", orderData.getOrderPayTime())) {
            mOrderPayTime.setText(getResources().getString(R.string.order_pay_time, orderData.getOrderPayTime()));
            mOrderPayTime.setVisibility(View.VISIBLE);
        }else{
            mOrderPayTime.setVisibility(View.GONE);
        }
        // Only the "UNPAYED" status is drawn in red; all other statuses use plain text.
        if (TextUtils.equals("UNPAYED", orderData.getStatus())) {
            //“待付款”则字体用红色
            mOrderStatus.setText(Html.fromHtml("订单状态：<font color='#ef2635'>" + orderData.getStatusText() + "</font>"));
        } else {
            mOrderStatus.setText("订单状态：" + orderData.getStatusText());
        }
        String feeType="";
        // A supplier name containing "香港" labels the extra charge as a service fee; any other name
        // labels it as freight.
        if(orderData.suppliersName.contains("香港")){
            feeType="服务费";
        }else{
            feeType="运费";
        }
        // An isPrePay of 1 shows the pay price together with the included postage amount; any
        // other value says the fee is not included.
        if(orderData.getIsPrePay()==1){
            mOrderTotalMoney.setText(Html.fromHtml("订单金额：</font><font color='#ef2635'>\u00a5" + orderData.getPayPrice() + "</font>　(含"+feeType+"<font color='#ef2635'>\u00a5" + orderData.getPostagePrice() + "</font>)"));
        }else{
            mOrderTotalMoney.setText(Html.fromHtml("订单金额：</font><font color='#ef2635'>\u00a5" + orderData.getPayPrice() + "</font>　(不含"+feeType+")"));
        }

        // The adjust price line is shown only for a positive amount; this method never hides it
        // again, so otherwise it keeps its layout visibility.
        if( mOrderData.getActivityAdjustPrice() > 0 ) {
            adjustPriceTv.setVisibility(View.VISIBLE);
            adjustPriceTv.setText(Html.fromHtml("<font color='#ffffff'>一一一一：</font>已优惠<font color='#ef2635'>\u00a5" + mOrderData.getActivityAdjustPrice()));
        }
        mOrderReceiver.setText("收  货  人：" + orderData.getReceiver() + " " + orderData.getPhone());
        mOrderAddress.setText(orderData.getProvince() + orderData.getCity() + orderData.getArea() + orderData.getLocation());

        // Old rows are removed first, so reloading after a confirmed receipt does not duplicate
        // the goods list.
        mOrderGoodContainer.removeAllViews();
        // 在底部生成相应的商品条目
        for( OrderGoodData goodData : orderData.getOrders() ) {
            View goodItemView = initGoodItemView(goodData);
            mOrderGoodContainer.addView(goodItemView);
        }
    }

    private View initGoodItemView( OrderGoodData goodData ) {
        View itemView = mInflater.inflate(R.layout.item_fans_order_detail_good, null);
        OrderItemView orderItemView = (OrderItemView) itemView.findViewById(R.id.order_item);
        orderItemView.bindOrderData(goodData, OrderType.ORDER_DETAIL);

        // 设置不可点击
        LinearLayout skuContainer = (LinearLayout) orderItemView.findViewById(R.id.item_good_sku_container);
        int childCount = skuContainer.getChildCount();
        if( childCount > 0 ) {
            for( int i = 0; i < childCount; i++ ) {
                OrderSkuItemView skuItemView = (OrderSkuItemView) skuContainer.getChildAt(i);
                skuItemView.findViewById(R.id.item_sku_logisticse).setClickable(false);
                skuItemView.findViewById(R.id.item_sku_confirm_shouhou).setVisibility(View.GONE);
            }
        }
        return itemView;
    }

    @Override
    public void computeTotalMoney() {
        // do nothing
    }

    /**
     * 确认收货
     * @param skuId
     */
    @Override
    public void confirmShouhuo(String skuId) {
        // The analytics event is recorded before the request is sent, whatever the result.
        MobclickAgent.onEvent(this, "订单详情_确认收货按钮");
        RequestParams params = new RequestParams();
        params.put("id", skuId);
        // Tag 4 routes the response to the confirm-receipt branch of callback.
        HttpRequestManager.sendRequestTask("app/purchase/order/receive", params, 4, this);
    }

    @Override
    public void callback( ResponseData data, int tag ) {
        // Responses that arrive while the activity is finishing are ignored, and super.callback is
        // not run for them.
        if( this == null || this.isFinishing() ) {
            return;
        }

        super.callback(data, tag);
        // Only tags 0 and 4 are handled; any other tag does nothing after super.callback.
        switch( tag ) {
            case 0:// 订单详情
                if( data.isErrorCaught() ) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    bindOrderData(data.getJsonResult());
                }
                // Reset on both success and error of the detail request.
                isPullRefresh = false;
                break;
            case 4:// 确认收货
                if( data.isErrorCaught() ) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    Utils.showToast(R.string.order_confirm_shouhou_success);
                    // Reloads the order so the new status and SKU states are shown.
                    netWorkRequest();
                }
                break;
        }
    }

    @Override
    public void startActivity( Intent intent ) {
        // Every startActivity call on this activity first passes its intent to
        // Utils.hookChatActivity, and the intent that call returns is started.
        super.startActivity(Utils.hookChatActivity(this, intent));
    }
}
