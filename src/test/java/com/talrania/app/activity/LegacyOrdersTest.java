/*
 * Drives the seller's and buyer's order and reserve screens end to end under Robolectric, checking
 * what each screen shows against what the backend's batchDetail calls return. Before each test an
 * account signs in and places one unpaid order, whose number the price-change, platform list and
 * legacy detail tests open. Tests set System properties named backend.checked, backend.paid and
 * backend.ship plus the order number to move an order to reviewed, paid or shipped, then pause and
 * resume a screen or open a new one to see the change. Each step waits with Shop.await for the
 * screen's asynchronous load before asserting or clicking. The helpers row, reserveDetail,
 * reserve, transfer and currentDetail find list rows, open a reserve detail in a known state, read
 * a reserve's backend model, and pay by offline transfer.
 */
package com.talrania.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.home.my.Me;
import com.talrania.app.home.my.serv.AddressListActivity;
import com.talrania.app.order.Shop;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.util.PreferenceUtils;

import org.json.JSONObject;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The seller's side of buyers' orders (seller home, platform list and detail, price change), the legacy order detail, reserve
 * orders (bought now from the goods detail's 订货 tab, received from the reserve detail).
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyOrdersTest {
    /**
     * Number of the unpaid order placed in unpaidOrder; reassigned before every test, so no test
     * sees another test's order.
     */
    private String num;

    /**
     * Signs in before ordering so the order belongs to the signed-in account, then saves the
     * LEADER seller role that the seller screens in these tests run under.
     */
    @Before
    public void unpaidOrder() throws Exception {
        Shop.signIn();
        // Six units of SKU 200101 of goods 2001; the 912.00 and 970.00 totals below are derived
        // from this count of six.
        num = Shop.order("2001", "200101", 6);
        PreferenceUtils.saveSellerRole("LEADER");
    }

    /**
     * Opens the platform detail for num, checks it loaded (order number and the 50ml spec shown,
     * right action button visible), clicks that button and returns the intent it started, for the
     * price-change tests to inspect or launch.
     */
    private Intent openChangePrice() throws Exception {
        PlatformOrderDetailActivity a = Robolectric.buildActivity(PlatformOrderDetailActivity.class,
                new Intent().putExtra("orderNum", num)).setup().get();
        // The order number appears only once the detail's load returns, so the assertions below
        // wait for it.
        Shop.await(() -> Shop.hasText(a.getWindow().getDecorView(), num));
        assertTrue(Shop.hasText(a.getWindow().getDecorView(), "50ml"));
        TextView change = a.findViewById(R.id.action_done_right);
        assertEquals(View.VISIBLE, change.getVisibility());
        change.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call yields a
        // fresh started activity.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void platformOrderDetailShowsTheOrderAndOpensThePriceChange() throws Exception {
        Intent next = openChangePrice();
        assertEquals(ModifyPriceActivity.class.getName(), next.getComponent().getClassName());
        // The price screen's JSON names the sub-order as the order number, a dash and the SKU id.
        assertTrue(next.getStringExtra("inParamJsonData").contains(num + "-200101"));
    }

    @Test
    public void priceChangeRefusesABelowMinimumPriceThenSavesTheNewPrice() throws Exception {
        // Launching with the returned intent gives the price screen the same inParamJsonData the
        // detail built.
        ModifyPriceActivity a = Robolectric.buildActivity(ModifyPriceActivity.class, openChangePrice()).setup().get();
        // The carrier name shows once the order data has loaded, so edits below go into a filled
        // form.
        Shop.await(() -> "中通快递".equals(((TextView) a.findViewById(R.id.logisticTv)).getText().toString()));
        EditText price = a.findViewById(R.id.modify_price_edit);
        // 100 per unit is refused with a toast naming the minimum price, and the screen stays
        // open.
        price.setText("100");
        a.findViewById(R.id.action_submit).performClick();
        Shop.await(() -> String.valueOf(Backend.toastText()).contains("最低价"));
        assertTrue(Backend.toastText().contains("最低价"));
        assertFalse(a.isFinishing());
        // 160 per unit is accepted; finishing the screen is the sign the change was saved.
        price.setText("160");
        a.findViewById(R.id.action_submit).performClick();
        Shop.await(a::isFinishing);
        assertTrue(a.isFinishing());
        // 6 x 160 (the order at the member price, 912, reached no full reduction), plus 10 postage of the carrier
        assertEquals("970.00", Shop.call("app/platform/purchase/order/batchDetail", "application/x-www-form-urlencoded",
                "id=" + num).getJSONObject("model").getString("payPrice"));
    }

    @Test
    public void legacyOrderDetailCancelsThenDeletesTheOrder() throws Exception {
        // The legacy detail's left button first offers cancel, and after a cancel offers delete.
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
        // Once deleted, the batchDetail lookup answers code 4004 instead of a model.
        assertEquals(4004, Shop.call("app/platform/purchase/order/batchDetail", "application/x-www-form-urlencoded", "id=" + num).getInt("code"));
    }

    @Test
    public void findSomeoneToPayMakesTheOrderWhoseDetailOpensThePayScreenAndShowsItPaid() throws Exception {
        // an earlier transfer for the other order: the pay screen fills in the account it came from
        Shop.call("api/pay/applyPay", "application/x-www-form-urlencoded", "orderNum=" + num + "&channel=OUTLINEPAY&payBanks=杭州美妆店&banksNum=6222020200112233445&payMoney=912.00");
        // immediateBuy of six units of 200101, the same SKU and count as num, so the new order's
        // total matches; skuCount travels as a string.
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, new Intent().putExtra("operation", "immediateBuy")
                .putExtra("skuId", "200101").putExtra("skuCount", "6")).setup().get();
        // The goods row exists only after the confirm screen's load, so clicking earlier would
        // find an empty form.
        Shop.await(() -> confirm.findViewById(R.id.item_good_name) != null);
        // The daifu button creates the order and starts its detail, caught below by
        // Backend.nextStarted.
        confirm.findViewById(R.id.action_daifu).performClick();
        ActivityController<OrderDetailActivity> d = Robolectric.buildActivity(OrderDetailActivity.class, Backend.nextStarted(confirm)).setup();
        TextView right = d.get().findViewById(R.id.action_done_right);
        Shop.await(() -> d.get().getString(R.string.action_immediate_fukuan).equals(right.getText().toString()));
        right.performClick();
        Intent pay = Backend.nextStarted(d.get());
        // 912.00 for six units is 152 each, the member price the price-change test's comment
        // refers to.
        assertEquals("912.00", pay.getStringExtra("payMoney"));
        // The pay intent's order number is the new order, not num, and the detail shows it.
        assertTrue(Shop.hasText(d.get().getWindow().getDecorView(), pay.getStringExtra("orderNum")));
        PayPatternActivity p = payScreenAnswersUnpaid(pay).get();
        // The pay screen shows the amount as ¥912 with no decimals, while the intent carries
        // 912.00.
        assertEquals("¥912", ((TextView) p.findViewById(R.id.pay_pattern_money)).getText().toString());
        assertEquals(View.VISIBLE, p.findViewById(R.id.pay_pattern_offline).getVisibility());
        // The payer name is filled from the transfer recorded for num before this order existed.
        assertEquals("杭州美妆店", ((EditText) p.findViewById(R.id.pay_pattern_client_name)).getText().toString());
        System.setProperty("backend.paid." + pay.getStringExtra("orderNum"), "1");   // the pay app's notice
        // Pause and resume make the detail reload; afterwards it shows the awaiting-shipment
        // state, the pay time, and no pay button.
        d.pause().resume();
        Shop.await(() -> Shop.hasText(d.get().getWindow().getDecorView(), "待发货"));
        assertEquals(View.VISIBLE, d.get().findViewById(R.id.order_pay_time).getVisibility());
        assertEquals(View.GONE, right.getVisibility());
    }

    @Test
    public void reserveListOpensTheDetailWhosePayButtonPaysTheShownDeposit() throws Exception {
        // Twelve units of SKU 200201 of goods 2002, then marked reviewed so the list offers its
        // deposit.
        String r = Shop.reserveOrder("2002", "200201", 12);
        System.setProperty("backend.checked." + r, "1");
        ReserveListActivity list = Robolectric.buildActivity(ReserveListActivity.class, new Intent().putExtra("currentPage", 1)).setup().get();
        Shop.await(() -> row(list.getWindow().getDecorView(), r) != null);
        assertFalse(row(list.getWindow().getDecorView(), r).findViewById(R.id.reserve_title2).isShown());   // one SKU: the second block hides whole
        row(list.getWindow().getDecorView(), r).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The list tells the detail it is opened as reserve type 1.
        assertEquals(1, next.getIntExtra(ReserveDetailActivity.EXTRA_RESERVE_TYPE, 0));
        ReserveDetailActivity d = Robolectric.buildActivity(ReserveDetailActivity.class, next).setup().get();
        TextView pay = d.findViewById(R.id.reserve_detail_action_button);
        Shop.await(() -> "支付订金".equals(pay.getText().toString()));
        pay.performClick();
        // The pay screen starts asynchronously; peek waits without taking the intent, and the get
        // below takes it.
        Shop.await(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent p = shadowOf(d).getNextStartedActivity();
        assertEquals(PayPatternActivity.class.getName(), p.getComponent().getClassName());
        assertEquals(r, p.getStringExtra("orderNum"));
        // The fee shown on the detail is ¥ followed by the payMoney the pay screen was given.
        assertTrue(Shop.hasText(d.findViewById(R.id.reserve_detail_all_fee), "¥" + p.getStringExtra("payMoney")));
    }

    @Test
    public void reserveListRecreatedOnRotationStillListsItsTab() throws Exception {
        String r = Shop.reserveOrder("2002", "200201", 12);
        System.setProperty("backend.checked." + r, "1");
        // The controller is kept because recreate needs it; after recreate, c.get() returns the
        // new activity.
        ActivityController<ReserveListActivity> c = Robolectric.buildActivity(ReserveListActivity.class, new Intent().putExtra("currentPage", 1)).setup();
        Shop.await(() -> row(c.get().getWindow().getDecorView(), r) != null);
        c.recreate();   // the device is turned
        // The row is searched again in the new activity's view tree, since the old one is gone.
        Shop.await(() -> row(c.get().getWindow().getDecorView(), r) != null);
        assertTrue(row(c.get().getWindow().getDecorView(), r) != null);
    }

    @Test
    public void sellerHomeCountsTodaysNewOrderOnResumeAndOpensThePaidPlatformList() throws Exception {
        // seller_num1 holds today's new orders, seller_num3 the unpaid count; both are parsed as
        // ints.
        ActivityController<SellerHomeActivity> c = Robolectric.buildActivity(SellerHomeActivity.class).setup();
        TextView today = c.get().findViewById(R.id.seller_num1), unpaid = c.get().findViewById(R.id.seller_num3);
        // The counts are empty until the load returns; parseInt on an empty text would throw.
        Shop.await(() -> !unpaid.getText().toString().isEmpty());
        int t = Integer.parseInt(today.getText().toString()), u = Integer.parseInt(unpaid.getText().toString());
        // One more unpaid order placed today; after resume both counts must be one higher, e.g. 4
        // unpaid becomes 5.
        Shop.order("2001", "200101", 6);
        c.pause().resume();
        Shop.await(() -> String.valueOf(u + 1).equals(unpaid.getText().toString()));
        assertEquals(String.valueOf(u + 1), unpaid.getText().toString());
        assertEquals(String.valueOf(t + 1), today.getText().toString());
        c.get().findViewById(R.id.seller_manage_paid).performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PlatformOrderListActivity.class.getName(), next.getComponent().getClassName());
        // The paid tile opens the platform order list on page 1.
        assertEquals(1, next.getIntExtra("orderPage", 0));
    }

    @Test
    public void platformListShowsTodaysUnpaidBuyerOrderAndOpensItsPlatformDetail() throws Exception {
        // The list for the given time extra must include num, the order placed before this test.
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

    /**
     * The pay screen a legacy hand-off started asks the stand-in for an Alipay request: answered (the union channel's
     * Alipay stand-in then finds no Alipay client), nothing is paid.
     */
    static ActivityController<PayPatternActivity> payScreenAnswersUnpaid(Intent pay) throws Exception {
        // Precondition: the intent must target the pay screen.
        assertEquals(PayPatternActivity.class.getName(), pay.getComponent().getClassName());
        ActivityController<PayPatternActivity> c = Robolectric.buildActivity(PayPatternActivity.class, pay).setup();
        PayPatternActivity p = c.get();
        // Clears earlier toasts so the toast read below is the one this submit produced.
        org.robolectric.shadows.ShadowToast.reset();
        p.findViewById(R.id.pay_pattern_alipay).performClick();
        // Alipay is picked before submit; the answer is a client-not-installed toast, and the
        // screen stays open with nothing paid.
        p.findViewById(R.id.pay_pattern_summit).performClick();
        Shop.await(() -> Backend.toastText() != null);
        assertEquals("客户端未安装", Backend.toastText());
        assertFalse(p.isFinishing());
        // Returns the controller so callers can pause and resume the same pay screen.
        return c;
    }

    /**
     * Reads the reserve's batchDetail model; tests check its status, deposit percent and the first
     * SKU's status.
     */
    private static JSONObject reserve(String num) throws Exception {
        return Shop.call("app/purchase/reserveOrder/batchDetail", "application/x-www-form-urlencoded", "orderNum=" + num).getJSONObject("model");
    }

    /**
     * Opens the reserve detail for num as the given type and waits until its action button shows
     * action, which both waits for the load and asserts the order's state.
     */
    private static ReserveDetailActivity reserveDetail(String num, int type, String action) throws Exception {
        ReserveDetailActivity d = Robolectric.buildActivity(ReserveDetailActivity.class, new Intent()
                .putExtra(ReserveDetailActivity.EXTRA_ORDER_NUMB, num).putExtra(ReserveDetailActivity.EXTRA_RESERVE_TYPE, type)).setup().get();
        Shop.await(() -> action.equals(((TextView) d.findViewById(R.id.reserve_detail_action_button)).getText().toString()));
        assertEquals(action, ((TextView) d.findViewById(R.id.reserve_detail_action_button)).getText().toString());
        return d;
    }

    @Test
    public void sellersAuditSetsTheDepositWhichThePayScreenAsksUnpaid() throws Exception {
        String r = Shop.reserveOrder("2001", "200102", 6);   // the SKU's rule: a 30% deposit
        // The backend's rule for SKU 200102 sets a 30 percent deposit before any review.
        assertEquals(30, reserve(r).getInt("depositMoneyPercent"));
        // Opened as seller, the button offers the review.
        ReserveDetailActivity seller = reserveDetail(r, ReserveDetailActivity.TYPE_SELLER, "审核订单");
        seller.findViewById(R.id.reserve_detail_action_button).performClick();
        ModifyPriceActivity audit = Robolectric.buildActivity(ModifyPriceActivity.class, shadowOf(seller).getNextStartedActivity()).setup().get();
        Shop.await(() -> "中通快递".equals(((TextView) audit.findViewById(R.id.logisticTv)).getText().toString()));
        ((EditText) audit.findViewById(R.id.modify_price_prepay_percentage)).setText("40");
        // Submitting 40 replaces the rule's 30 percent for this order.
        audit.findViewById(R.id.action_submit).performClick();
        Shop.await(audit::isFinishing);
        assertTrue(audit.isFinishing());
        // reviewed: 40% of 6 x 288 is 691.20, plus 10 postage of the carrier, less the 50 full reduction
        ReserveDetailActivity buyer = reserveDetail(r, ReserveDetailActivity.TYPE_COMMON, "支付订金");
        // 691.20 is 0.40 x 1728, and 691.20 + 10 - 50 = 651.20.
        assertTrue(Shop.hasText(buyer.findViewById(R.id.reserve_detail_all_fee), "¥651.20"));
        buyer.findViewById(R.id.reserve_detail_action_button).performClick();
        Shop.await(() -> shadowOf(buyer).peekNextStartedActivity() != null);
        Intent pay = shadowOf(buyer).getNextStartedActivity();
        // The pay intent carries the same amount without the ¥ sign.
        assertEquals("651.20", pay.getStringExtra("payMoney"));
        payScreenAnswersUnpaid(pay);
        // The failed Alipay attempt leaves the order in CHECKFINISH, reviewed but unpaid.
        assertEquals("CHECKFINISH", reserve(r).getString("status"));
    }

    @Test
    public void aReserveReviewedWhileItsDetailIsOpenShowsTheDepositOnResume() throws Exception {
        String r = Shop.reserveOrder("2001", "200102", 6);
        ActivityController<ReserveDetailActivity> c = Robolectric.buildActivity(ReserveDetailActivity.class, new Intent()
                .putExtra(ReserveDetailActivity.EXTRA_ORDER_NUMB, r).putExtra(ReserveDetailActivity.EXTRA_RESERVE_TYPE, ReserveDetailActivity.TYPE_COMMON)).setup();
        TextView action = c.get().findViewById(R.id.reserve_detail_action_button);
        // Before review the buyer's detail only offers cancel.
        Shop.await(() -> "取消订货单".equals(action.getText().toString()));
        System.setProperty("backend.checked." + r, "1");   // the seller's review
        // Pause and resume make the open detail reload and pick up the review.
        c.pause().resume();
        Shop.await(() -> "支付订金".equals(action.getText().toString()));
        assertTrue(c.get().findViewById(R.id.reserve_detail_all_fee).isShown());
    }

    @Test
    public void tailAuditOfAPaidDepositAsksTheBuyerForTheTail() throws Exception {
        String r = Shop.reserveOrder("2001", "200102", 6);
        System.setProperty("backend.checked." + r, "1");
        System.setProperty("backend.paid." + r, "1");   // the deposit's pay notice
        JSONObject paid = reserve(r);
        // With the deposit paid and no tail review yet, the order is DEPOSITPAYED and no tail is
        // due.
        assertEquals("DEPOSITPAYED", paid.getString("status"));
        assertEquals(0, paid.getInt("isNeedPayTailMoney"));
        ReserveDetailActivity seller = reserveDetail(r, ReserveDetailActivity.TYPE_SELLER, "审核订单");
        seller.findViewById(R.id.reserve_detail_action_button).performClick();
        TailPayAuditActivity audit = Robolectric.buildActivity(TailPayAuditActivity.class, shadowOf(seller).getNextStartedActivity()).setup().get();
        audit.findViewById(R.id.tail_pay_audit_all).performClick();   // none checked: nothing is sent
        audit.findViewById(R.id.tail_pay_audit_submit).performClick();
        assertFalse(audit.isFinishing());
        // The second click selects all lines, so the submit is sent and the screen finishes.
        audit.findViewById(R.id.tail_pay_audit_all).performClick();
        audit.findViewById(R.id.tail_pay_audit_submit).performClick();
        Shop.await(audit::isFinishing);
        assertTrue(audit.isFinishing());
        // the tail is the 70% of 6 x 288 the deposit left
        ReserveDetailActivity buyer = reserveDetail(r, ReserveDetailActivity.TYPE_COMMON, "合并付款");
        // 1728 x 0.70 = 1209.60, the deposit having taken 518.40.
        assertTrue(Shop.hasText(buyer.findViewById(R.id.reserve_detail_all_fee), "¥1209.60"));
        buyer.findViewById(R.id.reserve_detail_action_button).performClick();
        Shop.await(() -> shadowOf(buyer).peekNextStartedActivity() != null);
        Intent pay = shadowOf(buyer).getNextStartedActivity();
        // The tail is paid per sub-order, named as the order number, a dash and the SKU id.
        assertEquals(r + "-200102", pay.getStringExtra("orderNum"));
        assertEquals("1209.60", pay.getStringExtra("payMoney"));
        ActivityController<PayPatternActivity> c = payScreenAnswersUnpaid(pay);
        // The tail is offered the offline transfer of orders.json, as the current hand-offs are.
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.pay_pattern_offline).getVisibility());
        // Back from the pay app, the screen checks the tail (not the paid deposit): unpaid, no result screen as paid.
        c.pause().resume();
        Shop.await(() -> "支付失败！".equals(Backend.toastText()));
        assertEquals("支付失败！", Backend.toastText());
        // After the failure toast no result screen is started.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        // The sub-order still waits for its tail.
        assertEquals("WAITTAILPAY", reserve(r).getJSONArray("skus").getJSONObject(0).getString("status"));
    }

    @Test
    public void tailAuditTotalsAnAuditedPriceWithCentsExactly() throws Exception {
        // 6 x 280.15 = 1680.90, which the tail screen must show to the cent.
        String r = Shop.reserveOrder("2001", "200102", 6);   // 6 x 288, audited to 280.15
        String audit = "{\"purchaseBatchOrderNum\":\"" + r + "\",\"percentage\":30,\"postagePrice\":10,\"isPrePay\":1,\"logisticsCompany\":\"ZTO\","
                + "\"orderAdjustPriceRequestVOs\":[{\"subOrderAdjustPriceRequestVOs\":[{\"purchaseSubOrderNum\":\"" + r + "-200102\",\"adjustedPrice\":280.15}]}]}";
        // The review is posted directly as URL-encoded JSON: 30 percent deposit, 10 postage, the
        // one sub-order at 280.15.
        Shop.call("app/platform/purchase/reserveOrder/batchAdjustPriceUpload", "application/x-www-form-urlencoded",
                "adjustPriceParam=" + java.net.URLEncoder.encode(audit, "UTF-8"));
        System.setProperty("backend.paid." + r, "1");   // the deposit's pay notice
        ReserveDetailActivity seller = reserveDetail(r, ReserveDetailActivity.TYPE_SELLER, "审核订单");
        seller.findViewById(R.id.reserve_detail_action_button).performClick();
        TailPayAuditActivity tail = Robolectric.buildActivity(TailPayAuditActivity.class, shadowOf(seller).getNextStartedActivity()).setup().get();
        // The tail screen totals the audited price over all six units, 1680.90, not just the
        // remaining 70 percent.
        assertEquals("合计：¥1680.90", ((TextView) tail.findViewById(R.id.tail_pay_price)).getText().toString());
    }

    @Test
    public void afterATransferTheCurrentListAndTheLegacyDetailShowOneReserveState() throws Exception {
        // 7 x 280 = 1960.00, the total currentDetail asserts.
        String r = Shop.reserveOrder("2001", "200102", 7);   // 7 x 288, audited to 280
        String audit = "{\"purchaseBatchOrderNum\":\"" + r + "\",\"percentage\":30,\"postagePrice\":10,\"isPrePay\":1,\"logisticsCompany\":\"ZTO\","
                + "\"orderAdjustPriceRequestVOs\":[{\"subOrderAdjustPriceRequestVOs\":[{\"purchaseSubOrderNum\":\"" + r + "-200102\",\"adjustedPrice\":280}]}]}";
        Shop.call("app/platform/purchase/reserveOrder/batchAdjustPriceUpload", "application/x-www-form-urlencoded",
                "adjustPriceParam=" + java.net.URLEncoder.encode(audit, "UTF-8"));
        transfer(r, "支付订金", false);   // the deposit, from the legacy detail
        System.setProperty("backend.paid." + r, "1");   // finance found it
        // Tail review of the one sub-order, so the current list shows the order as tail due.
        Shop.call("app/platform/purchase/reserveOrder/tailPayAudit", "application/x-www-form-urlencoded", "orderNums=" + r + "-200102");
        transfer(r, "合并付款", true);   // the tail, from the current order detail's 去付尾款
    }

    /**
     * Pays what the legacy detail's button (or the current order detail's 去付尾款) asks by offline transfer, then the
     * current 我的订货单 (its newest order first) and the legacy detail show that payment under review at the audited price.
     */
    private static void transfer(String r, String action, boolean fromCurrent) throws Exception {
        // The tail is paid from the current order detail, the deposit from the legacy detail
        // opened with the expected button text.
        android.app.Activity d = fromCurrent ? currentDetail(r) : reserveDetail(r, ReserveDetailActivity.TYPE_COMMON, action);
        (fromCurrent ? com.talrania.app.home.my.Me.find(d.getWindow().getDecorView(), "去付尾款") : d.findViewById(R.id.reserve_detail_action_button)).performClick();
        Shop.await(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent pay = shadowOf(d).getNextStartedActivity();
        PayPatternActivity p = Robolectric.buildActivity(PayPatternActivity.class, pay).setup().get();
        // The offline channel's form is filled with a payer name, an account and exactly the
        // amount the intent asks.
        p.findViewById(R.id.pay_pattern_offline).performClick();
        ((EditText) p.findViewById(R.id.pay_pattern_client_name)).setText("杭州美妆店");
        ((EditText) p.findViewById(R.id.pay_pattern_account)).setText("6222020200112233445");
        ((EditText) p.findViewById(R.id.pay_pattern_offline_money)).setText(pay.getStringExtra("payMoney"));
        p.findViewById(R.id.pay_pattern_summit).performClick();
        Shop.await(() -> shadowOf(p).peekNextStartedActivity() != null);
        // A submitted transfer opens the offline result screen, not a paid state.
        assertEquals(com.talrania.app.order.OfflinePayResultActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // row returns the first matching row, so this relies on the list putting the newest order
        // first.
        com.talrania.app.order.ReserveListsActivity list = Robolectric.buildActivity(com.talrania.app.order.ReserveListsActivity.class).setup().get();
        Shop.await(() -> row(list.getWindow().getDecorView(), "线下打款财审中") != null);
        View current = row(list.getWindow().getDecorView(), "线下打款财审中");
        // The current list shows the audited 280.00 and the count as x7.
        assertTrue(current != null && Shop.hasText(current, "¥280.00") && Shop.hasText(current, "x7"));
        View legacy = reserveDetail(r, ReserveDetailActivity.TYPE_COMMON, action).getWindow().getDecorView();
        // The legacy detail shows the same review state, writing price and count as ¥280.00 x 7.
        assertTrue(Shop.hasText(legacy, "线下打款财审中") && Shop.hasText(legacy, "¥280.00 x 7"));
    }

    /** The current order detail that 我的订货单 opens for its newest reserve with a tail due: the audited total, the line's 去付尾款. */
    private static android.app.Activity currentDetail(String r) throws Exception {
        // Opens the first current-list row with a tail due and launches the order detail it
        // starts.
        com.talrania.app.order.ReserveListsActivity list = Robolectric.buildActivity(com.talrania.app.order.ReserveListsActivity.class).setup().get();
        Shop.await(() -> row(list.getWindow().getDecorView(), "待付尾款") != null);
        row(list.getWindow().getDecorView(), "待付尾款").performClick();
        android.app.Activity d = Robolectric.buildActivity(com.talrania.app.order.OrdersDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Shop.await(() -> com.talrania.app.home.my.Me.find(d.getWindow().getDecorView(), "去付尾款") != null);
        assertTrue(Shop.hasText(d.getWindow().getDecorView(), r));
        // The audited total, 7 x 280 = 1960.00.
        assertEquals("¥1960.00", ((TextView) d.findViewById(R.id.tv_total)).getText().toString());
        return d;
    }

    @Test
    public void buyingAReserveSkuNowMakesAReserveForReviewThatBothReserveViewsShow() throws Exception {
        // A freshly registered account has no earlier reserves, which the single-row check at the
        // end relies on; its token is saved in the application so the screens call as this
        // account.
        Shop.token = Backend.post("app/unify/login", "userName=" + Backend.registerNewPhone() + "&password=abc12345").getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(Shop.token);
        // The saved address's province and city text is what the address book is searched for
        // below.
        Shop.call("app/purchase/address/save", "application/x-www-form-urlencoded", "receiver=王芳&mobile=13912345678&province=广东省&city=广州市&area=天河区&location=体育西路1号");
        WxGoodsDetailActivity goods = Robolectric.buildActivity(WxGoodsDetailActivity.class, new Intent().putExtra("GOODS_ITEM_NUM_ID", "2004")).setup().get();
        Shop.await(() -> ((TextView) goods.findViewById(R.id.detail_title)).getText().length() > 0);
        goods.findViewById(R.id.action_buy).performClick();
        // The SKU dialog is added asynchronously under the tag skuFragment.
        Shop.await(() -> goods.getSupportFragmentManager().findFragmentByTag("skuFragment") != null);
        View dialog = ((DialogFragment) goods.getSupportFragmentManager().findFragmentByTag("skuFragment")).requireView();
        dialog.findViewById(R.id.indicator_tv2).performClick();   // 订货: the SKU for reserve, none in stock
        ViewPager pager = dialog.findViewById(R.id.cart_popup_viewpager);
        // Rows of the pager's current page; exactly one reserve SKU is expected.
        ViewGroup rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView().findViewById(R.id.sku_layout);
        assertTrue(Shop.hasText(rows, "冷白色 预售") && rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.sku_input_number)).setText("3");
        // This starts the confirm screen with the three units entered.
        dialog.findViewById(R.id.cart_popup_cart_tv).performClick();
        ActivityController<OrderConfirmActivity> confirm = Robolectric.buildActivity(OrderConfirmActivity.class, Backend.nextStarted(goods)).setup();
        TextView total = confirm.get().findViewById(R.id.order_total_money);
        Shop.await(() -> "合计：¥567.00".equals(total.getText().toString()));   // 3 x 189, free postage
        assertEquals("合计：¥567.00", total.getText().toString());
        confirm.get().findViewById(R.id.location_container).performClick();
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class, Backend.nextStarted(confirm.get())).setup().get();
        View[] row = new View[1];
        // The one-slot array lets the lambda store the match; the loop then climbs to the
        // RecyclerView child, which holds the click handler.
        Shop.await(() -> (row[0] = Me.find(book.getWindow().getDecorView(), "广东省广州市")) != null);
        while (!(row[0].getParent() instanceof RecyclerView)) row[0] = (View) row[0].getParent();
        row[0].performClick();
        confirm.pause().resume();   // back with the picked address, its postage asked
        confirm.get().findViewById(R.id.action_reserve).performClick();   // 提交订货单
        Intent next = Backend.nextStarted(confirm.get());
        // Submitting the reserve opens its detail, carrying the new reserve number.
        assertEquals(ReserveDetailActivity.class.getName(), next.getComponent().getClassName());
        String r = next.getStringExtra(ReserveDetailActivity.EXTRA_ORDER_NUMB);
        // waits for review as a reserve of the 订货 cart does: the buyer can only cancel it
        View detail = Robolectric.buildActivity(ReserveDetailActivity.class, next).setup().get().getWindow().getDecorView();
        Shop.await(() -> Shop.hasText(detail, "取消订货单"));
        // The detail shows the picked address and the unit price 189.00 times 3.
        assertTrue(Shop.hasText(detail, r) && Shop.hasText(detail, "广东省广州市天河区") && Shop.hasText(detail, "¥189.00 x 3"));
        assertFalse("无法获取物流费用，请检查网络".equals(Backend.toastText()));   // the picked address's postage was answered
        ReserveListActivity legacy = Robolectric.buildActivity(ReserveListActivity.class, new Intent().putExtra("currentPage", 1)).setup().get();
        Shop.await(() -> row(legacy.getWindow().getDecorView(), r) != null);
        // The new reserve is also listed in the legacy list.
        assertTrue(row(legacy.getWindow().getDecorView(), r) != null);
        com.talrania.app.order.ReserveListsActivity current = Robolectric.buildActivity(com.talrania.app.order.ReserveListsActivity.class).setup().get();
        Shop.await(() -> row(current.getWindow().getDecorView(), "冷白色 预售") != null);   // the account's one reserve
        assertTrue(Shop.hasText(row(current.getWindow().getDecorView(), "冷白色 预售"), "待审核"));
    }

    @Test
    public void aShippedReserveSubOrderIsReceivedFromTheReserveDetail() throws Exception {
        String r = Shop.reserveOrder("2004", "200402", 3);   // no deposit rule: paid whole
        // Reviewed and paid in one step.
        for (String notice : new String[]{"checked", "paid"}) System.setProperty("backend." + notice + "." + r, "1");
        // Shipped, with the carrier and tracking number separated by a semicolon.
        System.setProperty("backend.ship." + r, "中通快递;ZT100200300");
        // Opened with no reserve type extra.
        ReserveDetailActivity d = Robolectric.buildActivity(ReserveDetailActivity.class, new Intent().putExtra(ReserveDetailActivity.EXTRA_ORDER_NUMB, r)).setup().get();
        Shop.await(() -> Me.find(d.getWindow().getDecorView(), "确认收货") != null);
        Me.find(d.getWindow().getDecorView(), "确认收货").performClick();
        // After receipt the line offers after-sales instead of receive.
        Shop.await(() -> Me.find(d.getWindow().getDecorView(), "申请售后") != null);
        assertEquals("确认收货成功", Backend.toastText());
        assertTrue(Shop.hasText(d.findViewById(R.id.reserve_detail_order_container), "已完成"));
        // The backend records the first SKU as received.
        assertEquals("RECEIVED", reserve(r).getJSONArray("skus").getJSONObject(0).getString("status"));
    }

    /** The list row (a RecyclerView child) that shows the text. */
    private static View row(View v, String text) {
        // A view counts as a row only when its parent is a RecyclerView and it holds the text; a
        // match inside a row returns the row itself, not the inner view.
        if (v.getParent() instanceof RecyclerView && Shop.hasText(v, text)) {
            return v;
        }
        // Depth first in child order, so the first matching row on screen wins; a non-group view
        // ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = row(((ViewGroup) v).getChildAt(i), text);
            if (r != null) {
                return r;
            }
        }
        // null when no row holds the text, which the await conditions above poll on.
        return null;
    }
}
