/*
 * Shows a refreshable list of purchase orders for one status tab and starts payment from a row.
 * The base class runs the list request using getListAction, initListRequestParams and
 * bindResultData, and the adapter draws each order with up to two goods lines. Row clicks come
 * back to onClick, which either opens the order detail or starts payment. Payment may first send
 * an order check (request 6), whose reply decides whether to send the pay request (request 5),
 * whose reply opens the payment-method screen. payingOrderNum and requestingOrderStatus carry the
 * tapped order from the click to those replies.
 */
package com.talrania.app.fragment.wechat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.wechat.WxOrderDetailActivity;
import com.talrania.app.activity.wechat.WxPayPatternActivity;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.bean.WxOrderData;
import com.talrania.app.bean.WxOrderGoodData;
import com.talrania.app.fragment.BaseRefreshFragment;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.EmptyView;
import com.talrania.app.widget.OrderListItemView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WxOrderListFragment extends BaseRefreshFragment<WxOrderData> {
    /**
     * The chosen value sets the status filter sent with the list request and the tab title. The
     * two PLATFORM_ values also hide the status text and pay button on every row.
     */
    public static enum Type {
        ALL, DAIFU, YIFU, RECEIVED, CANCEL,//微小店我的订单状态
        PLATFORM_DAIFU, PLATFORM_YIFU,//微小店下级代理订单状态
    }

    /**
     * setType must run before the list request or preference key is built: initListRequestParams
     * switches on this field, and getPreferenceSub calls toString on it, so a null value throws
     * NullPointerException.
     */
    protected WxOrderListFragment.Type type;
    private RefreshRecyclerView mRecyclerView;
    private BaseRecyclerAdapter<WxOrderData, WxOrderListFragment.OrderViewHolder> mRecyclerAdapter;
    private EmptyView mEmpty;
    /**
     * Batch order number of the row whose pay button was pressed last. The request-6 reply and the
     * continue-pay dialog read it later, so a second tap before that reply replaces it.
     */
    private String payingOrderNum;
    /**
     * Set only when a check request is sent, so the request-6 reply can tell whether the order was
     * LOCKED when it was tapped.
     */
    private String requestingOrderStatus;

    public void setType(WxOrderListFragment.Type type) {
        this.type = type;
    }

    public WxOrderListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_list, null);
        this.mRecyclerView = (RefreshRecyclerView) v.findViewById(R.id.refresh);
        this.mEmpty = (EmptyView) v.findViewById(R.id.empty);
        return v;
    }

    @Override
    protected RefreshRecyclerView getRefreshRecyclerView() {
        return this.mRecyclerView;
    }

    @Override
    protected BaseRecyclerAdapter getRecyclerAdapter() {
        // Built once and then reused, so the base class and later calls always get the same
        // adapter and data source.
        if(this.mRecyclerAdapter == null) {
            this.mRecyclerAdapter = new BaseRecyclerAdapter<WxOrderData, WxOrderListFragment.OrderViewHolder>(getActivity()) {
                @Override
                public WxOrderListFragment.OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View itemView = mInflater.inflate(R.layout.wx_item_order_list, parent, false);
                    return new WxOrderListFragment.OrderViewHolder(itemView);
                }

                @Override
                public void onBindViewHolder(WxOrderListFragment.OrderViewHolder holder, int position) {
                    WxOrderData orderData = getDataSource().get(position);
                    holder.orderItem.setTag(orderData);
                    // The row's order is stored as the tag so onClick can read it back; the
                    // fragment itself is the listener for every row and pay button.
                    holder.orderItem.setOnClickListener(WxOrderListFragment.this);
                    holder.orderNum.setText(orderData.getPurchaseBatchOrderNum());

                    //订单时间
                    holder.orderTime.setText(orderData.getOrderCreateTime());

                    // 设置订单总金额
                    Double totalMoneyNum = Double.parseDouble(orderData.getPayPrice());
                    // The shown total is pay price plus postage. For example, "10.50" and "6" give
                    // 16.5, which Utils.formatMoney formats after the "¥" sign. Both strings must
                    // parse as numbers, since parseDouble throws otherwise.
                    double postagePrice = Double.parseDouble(orderData.getPostagePrice());
                    totalMoneyNum = totalMoneyNum+postagePrice;
                    holder.totalMoney.setText("¥"+Utils.formatMoney(totalMoneyNum));

                    // 设置订单状态
                    holder.orderStatus.setText(orderData.getStatusText());
                    //根据订单状态设置状态
                    bindOrderStatus(holder.orderStatus, orderData.getStatus());

                    // 设置是否显示去付款按钮
                    boolean showFuKuan = "UNPAYED".equals(orderData.getStatus())
                            || "LOCKED".equals(orderData.getStatus()) ;
                    // The pay button appears only for UNPAYED or LOCKED orders, the same two
                    // statuses that onClick may route through the order check.
                    holder.actionFukuan.setVisibility(showFuKuan? View.VISIBLE: View.GONE);
                    holder.actionFukuan.setTag(orderData);
                    holder.actionFukuan.setOnClickListener(WxOrderListFragment.this);

                    //订单商品列表(默认显示2条)
                    List<WxOrderGoodData> orders = orderData.getOrders();
                    int orderCount = orders==null?0:orders.size();
                    // This runs after the visibility set above, so on platform tabs it overrides
                    // it and the pay button and status stay hidden for any status.
                    if (type==Type.PLATFORM_DAIFU || type==Type.PLATFORM_YIFU){
                        holder.orderStatus.setVisibility(View.GONE);
                        holder.actionFukuan.setVisibility(View.GONE);
                    }
                    //是否展示查看更多
                    if(orderCount>2){
                        holder.orderMore.setVisibility(View.VISIBLE);
                    }else{
                        holder.orderMore.setVisibility(View.GONE);
                    }

                    // Holders are recycled, so child views already added for an earlier order are
                    // reused rather than added again.
                    int childCount = holder.orderGoodContainer.getChildCount();
                    int finalCount = Math.min(Math.max(orderCount, childCount), 2);
                    for (int i = 0; i < finalCount; i++) {
                        OrderListItemView goodItemView;
                        if (i < childCount) {
                            goodItemView = (OrderListItemView) holder.orderGoodContainer.getChildAt(i);
                        } else {
                            goodItemView = new OrderListItemView(WxOrderListFragment.this.getContext());
                            holder.orderGoodContainer.addView(goodItemView);
                        }

                        // Children left from a larger earlier order stay in the container but are
                        // hidden, so no stale goods show through.
                        if (orderCount <= i) {
                            goodItemView.setVisibility(View.GONE);
                        } else {
                            goodItemView.setVisibility(View.VISIBLE);
                            WxOrderGoodData goodData = orders.get(i);
                            goodItemView.bindOrderData(goodData);
                        }
                    }
                }
            };
        }

        return this.mRecyclerAdapter;
    }

    /**
     * Every branch, default included, sets colorPink; the case groups only sort the known statuses
     * by state.
     */
    private void bindOrderStatus(TextView textView, String status) {
        switch (status) {
            case "UNPAYED":
            case "LOCKED": {//待付款
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPink));
                break;
            }
            case "CANCELED": {//已取消
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPink));
                break;
            }
            case "PAYED":    // 付款成功
            case "CHECK":    // 待审单
            case "PRT":    // 已审单
            case "PICKING":    // 拣货中
            case "PACKLEFT":    // 待出库
            case "UNRECEIVED":    // 待收货
            case "RECEIVED":    // 已收货
            case "FINISHED":    // 完成
            case "REFUND":    // 退货退款
            case "CLOSED"://已关闭
            case "UNSHIP": {//待发货
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPink));
                break;
            }
            default: {
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPink));
                break;
            }
        }
    }

    @Override
    protected EmptyView getEmptyView() {
        return this.mEmpty;
    }

    @Override
    protected String getListAction() {
        // Endpoint the base class calls to load the list; bindResultData parses its reply.
        return "app/toc/purchase/order/index";
    }

    @Override
    protected void initListRequestParams(RequestParams params) {
        // 请求参数 加上订单状态
        String statusText = "ALL";
        // PLATFORM_DAIFU and PLATFORM_YIFU match no case, so they send "ALL" like the ALL tab.
        // YIFU sends UNSHIP.
        switch (this.type) {
            case ALL:
                break;
            case DAIFU:
                statusText = "UNPAYED";
                break;
            case YIFU:
                statusText = "UNSHIP";
                break;
            case RECEIVED:
                statusText = "RECEIVED";
                break;
            case CANCEL:
                statusText = "CANCELED";
                break;
        }

        params.put("status", statusText);
    }


    @Override
    protected List<WxOrderData> bindResultData(BaseJSONObject jsonResult) {
        List<WxOrderData> orderDataList = new ArrayList<>();
        // A missing or non-array "model" gives an empty list, not an error.
        BaseJSONArray jsonArray = jsonResult.optBaseJSONArray("model");
        if(jsonArray != null) {
            for(int i = 0; i < jsonArray.length(); ++i) {
                WxOrderData orderGoodData = new WxOrderData(jsonArray.getJSONObject(i));
                orderDataList.add(orderGoodData);
            }
        }

        return orderDataList;
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; the switch below only acts on the order row
        // and the pay button.
        super.onClick(v);

        switch(v.getId()) {
            case R.id.order_item: {
                MobclickAgent.onEvent(getActivity(), "订单列表_订单详情按钮");
                WxOrderData orderData = (WxOrderData)v.getTag();
                Intent intent = new Intent(getActivity(), WxOrderDetailActivity.class);
                // The order id, not the batch number shown in the row, goes under the "orderNum"
                // key, and the enum type goes under "user_type".
                intent.putExtra("orderNum", orderData.getId());
                intent.putExtra("user_type", type);
                startActivity(intent);
                break;
            }
            case R.id.action_fukuan: {
                MobclickAgent.onEvent(getActivity(), "订单列表_去付款按钮");
                WxOrderData orderData = (WxOrderData) v.getTag();
                payingOrderNum = orderData.getPurchaseBatchOrderNum();
                // Orders with a price adjustment or a LOCKED status are checked on the server
                // first. For example, an UNPAYED order with adjustment 0.0 skips the check and
                // pays directly.
                if (orderData.getActivityAdjustPrice() > 0.0 || "LOCKED".equals(orderData.getStatus())){
                    //存在改价  或者订单被锁定 支付前先确认订单状态  LOCKED - 被锁定（全程不能操作）
                    RequestParams params = new RequestParams();
                    params.put("orderNum", orderData.getPurchaseBatchOrderNum());
                    requestingOrderStatus = orderData.getStatus();
                    // The reply comes back to callback with request code 6.
                    HttpRequestManager.sendRequestTask("app/purchase/order/check", params, 6, this);
                }else{
                    doPay(payingOrderNum);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 进入支付
     * @param orderNum
     */
    private void doPay(String orderNum){
        // Marks in the shared DataCache that payment was started from this order list, before the
        // pay request is sent.
        DataCache.newInstance().put("activityFromClassName", "activityFromWxOrder");
        doFuKuanAction(orderNum);
    }

    /***
     * 去付款
     * @param orderNums
     */
    private void doFuKuanAction(String orderNums) {
        // Request code 5 sends the batch number under "orderNums"; callback handles the reply.
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("orderNums", orderNums);
        HttpRequestManager.sendRequestTask("app/toc/purchase/order/pay", params, 5, this);
    }

    @Override
    public void callback(ResponseData data, int requestCode) {
        // If the fragment has lost its activity or the activity is finishing, the reply is dropped
        // before the base class sees it, so no dialog or activity is started on a dead screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.callback(data, requestCode);

        switch (requestCode) {
            case 5://去付款
                // A missing "success" counts as failure, and the server's error message is shown
                // as a toast.
                if(data.getJsonResult().optBoolean("success", false)) {
                    BaseJSONObject jsonResult = data.getJsonResult();
                    BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");

                    String payMoney = jsonObject.optString("payMoney");
                    String orderNum = jsonObject.optString("orderNum");

                    String orderId = jsonObject.optString("orderId");
                    String walletBalance = jsonObject.optString("walletBalance");
                    Intent intent = new Intent(getActivity(), WxPayPatternActivity.class);
                    intent.putExtra("payMoney", payMoney);
                    intent.putExtra("orderNum", orderNum);

                    intent.putExtra("orderId", orderId);
                    intent.putExtra("walletBalance", walletBalance);
                    // putPayChannel returns the intent to use from here on, with the allowed
                    // payment channels added from "supportChannels".
                    intent = Utils.putPayChannel(intent, jsonObject.optBaseJSONArray("supportChannels"));

                    BaseJSONArray quickBankArray = jsonObject.optBaseJSONArray("quickBanks");
                    if (quickBankArray != null) {
                        // The quick-bank list is passed only when it has at least one entry, so
                        // the next screen can treat a missing extra as no quick banks.
                        if (quickBankArray.length() > 0) {
                            intent.putExtra("extraQuickBank", quickBankArray.toString());
                        }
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
                }else{
                    Utils.showToast(data.getErrorMessage());
                }
                break;

            case 6://支付前订单状态校验
                BaseJSONObject checkObject = data.getJsonResult();
                String resultCode = checkObject.optString("code");
                // Shared by the cancel buttons of the price-change and stock dialogs; it reloads
                // the list so the rows show the server's current state.
                DialogInterface.OnClickListener refreshListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 刷新列表
                        netWorkRequest();
                    }
                };
                // Only code "1000" counts as a passed check, and payment then goes ahead with the
                // number saved at click time.
                if ("1000".equals(resultCode)){//校验成功，进入支付
                    doPay(payingOrderNum);
                } else {
                    // The LOCKED test comes before the code checks. For example, a LOCKED order
                    // whose check returns "5012" gets this contact-sales dialog, not the
                    // continue-pay dialog, and the dialog offers no way to pay.
                    if ("LOCKED".equals(requestingOrderStatus)) {
                        Dialog dialog = new AlertDialog.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("您的订单商品信息发生变化，请联系销售处理")
                                .setNegativeButton("确定", null)
                                .create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } else if ("5012".equals(resultCode) || "5013".equals(resultCode)) {//价格改变
                        Dialog dialog = new AlertDialog.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("您的订单商品价格已经变动，请核实订单!")
                                .setPositiveButton("继续支付", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Continuing pays the order saved in payingOrderNum, even
                                        // though the server reported a price change.
                                        doPay(payingOrderNum);
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(R.string.cancel, refreshListener)
                                .create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } else if ("5002".equals(resultCode) || "5004".equals(resultCode)) {//部分商品下架或者库存不足
                        String message = "您的订单部分商品下架或者库存不足，请核实订单！";
                        Dialog dialog = new AlertDialog.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage(message)
                                .setNegativeButton(R.string.cancel, refreshListener)
                                .create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } else {
                        // Any other code shows the server's error message with a plain OK button
                        // and does not refresh the list.
                        Dialog dialog = new AlertDialog.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage(data.getErrorMessage())
                                .setPositiveButton("确定", null)
                                .create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    }
                }
                break;
        }
    }


    @Override
    protected String getPreferenceSub() {
        // Keyed by the enum name, so each tab keeps its own saved data in the base class.
        return this.type.toString();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected String getEmptyText() {
        return Utils.getString(R.string.order_no_data);
    }


    @Override
    public String getTitle() {
        // A type that matches none of the values, such as null, gives an empty title. YIFU is
        // titled "待收货" and PLATFORM_YIFU "已付款", though both are in the paid group.
        return type== WxOrderListFragment.Type.ALL ? "全部" :
                type== WxOrderListFragment.Type.DAIFU ? "待付款" :
                type== WxOrderListFragment.Type.YIFU ? "待收货" :
                type== WxOrderListFragment.Type.RECEIVED ? "已收货" :
                type== WxOrderListFragment.Type.CANCEL ? "已取消" :
                type== Type.PLATFORM_DAIFU ? "待付款" :
                type== Type.PLATFORM_YIFU ? "已付款":"";
    }

    /**
     * Holds the views that onBindViewHolder fills. orderItem and actionFukuan carry the ids that
     * onClick switches on.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        View orderItem;
        TextView orderNum;
        TextView orderTime;
        TextView totalMoney;
        TextView orderStatus;
        LinearLayout orderGoodContainer;
        View bottomContainer;
        TextView orderMore;
        TextView actionFukuan;

        public OrderViewHolder(View itemView) {
            super(itemView);
            this.orderItem = itemView.findViewById(R.id.order_item);
            this.orderNum = (TextView) itemView.findViewById(R.id.order_num);
            this.orderTime = (TextView) itemView.findViewById(R.id.order_time);
            this.totalMoney = (TextView) itemView.findViewById(R.id.order_total_money);
            this.orderStatus = (TextView) itemView.findViewById(R.id.order_status);
            this.orderGoodContainer = (LinearLayout) itemView.findViewById(R.id.order_good_container);
            this.bottomContainer = itemView.findViewById(R.id.bottom_layout);
            this.orderMore = (TextView) itemView.findViewById(R.id.order_more);
            this.actionFukuan = (TextView) itemView.findViewById(R.id.action_fukuan);
        }
    }
}
