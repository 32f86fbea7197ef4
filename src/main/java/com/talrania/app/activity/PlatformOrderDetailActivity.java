/*
 * Shows the details of one platform purchase order and the actions allowed on it. onCreate reads
 * the order id from the orderNum extra and resets the NEED_FINISH preference. Each onResume either
 * closes the screen, if that flag is now set, or requests the batch detail, so the data reloads
 * every time the screen returns. The response arrives in callback under tag 0, and bindOrderData
 * fills the header fields, adds one row per goods entry and sets the bottom actions. Clicks then
 * open the price, address or after-sales screens using data taken from the bound order.
 */
package com.talrania.app.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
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
import com.talrania.app.bean.OrderSkuData;
import com.talrania.app.bean.OrderType;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.order.TuikuanApplyActivity;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.OrderItemView;

import java.util.List;

public class PlatformOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preference key: when it is true at onResume, the screen closes instead of reloading.
     * onCreate sets it to false only when an order id was given.
     */
    public static final String NEED_FINISH = "PlatformOrderDetailActivity_Need_Finish";
    private String mOrderNumStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_order_detail);

        // Must be set before any response arrives, because initGoodItemView inflates each goods
        // row with it.
        mInflater = LayoutInflater.from(this);

        initView();

        mOrderNumStr = getIntent().getStringExtra("orderNum");
        // An empty id only shows a toast and leaves NEED_FINISH as it was stored.
        if (TextUtils.isEmpty(mOrderNumStr)) {
            Utils.showToast(R.string.error_ordernum_empty);
        } else {
            PreferenceUtils.saveBoolean(NEED_FINISH, false);
        }
    }

    private void initView() {
        mOrderNum = (TextView) findViewById(R.id.order_num);
        mOrderTime = (TextView) findViewById(R.id.order_time);
        mOrderPayTime = (TextView) findViewById(R.id.order_pay_time);
        mOrderOwner = (TextView) findViewById(R.id.order_owner);
        mOrderStatus = (TextView) findViewById(R.id.order_status);
        mOrderSupplier = (TextView) findViewById(R.id.order_supplier);
        buyerMemoTv = (TextView) findViewById(R.id.buyerMemoTv);
        mOrderTotalMoney = (TextView) findViewById(R.id.order_total_money);
        mOrderReceiver = (TextView) findViewById(R.id.order_receiver);
        mOrderAddress = (TextView) findViewById(R.id.order_address);
        mOrderGoodContainer = (LinearLayout) findViewById(R.id.item_good_container);
        mActionDoneRight = (TextView) findViewById(R.id.action_done_right);
        mActionDoneRight.setOnClickListener(this);
        mActionDoneLeft = (TextView) findViewById(R.id.action_done_left);
        mActionDoneLeft.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so a flag set while another screen was on top closes this one
        // when the user returns.
        if (PreferenceUtils.getBoolean(NEED_FINISH, false)) {
            finish();
        } else {
            netWorkRequest();
        }
    }

    private void netWorkRequest() {
        if (Utils.isNetworkAvailable(true)) {
            startProgressDialog();
            RequestParams params = new RequestParams();
            params.put("id", mOrderNumStr);
            // Tag 0 marks this request, and callback uses it to route the response to
            // bindOrderData.
            HttpRequestManager.sendRequestTask("app/platform/purchase/order/batchDetail", params, 0, this);
        } else {
            Utils.showToast("请检查网络");
        }
    }

    private LayoutInflater mInflater;
    private TextView mOrderNum, mOrderTime, mOrderOwner, mOrderReceiver, mOrderAddress, mOrderStatus,
            mOrderTotalMoney, mOrderSupplier, buyerMemoTv, mOrderPayTime;
    private LinearLayout mOrderGoodContainer;
    private String deliveryType;
    private String storageType;

    private void bindOrderData(BaseJSONObject jsonResult) {
        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
        final OrderData orderData = new OrderData(jsonObject);
        // Kept for the click handlers, which read the user id, batch order number and JSON string
        // from it.
        mOrderData = orderData;

        mOrderNum.setText(getResources().getString(R.string.order_num, orderData.getPurchaseBatchOrderNum()));
        // A long press copies the batch order number. Returning false does not mark the long click
        // as consumed.
        mOrderNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(orderData.getPurchaseBatchOrderNum());
                Utils.showToast("订单编号已复制");
                return false;
            }
        });

        if (!TextUtils.isEmpty(orderData.buyerMemo)) {
            buyerMemoTv.setText(orderData.buyerMemo);
        }
        mOrderTime.setText(getResources().getString(R.string.order_time, orderData.getOrderCreateTime()));
        // The pay time may come back empty or as the literal text null, and either case hides the
        // row.
        if (TextUtils.isEmpty(orderData.getOrderPayTime()) || TextUtils.equals("null", orderData.getOrderPayTime())) {
            mOrderPayTime.setVisibility(View.GONE);
        } else {
            mOrderPayTime.setText(getResources().getString(R.string.order_pay_time, orderData.getOrderPayTime()));
            mOrderPayTime.setVisibility(View.VISIBLE);
        }
        mOrderStatus.setText(Html.fromHtml("订单状态：<font color='#ef2635'>" + orderData.getStatusText() + "</font>"));

        // 有无运费有无显示
        if (1 == orderData.getIsPrePay()) {//含运费
            mOrderTotalMoney.setText(Html.fromHtml("订单金额：</font><font color='#ef2635'>¥"
                    + orderData.getPayPrice() + "</font> (含运费<font color='#ef2635'>¥" + orderData.getPostagePrice() + "</font>)"));
        } else {//不含运费
            mOrderTotalMoney.setText(Html.fromHtml("订单金额：</font><font color='#ef2635'>¥"
                    + orderData.getPayPrice() + "</font> (不含运费)"));
        }

        // These two fields are also read later by bindActionDone, so they must be set before it is
        // called at the end of this method.
        deliveryType = jsonObject.optString("deliveryType");// 多供应商交易方式（企业内部采购运输方式）
        storageType = jsonObject.optString("storageType");// 多供应商采购交货方式（保税仓：A  成品仓：B）
        String abRepo = "";
        // The storage type is appended only for deliveryType HK. For example, storageType A adds "
        // (A仓)" after the supplier name.
        if ("HK".equals(deliveryType)) {//如果是微仓单中的保税仓，供应商后面显示（X仓）
            abRepo = " (" + storageType + "仓" + ")";
        }
        mOrderSupplier.setText("供  应  商：" + orderData.suppliersName + abRepo);
        mOrderReceiver.setText("收  货  人：" + orderData.getReceiver() + " " + orderData.getPhone());
        mOrderOwner.setText("采  购  商：" + orderData.getOrderOwnerPhone() + " " + orderData.getOrderOwnerName());
        mOrderAddress.setText(orderData.getProvince() + orderData.getCity() + orderData.getArea()
                + orderData.getLocation());

        // Clears rows from any earlier load. Each resume rebinds, and without this the rows would
        // stack up.
        mOrderGoodContainer.removeAllViews();
        for (OrderGoodData good : orderData.getOrders()) {
            View itemView = initGoodItemView(good, orderData.getStatus());
            mOrderGoodContainer.addView(itemView);
        }
        bindActionDone(orderData);
    }

    private TextView mActionDoneRight;
    private TextView mActionDoneLeft;

    /**
     * 根据各种订单状态显示相关的操作
     */
    private void bindActionDone(OrderData orderData) {
        // Both buttons start hidden, so a reload after a status change does not leave old actions
        // showing.
        mActionDoneLeft.setVisibility(View.GONE);
        mActionDoneRight.setVisibility(View.GONE);
        String status = orderData.getStatus();
        // Only UNPAYED can reveal a button. Every other listed status, and any unlisted one,
        // leaves both buttons hidden.
        switch (status) {
            case "UNPAYED":// 未付款
                //当可以无条件修改运费的时候，改为可以点击并跳转到修改运费界面
                String role = PreferenceUtils.getSellerRole();
                // Only the LEADER role gets the change-price button. The address button also needs
                // the HK delivery type together with storage type A.
                if ("LEADER".equals(role)) { //只有组长修改运费
                    mActionDoneRight.setVisibility(View.VISIBLE);
                    mActionDoneRight.setText(R.string.action_change_price);
                    findViewById(R.id.order_bottom_layout).setVisibility(View.VISIBLE);
                    //HK：保税仓；A：国际A货
                    if ("HK".equals(deliveryType) && "A".equals(storageType)) {
                        mActionDoneLeft.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case "PAYED":// 已付款
            case "CHECK":// 清关中
            case "PRT":// 交易成功,等待拣货
            case "PICKING":// 拣货中
            case "PACKLEFT":// 拣货完毕，待出库
            case "UNRECEIVED":// 已发货
            case "CANCELED":// 已取消
            case "REFUND":// 退款成功
            case "CLOSED":// 订单关闭
            case "RECEIVED":// 客户签收
            case "FINISHED":// 客户评价完成。
            default:
                break;
        }
    }

    private View initGoodItemView(final OrderGoodData good, final String orderStatus) {
        View itemView = mInflater.inflate(R.layout.item_order_detail_good, null);
        OrderItemView orderItemView = (OrderItemView) itemView.findViewById(R.id.order_item);
        View divider = itemView.findViewById(R.id.divider2);
        View actionContainer = itemView.findViewById(R.id.action_container);
        //退款申请处理
        if (couldApplyTuikuan(good)) {
            actionContainer.setVisibility(View.VISIBLE);

            TextView left = (TextView) itemView.findViewById(R.id.action_left);
            TextView right = (TextView) itemView.findViewById(R.id.action_right);
            left.setVisibility(View.GONE);

            // The goods entry is stored in the tag so onClick can tell which row was pressed,
            // because every row shares this activity as its listener.
            right.setOnClickListener(this);
            right.setVisibility(View.VISIBLE);
            right.setText(R.string.action_platform_shouhou);
            right.setTextColor(ContextCompat.getColor(this, R.color.text_c0));
            right.setBackgroundResource(R.drawable.blue_frame_shape);
            right.setTag(good);
        } else {
            actionContainer.setVisibility(View.GONE);
            divider.setVisibility(View.INVISIBLE);
        }

        orderItemView.bindOrderData(good, OrderType.PLATFORM_ORDER_DETAIL);
        return itemView;
    }

    /**
     * 只要有一个SKU不处于退款、关闭、已发货、未付款或取消状态，就可以申请售后。
     */
    private boolean couldApplyTuikuan(OrderGoodData good) {
        List<OrderSkuData> skus = good.getSkus();
        int size = skus.size();
        // Returns true at the first SKU outside the five excluded statuses. For example, SKUs
        // [REFUND, PAYED] give true at the second, while [CLOSED, CANCELED] give false. An empty
        // SKU list gives false.
        for (int i = 0; i < size; i++) {
            OrderSkuData sku = skus.get(i);
            String status = sku.getStatus();
            if (!"REFUND".equals(status) && !"CLOSED".equals(status)
                    && !"UNRECEIVED".equals(status) && !"UNPAYED".equals(status)
                    && !"CANCELED".equals(status)) {
                return true;
            }
        }
        return false;
    }

    private OrderData mOrderData;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_done_right://修改运费
                // The button text decides the action in doActionDone, so it must match the string
                // set in bindActionDone.
                String content = ((TextView) v).getText().toString();
                doActionDone(content, mOrderData);
                break;

            case R.id.action_done_left://修改收货地址
                // Address editing receives the buyer's user id and the batch order number.
                Intent editIntent = new Intent(this, ErpAddressSelectActivity.class);
                editIntent.putExtra("userId", mOrderData.getUserId());
                editIntent.putExtra("orderNum", mOrderData.getPurchaseBatchOrderNum());
                startActivity(editIntent);
                break;
            case R.id.action_left:
            case R.id.action_right: //申请售后
                content = ((TextView) v).getText().toString();
                // The row's goods entry comes back from the tag set in initGoodItemView.
                OrderGoodData orderGoodData = (OrderGoodData) v.getTag();
                doAction(content, orderGoodData);
                break;
        }
    }

    private void doAction(String content, OrderGoodData orderGoodData) {
        // Acts only when the text equals the after-sales label set in initGoodItemView. It sends
        // the individual purchase order number, not the batch number.
        if (TextUtils.equals(content, getString(R.string.action_platform_shouhou))) {//申请售后
            Intent intent = new Intent(this, TuikuanApplyActivity.class);
            intent.putExtra("orderNum", orderGoodData.getPurchaseOrderNum());
            intent.putExtra("user_type", OrderType.PLATFORM_TUIKUAN_APPLY);
            startActivity(intent);
        }
    }

    private void doActionDone(String content, OrderData orderData) {
        if (TextUtils.equals(content, getString(R.string.action_change_price))) {//修改运费（未付款状态）
            Intent intent = new Intent(this, ModifyPriceActivity.class);
            // The whole order JSON held by OrderData is passed on as one string.
            intent.putExtra("inParamJsonData", orderData.jsonStr);
            startActivity(intent);
        }
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // Responses that arrive after the screen has started finishing are dropped.
        if (this != null && !isFinishing()) {
            super.callback(data, tag);
            switch (tag) {
                case 0:
                    if (data.isErrorCaught()) {
                        Utils.showToast(data.getErrorMessage());
                    } else {
                        bindOrderData(data.getJsonResult());
                    }

                    // Reset whether the request succeeded or failed.
                    isPullRefresh = false;
                    break;

                default:
                    break;
            }
        }
    }

    protected boolean isPullRefresh = false;
}
