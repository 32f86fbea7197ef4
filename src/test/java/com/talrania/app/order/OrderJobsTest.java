package com.talrania.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talrania.app.R;
import com.melrovan.commonlib.base.BaseAdapter;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.OrderListBean;
import com.talrania.app.consts.TransactionFeesRate;
import com.talrania.app.home.MainActivity;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.refresh.RefreshRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Order confirmation (address, postage, reductions, total), the form token with order creation, the order lists and their buttons, search. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private final ArrayList<String> ids = new ArrayList<>();

    @Before
    public void cart() throws Exception {
        Shop.signIn();
        Shop.buy("2001", "200101", 6);   // supplier 301: 1008.00, 50.00 off, free postage
        Shop.buy("2003", "200301", 4);   // supplier 302 (outside supplier): 236.00, 10.00 postage
        JSONArray suppliers = Shop.call("api/cart/index", "application/json", "{\"orderType\":\"normal\"}")
                .getJSONObject("model").getJSONArray("supplierList");
        for (int s = 0; s < suppliers.length(); s++) {
            ids.add(suppliers.getJSONObject(s).getJSONArray("skuList").getJSONObject(0).getString("cartDetailId"));
        }
    }

    private OrderConfirmActivity confirm() throws InterruptedException {
        Intent in = new Intent().putStringArrayListExtra("ids", ids).putExtra("action", Action.PURCHASE);
        OrderConfirmActivity a = Robolectric.buildActivity(OrderConfirmActivity.class, in).setup().get();
        Shop.await(() -> text(a, R.id.tv_total_money).contains("1204"));
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        TextView tv = a.findViewById(id);
        return tv == null ? "" : tv.getText().toString();
    }

    @Test
    public void totalIsGoodsPlusPostageLessReductionsWithTheDefaultAddress() throws Exception {
        TransactionFeesRate.INSTANCE.setTransactionFeesRate(0.01);
        OrderConfirmActivity a = confirm();
        TransactionFeesRate.INSTANCE.setTransactionFeesRate(0.0);
        // The fee estimate counts the outside supplier's goods only: 236.00 x 1% = 2.36.
        assertTrue(text(a, R.id.tv_trans_fee), text(a, R.id.tv_trans_fee).endsWith("￥2.36"));
        // 1008.00 + 236.00 goods, + 10.00 postage, - 50.00 reduction = 1204.00
        assertTrue(text(a, R.id.tv_total_money), text(a, R.id.tv_total_money).contains("1204"));
        assertTrue(text(a, R.id.location_user).contains("13800000001"));
        assertEquals("2种10件", text(a, R.id.order_total_count));
    }

    @Test
    public void payNowCreatesUnpaidOrdersAndOpensPayment() throws Exception {
        OrderConfirmActivity a = confirm();
        a.findViewById(R.id.action_pay).performClick();
        Intent[] next = new Intent[1];
        Shop.await(() -> (next[0] = shadowOf(a).peekNextStartedActivity()) != null);
        assertEquals(PayPatternActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1204.00", next[0].getStringExtra("payMoney"));
        assertEquals(2, next[0].getStringExtra("orderNum").split(";").length);
        JSONObject list = Shop.call("api/order/list", "application/json",
                "{\"currentPage\":1,\"status\":\"1\",\"orderType\":\"normal\",\"searchKey\":\"\"}");
        assertTrue(list.getJSONArray("model").length() >= 2);
        assertEquals(0, Shop.call("api/cart/index", "application/json", "{\"orderType\":\"normal\"}")
                .getJSONObject("model").getJSONArray("supplierList").length());
        // The form token serves once.
        assertEquals(1005, Shop.call("api/order/createV2", "application/json", "{}").getInt("code"));
    }

    @Test
    public void orderListShowsTheOrdersOfItsTab() throws Exception {
        JSONObject co = Shop.call("api/cart/checkout", "application/json",
                "{\"orderType\":\"normal\",\"ids\":[\"" + ids.get(0) + "\"]}").getJSONObject("model");
        String token = Shop.call("form/token", "application/json", "{}").getJSONObject("model").getString("idempotentToken");
        String num = Shop.call("api/order/createV2", "application/json", "{\"addressId\":\"" + co.getJSONArray("addressList")
                .getJSONObject(0).getString("id") + "\",\"randomNum\":\"" + co.getString("randomNum")
                + "\",\"remark\":\"[]\",\"type\":\"normal\",\"idempotent-token\":\"" + token + "\"}")
                .getJSONObject("model").getString("orderNums");
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        OrderListFragment f = OrderListFragment.Companion.newInstance(OrderTypeKt.ORDER_NORMAL, OrderType.DAIFU);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.refresh();
        assertTrue(num.startsWith("P"));
        Shop.await(() -> Shop.hasText(f.getView(), "上海丽源美妆供应链"));
        assertTrue(Shop.hasText(f.getView(), "待付款"));
    }

    @SuppressWarnings("unchecked")
    private static List<OrderListBean> orders(Fragment f) {
        RefreshRecyclerView rv = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.refresh);
        return rv == null || rv.getAdapter() == null ? List.of() : ((BaseAdapter<OrderListBean>) rv.getAdapter()).getData();
    }

    /** The order list of one tab on a new screen, once its first page shows. */
    private static OrderListFragment list(OrderType type) throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrderListFragment f = OrderListFragment.Companion.newInstance(OrderTypeKt.ORDER_NORMAL, type);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Shop.await(() -> !orders(f).isEmpty());
        return f;
    }

    private static JSONObject detail(String num) {
        try {
            return Shop.call("api/order/detail", "application/x-www-form-urlencoded", "orderId=" + num);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void confirm(OrderListFragment f, int button) {
        f.getView().findViewById(button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listButtonsCancelRebuyAndDeleteAnOrder() throws Exception {
        String num = Shop.order("2004", "200401", 3);
        OrderListFragment unpaid = list(OrderType.DAIFU);
        assertEquals(num, orders(unpaid).get(0).getPurchaseBatchOrderNum());
        confirm(unpaid, R.id.action_cancel);
        Shop.await(() -> "CANCELED".equals(detail(num).optJSONObject("model").optString("status")));
        assertEquals("已取消", detail(num).getJSONObject("model").getString("statusDescription"));

        OrderListFragment all = list(OrderType.ALL);
        assertEquals(num, orders(all).get(0).getPurchaseBatchOrderNum());
        all.getView().findViewById(R.id.action_rebuy).performClick();
        Intent[] next = new Intent[1];
        Shop.await(() -> (next[0] = shadowOf(all.requireActivity()).peekNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("cart", next[0].getStringExtra("from"));
        assertTrue(Shop.call("api/cart/index", "application/json", "{\"orderType\":\"normal\"}").toString()
                .matches(".*\"skuId\":\"200401\"[^}]*\"skuCount\":3[,}].*"));

        confirm(list(OrderType.ALL), R.id.action_del);
        Shop.await(() -> detail(num).optInt("code") == 4004);
        assertEquals(4004, detail(num).getInt("code"));
    }

    @Test
    public void searchListsOnlyTheOrderWithTheSearchedNumber() throws Exception {
        Shop.order("2004", "200401", 3);
        String num = Shop.order("2002", "200201", 12);
        OrderSearchActivity a = Robolectric.buildActivity(OrderSearchActivity.class, new Intent().putExtra("order_type", "normal")).setup().get();
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.search_order);
        // The unfiltered first load answers before the search is sent, so it cannot overwrite the results.
        Shop.await(() -> orders(f).size() >= 2);
        EditText box = a.findViewById(R.id.search_view);
        box.setText(num);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Shop.await(() -> orders(f).size() == 1);
        assertEquals(num, orders(f).get(0).getPurchaseBatchOrderNum());
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.search_order).getVisibility());
    }

    @Test
    public void aReviewedReserveOrderIsPaidFromTheReserveList() throws Exception {
        String num = Shop.reserveOrder("2002", "200201", 12);
        System.setProperty("backend.checked." + num, "1");   // sales reviewed it
        ReserveListsActivity a = Robolectric.buildActivity(ReserveListsActivity.class, new Intent().putExtra("orderPage", 2)).setup().get();
        OrderListFragment[] tab = new OrderListFragment[1];
        Shop.await(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getSerializable("order_type") == OrderType.DAIFU) tab[0] = (OrderListFragment) f;
            }
            return !orders(tab[0]).isEmpty();
        });
        assertEquals(num, orders(tab[0]).get(0).getPurchaseBatchOrderNum());
        assertEquals("CHECKFINISH", orders(tab[0]).get(0).getStatus());
        tab[0].getView().findViewById(R.id.action_fukuan).performClick();
        Intent[] next = new Intent[1];
        Shop.await(() -> (next[0] = shadowOf(a).peekNextStartedActivity()) != null);
        assertEquals(PayPatternActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("reserve", next[0].getStringExtra("order_type"));
        assertEquals(1, next[0].getIntExtra("payInParamString", 0));
        assertEquals(detail(num).getJSONObject("model").getString("payPrice"), next[0].getStringExtra("payMoney"));
    }
}
