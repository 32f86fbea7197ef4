/*
 * Robolectric tests for the WeChat-merchant screens: member recharge and its pay choice, the
 * WeChat pay callback, the wallet pay choice, refunds, the home page, the cart, orders, the web
 * view and the wallet. The DataCache singleton is state shared between the pay screens and
 * WXPayEntryActivity. Its "payRecharge", "payData" and "payType" keys tell the callback whether a
 * finished payment was a recharge or an order, so tests seed or remove those keys before they rely
 * on them. Shop.signIn runs before each test, and test data is created through Shop calls and read
 * back from the same endpoints the screens use.
 */
package com.talrania.app.activity.wechat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.order.Shop;
import com.talrania.app.util.DataCache;
import com.talrania.app.fragment.wechat.WechatHomeFragment;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.widget.PhotoUploadView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The legacy WeChat-merchant screens that build, against the backend stand-in, signed in as 13800000001. */
@RunWith(RobolectricTestRunner.class)
public class WechatJobsTest {

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each starts signed in through Shop.
        Shop.signIn();
    }

    /** The pay screen of a 100.00 recharge with the record number, offering Alipay and WeChat. */
    private static MemberPayPatternActivity rechargeScreen(String recordNum) {
        // The channel order fixes the list: position 0 is Alipay and position 1 WeChat, which the
        // tests click by position.
        Intent in = new Intent().putStringArrayListExtra(MemberPayPatternActivity.PAY_CHANNEL, new ArrayList<>(List.of("ALIPAY", "WXPAY")))
                .putExtra(MemberPayPatternActivity.PAY_MONEY, 100L).putExtra(MemberPayPatternActivity.PAY_RECORE_NUM, recordNum);
        // The amount is a long of 100, shown by the screen as ¥100.00.
        return Robolectric.buildActivity(MemberPayPatternActivity.class, in).setup().get();
    }

    @Test
    public void memberRechargeAsksWechatForThePaymentAndStaysUnpaid() throws Exception {
        MemberPayPatternActivity a = rechargeScreen("R20260001");
        TextView submit = a.findViewById(R.id.member_pay_submit);
        assertEquals("确认支付 ¥100.00", submit.getText().toString());
        ListView list = a.findViewById(R.id.pay_pattern_listview);
        // Position 1 selects the WeChat channel.
        list.performItemClick(null, 1, 1);
        submit.performClick();
        // the stand-in answered the WeChat pay request; no WeChat app takes it, so nothing is paid
        Backend.await(() -> a.getString(R.string.wx_app_version_low).equals(Backend.toastText()));
        assertEquals(a.getString(R.string.wx_app_version_low), Backend.toastText());
        // The record number and the amount, as strings, are left in the cache for the WeChat
        // callback to read.
        assertArrayEquals(new String[]{"R20260001", "100"}, (String[]) DataCache.newInstance().get("payRecharge"));
    }

    @Test
    public void memberRechargeWithoutAChannelAsksForOneAndSendsNothing() throws Exception {
        MemberPayPatternActivity a = rechargeScreen("R20260002");
        // Nothing was selected in the list before submitting.
        a.findViewById(R.id.member_pay_submit).performClick();
        assertEquals("请选择支付方式", Backend.toastText());
        // No dialog was opened, so nothing was sent.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAlipayRechargeLeavesNoRechargeTypeForTheWechatCallback() throws Exception {
        // A key left by another test is cleared first, so the final check sees only what this run
        // writes.
        DataCache.newInstance().remove("payType");
        MemberPayPatternActivity a = rechargeScreen("R20260004");
        ((ListView) a.findViewById(R.id.pay_pattern_listview)).performItemClick(null, 0, 0);
        a.findViewById(R.id.member_pay_submit).performClick();
        // Each round advances the main looper 100 ms and sleeps 50 ms of real time for the reply,
        // for at most 100 rounds, stopping as soon as a start is seen.
        for (int i = 0; i < 100 && shadowOf(a).peekNextStartedActivity() == null; i++) {   // Alipay's result screen opens 500 ms after its answer
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(shadowOf(a).peekNextStartedActivity() != null);
        // The Alipay path must not have set payType.
        assertEquals(null, DataCache.newInstance().get("payType"));
    }

    @Test
    public void aWechatRechargeThatEndsShowsItsResultAndClosesTheCallbackScreen() throws Exception {
        // Seeds a recharge record and an order, P1, so both kinds of result screen have data to
        // report.
        DataCache.newInstance().put("payRecharge", new String[]{"R20260003", "100"});
        DataCache.newInstance().put("payData", new String[]{"P1", "1", "597.00"});
        try {
            // paid, failed, cancelled, then an order paid after them
            for (String[] pay : new String[][]{{"recharge", "0", "RechargeResultActivity"}, {"recharge", "-1", "RechargeResultActivity"}, {"recharge", "-2", null}, {null, "0", "PayResultActivity"}}) {
                if (pay[0] != null) {   // as MemberPayPatternActivity leaves it before it hands a recharge to WeChat
                    DataCache.newInstance().put("payType", pay[0]);
                }
                // A new callback activity is built for each response, as each payment result would
                // open one.
                com.talrania.app.wxapi.WXPayEntryActivity a = Robolectric.buildActivity(com.talrania.app.wxapi.WXPayEntryActivity.class).setup().get();
                com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
                // The error codes 0, -1 and -2 stand for paid, failed and cancelled, as the
                // comment above lists.
                resp.errCode = Integer.parseInt(pay[1]);
                a.onResp(resp);
                // The last case sets no payType, so it reaches PayResultActivity only if handling
                // the earlier recharges cleared that key.
                Intent next = shadowOf(a).getNextStartedActivity();
                // The package is stripped from the class name, and no start at all is compared as
                // null for the cancelled case.
                assertEquals(pay[2], next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
                if (next != null) {
                    // The default is the opposite of the expected value, so a missing payResult
                    // extra fails the check.
                    assertEquals(resp.errCode == 0, next.getBooleanExtra("payResult", resp.errCode != 0));
                    // A recharge reports its record number under accountRecordNum, while an order
                    // reports P1 under orderNum.
                    assertEquals(pay[0] == null ? "P1" : "R20260003", next.getStringExtra(pay[0] == null ? "orderNum" : "accountRecordNum"));
                }
                // The callback screen must finish in every case, including the one that starts
                // nothing.
                assertTrue(a.isFinishing());
            }
        } finally {
            // Cleared in finally, so a failed case leaves no payType for later tests.
            DataCache.newInstance().remove("payType");
        }
    }

    @Test
    public void aWalletThatCoversTheAmountIsTheOnlyPayChoiceMarked() throws Exception {
        Intent in = new Intent().putExtra("payMoney", "597.00").putExtra("orderNum", "P1").putExtra("walletBalance", "1000.00");
        WxPayPatternActivity p = Robolectric.buildActivity(WxPayPatternActivity.class,
                com.talrania.app.util.Utils.putPayChannel(in, List.of("LL_QUICK", "WXPAY", "WALLETPAY"))).setup().get();
        // A wallet of 1000.00 covers the 597.00 due, so the wallet option starts selected and the
        // card option does not.
        assertTrue(p.findViewById(R.id.pay_pattern_wallet_check).isSelected());
        assertFalse(p.findViewById(R.id.pay_pattern_unionpay_check).isSelected());
    }

    @Test
    public void refundOfAPaidSubOrderIsFiledWithReasonAndPhoto() throws Exception {
        String num = Shop.order("2004", "200401", 3);
        // The order is marked paid through a system property named after its number, so it can be
        // refunded.
        System.setProperty("backend.paid." + num, "1");
        WxTuikuanApplyActivity a = Robolectric.buildActivity(WxTuikuanApplyActivity.class,
                new Intent().putExtra("orderNum", num + "-200401")).setup().get();
        TextView money = a.findViewById(R.id.refundMoney);
        // The refund amount loads after start, so an empty text means it is not loaded yet.
        Backend.await(() -> money.length() > 0);
        assertEquals("¥ 597.00", money.getText().toString());
        a.findViewById(R.id.action_submit).performClick();
        // Submitting with no reason chosen only shows the empty-reason error.
        assertEquals(a.getString(R.string.error_apply_reason_empty), Backend.toastText());
        ((TextView) a.findViewById(R.id.apply_reason)).setText("缺货退款");
        ((EditText) a.findViewById(R.id.reason_description)).setText("厂家断货");
        ((PhotoUploadView) a.findViewById(R.id.photo_upload)).bindPhoto("/tmp/w.jpg", "https://img.shop.example/upload/w.jpg");
        a.findViewById(R.id.action_submit).performClick();
        // A finishing screen means the submission was accepted.
        Backend.await(a::isFinishing);
        // The first entry of the refund list must be the one just filed.
        JSONObject refund = Shop.call("api/order/refund/getOrderRefundListV2", "application/json", "{}").getJSONArray("model").getJSONObject(0);
        assertEquals(num + "-200401", refund.getString("purchaseSubOrderNum"));
        assertEquals("597.00", refund.getString("applyMoney"));
        assertEquals("缺货退款", refund.getString("refundCause"));
    }

    @Test
    public void homeShowsTheCatalogueFloorsAndOpensTheGoods() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WechatHomeFragment()).commitNow();
        ViewGroup hot = host.findViewById(R.id.hot_sell_container);
        // The hot-sell rows are added when the catalogue reply is bound.
        Backend.await(() -> hot.getChildCount() > 0);
        assertEquals(4, hot.getChildCount());
        assertTrue(Shop.hasText(hot, "Aurelle 玫瑰保湿面霜"));
        // The catalogue has two floor tabs.
        assertEquals(2, ((ViewGroup) host.findViewById(R.id.floor_tab_container)).getChildCount());
        // The first hot-sell item opens its goods detail with item number 2001.
        hot.getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WxGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("GOODS_ITEM_NUM_ID"));
    }

    @Test
    public void homeLeftBeforeItsDataIsBoundDoesNotCrash() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        WechatHomeFragment home = new WechatHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The fragment is removed right after it is added, before its data reply can arrive.
        host.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        // the reply comes, is parsed and posted after its pause while the page is gone: binding it must not throw
        Backend.await(() -> false);
    }

    @Test
    public void cartShowsTheStandInCartAndChecksOutItsLines() throws Exception {
        Shop.buy("2001", "200101", 6);
        WxCartActivity a = shownCart();
        a.findViewById(R.id.cart_all_checkbox).performClick();
        // Six units at 152 give 6 × 152 = 912.
        assertEquals("￥912.00", ((TextView) a.findViewById(R.id.cart_total_money)).getText().toString());
        // The button counts one selected cart line.
        assertEquals("结算(1)", ((TextView) a.findViewById(R.id.action_compute)).getText().toString());
        a.findViewById(R.id.action_compute).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WxOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The confirm screen receives the id of the cart's only line.
        assertEquals(cartLine(), next.getStringExtra("orderConfirmData"));
    }

    @Test
    public void confirmedOrderGoesToThePayScreenAndWechatLeavesItUnpaid() throws Exception {
        Shop.buy("2001", "200101", 6);
        WxOrderConfirmActivity c = Robolectric.buildActivity(WxOrderConfirmActivity.class,
                new Intent().putExtra("orderConfirmData", cartLine())).setup().get();
        // The order rows are added when the confirm data has loaded.
        Backend.await(() -> ((ViewGroup) c.findViewById(R.id.order_confirm_container)).getChildCount() > 0);
        ((TextView) c.findViewById(R.id.order_comment)).setText("周五前发货");
        c.findViewById(R.id.action_pay).performClick();
        Intent pay = Backend.nextStarted(c);
        assertEquals("912.00", pay.getStringExtra("payMoney"));
        WxPayPatternActivity p = Robolectric.buildActivity(WxPayPatternActivity.class, pay).setup().get();
        assertEquals("¥912.00", ((TextView) p.findViewById(R.id.should_pay_money)).getText().toString());
        p.findViewById(R.id.pay_pattern_weixin).performClick();
        // WeChat is chosen first, then the pay button is pressed.
        p.findViewById(R.id.pay_pattern_money).performClick();
        // the stand-in answered the WeChat pay request; no WeChat app takes it, so nothing is paid
        Backend.await(() -> Backend.toastText() != null);
        assertEquals(p.getString(R.string.wx_app_version_low), Backend.toastText());
        JSONObject order = Shop.call("app/toc/purchase/order/detail", "application/x-www-form-urlencoded",
                "id=" + pay.getStringExtra("orderNum")).getJSONObject("model");
        // Without a WeChat app taking the request the order stays unpaid, but keeps the buyer's
        // memo.
        assertEquals("UNPAYED", order.getString("status"));
        assertEquals("周五前发货", order.getString("buyerMemo"));
        // Placing the order empties the cart.
        assertEquals(0, Shop.call("app/toc/purchase/cart/index", "application/x-www-form-urlencoded", "")
                .getJSONObject("model").getJSONArray("cartIndexWithSuppliersList").length());
    }

    @Test
    public void orderListShowsTheOrderAndItsDetail() throws Exception {
        String num = Shop.order("2004", "200401", 3);
        WxOrderListActivity l = Robolectric.buildActivity(WxOrderListActivity.class).setup().get();
        View root = l.findViewById(android.R.id.content);
        // The list loads after start, so the test waits for the new order number to appear.
        Backend.await(() -> Shop.hasText(root, num));
        assertTrue(Shop.hasText(root, "待付款"));
        WxOrderDetailActivity d = Robolectric.buildActivity(WxOrderDetailActivity.class,
                new Intent().putExtra("orderNum", num)).setup().get();
        View detail = d.findViewById(android.R.id.content);
        // The detail is ready when its unpaid-order prompt is shown.
        Backend.await(() -> Shop.hasText(detail, "请尽快完成订单支付~"));
        assertTrue(Shop.hasText(detail, num));
        assertTrue(Shop.hasText(detail, "¥ 597.00"));
        TextView pay = d.findViewById(R.id.action_done_right);
        // An unpaid order's right-hand action is the pay action.
        assertEquals(d.getString(R.string.action_fukuan), pay.getText().toString());
        pay.performClick();
        Intent next = Backend.nextStarted(d);
        assertEquals(WxPayPatternActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("597.00", next.getStringExtra("payMoney"));
    }

    @Test
    public void webViewLoadsThePageFromAndroidAndOpensProductLinks() throws Exception {
        WxWebViewActivity a = Robolectric.buildActivity(WxWebViewActivity.class,
                new Intent().putExtra("url", "https://www.app.example/app/cms/view?mark=app-viprank")).setup().get();
        WebView wv = ((com.talrania.app.refresh.RefreshWebView) a.findViewById(R.id.refresh_web)).getWebView();
        // The page is loaded with from=android added to its query.
        assertEquals("https://www.app.example/app/cms/view?mark=app-viprank&from=android", shadowOf(wv).getLastLoadedUrl());
        // A product link is handled by the app instead of the web view, and the item number 2001
        // from the link is passed to the goods detail.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://m.shop.example/product-2001.html"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WxGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("GOODS_ITEM_NUM_ID"));
    }

    @Test
    public void walletShowsTheBalanceAndCreatesAnUnpaidRecharge() throws Exception {
        WalletActivity a = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balance = a.findViewById(R.id.wallet_balance);
        Backend.await(() -> balance.length() > 0);
        // The shown balance must equal the one the user-info endpoint returns.
        assertEquals(Shop.call("app/user/infoV2", "application/x-www-form-urlencoded", "").getJSONObject("model").getString("balance"),
                balance.getText().toString());
        ((EditText) a.findViewById(R.id.money_input)).setText("200");
        a.findViewById(R.id.action_recharge).performClick();
        Intent pay = Backend.nextStarted(a);
        assertEquals(MemberPayPatternActivity.class.getName(), pay.getComponent().getClassName());
        // The typed 200 is passed as a long, with Alipay and WeChat offered, in that order.
        assertEquals(200L, pay.getLongExtra(MemberPayPatternActivity.PAY_MONEY, 0));
        assertEquals(List.of("ALIPAY", "WXPAY"), pay.getStringArrayListExtra(MemberPayPatternActivity.PAY_CHANNEL));
    }

    @Test
    public void cartLineCountIsRaisedThenTheLineDeleted() throws Exception {
        Shop.buy("2001", "200101", 6);
        WxCartActivity a = shownCart();
        RecyclerView list = a.findViewById(R.id.cart_recycer_view);
        View row = list.getChildAt(1);
        // A nonzero height shows the row has been laid out before its buttons are clicked.
        assertTrue(row.getHeight() > 0);
        row.findViewById(R.id.item_sku_number_up).performClick();
        // The raised count must show on screen and, below, be stored by the backend as 7.
        Backend.await(() -> "7".equals(((TextView) row.findViewById(R.id.item_sku_number)).getText().toString()));
        assertEquals(7, cartLines().getJSONObject(0).getJSONArray("skus").getJSONObject(0).getInt("skuCount"));
        ((Toolbar) a.findViewById(R.id.wx_cart_toolbar)).getMenu().performIdentifierAction(R.id.cart_menu, 0);
        a.findViewById(R.id.cart_all_checkbox).performClick();
        a.findViewById(R.id.action_compute).performClick();
        // Deleting needs the confirmation dialog's delete button.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        Backend.await(() -> Backend.toastText() != null);
        assertEquals("删除成功", Backend.toastText());
        assertEquals(0, cartLines().length());
        // the reload shows the empty cart (an unanswered load would keep its request key, and the client drops a request of that key)
        Backend.await(() -> a.findViewById(R.id.cart_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cart_empty_view).getVisibility());
    }

    /** The WeChat cart once its loads (on create and on resume) have answered. */
    private static WxCartActivity shownCart() throws Exception {
        WxCartActivity a = Robolectric.buildActivity(WxCartActivity.class).setup().get();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = a.findViewById(R.id.cart_swip_refresh);
        RecyclerView list = a.findViewById(R.id.cart_recycer_view);
        // The cart loads on create and again on resume, so it counts as shown only when no refresh
        // is running, the adapter has rows and the product name appears.
        Backend.await(() -> !refresh.isRefreshing() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && Shop.hasText(list, "Aurelle 玫瑰保湿面霜"));
        return a;
    }

    private static JSONArray cartLines() throws Exception {
        // Reads the cart's supplier groups directly from the backend.
        return Shop.call("app/toc/purchase/cart/index", "application/x-www-form-urlencoded", "").getJSONObject("model").getJSONArray("cartIndexWithSuppliersList");
    }

    /** The id of the only line in the WeChat cart. */
    private static String cartLine() throws Exception {
        JSONArray groups = Shop.call("app/toc/purchase/cart/index", "application/x-www-form-urlencoded", "")
                .getJSONObject("model").getJSONArray("cartIndexWithSuppliersList");
        // The first SKU of the first group is taken, which is the only line when the cart holds
        // one product.
        return groups.getJSONObject(0).getJSONArray("skus").getJSONObject(0).getString("cartDetailId");
    }
}
