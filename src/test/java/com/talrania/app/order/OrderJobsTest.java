package com.talrania.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.consts.TransactionFeesRate;
import com.talrania.app.pay.PayPatternActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Order confirmation (address, postage, reductions, total), the form token with order creation, and the order list. */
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
}
