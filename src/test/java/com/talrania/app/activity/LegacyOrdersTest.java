package com.talrania.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.order.Shop;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.util.PreferenceUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The seller's side of buyers' orders (seller home, platform list and detail, price change), the legacy order detail, reserve orders. */
@RunWith(RobolectricTestRunner.class)
public class LegacyOrdersTest {
    private String num;

    @Before
    public void unpaidOrder() throws Exception {
        Shop.signIn();
        num = Shop.order("2001", "200101", 6);
        PreferenceUtils.saveSellerRole("LEADER");
    }

    private Intent openChangePrice() throws Exception {
        PlatformOrderDetailActivity a = Robolectric.buildActivity(PlatformOrderDetailActivity.class,
                new Intent().putExtra("orderNum", num)).setup().get();
        Shop.await(() -> Shop.hasText(a.getWindow().getDecorView(), num));
        assertTrue(Shop.hasText(a.getWindow().getDecorView(), "50ml"));
        TextView change = a.findViewById(R.id.action_done_right);
        assertEquals(View.VISIBLE, change.getVisibility());
        change.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void platformOrderDetailShowsTheOrderAndOpensThePriceChange() throws Exception {
        Intent next = openChangePrice();
        assertEquals(ModifyPriceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("inParamJsonData").contains(num + "-200101"));
    }

    @Test
    public void priceChangeRefusesABelowMinimumPriceThenSavesTheNewPrice() throws Exception {
        ModifyPriceActivity a = Robolectric.buildActivity(ModifyPriceActivity.class, openChangePrice()).setup().get();
        Shop.await(() -> "中通快递".equals(((TextView) a.findViewById(R.id.logisticTv)).getText().toString()));
        EditText price = a.findViewById(R.id.modify_price_edit);
        price.setText("100");
        a.findViewById(R.id.action_submit).performClick();
        Shop.await(() -> String.valueOf(Backend.toastText()).contains("最低价"));
        assertTrue(Backend.toastText().contains("最低价"));
        assertFalse(a.isFinishing());
        price.setText("160");
        a.findViewById(R.id.action_submit).performClick();
        Shop.await(a::isFinishing);
        assertTrue(a.isFinishing());
        // 6 x 160 less the 50 full reduction, plus 10 postage of the carrier
        assertEquals("920.00", Shop.call("app/platform/purchase/order/batchDetail", "application/x-www-form-urlencoded",
                "id=" + num).getJSONObject("model").getString("payPrice"));
    }

    @Test
    public void legacyOrderDetailCancelsThenDeletesTheOrder() throws Exception {
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderNum", num)).setup().get();
        TextView left = a.findViewById(R.id.action_done_left);
        Shop.await(() -> a.getString(R.string.action_order_cancel).equals(left.getText().toString()));
        assertTrue(Shop.hasText(a.getWindow().getDecorView(), num));
        left.performClick();
        Shop.await(() -> a.getString(R.string.action_order_delete).equals(left.getText().toString()));
        assertTrue(Shop.hasText(a.getWindow().getDecorView(), "已取消"));
        left.performClick();
        Shop.await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(4004, Shop.call("app/platform/purchase/order/batchDetail", "application/x-www-form-urlencoded", "id=" + num).getInt("code"));
    }

    @Test
    public void reserveListOpensTheDetailWhosePayButtonPaysTheShownDeposit() throws Exception {
        String r = Shop.reserveOrder("2002", "200201", 12);
        System.setProperty("backend.checked." + r, "1");
        ReserveListActivity list = Robolectric.buildActivity(ReserveListActivity.class, new Intent().putExtra("currentPage", 1)).setup().get();
        Shop.await(() -> row(list.getWindow().getDecorView(), r) != null);
        row(list.getWindow().getDecorView(), r).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(1, next.getIntExtra(ReserveDetailActivity.EXTRA_RESERVE_TYPE, 0));
        ReserveDetailActivity d = Robolectric.buildActivity(ReserveDetailActivity.class, next).setup().get();
        TextView pay = d.findViewById(R.id.reserve_detail_action_button);
        Shop.await(() -> "支付订金".equals(pay.getText().toString()));
        pay.performClick();
        Shop.await(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent p = shadowOf(d).getNextStartedActivity();
        assertEquals(PayPatternActivity.class.getName(), p.getComponent().getClassName());
        assertEquals(r, p.getStringExtra("orderNum"));
        assertTrue(Shop.hasText(d.findViewById(R.id.reserve_detail_all_fee), "¥" + p.getStringExtra("payMoney")));
    }

    @Test
    public void sellerHomeCountsTodaysNewOrderOnResumeAndOpensThePaidPlatformList() throws Exception {
        ActivityController<SellerHomeActivity> c = Robolectric.buildActivity(SellerHomeActivity.class).setup();
        TextView today = c.get().findViewById(R.id.seller_num1), unpaid = c.get().findViewById(R.id.seller_num3);
        Shop.await(() -> !unpaid.getText().toString().isEmpty());
        int t = Integer.parseInt(today.getText().toString()), u = Integer.parseInt(unpaid.getText().toString());
        Shop.order("2001", "200101", 6);
        c.pause().resume();
        Shop.await(() -> String.valueOf(u + 1).equals(unpaid.getText().toString()));
        assertEquals(String.valueOf(u + 1), unpaid.getText().toString());
        assertEquals(String.valueOf(t + 1), today.getText().toString());
        c.get().findViewById(R.id.seller_manage_paid).performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PlatformOrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("orderPage", 0));
    }

    @Test
    public void platformListShowsTodaysUnpaidBuyerOrderAndOpensItsPlatformDetail() throws Exception {
        PlatformOrderListActivity a = Robolectric.buildActivity(PlatformOrderListActivity.class,
                new Intent().putExtra("platform_order_time", 2000)).setup().get();
        Shop.await(() -> row(a.getWindow().getDecorView(), num) != null);
        row(a.getWindow().getDecorView(), num).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlatformOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        PlatformOrderDetailActivity d = Robolectric.buildActivity(PlatformOrderDetailActivity.class, next).setup().get();
        Shop.await(() -> Shop.hasText(d.getWindow().getDecorView(), num));
        assertTrue(Shop.hasText(d.getWindow().getDecorView(), num));
    }

    /** The list row (a RecyclerView child) that shows the text. */
    private static View row(View v, String text) {
        if (v.getParent() instanceof RecyclerView && Shop.hasText(v, text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = row(((ViewGroup) v).getChildAt(i), text);
            if (r != null) {
                return r;
            }
        }
        return null;
    }
}
