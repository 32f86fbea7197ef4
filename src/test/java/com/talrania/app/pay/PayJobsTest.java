/*
 * Drives the pay screen under Robolectric against a signed-in shop: each test starts from a fresh
 * unpaid order, opens PayPatternActivity with a channel list put on the intent by
 * Utils.putPayChannel, clicks a channel row and the submit button, then waits through Shop.await
 * for a toast or a started activity. The outcome is checked twice: on the screen (toast, next
 * activity, checked row) and on the shop's side through unpaid(), which looks the order up in the
 * order list. The reserve-order test also flips system properties named after the order between
 * rounds to decide whether the pay-status check finds the order paid.
 */
package com.talrania.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.talrania.app.activity.BankUserInfoActivity;
import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.activity.InputBankNumberActivity;
import com.talrania.app.order.PayResultActivity;
import com.talrania.app.order.Shop;
import com.talrania.app.util.Utils;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The pay screen: the channel the user picks asks the stand-in for a pay request; nothing pays, the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * Order number made in unpaidOrder; the tests pass it as both orderNum and orderId, and
     * unpaid() searches for it.
     */
    private String num;
    /**
     * Pay screen built in unpaidOrder with the Alipay and WeChat channels, already through setup()
     * so its views can be clicked.
     */
    private PayPatternActivity screen;

    @Before
    public void unpaidOrder() throws Exception {
        Shop.signIn();
        // The order is placed only after signIn, so it belongs to the signed-in user whose order
        // list unpaid() reads.
        num = Shop.order("2004", "200401", 3);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PayPatternActivity.class)
                .putExtra("payMoney", "597.00").putExtra("orderNum", num).putExtra("orderId", num).putExtra("order_type", "normal");
        // setup() runs the activity through create, start and resume, so the channel rows exist
        // and are bound before any test clicks them.
        screen = Robolectric.buildActivity(PayPatternActivity.class, Utils.putPayChannel(in, List.of("ALIPAY", "WXPAY"))).setup().get();
    }

    /**
     * Asks the order list for status "1" with the order number as search key; only a result of
     * exactly one row counts as unpaid, so zero rows (the order moved to another status) and
     * duplicate rows both give false.
     */
    private boolean unpaid() throws Exception {
        JSONArray list = Shop.call("api/order/list", "application/json",
                "{\"currentPage\":1,\"status\":\"1\",\"orderType\":\"normal\",\"searchKey\":\"" + num + "\"}").getJSONArray("model");
        return list.length() == 1;
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() throws Exception {
        // no quick pay offered: its row hides, and its caption with it
        assertFalse(screen.findViewById(com.talrania.app.R.id.pay_tuijian).isShown());
        // The Alipay row has to be clicked before submit, since submit pays with whichever channel
        // is checked at that moment.
        screen.findViewById(com.talrania.app.R.id.pay_pattern_alipay).performClick();
        screen.findViewById(com.talrania.app.R.id.pay_pattern_summit).performClick();
        Intent[] next = new Intent[1];
        // peekNextStartedActivity leaves the intent queued; the lambda stores it so it can be
        // inspected once the wait ends.
        Shop.await(() -> (next[0] = shadowOf(screen).peekNextStartedActivity()) != null);
        // The result screen is optional here: if no activity or another activity was started the
        // extra is not checked, but if PayResultActivity was started its payResult must be false,
        // and the default true makes a missing extra fail.
        if (next[0] != null && PayResultActivity.class.getName().equals(next[0].getComponent().getClassName())) {
            assertFalse(next[0].getBooleanExtra("payResult", true));
        }
        assertTrue(unpaid());
    }

    @Test
    public void wechatWithoutTheAppTellsTheUserAndLeavesTheOrderUnpaid() throws Exception {
        screen.findViewById(com.talrania.app.R.id.pay_pattern_weixin).performClick();
        screen.findViewById(com.talrania.app.R.id.pay_pattern_summit).performClick();
        // The toast text is taken from the app's own wx_app_version_low string, so the expected
        // text follows the resource rather than a copy of it.
        String tooOld = screen.getString(com.talrania.app.R.string.wx_app_version_low);
        Shop.await(() -> tooOld.equals(Shop.toast()));
        // The await only waits; this assertion repeats its condition as the actual check.
        assertEquals(tooOld, Shop.toast());
        assertTrue(unpaid());
    }

    @Test
    public void throughUnionPayWechatAsksTheOpenIdAndEndsUnpaidAsAlipayDoes() throws Exception {
        // The channel list as the legacy order screens and the club purchase hand it on: both go through UnionPay.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PayPatternActivity.class)
                .putExtra("payMoney", "597.00").putExtra("orderNum", num).putExtra("orderId", num).putExtra("order_type", "normal");
        // The same order is reopened in a second screen kept as a controller, so the loop below
        // can pause and resume it.
        ActivityController<PayPatternActivity> c = Robolectric.buildActivity(PayPatternActivity.class,
                Utils.putPayChannel(in, new BaseJSONArray("[\"ALIPAY\",\"WXPAY\"]"))).setup();
        int[] rows = {com.talrania.app.R.id.pay_pattern_alipay, com.talrania.app.R.id.pay_pattern_weixin};
        // Paired by index with rows: Alipay must answer "client not installed", WeChat "please
        // install WeChat first".
        String[] answers = {"客户端未安装", "请先安装微信"};
        for (int i = 0; i < rows.length; i++) {
            String answer = answers[i];
            // Both channels run on the one screen, so the WeChat round starts after the Alipay
            // round's pause and resume.
            c.get().findViewById(rows[i]).performClick();
            c.get().findViewById(com.talrania.app.R.id.pay_pattern_summit).performClick();
            Shop.await(() -> answer.equals(Shop.toast()));
            assertEquals(answer, Shop.toast());
            // Back from the pay app, the screen asks the order whether it was paid.
            c.pause().resume();
            // With no payment made, the resume check must end in the "payment failed!" toast for
            // each channel.
            Shop.await(() -> "支付失败！".equals(Shop.toast()));
            assertEquals("支付失败！", Shop.toast());
        }
        assertTrue(unpaid());
    }

    @Test
    public void backFromThePayAppAReserveDepositOrTailIsPaidOnlyOnceItsPayNoticeCame() throws Exception {
        String r = Shop.reserveOrder("2001", "200102", 6);   // a 30% deposit, the tail after the seller's tail audit
        // Setting the check flag for the deposit order is what lets its deposit and, later, its
        // tail be paid in this test.
        System.setProperty("backend.checked." + r, "1");
        // Two orders are paid in turn: the deposit r and the tail r + "-200102"; the hyphen is the
        // only thing that marks the tail.
        for (String n : new String[]{r, r + "-200102"}) {
            boolean tail = n.contains("-");
            // Only the tail goes through the seller's tail audit first, so its payable amount can
            // be fetched on the next line.
            if (tail) Shop.call("app/platform/purchase/reserveOrder/tailPayAudit", "application/x-www-form-urlencoded", "orderNums=" + n);
            // The amount due comes from the shop's batch deposit call rather than a fixed number,
            // and is passed on as payMoney.
            String due = Shop.call("app/purchase/reserveOrder/batchOrderPayDepositV2", "application/x-www-form-urlencoded", "orderNums=" + n)
                    .getJSONObject("model").getString("payMoney");
            Intent in = new Intent(RuntimeEnvironment.getApplication(), PayPatternActivity.class).putExtra("payMoney", due)
                    .putExtra("orderNum", n).putExtra("orderId", n).putExtra("order_type", "reserve").putExtra("isReserveOrderTail", tail);
            ActivityController<PayPatternActivity> c = Robolectric.buildActivity(PayPatternActivity.class,
                    Utils.putPayChannel(in, new BaseJSONArray("[\"ALIPAY\"]"))).setup();
            // Each order is tried twice on the same screen: first with no pay notice, then after
            // the notice is set, so the same flow must give both outcomes.
            for (boolean paid : new boolean[]{false, true}) {
                // Toasts are cleared so the await below sees this round's "client not installed"
                // toast and not the one left by the previous round.
                org.robolectric.shadows.ShadowToast.reset();
                c.get().findViewById(com.talrania.app.R.id.pay_pattern_summit).performClick();
                Shop.await(() -> "客户端未安装".equals(Shop.toast()));
                // The notice key uses the deposit number r even for the tail, with the prefix
                // telling them apart: for the tail n = r + "-200102", the key is
                // "backend.tailPaid." + r.
                if (paid) System.setProperty((tail ? "backend.tailPaid." : "backend.paid.") + r, "1");   // the pay app paid: its notice
                c.pause().resume();   // back from the pay app, the screen asks the order whether it was paid
                // The wait ends on either outcome: a started activity (paid) or the "payment
                // failed!" toast (unpaid).
                Shop.await(() -> shadowOf(c.get()).peekNextStartedActivity() != null || "支付失败！".equals(Shop.toast()));
                // getNextStartedActivity removes the intent, so the next round starts with nothing
                // queued.
                Intent result = shadowOf(c.get()).getNextStartedActivity();
                // Paid means PayResultActivity was started and the last toast is still "client not
                // installed"; unpaid means no activity and the failure toast.
                assertEquals(paid ? PayResultActivity.class.getName() : null, result == null ? null : result.getComponent().getClassName());
                assertEquals(paid ? "客户端未安装" : "支付失败！", Shop.toast());
            }
        }
    }

    @Test
    public void aFailedPaymentShowsTheFailureAndPaysAgainWithTheSameOrder() throws Exception {
        // Builds the result screen directly with payResult false and the order's number and
        // amount, as the pay screen would hand them on.
        Intent in = new Intent().putExtra("payResult", false).putExtra("payChannel", "'alipay").putExtra("orderNum", num)
                .putExtra("orderId", num).putExtra("payMoney", "597.00").putExtra("order_type", "normal");
        PayResultActivity r = Robolectric.buildActivity(PayResultActivity.class, in).setup().get();
        assertEquals(android.view.View.VISIBLE, r.findViewById(com.talrania.app.R.id.pay_result_status_fail).getVisibility());
        assertEquals(r.getString(com.talrania.app.R.string.pay_fail),
                ((android.widget.TextView) r.findViewById(com.talrania.app.R.id.pay_current_status)).getText().toString());
        // Paying again must reopen PayPatternActivity for the same order number and amount rather
        // than making a new order.
        r.findViewById(com.talrania.app.R.id.pay_again_button).performClick();
        Intent again = shadowOf(r).getNextStartedActivity();
        assertEquals(PayPatternActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(num, again.getStringExtra("orderNum"));
        assertEquals("597.00", again.getStringExtra("payMoney"));
    }

    @Test
    public void theChannelCheckedAtTheStartIsTheOneChosen() throws Exception {
        // The checkout's channels, card pay alone, and a wallet whose 10.00 does not cover 597.00.
        List<List<String>> channels = List.of(List.of("ALIPAY", "WXPAY", "LL_QUICK", "OUTLINEPAY"), List.of("LL_QUICK"), List.of("ALIPAY", "WALLETPAY"));
        // Expected checked row per case, index-matched with channels: the checkout list and card
        // pay alone both start on the UnionPay row, while the wallet case starts on Alipay because
        // its 10.00 balance is below the 597.00 due.
        int[] chosen = {com.talrania.app.R.id.pay_pattern_unionpay_check, com.talrania.app.R.id.pay_pattern_unionpay_check, com.talrania.app.R.id.pay_pattern_alipay_check};
        int[] checks = {com.talrania.app.R.id.pay_pattern_unionpay_check, com.talrania.app.R.id.pay_pattern_alipay_check, com.talrania.app.R.id.pay_pattern_weixin_check,
                com.talrania.app.R.id.pay_pattern_offline_check, com.talrania.app.R.id.pay_pattern_wallet_check};
        for (int i = 0; i < chosen.length; i++) {
            Intent in = new Intent(RuntimeEnvironment.getApplication(), PayPatternActivity.class).putExtra("payMoney", "597.00")
                    .putExtra("orderNum", num).putExtra("orderId", num).putExtra("order_type", "normal").putExtra("walletBalance", "10.00");
            PayPatternActivity pay = Robolectric.buildActivity(PayPatternActivity.class, Utils.putPayChannel(in, channels.get(i))).setup().get();
            for (int check : checks) {
                // Every one of the five check views is tested, so exactly one may be selected per
                // case; the channel list is the failure message.
                assertEquals(channels.get(i) + "", check == chosen[i], pay.findViewById(check).isSelected());
            }
        }
    }

    @Test
    public void aLianLianCardPaymentAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PayPatternActivity.class)
                .putExtra("payMoney", "597.00").putExtra("orderNum", num).putExtra("orderId", num).putExtra("order_type", "normal");
        // With card pay as the only channel, submit needs no row click and must open the card
        // number screen.
        PayPatternActivity pay = Robolectric.buildActivity(PayPatternActivity.class, Utils.putPayChannel(in, List.of("LL_QUICK"))).setup().get();
        pay.findViewById(com.talrania.app.R.id.pay_pattern_summit).performClick();
        Intent card = shadowOf(pay).getNextStartedActivity();
        assertEquals(InputBankNumberActivity.class.getName(), card.getComponent().getClassName());

        InputBankNumberActivity c = Robolectric.buildActivity(InputBankNumberActivity.class, card).setup().get();
        ((EditText) c.findViewById(com.talrania.app.R.id.input_bank_et)).setText("6222020200112233445");
        c.findViewById(com.talrania.app.R.id.submit).performClick();
        Intent[] next = new Intent[1];
        Shop.await(() -> (next[0] = shadowOf(c).getNextStartedActivity()) != null);
        // The card screen hands on the bank type it found for the entered number, here an ICBC
        // debit card.
        assertEquals("中国工商银行 借记卡", next[0].getStringExtra("bankType"));

        BankUserInfoActivity b = Robolectric.buildActivity(BankUserInfoActivity.class, next[0]).setup().get();
        ((EditText) b.findViewById(com.talrania.app.R.id.bank_username)).setText("张丽娜");
        ((EditText) b.findViewById(com.talrania.app.R.id.bank_identification_number)).setText("310101199001011234");
        b.findViewById(com.talrania.app.R.id.submit).performClick();
        // Submitting the holder's details must show "LianLian pay unavailable, order unpaid" while
        // the screen stays open and the order remains unpaid.
        Shop.await(() -> "连连支付暂不可用，订单未支付".equals(Shop.toast()));
        assertEquals("连连支付暂不可用，订单未支付", Shop.toast());
        assertFalse(b.isFinishing());
        assertTrue(unpaid());
    }

    @Test
    public void theClubPayResultShowsTheMembersCodes() throws Exception {
        // The expected code is the first entry of the BUY list of all the member's codes.
        String buyCode = Shop.call("app/purchase/club/codesAll", "application/json", "{}")
                .getJSONObject("model").getJSONArray("BUY").getJSONObject(0).getString("code");
        // Built without an intent, so the result screen loads the codes on its own.
        com.talrania.app.category.CodePayResultActivity a = Robolectric.buildActivity(com.talrania.app.category.CodePayResultActivity.class).setup().get();
        Shop.await(() -> Shop.hasText(a.getWindow().getDecorView(), buyCode));
        assertTrue(Shop.hasText(a.getWindow().getDecorView(), buyCode));
        // The plain codes call must answer with five entries.
        assertEquals(5, Shop.call("app/purchase/club/codes", "application/json", "{}").getJSONArray("model").length());
    }
}
