package com.talrania.app.home.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.order.OrderConfirmActivity;
import com.talrania.app.order.Shop;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The cart tab against the stand-in: lines and totals, selection, checkout ids. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    private AppCompatActivity host;
    private CartTabFragment tab;

    @Before
    public void open() throws Exception {
        Shop.signIn();
        Shop.buy("2001", "200101", 6);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab = CartTabFragment.Companion.newInstance(Action.PURCHASE);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Shop.await(() -> suppliers() == 1);
    }

    private int suppliers() {
        RecyclerView rv = tab.getView() == null ? null : tab.getView().findViewById(R.id.rv_supplier);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private String total() {
        return ((TextView) tab.getView().findViewById(R.id.cart_total_money)).getText().toString();
    }

    @Test
    public void cartShowsLinesWithTierPriceLessFullReduction() {
        // 6 x 168.00 = 1008.00 reaches the 1000 tier: 50.00 off.
        assertEquals(1, suppliers());
        assertTrue(total(), total().contains("958"));
    }

    @Test
    public void selectionDecidesTotalsAndCheckoutSendsCartDetailIds() throws Exception {
        tab.getView().findViewById(R.id.cart_all_checkbox).performClick();
        Shop.await(() -> total().contains("0.00") || total().equals("0"));
        tab.getView().findViewById(R.id.action_compute).performClick();
        Shop.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getLatestToast() != null);

        tab.getView().findViewById(R.id.cart_all_checkbox).performClick();
        Shop.await(() -> total().contains("958"));
        tab.getView().findViewById(R.id.action_compute).performClick();
        Intent[] next = new Intent[1];
        Shop.await(() -> (next[0] = shadowOf(host).peekNextStartedActivity()) != null);
        assertEquals(OrderConfirmActivity.class.getName(), next[0].getComponent().getClassName());
        JSONObject cart = Shop.call("api/cart/index", "application/json", "{\"orderType\":\"normal\"}").getJSONObject("model");
        String lineId = cart.getJSONArray("supplierList").getJSONObject(0).getJSONArray("skuList").getJSONObject(0).getString("cartDetailId");
        List<String> ids = next[0].getStringArrayListExtra("ids");
        assertEquals(List.of(lineId), ids);
        assertEquals(Action.PURCHASE, next[0].getSerializableExtra("action"));
    }
}
