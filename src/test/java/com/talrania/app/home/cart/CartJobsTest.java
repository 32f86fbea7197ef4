/*
 * Robolectric tests drive the cart tab through the Shop helper. Before each test the user signs
 * in, seven units of SKU 200101 are bought, and a purchase-mode CartTabFragment is hosted in a
 * bare AppCompatActivity until one supplier row shows. Tests then read the supplier count and
 * total text from the fragment's view, press select-all or settle, and check the toast, the Intent
 * started toward order confirmation, or the server's cart through Shop.call. Tests that add lines
 * after setup call initDate so the tab reloads before they poll.
 */
package com.talrania.app.home.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.order.OrderConfirmActivity;
import com.talrania.app.order.OrdersDetailActivity;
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
    /**
     * Host activity for the tab, created fresh in open() for every test.
     */
    private AppCompatActivity host;
    private CartTabFragment tab;

    @Before
    public void open() throws Exception {
        Shop.signIn();
        // Seven units of goods 2001, SKU 200101: the line whose total the tests check as 1014.
        Shop.buy("2001", "200101", 7);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab = CartTabFragment.Companion.newInstance(Action.PURCHASE);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Waits for exactly one supplier row, so every test starts from a loaded cart.
        Shop.await(() -> suppliers() == 1);
    }

    private int suppliers() {
        return suppliers(tab);
    }

    /**
     * Returns 0 while the fragment has no view, no rv_supplier or no adapter, so it is safe to
     * poll before the load.
     */
    private static int suppliers(CartTabFragment tab) {
        RecyclerView rv = tab.getView() == null ? null : tab.getView().findViewById(R.id.rv_supplier);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Tests match parts of this text, so they need not rely on the exact money format.
     */
    private String total() {
        return ((TextView) tab.getView().findViewById(R.id.cart_total_money)).getText().toString();
    }

    @Test
    public void cartShowsLinesWithTierPriceLessFullReduction() {
        // 7 x 152.00 (the member price) = 1064.00 reaches the 1000 tier: 50.00 off.
        assertEquals(1, suppliers());
        // 1064.00 - 50.00 = 1014.00, and the total is also passed as the failure message.
        assertTrue(total(), total().contains("1014"));
    }

    @Test
    public void selectionDecidesTotalsAndCheckoutSendsCartDetailIds() throws Exception {
        // The line starts out selected, so the first tap unchecks it. The await accepts either
        // 0.00 or 0, and settling with nothing chosen is expected to show a toast.
        tab.getView().findViewById(R.id.cart_all_checkbox).performClick();
        Shop.await(() -> total().contains("0.00") || total().equals("0"));
        tab.getView().findViewById(R.id.action_compute).performClick();
        Shop.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getLatestToast() != null);

        // The second tap selects the line again, and the total returns to 1014.
        tab.getView().findViewById(R.id.cart_all_checkbox).performClick();
        Shop.await(() -> total().contains("1014"));
        tab.getView().findViewById(R.id.action_compute).performClick();
        // A one-element array lets the lambda keep the Intent it peeks, and peeking leaves that
        // Intent queued.
        Intent[] next = new Intent[1];
        Shop.await(() -> (next[0] = shadowOf(host).peekNextStartedActivity()) != null);
        assertEquals(OrderConfirmActivity.class.getName(), next[0].getComponent().getClassName());
        JSONObject cart = Shop.call("api/cart/index", "application/json", "{\"orderType\":\"normal\"}").getJSONObject("model");
        String lineId = cart.getJSONArray("supplierList").getJSONObject(0).getJSONArray("skuList").getJSONObject(0).getString("cartDetailId");
        List<String> ids = next[0].getStringArrayListExtra("ids");
        // The only id passed must be the cart's own cartDetailId for the line, so checkout sends
        // cart line ids and not goods or SKU ids.
        assertEquals(List.of(lineId), ids);
        assertEquals(Action.PURCHASE, next[0].getSerializableExtra("action"));
    }

    @Test
    public void aLineBelowItsMinimumStopsTheSettle() throws Exception {
        Shop.buy("2004", "200401", 2);   // the foundation's minimum is 3
        // initDate reloads the tab after lines were added outside it.
        tab.initDate();
        // 2 x 199.00 = 398.00, and 1014.00 + 398.00 = 1412.00.
        Shop.await(() -> total().contains("1412"));   // 1014.00 + 2 x 199.00
        tab.getView().findViewById(R.id.action_compute).performClick();
        Shop.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("起批量不足", Shop.toast());
        assertNull(shadowOf(host).peekNextStartedActivity());
        // The cart still reports 2 after the refusal, so the failed settle removed nothing.
        assertEquals(2, Shop.call("api/cart/getCount", "application/json", "{}").getInt("model"));
    }

    @Test
    public void mixableGoodsCountTogetherAndPackagePartsHaveNoMinimum() throws Exception {
        Shop.buy("2001", "200102", 1);   // mixable, minimum 6: with the 50ml x7 the goods has 8
        Shop.call("api/cart/buy", "application/json", "{\"packageReq\":{\"packageId\":\"p-1\",\"count\":1}}");   // 2002 x1, minimum 12
        tab.initDate();
        // The package line brings a second supplier row.
        Shop.await(() -> suppliers() == 2);
        tab.getView().findViewById(R.id.action_compute).performClick();
        Intent[] next = new Intent[1];
        Shop.await(() -> (next[0] = shadowOf(host).peekNextStartedActivity()) != null);
        // Three ids: the two 2001 SKUs pass together at 8, which is at least 6, and the package
        // part passes with no minimum.
        assertEquals(3, next[0].getStringArrayListExtra("ids").size());
    }

    @Test
    public void afterARecreateTheTabsShowTheirCountsAndEditSwitchesTheTabShown() throws Exception {
        // The controller is kept so that recreate can be called on it.
        org.robolectric.android.controller.ActivityController<AppCompatActivity> cart = Robolectric.buildActivity(AppCompatActivity.class).setup();
        cart.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CartFragment(), "cart").commitNow();
        Shop.await(() -> "现货(1)".equals(String.valueOf(((androidx.viewpager.widget.ViewPager) cart.get().findViewById(R.id.cart_viewpager)).getAdapter().getPageTitle(0))));
        cart.recreate();
        // recreate builds a new activity, so the fragment is fetched again by tag instead of
        // reusing the old instance.
        CartFragment again = (CartFragment) cart.get().getSupportFragmentManager().findFragmentByTag("cart");
        androidx.viewpager.widget.ViewPager pager = again.getView().findViewById(R.id.cart_viewpager);
        Shop.await(() -> "现货(1)".equals(String.valueOf(pager.getAdapter().getPageTitle(0))));
        assertEquals("现货(1)", String.valueOf(pager.getAdapter().getPageTitle(0)));
        androidx.appcompat.widget.Toolbar toolbar = again.getView().findViewById(R.id.cart_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.cart_menu, 0);
        assertEquals("完成", String.valueOf(toolbar.getMenu().findItem(R.id.cart_menu).getTitle()));
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so this
        // finds page 0 in the child manager.
        CartTabFragment shown = (CartTabFragment) again.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.cart_viewpager + ":0");
        // In edit mode the settle button reads 删除 instead of settling.
        assertEquals("删除", ((TextView) shown.getView().findViewById(R.id.action_compute)).getText().toString());
    }

    @Test
    public void aReserveOrderIsMadeFromTheReserveCart() throws Exception {
        // The catalogue's reserve SKU (no stock, taken on order), as the goods detail's 订货 tab adds it.
        Shop.buy("reserve", "2004", "200402", 3);
        // A reserve-mode tab is added into the same container, and suppliers(reserve) polls that
        // tab only.
        CartTabFragment reserve = CartTabFragment.Companion.newInstance(Action.RESERVE);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reserve).commitNow();
        Shop.await(() -> suppliers(reserve) == 1);
        reserve.getView().findViewById(R.id.action_compute).performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent, so the later lookup on confirm sees only its
        // own start.
        Shop.await(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(Action.RESERVE, next[0].getSerializableExtra("action"));

        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, next[0]).setup().get();
        // The confirm screen loads the reserve total, matched as the substring 567.
        Shop.await(() -> ((TextView) confirm.findViewById(R.id.tv_total_money)).getText().toString().contains("567"));
        // A reserve order has no pay button; the reserve action places the order instead.
        assertEquals(android.view.View.GONE, confirm.findViewById(R.id.action_pay).getVisibility());
        confirm.findViewById(R.id.action_reserve).performClick();
        Intent[] detail = new Intent[1];
        Shop.await(() -> (detail[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        assertEquals(OrdersDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        // The order waits for review in the reserve list.
        JSONObject listed = Shop.call("api/order/list", "application/json",
                "{\"currentPage\":1,\"status\":\"0\",\"orderType\":\"reserve\",\"searchKey\":\"\"}").getJSONArray("model").getJSONObject(0);
        // The order number handed to the detail screen must match the newest order in the reserve
        // list.
        assertEquals(detail[0].getStringExtra("orderNum"), listed.getString("purchaseBatchOrderNum"));
        assertEquals("待审核", listed.getString("statusDescription"));
    }
}
