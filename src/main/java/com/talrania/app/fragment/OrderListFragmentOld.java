/*
 * Lists purchase orders filtered by a status chosen from the "user_type" argument, lets the user
 * select orders and pay them together, and runs per-order actions. The base refresh fragment
 * drives loading: this class supplies the list view, adapter, empty view, URL, status parameter
 * and JSON parsing. Each request carries a code that onResponse switches on: 2 cancel, 3 delete, 4
 * confirm receipt, 5 pay, 6 re-buy, while code 0 updates the bottom pay bar. Selection lives on
 * the OrderItem objects held by the adapter, and onSelectionChanged recomputes the checkbox and
 * totals from them.
 */
package com.talrania.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.LoginActivity;
import com.talrania.app.activity.PayPatternActivity;
import com.talrania.app.order.TuikuanApplyActivity;
import com.talrania.app.model.OrderGoodsItem;
import com.talrania.app.model.OrderItem;
import com.talrania.app.adapter.OrderAdapter;
import com.talrania.app.http.ApiClient;
import com.talrania.app.http.ApiResponse;
import com.talrania.app.http.JsonArrayWrapper;
import com.talrania.app.http.JsonModel;
import com.talrania.app.util.AppUtils;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.widget.EmptyView;
import com.talrania.app.widget.OnOrderActionListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderListFragmentOld extends BaseRefreshFragment implements OnOrderActionListener {
    /**
     * Read in onAttach; if it is null, the switch in addRequestParams and getTypeTag throw a
     * NullPointerException.
     */
    private OrderType userType;

    private RefreshRecyclerView refreshRecyclerView;
    private OrderAdapter adapter;
    private EmptyView emptyView;
    private ImageView allCheckbox;
    private TextView totalMoneyView, totalCountView, payButton;
    private View bottomLayout, bottomDivider;
    /**
     * Receives message 1000, which the remind action posts with a delay.
     */
    private Handler handler = new OrderListHandler(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires arguments; with no arguments bundle, getArguments() returns null and this line
        // throws.
        userType = (OrderType) getArguments().getSerializable("user_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list_old, null);
        refreshRecyclerView = (RefreshRecyclerView) view.findViewById(R.id.refresh);
        emptyView = (EmptyView) view.findViewById(R.id.empty);
        allCheckbox = (ImageView) view.findViewById(R.id.order_all_checkbox);
        allCheckbox.setOnClickListener(this);
        totalMoneyView = (TextView) view.findViewById(R.id.order_total_money);
        totalCountView = (TextView) view.findViewById(R.id.order_total_count);
        payButton = (TextView) view.findViewById(R.id.action_immediate_fukuan);
        payButton.setOnClickListener(this);
        bottomLayout = view.findViewById(R.id.bottom_layout);
        bottomDivider = view.findViewById(R.id.bottom_divider);
        return view;
    }

    @Override
    protected RefreshRecyclerView getRefreshRecyclerView() {
        return refreshRecyclerView;
    }

    @Override
    protected OrderAdapter createAdapter() {
        // Kept so that selection, totals and the empty check can read the same adapter that the
        // base class displays.
        adapter = new OrderListAdapter(this, getActivity());
        return adapter;
    }

    @Override
    protected EmptyView getEmptyView() {
        return emptyView;
    }

    @Override
    protected String getRequestUrl() {
        return "app/purchase/order/index";
    }

    @Override
    protected void addRequestParams(RequestParams ps) {
        String status = "ALL";
        switch (userType) {
            case DAIFU:
                status = "UNPAYED";
                break;
            case DAIFA:
                status = "UNSHIP";
                break;
            case DAISHOU:
                status = "UNRECEIVED";
                break;
            case TUIKUAN:
                status = "REFUND";
                break;
            case CANCEL:
                status = "CANCELED";
                break;
        }
        ps.put("status", status);
    }

    @Override
    protected List parseItems(JsonModel result) {
        List list = new ArrayList();
        JsonArrayWrapper jaw = result.getArray("model");
        if (jaw != null) {
            for (int i = 0; i < jaw.length(); i++) {
                list.add(new OrderItem(jaw.getObject(i)));
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // Base handling runs before the ids below.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.order_all_checkbox:
                // Sets every order to the opposite of the checkbox's current state; for example,
                // if all are checked, all become unchecked, and onSelectionChanged then redraws
                // the checkbox.
                boolean selected = allCheckbox.isSelected();
                List<OrderItem> orderList = adapter.getItems();
                for (OrderItem item : orderList) {
                    item.setSelected(!selected);
                }
                onSelectionChanged();
                break;
            case R.id.action_immediate_fukuan:
                // Payment needs a login, so a logged-out user is sent to the login screen instead.
                if (!MzdkApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                String orderNums = getSelectedOrderNums();
                if (TextUtils.isEmpty(orderNums)) {
                    AppUtils.showToast(getString(R.string.error_selected_none));
                    break;
                }
                payOrders(orderNums);
                break;
            // Both action buttons carry their OrderItem as the tag and are dispatched by their
            // visible text.
            case R.id.action_left:
                handleAction(((TextView) v).getText().toString(), (OrderItem) v.getTag());
                break;
            case R.id.action_right:
                handleAction(((TextView) v).getText().toString(), (OrderItem) v.getTag());
                break;
        }
    }

    /**
     * Joins selected order numbers with ';' and no leading or trailing separator; with A, B and C
     * where A and C are selected the result is "A;C", and with none selected it is "".
     */
    private String getSelectedOrderNums() {
        List<OrderItem> orderList = adapter.getItems();
        StringBuffer orderNums = new StringBuffer();
        for (int index = 0, count = 0; index < orderList.size(); index++) {
            OrderItem item = orderList.get(index);
            if (item.isSelected()) {
                if (count > 0) {
                    orderNums.append(";");
                }
                orderNums.append(item.getOrderNum());
                count++;
            }
        }
        return orderNums.toString();
    }

    /**
     * Request code 5 sends the reply to the branch that opens the payment screen.
     */
    private void payOrders(String orderNums) {
        showLoadingDialog();
        RequestParams ps = new RequestParams();
        ps.put("orderNums", orderNums);
        ApiClient.request("app/purchase/order/pay", ps, 5, this);
    }

    /**
     * Matches the button text against string resources; the first match wins, and text that
     * matches none does nothing.
     */
    private void handleAction(String text, OrderItem item) {
        if (TextUtils.equals(text, getString(R.string.action_apply_shouhou))) {
            Intent intent = new Intent(getActivity(), TuikuanApplyActivity.class);
            intent.putExtra("orderNum", item.getOrderNum());
            startActivity(intent);
        } else if (TextUtils.equals(text, getString(R.string.action_order_remind))) {
            // Dropping any pending message first means repeated taps leave only one message
            // queued, sent 1500 ms after the loading dialog appears.
            handler.removeMessages(1000);
            showLoadingDialog();
            handler.sendEmptyMessageDelayed(1000, 1500);
        } else if (TextUtils.equals(text, getString(R.string.action_order_cancel))) {
            showLoadingDialog();
            RequestParams ps = new RequestParams();
            ps.put("id", item.getOrderNum());
            ApiClient.request("app/purchase/order/cancel", ps, 2, this);
        } else if (TextUtils.equals(text, getString(R.string.action_immediate_fukuan))) {
            payOrders(item.getOrderNum());
        } else if (TextUtils.equals(text, getString(R.string.action_order_delete))) {
            // Unlike cancel, delete and re-buy show no loading dialog before the request.
            RequestParams ps = new RequestParams();
            ps.put("id", item.getOrderNum());
            ApiClient.request("app/purchase/order/delete", ps, 3, this);
        } else if (TextUtils.equals(text, getString(R.string.action_re_buy))) {
            RequestParams ps = new RequestParams();
            ps.put("id", item.getOrderNum());
            ApiClient.request("app/purchase/order/rebuy", ps, 6, this);
        } else if (TextUtils.equals(text, getString(R.string.action_confirm_shouhou))) {

        }
    }

    @Override
    public void onResponse(ApiResponse response, int requestCode) {
        // Ignores replies once the activity is gone or finishing, which also skips the base
        // handling, so no views or toasts are touched on a closed screen.
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        super.onResponse(response, requestCode);

        switch (requestCode) {
            case 0:
                // The pay bar and its divider show only on the DAIFU tab when the list has rows.
                bottomLayout.setVisibility(userType == OrderType.DAIFU && !adapter.isEmpty() ? View.VISIBLE : View.GONE);
                bottomDivider.setVisibility(userType == OrderType.DAIFU && !adapter.isEmpty() ? View.VISIBLE : View.GONE);
                // Totals are recomputed after each list load because the item objects are new.
                onSelectionChanged();
                break;
            case 2:
                // On error the server message is shown; on success the list reloads so the changed
                // order moves or disappears.
                if (response.hasError()) {
                    AppUtils.showToast(response.getMessage());
                } else {
                    AppUtils.showToast(R.string.order_cancel_success);
                    reload();
                }
                break;
            case 3:
                if (response.hasError()) {
                    AppUtils.showToast(response.getMessage());
                } else {
                    AppUtils.showToast(R.string.order_delete_success);
                    reload();
                }
                break;
            case 4:
                if (response.hasError()) {
                    AppUtils.showToast(response.getMessage());
                } else {
                    AppUtils.showToast(R.string.order_confirm_shouhou_success);
                    reload();
                }
                break;
            case 5:
                if (response.hasError()) {
                    AppUtils.showToast(response.getMessage());
                } else {
                    // The pay reply's "model" fields are passed as strings to the payment screen.
                    JsonModel item = response.getData().getObject("model");
                    String payMoney = item.optString("payMoney");
                    String orderNum = item.optString("orderNum");
                    String orderId = item.optString("orderId");
                    Intent intent = new Intent(getActivity(), PayPatternActivity.class);
                    intent.putExtra("payMoney", payMoney);
                    intent.putExtra("orderNum", orderNum);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                break;
            case 6:
                if (response.hasError()) {
                    AppUtils.showToast(response.getMessage());
                } else {
                    AppUtils.showToast(R.string.order_re_buy_success);
                    reload();
                }
                break;
        }
    }

    @Override
    public void onSelectionChanged() {
        // Starts true and turns false on any unselected order, so an empty list leaves the
        // all-checkbox selected.
        boolean selected = true;
        // For two selected orders with goods quantities 1+2 and 3, count becomes 6 and sum becomes
        // 2.
        int count = 0, sum = 0;
        BigDecimal money = BigDecimal.valueOf(0.0);
        List<OrderItem> orderList = adapter.getItems();
        for (OrderItem item : orderList) {
            if (!item.isSelected()) {
                selected = false;
            } else {
                List<OrderGoodsItem> goodsList = item.getGoodsList();
                for (OrderGoodsItem goods : goodsList) {
                    count += goods.getCount();
                }
                // Each payMoney string is parsed as a double, so "12.5" plus "7.5" totals 20.0; a
                // null or non-numeric value throws here.
                money = money.add(BigDecimal.valueOf(Double.parseDouble(item.getPayMoney())));
                sum++;
            }
        }
        allCheckbox.setSelected(selected);
        totalCountView.setText(Html.fromHtml("共<font color='#F73B5A'>" + sum + "</font>种<font color='#F73B5A'>" + count + "</font>件，不含运费"));
        // The decimal total is printed with toPlainString, so 10 shows as "10.0".
        totalMoneyView.setText(Html.fromHtml("合计：" + "<font color='#F73B5A'>" + money.toPlainString() + "</font>"));
        // Redraws rows so their check marks match the item states.
        adapter.refresh();
    }

    @Override
    public void confirmReceive(String id) {
        RequestParams ps = new RequestParams();
        ps.put("id", id);
        ApiClient.request("app/purchase/order/receive", ps, 4, this);
    }

    @Override
    protected String getTypeTag() {
        return userType.toString();
    }

    @Override
    protected String getEmptyText() {
        return AppUtils.getString(R.string.order_no_data);
    }

}
