/*
 * Shows a paged list of purchase orders filtered by a Type, and starts payment for an order from
 * its row. BaseRefreshFragment drives loading: it takes the endpoint from getListAction and the
 * status filter from initListRequestParams, and turns each response into OrderData through
 * bindResultData. The lazily built adapter then binds each order and up to two of its goods as
 * OrderListItemView rows. Row taps reach onClick, which opens order detail or starts payment,
 * sometimes after a check request. Both requests are answered in callback by tag, and
 * payingOrderNum and requestingOrderStatus carry the tapped order from onClick to callback.
 */
package com.talrania.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.OrderDetailActivity;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.bean.OrderData;
import com.talrania.app.bean.OrderGoodData;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EmptyView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderListFragment extends BaseRefreshFragment<OrderData> {

    private RefreshRecyclerView mRecyclerView;
    private EmptyView mEmpty;
    /**
     * Set through setType before the list loads. It picks the status filter, the title and the
     * preference key, and for the two PLATFORM values it hides the status and pay controls in
     * every row.
     */
    protected Type type;
    private BaseRecyclerAdapter<OrderData, OrderViewHolder> mRecyclerAdapter;

    public OrderListFragment() {
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, null);
        mRecyclerView = (RefreshRecyclerView) view.findViewById(R.id.refresh);
        mEmpty = (EmptyView) view.findViewById(R.id.empty);
        return view;
    }

    @Override
    protected RefreshRecyclerView getRefreshRecyclerView() {
        return mRecyclerView;
    }

    /**
     * The adapter is built on the first call and reused on later calls, so every call returns the
     * same adapter and data source.
     */
    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        if (mRecyclerAdapter == null) {
            mRecyclerAdapter = new BaseRecyclerAdapter<OrderData, OrderViewHolder>(getActivity()) {

                @Override
                public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View itemView = mInflater.inflate(R.layout.item_order_list, parent, false);
                    return new OrderViewHolder(itemView);
                }

                // Binds one order row. Every visibility set here is set in both branches or reset
                // on each bind, because holders are recycled between orders.
                @Override
                public void onBindViewHolder(OrderViewHolder holder, int position) {
                    OrderData orderData = getDataSource().get(position);

                    // The tag carries the order to onClick. The fragment itself is the listener,
                    // so onClick tells a row tap from a pay tap by view id.
                    holder.orderItem.setTag(orderData);
                    holder.orderItem.setOnClickListener(OrderListFragment.this);


                    holder.orderNum.setText(orderData.getPurchaseBatchOrderNum());
                    holder.orderTime.setText(orderData.getOrderCreateTime());
                    // When getIsPrePay is 1, the total is followed by the postage amount in
                    // brackets. Any other value prints a fixed note in place of a postage amount.
                    if (orderData.getIsPrePay() == 1) {
                        holder.totalMoney.setText(Html.fromHtml("<font color='#ef2635'>¥" + orderData.getPayPrice() + "</font>　(含运费<font color='#ef2635'>¥" + orderData.getPostagePrice() + "</font>)"));
                    } else {
                        holder.totalMoney.setText(Html.fromHtml("<font color='#ef2635'>¥" + orderData.getPayPrice() + "</font>　(到付，不含运费)"));
                    }
                    holder.orderStatus.setText(orderData.getStatusText());

                    bindOrderStatus(holder.orderStatus, orderData.getStatus());

                    // The pay button shows only for UNPAYED or LOCKED orders. In onClick, LOCKED
                    // orders always go through the check request first.
                    holder.actionFukuan.setVisibility(("UNPAYED".equals(orderData.getStatus())||("LOCKED".equals(orderData.getStatus()))) ? View.VISIBLE : View.GONE);
                    holder.actionFukuan.setTag(orderData);
                    holder.actionFukuan.setOnClickListener(OrderListFragment.this);

                    // A null goods list counts as zero goods, so the loop below hides any recycled
                    // child rows and never reads from the list.
                    List<OrderGoodData> orders = orderData.getOrders();
                    int orderCount;
                    if (orders == null) {
                        orderCount = 0;
                    } else {
                        orderCount = orders.size();
                    }

                    // Reset on every bind so a recycled holder does not keep the previous order's
                    // state.
                    holder.orderMore.setVisibility(View.VISIBLE);
                    holder.orderMoreRight.setVisibility(View.GONE);

                    // This runs after the visibility set above, so for the two PLATFORM types the
                    // status text and pay button stay hidden whatever the order status.
                    if (type == Type.PLATFORM_DAIFU || type == Type.PLATFORM_YIFU) {
                        holder.orderStatus.setVisibility(View.GONE);
                        holder.actionFukuan.setVisibility(View.GONE);
                    }

                    // Show at most two goods, reusing child views already in the container
                    int childCount = holder.orderGoodContainer.getChildCount();
                    // The loop covers the larger of the goods count and the existing children,
                    // capped at 2, so surplus recycled children get hidden. For example, 3 goods
                    // in a fresh holder gives min(max(3,0),2)=2 and creates two views. 1 good in a
                    // holder with 2 children also gives 2: the first child is bound and the second
                    // is hidden.
                    int count = Math.min(Math.max(orderCount, childCount), 2);
                    for (int i = 0; i < count; i++) {
                        OrderListItemView goodItemView;
                        if (i < childCount) {
                            goodItemView = (OrderListItemView) holder.orderGoodContainer.getChildAt(i);
                        } else {
                            // New children are appended after the existing ones, so index i always
                            // matches child i.
                            goodItemView = new OrderListItemView(getContext());
                            holder.orderGoodContainer.addView(goodItemView);
                        }

                        // Indices past the goods list exist only because of recycled children.
                        // They are hidden, not removed, so a later bind can reuse them.
                        if (orderCount <= i) {
                            goodItemView.setVisibility(View.GONE);
                        } else {
                            goodItemView.setVisibility(View.VISIBLE);
                            OrderGoodData goodData = orders.get(i);
                            goodItemView.bindOrderData(goodData);

                        }

                    }
                }
            };
        }

        return mRecyclerAdapter;
    }

    private void bindOrderStatus(TextView textView, String status) {
        switch (status) {
            case "UNPAYED":
            case "LOCKED":
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_c0));
                break;
            case "CANCELED":
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_c0));
                break;
            default:
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_c0));
                break;
        }
    }

    @Override
    protected EmptyView getEmptyView() {
        return mEmpty;
    }

    @Override
    protected String getListAction() {
        // The same endpoint serves every Type; only the status parameter changes.
        return "app/purchase/order/index";
    }

    @Override
    protected void initListRequestParams(RequestParams params) {
        // Maps the Type to a server status: DAIFU to UNPAYED, YIFU to UNSHIP, RECEIVED to
        // RECEIVED, CANCEL to CANCELED. ALL and both PLATFORM types fall through to ALL.
        params.put("status", type == Type.DAIFU ? "UNPAYED" : (type == Type.YIFU ? "UNSHIP" : type == Type.RECEIVED ? "RECEIVED" : type == Type.CANCEL ? "CANCELED" : "ALL"));
    }

    @Override
    protected List<OrderData> bindResultData(BaseJSONObject jsonResult) {
        List<OrderData> orderDataList = new ArrayList<OrderData>();
        // A missing "model" array returns an empty list, never null.
        BaseJSONArray jsonArray = jsonResult.optBaseJSONArray("model");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                OrderData orderGoodData = new OrderData(jsonArray.getJSONObject(i));
                orderDataList.add(orderGoodData);
            }
        }
        return orderDataList;
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first. The switch then acts only on the two view ids that
        // the adapter registers with this listener.
        super.onClick(v);

        switch (v.getId()) {

            case R.id.order_item:
                MobclickAgent.onEvent(getActivity(), "订单列表_订单详情按钮");

                OrderData orderData = (OrderData) v.getTag();
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // The order's id, not its batch number, is sent under the key orderNum. The Type
                // goes along as a serializable enum extra.
                intent.putExtra("orderNum", orderData.getId());
                intent.putExtra("user_type", type);
                startActivity(intent);

                break;

            case R.id.action_fukuan:
                MobclickAgent.onEvent(getActivity(), "订单列表_去付款按钮");

                OrderData orderDataPosition = (OrderData) v.getTag();
                // Stored for callback. If the user taps a second pay button before a check
                // response arrives, callback pays whichever order was tapped last.
                payingOrderNum = orderDataPosition.getPurchaseBatchOrderNum();

                // Orders with a positive activity adjustment, or in LOCKED status, are checked
                // with the server first, and the answer arrives under REQUEST_TAG_CHECK_PAY. All
                // other orders go straight to payment.
                if(orderDataPosition.getActivityAdjustPrice()>0.0||"LOCKED".equals(orderDataPosition.getStatus())) {
                    RequestParams params = new RequestParams();
                    params.put("orderNum", orderDataPosition.getPurchaseBatchOrderNum());
                    // Saved so that callback shows the locked-order notice whatever code the check
                    // returns.
                    requestingOrderStatus = orderDataPosition.getStatus();
                    HttpRequestManager.sendRequestTask("app/purchase/order/check", params, REQUEST_TAG_CHECK_PAY, this);
                }else {
                    doPay(payingOrderNum);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Records in DataCache that payment started from the order list, then sends the pay request.
     * Every pay path in this class goes through here.
     */
    private void doPay(String orderNum) {
        DataCache.newInstance().put("activityFromClassName", "activityFromOrder");
        doFuKuanAction(orderNum);
    }

    private void doFuKuanAction(String orderNums) {
        // The progress dialog is shown before the request is sent. The answer arrives in callback
        // under REQUEST_TAG_PAY.
        startProgressDialog();
        RequestParams params = new RequestParams();
        // A single order number is sent under the plural key orderNums.
        params.put("orderNums", orderNums);
        HttpRequestManager.sendRequestTask("app/purchase/order/payV2", params, REQUEST_TAG_PAY, this);
    }

    /**
     * Tags that callback uses to tell the pay response from the check response.
     */
    private static final int REQUEST_TAG_PAY = 5;
    private static final int REQUEST_TAG_CHECK_PAY = 6;
    private String payingOrderNum;
    private String requestingOrderStatus;

    @Override
    public void callback(ResponseData data, int tag) {
        // Responses that arrive after the activity is gone or finishing are dropped before
        // super.callback runs. Every branch below needs getActivity for an intent or a dialog.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.callback(data, tag);
        switch (tag) {
            case REQUEST_TAG_PAY:
                // A missing success flag counts as failure, and the user only sees the error
                // message.
                if (!data.getJsonResult().optBoolean("success", false)) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    BaseJSONObject jsonResult = data.getJsonResult();
                    BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
                    String payMoney = jsonObject.optString("payMoney");
                    String orderNum = jsonObject.optString("orderNum");
                    String orderId = jsonObject.optString("orderId");
                    String walletBalance = jsonObject.optString("walletBalance");
                    // The pay screen gets the amount, order number, id and wallet balance as
                    // strings, plus the supported channels added by Utils.putPayChannel.
                    Intent intent = new Intent(getActivity(), PayPatternActivity.class);
                    intent.putExtra("payMoney", payMoney);
                    intent.putExtra("orderNum", orderNum);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("walletBalance", walletBalance);
                    intent = Utils.putPayChannel(intent, jsonObject.optBaseJSONArray("supportChannels"));

                    BaseJSONArray quickBankArray = jsonObject.optBaseJSONArray("quickBanks");
                    // Quick banks, the company account and the client account are passed as JSON
                    // text. Each extra is added only when it is present in the response, so any of
                    // them may be absent from the intent.
                    if (quickBankArray != null && quickBankArray.length() > 0) {
                        intent.putExtra("extraQuickBank", quickBankArray.toString());
                    }

                    JSONObject companyAccountObject = jsonObject.optJSONObject("outLineAccount");
                    if (companyAccountObject != null) {
                        intent.putExtra("extraOutLineAccount", companyAccountObject.toString());
                    }

                    JSONObject clientAccountObject = jsonObject.optJSONObject("outlinePayResponseVO");
                    if (clientAccountObject != null) {
                        intent.putExtra("extraOutLineClientAccount", clientAccountObject.toString());
                    }


                    startActivity(intent);

                }
                break;
            case REQUEST_TAG_CHECK_PAY:
                BaseJSONObject checkObject = data.getJsonResult();
                String resultCode = checkObject.optString("code");
                // Shared by the cancel buttons below. Dismissing reloads the list through
                // netWorkRequest, so the row shows the order's current state.
                DialogInterface.OnClickListener refreshListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        netWorkRequest();
                    }
                };
                // Code "1000" pays at once. Otherwise a LOCKED order always gets a notice with
                // only a dismiss button. Because that check comes before the code branches, a
                // LOCKED order is never offered the continue-payment choice.
                if ("1000".equals(resultCode)) {
                    doPay(payingOrderNum);
                } else if("LOCKED".equals(requestingOrderStatus)){
                    Dialog dialog = new AlertDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("您的订单商品信息发生变化，请联系销售处理")
                            .setNegativeButton("确定", null)
                            .create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }else if ("5002".equals(resultCode) || "5004".equals(resultCode)) {
                    // Codes "5002" and "5004" offer only a cancel button, and it reloads the list.
                    String message = "您的订单部分商品下架或者库存不足，请核实订单！";
                    Dialog dialog = new AlertDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage(message)
                            .setNegativeButton(R.string.cancel, refreshListener)
                            .create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                } else if ("5012".equals(resultCode) || "5013".equals(resultCode)) {
                    // Codes "5012" and "5013" let the user pay anyway with payingOrderNum, or
                    // cancel and reload the list.
                    Dialog dialog = new AlertDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("您的订单商品价格已经变动，请核实订单!")
                            .setPositiveButton("继续支付", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    doPay(payingOrderNum);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancel, refreshListener)
                            .create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                } else {
                    // Any other code shows the server's error message with a button that only
                    // dismisses.
                    Dialog dialog = new AlertDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage(data.getErrorMessage())
                            .setPositiveButton("确定", null)
                            .create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
                break;
        }
    }

    @Override
    protected String getPreferenceSub() {
        // Keyed by the enum constant's name, so each Type keeps its own stored preferences; type
        // must be set before this is called.
        return type.toString();
    }

    @Override
    protected String getEmptyText() {
        return Utils.getString(R.string.order_no_data);
    }

    @Override
    public String getTitle() {
        // DAIFU and PLATFORM_DAIFU get the same title, and a null type falls through to the empty
        // string.
        return type == Type.ALL ? "全部" : (type == Type.DAIFU ? "待付款" : (type == Type.YIFU ? "待收货" : (type == Type.RECEIVED ? "已收货" : (type == Type.CANCEL ? "已取消" : (type == Type.PLATFORM_DAIFU ? "待付款" : type == Type.PLATFORM_YIFU ? "已付款" : "")))));
    }

    /**
     * Holds one row's views, looked up once for each inflated item_order_list.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder{

        View orderItem;

        TextView orderNum;
        TextView orderTime;
        TextView totalMoney;
        TextView orderStatus;
        LinearLayout orderGoodContainer;

        View bottomContainer;
        TextView orderMore;
        TextView orderMoreRight;
        TextView actionFukuan;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderItem = itemView.findViewById(R.id.order_item);
            orderNum = (TextView) itemView.findViewById(R.id.order_num);
            orderTime = (TextView) itemView.findViewById(R.id.order_time);
            totalMoney = (TextView) itemView.findViewById(R.id.order_total_money);
            orderStatus = (TextView) itemView.findViewById(R.id.order_status);
            orderGoodContainer = (LinearLayout) itemView.findViewById(R.id.order_good_container);

            bottomContainer = itemView.findViewById(R.id.bottom_layout);
            orderMore = (TextView) itemView.findViewById(R.id.order_more);
            orderMoreRight = (TextView) itemView.findViewById(R.id.order_more_right);
            actionFukuan = (TextView) itemView.findViewById(R.id.action_fukuan);
        }
    }

    @Override
    protected void initTitle() {

    }

    /**
     * One goods row for a single OrderGoodData. The adapter creates it in code and adds it to the
     * order row's goods container.
     */
    public class OrderListItemView extends FrameLayout {
        private ImageView mGoodImage;
        private TextView mGoodName;
        private TextView mGoodTotalMoney;
        private TextView mGoodTotalCount;
        private View manjianFlagView;

        public OrderListItemView(Context context) {
            this(context, null);
        }

        public OrderListItemView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        /**
         * Inflates item_order_good into this frame and hides its checkbox and mix container, which
         * stay hidden for the row's lifetime.
         */
        public OrderListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            inflate(context, R.layout.item_order_good, this);

            findViewById(R.id.item_good_checkbox).setVisibility(GONE);
            findViewById(R.id.item_good_mix_container).setVisibility(GONE);
            mGoodImage = (ImageView) findViewById(R.id.item_good_image);
            mGoodName = (TextView) findViewById(R.id.item_good_name);
            mGoodTotalMoney = (TextView) findViewById(R.id.item_total_money);
            mGoodTotalCount = (TextView) findViewById(R.id.item_total_count);

            manjianFlagView = findViewById(R.id.manjian_flag);

        }

        public void bindOrderData(OrderGoodData goodData) {
            ImageLoaderUtil.displayImage(goodData.getItemPicUrl(), mGoodImage, -1);
            mGoodName.setText(goodData.getTitle());
            mGoodTotalMoney.setText(Html.fromHtml("<font color='#ef2635'>" + "¥" + goodData.getPayPrice() + "</font>"));
            mGoodTotalCount.setText(Html.fromHtml("<font color='#ef2635'>" + goodData.getItemCount() + "</font>件"));
            // The activity type picks the corner flag image: TUAN, FULL_REDUCE, and HUAN_B or HUAN
            // each have one. Any other value, including null, hides the flag, which also clears a
            // flag left over from a recycled row.
            if ("TUAN".equals(goodData.getActivityType())) {
                manjianFlagView.setBackgroundResource(R.drawable.tuangou_top);
                manjianFlagView.setVisibility(VISIBLE);
            } else if ("FULL_REDUCE".equals(goodData.getActivityType())) {
                manjianFlagView.setBackgroundResource(R.drawable.manjian_top);
                manjianFlagView.setVisibility(VISIBLE);
            } else if("HUAN_B".equals(goodData.getActivityType())||"HUAN".equals(goodData.getActivityType())) {
                manjianFlagView.setVisibility(VISIBLE);
                manjianFlagView.setBackgroundResource(R.drawable.huangou_top);
            } else {
                manjianFlagView.setVisibility(GONE);
            }
        }
    }

    /**
     * Selects which orders the fragment lists. It is also passed to the order detail screen as
     * user_type.
     */
    public enum Type {
        ALL, DAIFU, YIFU, RECEIVED, CANCEL, PLATFORM_DAIFU, PLATFORM_YIFU
    }

}
